/*
 * Exposes the views of the dialog_reward_success layout as typed final fields, and holds two
 * bindable variables, a click listener and a RewardResult, for a subclass to apply to those views.
 * Callers get an instance from the static inflate methods, which build the views from the layout,
 * or from bind, which attaches to a view that is already inflated. The subclass writes mListener
 * and mTag through its setListener and setTag overrides, and the getters here read those fields
 * back.
 */
package net.it.work.base_lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.daldania.fastcleaner.common.view.AnimNumTextView;

import net.it.work.base_lib.R;
import net.it.work.common.bean.RewardResult;
import net.it.work.common.view.CountDownView;

public abstract class DialogRewardSuccessBinding extends ViewDataBinding {
  /**
   * Holds the listener last passed to setListener, and stays null until a subclass setter runs, so
   * getListener returns null before then.
   */
  @Bindable
  public View.OnClickListener mListener;

  /**
   * The RewardResult last passed to setTag. It belongs to this binding object, not to a view, so
   * it is separate from View.setTag on the child views.
   */
  @Bindable
  public RewardResult mTag;

  @NonNull
  public final CountDownView countDownView;

  /**
   * A nested binding object, not a view, so the subclass forwards its listener and tag to it.
   */
  @NonNull
  public final IncludeHeaderRewardSuccessBinding header;

  @NonNull
  public final ImageView ivBgRedPack;

  @NonNull
  public final ImageView ivCoinLight;

  @NonNull
  public final ImageView ivContentCoin;

  @NonNull
  public final ImageView ivContentMoney;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final ImageView ivLight;

  @NonNull
  public final ImageView ivMoneyLight;

  @NonNull
  public final ImageView ivSubmit;

  @NonNull
  public final ImageView ivSubmit2;

  @NonNull
  public final LinearLayout llRewardContent;

  @NonNull
  public final LinearLayout llSubmit;

  @NonNull
  public final LottieAnimationView lottieFinger;

  @NonNull
  public final RelativeLayout relAnimGold;

  @NonNull
  public final RelativeLayout relAnimMoney;

  @NonNull
  public final RelativeLayout relDialogContent;

  @NonNull
  public final AnimNumTextView tvRedPack;

  @NonNull
  public final TextView tvSelect;

  @NonNull
  public final TextView tvSubmit;

  public DialogRewardSuccessBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CountDownView countDownView, IncludeHeaderRewardSuccessBinding header,
      ImageView ivBgRedPack, ImageView ivCoinLight, ImageView ivContentCoin,
      ImageView ivContentMoney, ImageView ivHead, ImageView ivLight, ImageView ivMoneyLight,
      ImageView ivSubmit, ImageView ivSubmit2, LinearLayout llRewardContent,
      LinearLayout llSubmit, LottieAnimationView lottieFinger, RelativeLayout relAnimGold,
      RelativeLayout relAnimMoney, RelativeLayout relDialogContent, AnimNumTextView tvRedPack,
      TextView tvSelect, TextView tvSubmit) {
    // _localFieldCount tells the base class how many observable fields the subclass will watch,
    // and the view references are stored only after that call.
    super(_bindingComponent, _root, _localFieldCount);
    this.countDownView = countDownView;
    this.header = header;
    this.ivBgRedPack = ivBgRedPack;
    this.ivCoinLight = ivCoinLight;
    this.ivContentCoin = ivContentCoin;
    this.ivContentMoney = ivContentMoney;
    this.ivHead = ivHead;
    this.ivLight = ivLight;
    this.ivMoneyLight = ivMoneyLight;
    this.ivSubmit = ivSubmit;
    this.ivSubmit2 = ivSubmit2;
    this.llRewardContent = llRewardContent;
    this.llSubmit = llSubmit;
    this.lottieFinger = lottieFinger;
    this.relAnimGold = relAnimGold;
    this.relAnimMoney = relAnimMoney;
    this.relDialogContent = relDialogContent;
    this.tvRedPack = tvRedPack;
    this.tvSelect = tvSelect;
    this.tvSubmit = tvSubmit;
  }

  /**
   * The subclass implements this and marks the binding dirty, so the new listener reaches the
   * views on the next rebind.
   */
  public abstract void setListener(@Nullable View.OnClickListener listener);

  @Nullable
  public View.OnClickListener getListener() {
    return mListener;
  }

  public abstract void setTag(@Nullable RewardResult tag);

  @Nullable
  public RewardResult getTag() {
    return mTag;
  }

  @NonNull
  public static DialogRewardSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default binding component held by DataBindingUtil, so callers need not pass
    // one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogRewardSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent given, the root view is inflated detached and gets no layout params from a
    // parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogRewardSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Fixes root to null and attachToRoot to false, so the returned binding's root is never added
    // to a parent here.
    return ViewDataBinding.<DialogRewardSuccessBinding>inflateInternal(inflater, R.layout.dialog_reward_success, null, false, component);
  }

  @Deprecated
  @NonNull
  public static DialogRewardSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout id and builds the binding registered for it, and the
    // type argument only fixes the return type.
    return ViewDataBinding.<DialogRewardSuccessBinding>inflateInternal(inflater, R.layout.dialog_reward_success, root, attachToRoot, component);
  }

  public static DialogRewardSuccessBinding bind(@NonNull View view) {
    // Use this for a view already inflated from this layout, and the default component is supplied
    // as in inflate.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogRewardSuccessBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the base bind resolving R.layout.dialog_reward_success to this binding
    // type.
    return (DialogRewardSuccessBinding)bind(component, view, R.layout.dialog_reward_success);
  }
}
