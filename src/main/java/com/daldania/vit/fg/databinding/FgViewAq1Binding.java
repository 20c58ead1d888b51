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
 * Binding for the fg_view_aq1 layout (generated form).
 */
public abstract class FgViewAq1Binding extends ViewDataBinding {
  @Bindable
  protected android.view.View.OnClickListener mListener;

  @NonNull
  public final android.widget.TextView ivDialogClose;

  @NonNull
  public final android.widget.ImageView ivQuestion;

  @NonNull
  public final android.widget.TextView tvAq1Left;

  @NonNull
  public final android.widget.TextView tvAq1Right;

  @NonNull
  public final android.widget.TextView tvAqgTitle;

  @NonNull
  public final android.widget.TextView tvQuestion;

  protected FgViewAq1Binding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView ivDialogClose, android.widget.ImageView ivQuestion, android.widget.TextView tvAq1Left, android.widget.TextView tvAq1Right, android.widget.TextView tvAqgTitle, android.widget.TextView tvQuestion) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivDialogClose = ivDialogClose;
    this.ivQuestion = ivQuestion;
    this.tvAq1Left = tvAq1Left;
    this.tvAq1Right = tvAq1Right;
    this.tvAqgTitle = tvAqgTitle;
    this.tvQuestion = tvQuestion;
  }

  public abstract void setListener(@Nullable android.view.View.OnClickListener listener);

  @Nullable
  public android.view.View.OnClickListener getListener() {
    return mListener;
  }

  @NonNull
  public static FgViewAq1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<FgViewAq1Binding>inflateInternal(inflater, R.layout.fg_view_aq1, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static FgViewAq1Binding bind(@NonNull View view) {
    return (FgViewAq1Binding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fg_view_aq1);
  }
}
