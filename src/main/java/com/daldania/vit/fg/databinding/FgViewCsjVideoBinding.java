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
 * Binding for the fg_view_csj_video layout (generated form).
 */
public abstract class FgViewCsjVideoBinding extends ViewDataBinding {
  @Bindable
  protected android.view.View.OnClickListener mListener;

  @NonNull
  public final android.widget.LinearLayout clickView;

  @NonNull
  public final android.widget.ImageView ivCover;

  @NonNull
  public final android.widget.TextView ivDialogClose;

  @NonNull
  public final android.widget.TextView phone;

  @NonNull
  public final android.widget.TextView tvTimerCountdown;

  @NonNull
  public final android.widget.TextView tvTitle;

  protected FgViewCsjVideoBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.LinearLayout clickView, android.widget.ImageView ivCover, android.widget.TextView ivDialogClose, android.widget.TextView phone, android.widget.TextView tvTimerCountdown, android.widget.TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clickView = clickView;
    this.ivCover = ivCover;
    this.ivDialogClose = ivDialogClose;
    this.phone = phone;
    this.tvTimerCountdown = tvTimerCountdown;
    this.tvTitle = tvTitle;
  }

  public abstract void setListener(@Nullable android.view.View.OnClickListener listener);

  @Nullable
  public android.view.View.OnClickListener getListener() {
    return mListener;
  }

  @NonNull
  public static FgViewCsjVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<FgViewCsjVideoBinding>inflateInternal(inflater, R.layout.fg_view_csj_video, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static FgViewCsjVideoBinding bind(@NonNull View view) {
    return (FgViewCsjVideoBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fg_view_csj_video);
  }
}
