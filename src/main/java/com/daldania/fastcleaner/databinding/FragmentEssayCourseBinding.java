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
 * Binding for the fragment_essay_course layout (generated form).
 */
public abstract class FragmentEssayCourseBinding extends ViewDataBinding {
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  @NonNull
  public final android.widget.TextView tvTitle;

  protected FragmentEssayCourseBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.recyclerview.widget.RecyclerView recyclerView, android.widget.TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static FragmentEssayCourseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<FragmentEssayCourseBinding>inflateInternal(inflater, R.layout.fragment_essay_course, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentEssayCourseBinding bind(@NonNull View view) {
    return (FragmentEssayCourseBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_essay_course);
  }
}
