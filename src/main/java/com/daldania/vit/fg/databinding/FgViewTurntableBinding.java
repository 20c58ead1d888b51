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
 * Binding for the fg_view_turntable layout (generated form).
 */
public abstract class FgViewTurntableBinding extends ViewDataBinding {
  @Bindable
  protected android.view.View.OnClickListener mListener;

  @NonNull
  public final android.widget.LinearLayout clickView;

  @NonNull
  public final android.widget.TextView ivDialogClose;

  @NonNull
  public final android.widget.TextView tvTimerCountdown;

  protected FgViewTurntableBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.LinearLayout clickView, android.widget.TextView ivDialogClose, android.widget.TextView tvTimerCountdown) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clickView = clickView;
    this.ivDialogClose = ivDialogClose;
    this.tvTimerCountdown = tvTimerCountdown;
  }

  public abstract void setListener(@Nullable android.view.View.OnClickListener listener);

  @Nullable
  public android.view.View.OnClickListener getListener() {
    return mListener;
  }

  @NonNull
  public static FgViewTurntableBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<FgViewTurntableBinding>inflateInternal(inflater, R.layout.fg_view_turntable, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static FgViewTurntableBinding bind(@NonNull View view) {
    return (FgViewTurntableBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fg_view_turntable);
  }
}
