package com.daldania.fastcleaner.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for the dialog_select_app_widget layout (generated form).
 */
public abstract class DialogSelectAppWidgetBinding extends ViewDataBinding {
  @Bindable
  protected android.view.View.OnClickListener mListener;

  @NonNull
  public final android.widget.TextView tvWidgetCancel;

  @NonNull
  public final android.widget.TextView tvWidgetStep;

  @NonNull
  public final android.widget.TextView tvWidgetWater;

  protected DialogSelectAppWidgetBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView tvWidgetCancel, android.widget.TextView tvWidgetStep, android.widget.TextView tvWidgetWater) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvWidgetCancel = tvWidgetCancel;
    this.tvWidgetStep = tvWidgetStep;
    this.tvWidgetWater = tvWidgetWater;
  }

  public abstract void setListener(@Nullable android.view.View.OnClickListener listener);

  @Nullable
  public android.view.View.OnClickListener getListener() {
    return mListener;
  }
}
