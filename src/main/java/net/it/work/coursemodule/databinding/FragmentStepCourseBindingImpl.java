/*
 * Binds the step-course fragment layout to typed view fields without binding any data. A static
 * table assigns 21 view ids to slots 1–21. mapBindings then walks the inflated tree into a 22-slot
 * array, with the root RelativeLayout in slot 0, and the private constructor casts each slot and
 * passes it up to the superclass. A long dirty mask records whether a rebind is pending:
 * invalidateAll sets it and schedules a rebind, executeBindings clears it, and hasPendingBindings
 * reads it, all under the same lock.
 */
package net.it.work.coursemodule.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import net.it.work.coursemodule.R;

public class FragmentStepCourseBindingImpl extends FragmentStepCourseBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is kept for the root, so values start at 1; the highest value, 21, is why
        // mapBindings below is asked for 22 slots, e.g. R.id.tv_head_desc lands in bindings[21].
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appbar_layout, 1);
        sViewsWithIds.put(R.id.tb_toolbar, 2);
        sViewsWithIds.put(R.id.iv_head_bg, 3);
        sViewsWithIds.put(R.id.nest_scroll_view, 4);
        sViewsWithIds.put(R.id.ll_head, 5);
        sViewsWithIds.put(R.id.ll_day_red_packet, 6);
        sViewsWithIds.put(R.id.tv_detail_reward, 7);
        sViewsWithIds.put(R.id.ll_all_red_packet, 8);
        sViewsWithIds.put(R.id.tv_cycle_reward, 9);
        sViewsWithIds.put(R.id.tv_reward_title, 10);
        sViewsWithIds.put(R.id.tv_button, 11);
        sViewsWithIds.put(R.id.ll_look_detail, 12);
        sViewsWithIds.put(R.id.ll_bottom, 13);
        sViewsWithIds.put(R.id.tv_bottom_title, 14);
        sViewsWithIds.put(R.id.tv_desc, 15);
        sViewsWithIds.put(R.id.fl_video, 16);
        sViewsWithIds.put(R.id.player, 17);
        sViewsWithIds.put(R.id.immersion_status_bar_view, 18);
        sViewsWithIds.put(R.id.iv_back_icon, 19);
        sViewsWithIds.put(R.id.tv_title, 20);
        sViewsWithIds.put(R.id.tv_head_desc, 21);
    }
    @NonNull
    private final RelativeLayout mboundView0;

    public FragmentStepCourseBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private FragmentStepCourseBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the superclass constructor's parameter order, not slot order, so
        // bindings[1] comes first and bindings[16] second; a cast moved to another position sends
        // a view to the wrong field or throws ClassCastException. The 0 is the number of observed
        // local fields, which matches the empty onFieldChange.
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (android.widget.FrameLayout) bindings[16]
            , (net.it.work.common.view.StatusBarView) bindings[18]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[12]
            , (androidx.core.widget.NestedScrollView) bindings[4]
            , (xyz.doikki.videoplayer.player.VideoView) bindings[17]
            , (androidx.appcompat.widget.Toolbar) bindings[2]
            , (android.widget.TextView) bindings[14]
            , (com.daldania.fastcleaner.common.view.shape.ShapeTextView) bindings[11]
            , (com.daldania.fastcleaner.common.view.shape.ShapeTextView) bindings[9]
            , (com.daldania.fastcleaner.common.view.shape.ShapeTextView) bindings[15]
            , (com.daldania.fastcleaner.common.view.shape.ShapeTextView) bindings[7]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[20]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // The root's tag is cleared once mapBindings has read it, and setRootTag then stores this
        // binding on the root so it can be looked up from that view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Replaces the all-ones start value of the mask with the single bit 0x1, then requestRebind
     * schedules executeBindings; the constructor calls this, so a rebind is pending from the
     * start.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Clearing the mask is the whole rebind, since no view values are set here;
        // hasPendingBindings then returns false until the next invalidateAll.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
