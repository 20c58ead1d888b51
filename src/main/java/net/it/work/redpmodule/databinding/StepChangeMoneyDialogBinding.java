/*
 * Declares the typed handle to the step_change_money_dialog layout: public final fields for its
 * named views and for the included coin-progress binding, set once by the constructor. Each static
 * inflate and bind overload ends in ViewDataBinding's inflateInternal or bind with that layout id.
 * The overloads without a component argument supply DataBindingUtil's default component. A
 * concrete subclass maps the views into slots and calls this constructor.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.daldania.fastcleaner.common.view.shape.ShapeFrameLayoutView;

import net.it.work.common.view.CountDownView;
import net.it.work.redpmodule.R;

public abstract class StepChangeMoneyDialogBinding extends ViewDataBinding {
  @NonNull
  public final CountDownView countDownView;

  @NonNull
  public final ShapeFrameLayoutView flStepChange;

  /**
   * Holds a binding object for the included coin-progress layout rather than a plain view.
   */
  @NonNull
  public final IncludeCoinProgressLayoutBinding includeHead;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final LottieAnimationView ivBgLottie;

  @NonNull
  public final ImageView ivBgYellow;

  @NonNull
  public final ImageView ivIconDesc;

  @NonNull
  public final LinearLayout llStep;

  @NonNull
  public final LottieAnimationView lottieHand;

  @NonNull
  public final RelativeLayout rlMiddle;

  @NonNull
  public final FrameLayout rlStepTag;

  @NonNull
  public final TextView tvRandomDesc;

  @NonNull
  public final TextView tvStep;

  /**
   * _localFieldCount sizes the base class's table of observed fields; callers must pass the views
   * in exactly this parameter order.
   */
  public StepChangeMoneyDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CountDownView countDownView, ShapeFrameLayoutView flStepChange,
      IncludeCoinProgressLayoutBinding includeHead, ImageView ivBg, LottieAnimationView ivBgLottie,
      ImageView ivBgYellow, ImageView ivIconDesc, LinearLayout llStep,
      LottieAnimationView lottieHand, RelativeLayout rlMiddle, FrameLayout rlStepTag,
      TextView tvRandomDesc, TextView tvStep) {
    super(_bindingComponent, _root, _localFieldCount);
    this.countDownView = countDownView;
    this.flStepChange = flStepChange;
    this.includeHead = includeHead;
    this.ivBg = ivBg;
    this.ivBgLottie = ivBgLottie;
    this.ivBgYellow = ivBgYellow;
    this.ivIconDesc = ivIconDesc;
    this.llStep = llStep;
    this.lottieHand = lottieHand;
    this.rlMiddle = rlMiddle;
    this.rlStepTag = rlStepTag;
    this.tvRandomDesc = tvRandomDesc;
    this.tvStep = tvStep;
  }

  /**
   * Uses the default component; when attachToRoot is false, root only supplies layout parameters
   * and the view is not added to it.
   */
  @NonNull
  public static StepChangeMoneyDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static StepChangeMoneyDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<StepChangeMoneyDialogBinding>inflateInternal(inflater, R.layout.step_change_money_dialog, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and attachToRoot false, so the view is detached and gets no parent
   * layout parameters.
   */
  @NonNull
  public static StepChangeMoneyDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static StepChangeMoneyDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<StepChangeMoneyDialogBinding>inflateInternal(inflater, R.layout.step_change_money_dialog, null, false, component);
  }

  /**
   * Wraps a view that is already inflated, which must be the root of step_change_money_dialog.
   */
  public static StepChangeMoneyDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static StepChangeMoneyDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the binding found for this view belongs to step_change_money_dialog.
    return (StepChangeMoneyDialogBinding)bind(component, view, R.layout.step_change_money_dialog);
  }
}
