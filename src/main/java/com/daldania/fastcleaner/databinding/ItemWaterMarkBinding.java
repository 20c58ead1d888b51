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
 * Binding for the item_water_mark layout (generated form).
 */
public abstract class ItemWaterMarkBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.FrameLayout fraCenter;

  @NonNull
  public final android.widget.ImageView ivNum;

  @NonNull
  public final android.widget.ImageView ivWaterCenter;

  @NonNull
  public final android.widget.RelativeLayout relItemContent;

  @NonNull
  public final android.widget.TextView tvNum;

  @NonNull
  public final android.view.View viewLineLeft;

  @NonNull
  public final android.view.View viewLineRight;

  protected ItemWaterMarkBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.FrameLayout fraCenter, android.widget.ImageView ivNum, android.widget.ImageView ivWaterCenter, android.widget.RelativeLayout relItemContent, android.widget.TextView tvNum, android.view.View viewLineLeft, android.view.View viewLineRight) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fraCenter = fraCenter;
    this.ivNum = ivNum;
    this.ivWaterCenter = ivWaterCenter;
    this.relItemContent = relItemContent;
    this.tvNum = tvNum;
    this.viewLineLeft = viewLineLeft;
    this.viewLineRight = viewLineRight;
  }

  @NonNull
  public static ItemWaterMarkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ItemWaterMarkBinding>inflateInternal(inflater, R.layout.item_water_mark, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ItemWaterMarkBinding bind(@NonNull View view) {
    return (ItemWaterMarkBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_water_mark);
  }
}
