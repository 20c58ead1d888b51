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
 * Binding for the fg_content layout (generated form) (the guide card host).
 */
public abstract class FgContentBinding extends ViewDataBinding {
  @Bindable
  protected android.view.View.OnClickListener mListener;

  @NonNull
  public final android.widget.FrameLayout fraContent;

  protected FgContentBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.FrameLayout fraContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fraContent = fraContent;
  }

  public abstract void setListener(@Nullable android.view.View.OnClickListener listener);

  @Nullable
  public android.view.View.OnClickListener getListener() {
    return mListener;
  }

  @NonNull
  public static FgContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<FgContentBinding>inflateInternal(inflater, R.layout.fg_content, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static FgContentBinding bind(@NonNull View view) {
    return (FgContentBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fg_content);
  }
}
