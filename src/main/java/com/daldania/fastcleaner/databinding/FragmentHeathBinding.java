package com.daldania.fastcleaner.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for the fragment_heath layout (generated form).
 */
public abstract class FragmentHeathBinding extends ViewDataBinding {
  @Bindable
  protected android.view.View.OnClickListener mListener;

  @NonNull
  public final android.widget.FrameLayout fraClose;

  @NonNull
  public final android.widget.RelativeLayout relTitlebar;

  @NonNull
  public final android.widget.TextView tvEssayContent;

  @NonNull
  public final android.widget.TextView tvEssayNext;

  @NonNull
  public final android.widget.TextView tvEssayPrevious;

  @NonNull
  public final android.widget.TextView tvEssayTitle;

  @NonNull
  public final android.widget.TextView tvPageNum;

  protected FragmentHeathBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.FrameLayout fraClose, android.widget.RelativeLayout relTitlebar, android.widget.TextView tvEssayContent, android.widget.TextView tvEssayNext, android.widget.TextView tvEssayPrevious, android.widget.TextView tvEssayTitle, android.widget.TextView tvPageNum) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fraClose = fraClose;
    this.relTitlebar = relTitlebar;
    this.tvEssayContent = tvEssayContent;
    this.tvEssayNext = tvEssayNext;
    this.tvEssayPrevious = tvEssayPrevious;
    this.tvEssayTitle = tvEssayTitle;
    this.tvPageNum = tvPageNum;
  }

  public abstract void setListener(@Nullable android.view.View.OnClickListener listener);

  @Nullable
  public android.view.View.OnClickListener getListener() {
    return mListener;
  }
}
