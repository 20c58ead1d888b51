package net.it.work.coursemodule.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for the fragment_step_course layout (generated form): the views with an id.
 */
public abstract class FragmentStepCourseBinding extends ViewDataBinding {
  @NonNull
  public final com.google.android.material.appbar.AppBarLayout appbarLayout;

  @NonNull
  public final android.widget.FrameLayout flVideo;

  @NonNull
  public final net.it.work.common.view.StatusBarView immersionStatusBarView;

  @NonNull
  public final android.widget.ImageView ivBackIcon;

  @NonNull
  public final android.widget.ImageView ivHeadBg;

  @NonNull
  public final android.widget.LinearLayout llAllRedPacket;

  @NonNull
  public final android.widget.LinearLayout llBottom;

  @NonNull
  public final android.widget.LinearLayout llDayRedPacket;

  @NonNull
  public final android.widget.LinearLayout llHead;

  @NonNull
  public final android.widget.LinearLayout llLookDetail;

  @NonNull
  public final androidx.core.widget.NestedScrollView nestScrollView;

  @NonNull
  public final xyz.doikki.videoplayer.player.VideoView player;

  @NonNull
  public final androidx.appcompat.widget.Toolbar tbToolbar;

  @NonNull
  public final android.widget.TextView tvBottomTitle;

  @NonNull
  public final com.daldania.fastcleaner.common.view.shape.ShapeTextView tvButton;

  @NonNull
  public final com.daldania.fastcleaner.common.view.shape.ShapeTextView tvCycleReward;

  @NonNull
  public final com.daldania.fastcleaner.common.view.shape.ShapeTextView tvDesc;

  @NonNull
  public final com.daldania.fastcleaner.common.view.shape.ShapeTextView tvDetailReward;

  @NonNull
  public final android.widget.TextView tvHeadDesc;

  @NonNull
  public final android.widget.TextView tvRewardTitle;

  @NonNull
  public final android.widget.TextView tvTitle;

  protected FragmentStepCourseBinding(Object _bindingComponent, View _root, int _localFieldCount, com.google.android.material.appbar.AppBarLayout appbarLayout, android.widget.FrameLayout flVideo, net.it.work.common.view.StatusBarView immersionStatusBarView, android.widget.ImageView ivBackIcon, android.widget.ImageView ivHeadBg, android.widget.LinearLayout llAllRedPacket, android.widget.LinearLayout llBottom, android.widget.LinearLayout llDayRedPacket, android.widget.LinearLayout llHead, android.widget.LinearLayout llLookDetail, androidx.core.widget.NestedScrollView nestScrollView, xyz.doikki.videoplayer.player.VideoView player, androidx.appcompat.widget.Toolbar tbToolbar, android.widget.TextView tvBottomTitle, com.daldania.fastcleaner.common.view.shape.ShapeTextView tvButton, com.daldania.fastcleaner.common.view.shape.ShapeTextView tvCycleReward, com.daldania.fastcleaner.common.view.shape.ShapeTextView tvDesc, com.daldania.fastcleaner.common.view.shape.ShapeTextView tvDetailReward, android.widget.TextView tvHeadDesc, android.widget.TextView tvRewardTitle, android.widget.TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appbarLayout = appbarLayout;
    this.flVideo = flVideo;
    this.immersionStatusBarView = immersionStatusBarView;
    this.ivBackIcon = ivBackIcon;
    this.ivHeadBg = ivHeadBg;
    this.llAllRedPacket = llAllRedPacket;
    this.llBottom = llBottom;
    this.llDayRedPacket = llDayRedPacket;
    this.llHead = llHead;
    this.llLookDetail = llLookDetail;
    this.nestScrollView = nestScrollView;
    this.player = player;
    this.tbToolbar = tbToolbar;
    this.tvBottomTitle = tvBottomTitle;
    this.tvButton = tvButton;
    this.tvCycleReward = tvCycleReward;
    this.tvDesc = tvDesc;
    this.tvDetailReward = tvDetailReward;
    this.tvHeadDesc = tvHeadDesc;
    this.tvRewardTitle = tvRewardTitle;
    this.tvTitle = tvTitle;
  }
}
