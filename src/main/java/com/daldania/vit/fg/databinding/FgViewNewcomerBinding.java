package com.daldania.vit.fg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.daldania.vit.fg.R;

/**
 * Binding for the fg_view_newcomer layout (generated form).
 */
public abstract class FgViewNewcomerBinding extends ViewDataBinding {
  @Bindable
  protected android.view.View.OnClickListener mListener;

  @NonNull
  public final android.widget.LinearLayout clickView;

  @NonNull
  public final android.widget.TextView ivDialogClose;

  @NonNull
  public final android.widget.TextView tvMoney;

  @NonNull
  public final android.widget.TextView tvTimeDown;

  @NonNull
  public final android.widget.TextView tvTimerCountdown;

  protected FgViewNewcomerBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.LinearLayout clickView, android.widget.TextView ivDialogClose, android.widget.TextView tvMoney, android.widget.TextView tvTimeDown, android.widget.TextView tvTimerCountdown) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clickView = clickView;
    this.ivDialogClose = ivDialogClose;
    this.tvMoney = tvMoney;
    this.tvTimeDown = tvTimeDown;
    this.tvTimerCountdown = tvTimerCountdown;
  }

  public abstract void setListener(@Nullable android.view.View.OnClickListener listener);

  @Nullable
  public android.view.View.OnClickListener getListener() {
    return mListener;
  }

  @NonNull
  public static FgViewNewcomerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<FgViewNewcomerBinding>inflateInternal(inflater, R.layout.fg_view_newcomer, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static FgViewNewcomerBinding bind(@NonNull View view) {
    return (FgViewNewcomerBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fg_view_newcomer);
  }
}
