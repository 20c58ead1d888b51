/*
 * Holds typed references to the views of dialog_new_red_packet_layout, plus the nested binding of
 * an included coin progress layout, and offers static inflate and bind factories. A concrete
 * subclass locates each view and passes it to the constructor, which stores it in a public final
 * field. Several fields are custom red packet views from the newredp.view package, reachable from
 * outside through these fields. The factory overloads that take no component use DataBindingUtil's
 * default component and pass it to the deprecated overloads. Those overloads inflate or bind the
 * same layout id through ViewDataBinding.
 */
package net.it.work.redpmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.imageview.ShapeableImageView;
import com.daldania.fastcleaner.common.view.shape.ShapeTextView;

import net.it.work.redpmodule.newredp.view.NewRedPacketHandBestLuckyLayout;
import net.it.work.redpmodule.newredp.view.NewRepPacketSuccessEnterLayout;
import net.it.work.redpmodule.newredp.view.NewRepPacketSuccessLayout;
import net.it.work.redpmodule.newredp.view.StepChangeMoneyDialogLayout;
import net.it.work.redpmodule.newredp.view.StepChangeMoneyStatisticsLayout;

public abstract class DialogNewRedPacketLayoutBinding extends androidx.databinding.ViewDataBinding {
    /**
     * Called only by the concrete subclass. The argument order must match its casts exactly, and
     * _localFieldCount is 1 there, which reserves a local field for the included layout's binding.
     */
    public DialogNewRedPacketLayoutBinding(Object _bindingComponent, View _root,
        int _localFieldCount,
        CardView frameBanner, IncludeCoinProgressLayoutBinding includeLayout, ImageView ivBgYellow,
        ImageView ivDesc, ShapeableImageView ivIcon, ImageView ivOpenMsg,
        ImageView ivRedPacketClose, RelativeLayout llData, LinearLayout llMiddleOne,
        LottieAnimationView lottieHand, NewRedPacketHandBestLuckyLayout rlBestLuckyLayout,
        NewRepPacketSuccessEnterLayout rlEnterAnim, RelativeLayout rlHeadLayout,
        RelativeLayout rlHeadTop, RelativeLayout rlOne,
        NewRepPacketSuccessLayout rlSuccessDialog,
        StepChangeMoneyDialogLayout stepChangeMoneyDialog,
        StepChangeMoneyStatisticsLayout stepChangeMoneyStatistics, ShapeTextView tvClose,
        ShapeTextView tvOpenTag, TextView tvTitle, TextView viewLine) {
        super(_bindingComponent, _root, _localFieldCount);
        this.frameBanner = frameBanner;
        this.includeLayout = includeLayout;
        this.ivBgYellow = ivBgYellow;
        this.ivDesc = ivDesc;
        this.ivIcon = ivIcon;
        this.ivOpenMsg = ivOpenMsg;
        this.ivRedPacketClose = ivRedPacketClose;
        this.llData = llData;
        this.llMiddleOne = llMiddleOne;
        this.lottieHand = lottieHand;
        this.rlBestLuckyLayout = rlBestLuckyLayout;
        this.rlEnterAnim = rlEnterAnim;
        this.rlHeadLayout = rlHeadLayout;
        this.rlHeadTop = rlHeadTop;
        this.rlOne = rlOne;
        this.rlSuccessDialog = rlSuccessDialog;
        this.stepChangeMoneyDialog = stepChangeMoneyDialog;
        this.stepChangeMoneyStatistics = stepChangeMoneyStatistics;
        this.tvClose = tvClose;
        this.tvOpenTag = tvOpenTag;
        this.tvTitle = tvTitle;
        this.viewLine = viewLine;
    }

    @NonNull
    public final CardView frameBanner;

    /**
     * Binding for the included include_coin_progress_layout, which holds that layout's own views.
     * The subclass registers it as a contained binding, so invalidation, pending checks, lifecycle
     * owner changes and rebinding pass through to it.
     */
    @NonNull
    public final IncludeCoinProgressLayoutBinding includeLayout;

    @NonNull
    public final ImageView ivBgYellow;

    @NonNull
    public final ImageView ivDesc;

    @NonNull
    public final ShapeableImageView ivIcon;

    @NonNull
    public final ImageView ivOpenMsg;

    @NonNull
    public final ImageView ivRedPacketClose;

    /**
     * A RelativeLayout despite the ll prefix. It is the view that contains the included coin
     * progress layout: slot 2 in the subclass's include table.
     */
    @NonNull
    public final RelativeLayout llData;

    /**
     * Here the type matches the prefix, a LinearLayout, unlike llData.
     */
    @NonNull
    public final LinearLayout llMiddleOne;

    /**
     * The same field name appears in DialogGuideBigRedPacketBinding, but the two belong to
     * separate layouts and point to different views.
     */
    @NonNull
    public final LottieAnimationView lottieHand;

    @NonNull
    public final NewRedPacketHandBestLuckyLayout rlBestLuckyLayout;

    @NonNull
    public final NewRepPacketSuccessEnterLayout rlEnterAnim;

    @NonNull
    public final RelativeLayout rlHeadLayout;

    @NonNull
    public final RelativeLayout rlHeadTop;

    @NonNull
    public final RelativeLayout rlOne;

    @NonNull
    public final NewRepPacketSuccessLayout rlSuccessDialog;

    @NonNull
    public final StepChangeMoneyDialogLayout stepChangeMoneyDialog;

    @NonNull
    public final StepChangeMoneyStatisticsLayout stepChangeMoneyStatistics;

    @NonNull
    public final ShapeTextView tvClose;

    @NonNull
    public final ShapeTextView tvOpenTag;

    @NonNull
    public final TextView tvTitle;

    /**
     * A TextView despite the view prefix, so TextView methods are available on it.
     */
    @NonNull
    public final TextView viewLine;

    /**
     * Uses the default component; with attachToRoot false, root only lends layout parameters to
     * the inflated top view.
     */
    @NonNull
    public static DialogNewRedPacketLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
      return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent, through the overload below that fixes root to null and attachToRoot
     * to false.
     */
    @NonNull
    public static DialogNewRedPacketLayoutBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * inflateInternal inflates dialog_new_red_packet_layout and asks the data binding mapper for
     * its binding. The cast assumes the mapper's class for this layout extends this type.
     */
    @NonNull
    @Deprecated
    public static DialogNewRedPacketLayoutBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
      return (DialogNewRedPacketLayoutBinding)androidx.databinding.ViewDataBinding.<DialogNewRedPacketLayoutBinding>inflateInternal(inflater, net.it.work.redpmodule.R.layout.dialog_new_red_packet_layout, root, attachToRoot, bindingComponent);
    }

    @NonNull
    @Deprecated
    public static DialogNewRedPacketLayoutBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object bindingComponent) {
      return (DialogNewRedPacketLayoutBinding)androidx.databinding.ViewDataBinding.<DialogNewRedPacketLayoutBinding>inflateInternal(inflater, net.it.work.redpmodule.R.layout.dialog_new_red_packet_layout, null, false, bindingComponent);
    }

    /**
     * The view passed in must be the top view of an already inflated dialog_new_red_packet_layout,
     * since the lookup below is keyed by that layout id.
     */
    public static DialogNewRedPacketLayoutBinding bind(@NonNull View view) {
      return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogNewRedPacketLayoutBinding bind(@NonNull View view,
        @Nullable Object bindingComponent) {
      // ViewDataBinding.bind resolves the binding for this layout id and view, and the result is
      // cast to this type.
      return (DialogNewRedPacketLayoutBinding)bind(bindingComponent, view, net.it.work.redpmodule.R.layout.dialog_new_red_packet_layout);
    }
  }
