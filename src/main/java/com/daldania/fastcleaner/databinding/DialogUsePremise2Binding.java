package com.daldania.fastcleaner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.daldania.fastcleaner.R;

/**
 * Binding for the dialog_use_premise2 layout (generated form).
 */
public abstract class DialogUsePremise2Binding extends ViewDataBinding {
  @Bindable
  protected android.view.View.OnClickListener mListener;

  @NonNull
  public final android.widget.CheckBox cbAgreement;

  @NonNull
  public final android.widget.TextView tvContent;

  @NonNull
  public final android.widget.TextView tvDesc2;

  @NonNull
  public final android.widget.TextView tvSureAgreement;

  protected DialogUsePremise2Binding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.CheckBox cbAgreement, android.widget.TextView tvContent, android.widget.TextView tvDesc2, android.widget.TextView tvSureAgreement) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbAgreement = cbAgreement;
    this.tvContent = tvContent;
    this.tvDesc2 = tvDesc2;
    this.tvSureAgreement = tvSureAgreement;
  }

  public abstract void setListener(@Nullable android.view.View.OnClickListener listener);

  @Nullable
  public android.view.View.OnClickListener getListener() {
    return mListener;
  }

  @NonNull
  public static DialogUsePremise2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<DialogUsePremise2Binding>inflateInternal(inflater, R.layout.dialog_use_premise2, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static DialogUsePremise2Binding bind(@NonNull View view) {
    return (DialogUsePremise2Binding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_use_premise2);
  }
}
