/*
 * Holds typed references to the views of the dialog_guide_big_red_packet layout and offers static
 * factories that build a binding for that layout. A concrete subclass finds the views and passes
 * them to the constructor, which stores them in public final fields. The two overloads that take
 * no component read DataBindingUtil's default component and pass it to the deprecated overloads.
 * Those overloads do the actual inflating or binding through ViewDataBinding, against the same
 * layout id each time.
 */
package net.it.work.redpmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieAnimationView;
import com.daldania.fastcleaner.common.view.shape.ShapeFrameLayoutView;

import net.it.work.common.view.CountDownView;

public abstract class DialogGuideBigRedPacketBinding extends androidx.databinding.ViewDataBinding {
    /**
     * Called only by the concrete subclass, after it has located every view; the argument order
     * must match the subclass's casts one for one, or fields receive the wrong views.
     * _localFieldCount goes to ViewDataBinding to size its table of observed fields.
     */
    public DialogGuideBigRedPacketBinding(Object _bindingComponent, View _root,
        int _localFieldCount,
        CountDownView countDownView, FrameLayout flOne, ShapeFrameLayoutView flStepChange,
        FrameLayout flThree, ImageView ivBg, LottieAnimationView ivBgLottie, ImageView ivBgShow,
        ImageView ivBgYellow, ImageView ivHeadIcon, ImageView ivIconDesc, ImageView ivMiddle,
        ImageView ivOne, TextView ivOneBg, ImageView ivThree, TextView ivThreeBg, ImageView ivTwo,
        LinearLayout llImg, LottieAnimationView lottieHand, RelativeLayout rlMiddleBg,
        RelativeLayout rlResult, TextView tvOne, TextView tvTime) {
        super(_bindingComponent, _root, _localFieldCount);
        this.countDownView = countDownView;
        this.flOne = flOne;
        this.flStepChange = flStepChange;
        this.flThree = flThree;
        this.ivBg = ivBg;
        this.ivBgLottie = ivBgLottie;
        this.ivBgShow = ivBgShow;
        this.ivBgYellow = ivBgYellow;
        this.ivHeadIcon = ivHeadIcon;
        this.ivIconDesc = ivIconDesc;
        this.ivMiddle = ivMiddle;
        this.ivOne = ivOne;
        this.ivOneBg = ivOneBg;
        this.ivThree = ivThree;
        this.ivThreeBg = ivThreeBg;
        this.ivTwo = ivTwo;
        this.llImg = llImg;
        this.lottieHand = lottieHand;
        this.rlMiddleBg = rlMiddleBg;
        this.rlResult = rlResult;
        this.tvOne = tvOne;
        this.tvTime = tvTime;
    }

    @NonNull
    public final CountDownView countDownView;

    @NonNull
    public final FrameLayout flOne;

    @NonNull
    public final ShapeFrameLayoutView flStepChange;

    @NonNull
    public final FrameLayout flThree;

    @NonNull
    public final ImageView ivBg;

    @NonNull
    public final LottieAnimationView ivBgLottie;

    @NonNull
    public final ImageView ivBgShow;

    @NonNull
    public final ImageView ivBgYellow;

    @NonNull
    public final ImageView ivHeadIcon;

    @NonNull
    public final ImageView ivIconDesc;

    @NonNull
    public final ImageView ivMiddle;

    @NonNull
    public final ImageView ivOne;

    /**
     * Declared as a TextView even though the name starts with iv, so ImageView-only calls are not
     * available on it without a failing cast.
     */
    @NonNull
    public final TextView ivOneBg;

    @NonNull
    public final ImageView ivThree;

    /**
     * Also a TextView despite the iv prefix, the same as ivOneBg.
     */
    @NonNull
    public final TextView ivThreeBg;

    @NonNull
    public final ImageView ivTwo;

    @NonNull
    public final LinearLayout llImg;

    @NonNull
    public final LottieAnimationView lottieHand;

    @NonNull
    public final RelativeLayout rlMiddleBg;

    @NonNull
    public final RelativeLayout rlResult;

    @NonNull
    public final TextView tvOne;

    @NonNull
    public final TextView tvTime;

    /**
     * When attachToRoot is true, the inflated layout is added to root; when it is false, root only
     * supplies layout parameters for the layout's top view.
     */
    @NonNull
    public static DialogGuideBigRedPacketBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
      return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * Passes no parent, so the layout is inflated detached, with null root and attachToRoot false
     * in the overload below.
     */
    @NonNull
    public static DialogGuideBigRedPacketBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogGuideBigRedPacketBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot,
        @Nullable Object bindingComponent) {
      // inflateInternal inflates the layout resource and lets the data binding mapper create the
      // binding class registered for that layout. The cast depends on that registered class being
      // a subtype of this one.
      return (DialogGuideBigRedPacketBinding)androidx.databinding.ViewDataBinding.<DialogGuideBigRedPacketBinding>inflateInternal(inflater, net.it.work.redpmodule.R.layout.dialog_guide_big_red_packet, root, attachToRoot, bindingComponent);
    }

    @NonNull
    @Deprecated
    public static DialogGuideBigRedPacketBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object bindingComponent) {
      // Same path as the four-argument overload, with root fixed to null and attachToRoot fixed to
      // false.
      return (DialogGuideBigRedPacketBinding)androidx.databinding.ViewDataBinding.<DialogGuideBigRedPacketBinding>inflateInternal(inflater, net.it.work.redpmodule.R.layout.dialog_guide_big_red_packet, null, false, bindingComponent);
    }

    /**
     * For a view that is already inflated: the view passed in must be the top view of
     * dialog_guide_big_red_packet, because the lookup below is keyed by that layout id.
     */
    public static DialogGuideBigRedPacketBinding bind(@NonNull View view) {
      return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogGuideBigRedPacketBinding bind(@NonNull View view,
        @Nullable Object bindingComponent) {
      // ViewDataBinding.bind resolves the binding for the given layout id and view through the
      // data binding mapper; the result is cast to this type.
      return (DialogGuideBigRedPacketBinding)bind(bindingComponent, view, net.it.work.redpmodule.R.layout.dialog_guide_big_red_packet);
    }
  }
