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
 * Binding for the fragment_essay_sign layout (generated form).
 */
public abstract class FragmentEssaySignBinding extends ViewDataBinding {
  @Bindable
  protected android.view.View.OnClickListener mListener;

  @NonNull
  public final android.widget.TextView tvBadminton;

  @NonNull
  public final android.widget.TextView tvDance;

  @NonNull
  public final android.widget.TextView tvMeditation;

  @NonNull
  public final android.widget.TextView tvRun;

  @NonNull
  public final android.widget.TextView tvTaichi;

  @NonNull
  public final android.widget.TextView tvTitle;

  protected FragmentEssaySignBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView tvBadminton, android.widget.TextView tvDance, android.widget.TextView tvMeditation, android.widget.TextView tvRun, android.widget.TextView tvTaichi, android.widget.TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvBadminton = tvBadminton;
    this.tvDance = tvDance;
    this.tvMeditation = tvMeditation;
    this.tvRun = tvRun;
    this.tvTaichi = tvTaichi;
    this.tvTitle = tvTitle;
  }

  public abstract void setListener(@Nullable android.view.View.OnClickListener listener);

  @Nullable
  public android.view.View.OnClickListener getListener() {
    return mListener;
  }

  @NonNull
  public static FragmentEssaySignBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<FragmentEssaySignBinding>inflateInternal(inflater, R.layout.fragment_essay_sign, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentEssaySignBinding bind(@NonNull View view) {
    return (FragmentEssaySignBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_essay_sign);
  }
}
