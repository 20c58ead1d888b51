package com.daldania.turntable.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.daldania.turntable.R;

/**
 * Binding for the lt_dialog_receive_shad layout (generated form) (a phone shard received; the feed ad goes into fraFeed).
 */
public abstract class LtDialogReceiveShadBinding extends ViewDataBinding {
  @Bindable
  protected android.view.View.OnClickListener mListener;

  @NonNull
  public final android.widget.FrameLayout fraFeed;

  @NonNull
  public final android.widget.TextView tvDesc;

  @NonNull
  public final android.widget.TextView tvSubmitReceiveShad;

  protected LtDialogReceiveShadBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.FrameLayout fraFeed, android.widget.TextView tvDesc, android.widget.TextView tvSubmitReceiveShad) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fraFeed = fraFeed;
    this.tvDesc = tvDesc;
    this.tvSubmitReceiveShad = tvSubmitReceiveShad;
  }

  public abstract void setListener(@Nullable android.view.View.OnClickListener listener);

  @Nullable
  public android.view.View.OnClickListener getListener() {
    return mListener;
  }

  @NonNull
  public static LtDialogReceiveShadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<LtDialogReceiveShadBinding>inflateInternal(inflater, R.layout.lt_dialog_receive_shad, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static LtDialogReceiveShadBinding bind(@NonNull View view) {
    return (LtDialogReceiveShadBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.lt_dialog_receive_shad);
  }
}
