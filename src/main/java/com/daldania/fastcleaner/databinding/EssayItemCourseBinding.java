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
 * Binding for the essay_item_course layout (generated form).
 */
public abstract class EssayItemCourseBinding extends ViewDataBinding {
  @Bindable
  protected android.view.View.OnClickListener mListener;

  @Bindable
  protected net.it.work.coursemodule.bean.CourseHomeInfoItem mTag;

  @NonNull
  public final android.widget.ImageView ivCover;

  @NonNull
  public final android.widget.LinearLayout llItemContent;

  protected EssayItemCourseBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView ivCover, android.widget.LinearLayout llItemContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCover = ivCover;
    this.llItemContent = llItemContent;
  }

  public abstract void setListener(@Nullable android.view.View.OnClickListener listener);

  @Nullable
  public android.view.View.OnClickListener getListener() {
    return mListener;
  }

  public abstract void setTag(@Nullable net.it.work.coursemodule.bean.CourseHomeInfoItem tag);

  @Nullable
  public net.it.work.coursemodule.bean.CourseHomeInfoItem getTag() {
    return mTag;
  }

  @NonNull
  public static EssayItemCourseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<EssayItemCourseBinding>inflateInternal(inflater, R.layout.essay_item_course, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static EssayItemCourseBinding bind(@NonNull View view) {
    return (EssayItemCourseBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.essay_item_course);
  }
}
