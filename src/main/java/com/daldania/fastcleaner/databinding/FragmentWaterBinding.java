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
 * Binding for the fragment_water layout (generated form).
 */
public abstract class FragmentWaterBinding extends ViewDataBinding {
  @Bindable
  protected android.view.View.OnClickListener mListener;

  @NonNull
  public final com.daldania.fastcleaner.common.view.RippleView2 fraWaterSubmit;

  @NonNull
  public final android.widget.LinearLayout llTitleBar;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  @NonNull
  public final android.widget.TextView tvCapacity;

  @NonNull
  public final android.widget.TextView tvTotalCapacity;

  protected FragmentWaterBinding(Object _bindingComponent, View _root, int _localFieldCount, com.daldania.fastcleaner.common.view.RippleView2 fraWaterSubmit, android.widget.LinearLayout llTitleBar, androidx.recyclerview.widget.RecyclerView recyclerView, android.widget.TextView tvCapacity, android.widget.TextView tvTotalCapacity) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fraWaterSubmit = fraWaterSubmit;
    this.llTitleBar = llTitleBar;
    this.recyclerView = recyclerView;
    this.tvCapacity = tvCapacity;
    this.tvTotalCapacity = tvTotalCapacity;
  }

  public abstract void setListener(@Nullable android.view.View.OnClickListener listener);

  @Nullable
  public android.view.View.OnClickListener getListener() {
    return mListener;
  }

  @NonNull
  public static FragmentWaterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<FragmentWaterBinding>inflateInternal(inflater, R.layout.fragment_water, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentWaterBinding bind(@NonNull View view) {
    return (FragmentWaterBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_water);
  }
}
