package com.daldania.fastcleaner.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.elrivel.net.red.message.model.NewsItem;

/**
 * Binding for the item_news layout (generated form).
 */
public abstract class ItemNewsBinding extends ViewDataBinding {
  @Bindable
  protected NewsItem mTag;

  @NonNull
  public final android.widget.ImageView ivIcon;

  @NonNull
  public final android.view.View ivRedPoint;

  @NonNull
  public final android.widget.LinearLayout llDetail;

  @NonNull
  public final android.widget.TextView tvContent;

  protected ItemNewsBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView ivIcon, android.view.View ivRedPoint, android.widget.LinearLayout llDetail, android.widget.TextView tvContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivIcon = ivIcon;
    this.ivRedPoint = ivRedPoint;
    this.llDetail = llDetail;
    this.tvContent = tvContent;
  }

  public abstract void setTag(@Nullable NewsItem tag);

  @Nullable
  public NewsItem getTag() {
    return mTag;
  }
}
