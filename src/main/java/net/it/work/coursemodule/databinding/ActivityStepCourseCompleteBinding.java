package net.it.work.coursemodule.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for the activity_step_course_complete layout (generated form): the views with an id.
 */
public abstract class ActivityStepCourseCompleteBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.LinearLayout completeCycleLayout;

  @NonNull
  public final android.widget.LinearLayout completeThisLayout;

  @NonNull
  public final android.widget.FrameLayout fraTitleBarBack;

  @NonNull
  public final android.widget.TextView tvBtnComplete;

  @NonNull
  public final android.widget.TextView tvBtnReceiveAward;

  @NonNull
  public final android.widget.TextView tvFinishTag;

  @NonNull
  public final android.widget.TextView tvPlan;

  @NonNull
  public final android.widget.TextView tvStepConsume;

  @NonNull
  public final android.widget.TextView tvStepConsumeCycle;

  @NonNull
  public final android.widget.TextView tvStepCount;

  @NonNull
  public final android.widget.TextView tvStepCountCycle;

  @NonNull
  public final android.widget.TextView tvStepDistance;

  @NonNull
  public final android.widget.TextView tvStepDistanceCycle;

  @NonNull
  public final android.widget.TextView tvStepTime;

  @NonNull
  public final android.widget.TextView tvStepTimeCycle;

  @NonNull
  public final android.widget.TextView tvTimeTotal;

  @NonNull
  public final android.widget.TextView tvTitle;

  protected ActivityStepCourseCompleteBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.LinearLayout completeCycleLayout, android.widget.LinearLayout completeThisLayout, android.widget.FrameLayout fraTitleBarBack, android.widget.TextView tvBtnComplete, android.widget.TextView tvBtnReceiveAward, android.widget.TextView tvFinishTag, android.widget.TextView tvPlan, android.widget.TextView tvStepConsume, android.widget.TextView tvStepConsumeCycle, android.widget.TextView tvStepCount, android.widget.TextView tvStepCountCycle, android.widget.TextView tvStepDistance, android.widget.TextView tvStepDistanceCycle, android.widget.TextView tvStepTime, android.widget.TextView tvStepTimeCycle, android.widget.TextView tvTimeTotal, android.widget.TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.completeCycleLayout = completeCycleLayout;
    this.completeThisLayout = completeThisLayout;
    this.fraTitleBarBack = fraTitleBarBack;
    this.tvBtnComplete = tvBtnComplete;
    this.tvBtnReceiveAward = tvBtnReceiveAward;
    this.tvFinishTag = tvFinishTag;
    this.tvPlan = tvPlan;
    this.tvStepConsume = tvStepConsume;
    this.tvStepConsumeCycle = tvStepConsumeCycle;
    this.tvStepCount = tvStepCount;
    this.tvStepCountCycle = tvStepCountCycle;
    this.tvStepDistance = tvStepDistance;
    this.tvStepDistanceCycle = tvStepDistanceCycle;
    this.tvStepTime = tvStepTime;
    this.tvStepTimeCycle = tvStepTimeCycle;
    this.tvTimeTotal = tvTimeTotal;
    this.tvTitle = tvTitle;
  }
}
