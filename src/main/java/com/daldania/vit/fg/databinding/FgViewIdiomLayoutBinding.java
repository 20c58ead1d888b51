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
 * Binding for the fg_view_idiom_layout layout (generated form).
 */
public abstract class FgViewIdiomLayoutBinding extends ViewDataBinding {
  @Bindable
  protected android.view.View.OnClickListener mListener;

  @NonNull
  public final android.widget.LinearLayout clickView;

  @NonNull
  public final android.widget.TextView ivDialogClose;

  @NonNull
  public final android.widget.TextView tvDesc;

  @NonNull
  public final android.widget.TextView tvTimeDown;

  @NonNull
  public final android.widget.TextView tvTimerCountdown;

  protected FgViewIdiomLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.LinearLayout clickView, android.widget.TextView ivDialogClose, android.widget.TextView tvDesc, android.widget.TextView tvTimeDown, android.widget.TextView tvTimerCountdown) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clickView = clickView;
    this.ivDialogClose = ivDialogClose;
    this.tvDesc = tvDesc;
    this.tvTimeDown = tvTimeDown;
    this.tvTimerCountdown = tvTimerCountdown;
  }

  public abstract void setListener(@Nullable android.view.View.OnClickListener listener);

  @Nullable
  public android.view.View.OnClickListener getListener() {
    return mListener;
  }

  @NonNull
  public static FgViewIdiomLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<FgViewIdiomLayoutBinding>inflateInternal(inflater, R.layout.fg_view_idiom_layout, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static FgViewIdiomLayoutBinding bind(@NonNull View view) {
    return (FgViewIdiomLayoutBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fg_view_idiom_layout);
  }
}
