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
 * Binding for the fg_view_aq2 layout (generated form).
 */
public abstract class FgViewAq2Binding extends ViewDataBinding {
  @Bindable
  protected android.view.View.OnClickListener mListener;

  @NonNull
  public final android.widget.LinearLayout clickView;

  @NonNull
  public final android.widget.TextView ivDialogClose;

  @NonNull
  public final android.widget.TextView tvTimerCountdown;

  @NonNull
  public final android.widget.TextView tvTitle;

  protected FgViewAq2Binding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.LinearLayout clickView, android.widget.TextView ivDialogClose, android.widget.TextView tvTimerCountdown, android.widget.TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clickView = clickView;
    this.ivDialogClose = ivDialogClose;
    this.tvTimerCountdown = tvTimerCountdown;
    this.tvTitle = tvTitle;
  }

  public abstract void setListener(@Nullable android.view.View.OnClickListener listener);

  @Nullable
  public android.view.View.OnClickListener getListener() {
    return mListener;
  }

  @NonNull
  public static FgViewAq2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<FgViewAq2Binding>inflateInternal(inflater, R.layout.fg_view_aq2, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static FgViewAq2Binding bind(@NonNull View view) {
    return (FgViewAq2Binding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fg_view_aq2);
  }
}
