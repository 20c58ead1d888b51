package net.it.work.coursemodule.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import net.it.work.coursemodule.R;

/**
 * The activity_step_course_complete binding (generated form): slot 0 is the root, the views found
 * by id the rest; the layout binds no variable.
 */
public class ActivityStepCourseCompleteBindingImpl extends ActivityStepCourseCompleteBinding {

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.complete_cycle_layout, 1);
        sViewsWithIds.put(R.id.complete_this_layout, 2);
        sViewsWithIds.put(R.id.fra_title_bar_back, 3);
        sViewsWithIds.put(R.id.tv_btn_complete, 4);
        sViewsWithIds.put(R.id.tv_btn_receive_award, 5);
        sViewsWithIds.put(R.id.tv_finish_tag, 6);
        sViewsWithIds.put(R.id.tv_plan, 7);
        sViewsWithIds.put(R.id.tv_step_consume, 8);
        sViewsWithIds.put(R.id.tv_step_consume_cycle, 9);
        sViewsWithIds.put(R.id.tv_step_count, 10);
        sViewsWithIds.put(R.id.tv_step_count_cycle, 11);
        sViewsWithIds.put(R.id.tv_step_distance, 12);
        sViewsWithIds.put(R.id.tv_step_distance_cycle, 13);
        sViewsWithIds.put(R.id.tv_step_time, 14);
        sViewsWithIds.put(R.id.tv_step_time_cycle, 15);
        sViewsWithIds.put(R.id.tv_time_total, 16);
        sViewsWithIds.put(R.id.tv_title, 17);
    }

    private long mDirtyFlags = -1L;

    public ActivityStepCourseCompleteBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, null, sViewsWithIds));
    }

    private ActivityStepCourseCompleteBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.LinearLayout) bindings[1]
                , (android.widget.LinearLayout) bindings[2]
                , (android.widget.FrameLayout) bindings[3]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[10]
                , (android.widget.TextView) bindings[11]
                , (android.widget.TextView) bindings[12]
                , (android.widget.TextView) bindings[13]
                , (android.widget.TextView) bindings[14]
                , (android.widget.TextView) bindings[15]
                , (android.widget.TextView) bindings[16]
                , (android.widget.TextView) bindings[17]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
