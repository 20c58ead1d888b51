/*
 * Declares non-null references to every view exposed by the circular step-progress layout, plus a
 * bindable click listener. Every static inflate and bind method ends in the library's
 * inflateInternal or bind call with this layout's resource id. The overloads without a component
 * argument fill in the default binding component before they delegate. A subclass supplies the
 * listener setter and the rebinding logic.
 */
package com.daldania.fastcleaner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.gongwen.marqueen.MarqueeView;
import com.elrivel.net.red.module.home.view.DashBoardView;
import com.dornemex.best.view.MySeekBar;
import com.daldania.fastcleaner.R;
import com.daldania.fastcleaner.common.view.RippleView2;

import net.it.work.redpmodule.coin.HomeStepRedPacketView;

/**
 * Abstract because setListener has no body here, so instances come from the subclass that
 * inflateInternal or bind creates for this layout.
 */
public abstract class ViewStepHomeCircleProgressLayoutBinding extends ViewDataBinding {
    @NonNull
    public final HomeStepRedPacketView coinFour;
    @NonNull
    public final HomeStepRedPacketView coinOne;
    @NonNull
    public final HomeStepRedPacketView coinThree;
    @NonNull
    public final HomeStepRedPacketView coinTwo;
    @NonNull
    public final DashBoardView dashboardView;
    @NonNull
    public final CardView flGetReward;
    @NonNull
    public final CardView flStep;
    @NonNull
    public final ImageView ivAdClose;
    @NonNull
    public final ImageView ivRewardIcon;
    @NonNull
    public final RelativeLayout llAdCommend;
    @NonNull
    public final LinearLayout llAdContent;
    @NonNull
    public final LinearLayout llInfo;
    @NonNull
    public final LinearLayout llInfoTitle;
    @NonNull
    public final LinearLayout llNatural;
    @NonNull
    public final LottieAnimationView lottieWall;
    @NonNull
    public final MarqueeView marqueeView;
    @NonNull
    public final RippleView2 rippleView;
    @NonNull
    public final RelativeLayout rlCircleProgress;
    @NonNull
    public final MySeekBar seekbar;
    @NonNull
    public final TextView tvAdTitle;
    @NonNull
    public final TextView tvCard;
    @NonNull
    public final TextView tvDesc;
    @NonNull
    public final TextView tvGetReward;
    @NonNull
    public final TextView tvHead;
    @NonNull
    public final Chronometer tvHomeCycling;
    @NonNull
    public final Chronometer tvHomeRope;
    @NonNull
    public final Chronometer tvHomeRun;
    @NonNull
    public final Chronometer tvHomeSwim;
    @NonNull
    public final TextView tvMoveSpace;
    @NonNull
    public final TextView tvMoveSpace1;
    @NonNull
    public final TextView tvMoveTime;
    @NonNull
    public final TextView tvMoveTime1;
    @NonNull
    public final TextView tvStep;
    @NonNull
    public final TextView tvStepDesc;
    @NonNull
    public final TextView tvUseQk;
    @NonNull
    public final TextView tvUseQk1;
    @NonNull
    public final View viewDashboardView;
    @Bindable
    public View.OnClickListener mListener;

    /**
     * Stores each view in its field in the order received. Callers must keep exactly this
     * parameter order, because many neighbours share a type such as TextView or Chronometer and a
     * swap would still compile. _localFieldCount goes to the superclass unchanged.
     */
    public ViewStepHomeCircleProgressLayoutBinding(Object _bindingComponent, View _root,
        int _localFieldCount, HomeStepRedPacketView coinFour, HomeStepRedPacketView coinOne,
        HomeStepRedPacketView coinThree, HomeStepRedPacketView coinTwo, DashBoardView dashboardView,
        CardView flGetReward, CardView flStep, ImageView ivAdClose, ImageView ivRewardIcon,
        RelativeLayout llAdCommend, LinearLayout llAdContent, LinearLayout llInfo,
        LinearLayout llInfoTitle, LinearLayout llNatural, LottieAnimationView lottieWall,
        MarqueeView marqueeView, RippleView2 rippleView, RelativeLayout rlCircleProgress,
        MySeekBar seekbar, TextView tvAdTitle, TextView tvCard, TextView tvDesc,
        TextView tvGetReward, TextView tvHead, Chronometer tvHomeCycling, Chronometer tvHomeRope,
        Chronometer tvHomeRun, Chronometer tvHomeSwim, TextView tvMoveSpace, TextView tvMoveSpace1,
        TextView tvMoveTime, TextView tvMoveTime1, TextView tvStep, TextView tvStepDesc,
        TextView tvUseQk, TextView tvUseQk1, View viewDashboardView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.coinFour = coinFour;
        this.coinOne = coinOne;
        this.coinThree = coinThree;
        this.coinTwo = coinTwo;
        this.dashboardView = dashboardView;
        this.flGetReward = flGetReward;
        this.flStep = flStep;
        this.ivAdClose = ivAdClose;
        this.ivRewardIcon = ivRewardIcon;
        this.llAdCommend = llAdCommend;
        this.llAdContent = llAdContent;
        this.llInfo = llInfo;
        this.llInfoTitle = llInfoTitle;
        this.llNatural = llNatural;
        this.lottieWall = lottieWall;
        this.marqueeView = marqueeView;
        this.rippleView = rippleView;
        this.rlCircleProgress = rlCircleProgress;
        this.seekbar = seekbar;
        this.tvAdTitle = tvAdTitle;
        this.tvCard = tvCard;
        this.tvDesc = tvDesc;
        this.tvGetReward = tvGetReward;
        this.tvHead = tvHead;
        this.tvHomeCycling = tvHomeCycling;
        this.tvHomeRope = tvHomeRope;
        this.tvHomeRun = tvHomeRun;
        this.tvHomeSwim = tvHomeSwim;
        this.tvMoveSpace = tvMoveSpace;
        this.tvMoveSpace1 = tvMoveSpace1;
        this.tvMoveTime = tvMoveTime;
        this.tvMoveTime1 = tvMoveTime1;
        this.tvStep = tvStep;
        this.tvStepDesc = tvStepDesc;
        this.tvUseQk = tvUseQk;
        this.tvUseQk1 = tvUseQk1;
        this.viewDashboardView = viewDashboardView;
    }

    /**
     * Left to the subclass, which decides how the listener reaches the views.
     */
    public abstract void setListener(@Nullable View.OnClickListener listener);

    @Nullable
    public View.OnClickListener getListener() {
        return mListener;
    }

    @NonNull
    public static ViewStepHomeCircleProgressLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the returned root is not attached anywhere.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewStepHomeCircleProgressLayoutBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes parent and attachToParent through unchanged. When attachToParent is true, the
        // root is added to parent during inflation.
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ViewStepHomeCircleProgressLayoutBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Uses a null parent and a false attach flag, so this behaves like the four-argument form
        // called with those values.
        return (ViewStepHomeCircleProgressLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_step_home_circle_progress_layout, null, false, component);
    }

    @Deprecated
    @NonNull
    public static ViewStepHomeCircleProgressLayoutBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
        // Every inflate path ends here. The cast relies on the library returning the binding class
        // registered for view_step_home_circle_progress_layout.
        return (ViewStepHomeCircleProgressLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_step_home_circle_progress_layout, parent, attachToParent, component);
    }

    public static ViewStepHomeCircleProgressLayoutBinding bind(@NonNull View view) {
        // Binds to a view already inflated from this layout instead of inflating a new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ViewStepHomeCircleProgressLayoutBinding bind(@NonNull View view,
        @Nullable Object component) {
        // Passes the layout id so the library can choose the binding class for this layout.
        return (ViewStepHomeCircleProgressLayoutBinding)bind(component, view, R.layout.view_step_home_circle_progress_layout);
    }
}
