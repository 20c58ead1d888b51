package com.daldania.fastcleaner.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for the rmvgpo layout (generated form).
 */
public abstract class RmvgpoBinding extends ViewDataBinding {
  @Bindable
  protected android.view.View.OnClickListener mListener;

  @NonNull
  public final android.widget.EditText etInput;

  @NonNull
  public final android.widget.FrameLayout frameFeed;

  @NonNull
  public final android.widget.LinearLayout llContent;

  @NonNull
  public final android.widget.TextView tvEraser;

  @NonNull
  public final android.widget.TextView tvPlay;

  @NonNull
  public final android.widget.TextView tvPreload;

  @NonNull
  public final android.widget.TextView tvPreloadMore;

  @NonNull
  public final android.widget.TextView tvTimeLoad;

  @NonNull
  public final android.widget.TextView tvWall;

  protected RmvgpoBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.EditText etInput, android.widget.FrameLayout frameFeed, android.widget.LinearLayout llContent, android.widget.TextView tvEraser, android.widget.TextView tvPlay, android.widget.TextView tvPreload, android.widget.TextView tvPreloadMore, android.widget.TextView tvTimeLoad, android.widget.TextView tvWall) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etInput = etInput;
    this.frameFeed = frameFeed;
    this.llContent = llContent;
    this.tvEraser = tvEraser;
    this.tvPlay = tvPlay;
    this.tvPreload = tvPreload;
    this.tvPreloadMore = tvPreloadMore;
    this.tvTimeLoad = tvTimeLoad;
    this.tvWall = tvWall;
  }

  public abstract void setListener(@Nullable android.view.View.OnClickListener listener);

  @Nullable
  public android.view.View.OnClickListener getListener() {
    return mListener;
  }
}
