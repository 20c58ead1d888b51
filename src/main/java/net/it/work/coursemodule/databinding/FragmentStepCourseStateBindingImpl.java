/*
 * Supplies the concrete binding for the step-course state layout. A static table assigns 44 view
 * ids to slots 1–44, and mapBindings walks the inflated tree into a 45-slot array with the root
 * RelativeLayout at slot 0. The private constructor then casts each slot to its view type and
 * passes them to the abstract base in its alphabetical parameter order. After wiring the root, the
 * constructor calls invalidateAll, which sets a dirty bit under a lock and schedules a rebind.
 * executeBindings only clears that bit, because the layout binds no variables and observes no
 * fields.
 */
package net.it.work.coursemodule.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import net.it.work.coursemodule.R;

public class FragmentStepCourseStateBindingImpl extends FragmentStepCourseStateBinding  {

    /**
     * No included sub-layouts, so mapBindings receives null for them and maps only the views
     * listed below.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot numbers, not ids, decide where each view lands in the array; slot 0 is the root, so
        // values run 1 to 44 with no gaps, and a new id needs the next free slot plus a matching
        // cast in the super call.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fl_bottom, 1);
        sViewsWithIds.put(R.id.tv_bottom, 2);
        sViewsWithIds.put(R.id.tv_course_time, 3);
        sViewsWithIds.put(R.id.card_down_progress, 4);
        sViewsWithIds.put(R.id.down_progress_bar, 5);
        sViewsWithIds.put(R.id.ll_progress, 6);
        sViewsWithIds.put(R.id.tv_progress_desc, 7);
        sViewsWithIds.put(R.id.nest_scroll_view, 8);
        sViewsWithIds.put(R.id.iv_head_bg, 9);
        sViewsWithIds.put(R.id.iv_replay, 10);
        sViewsWithIds.put(R.id.ll_bottom, 11);
        sViewsWithIds.put(R.id.tv_head_bottom_title, 12);
        sViewsWithIds.put(R.id.tv_head_bottom_desc, 13);
        sViewsWithIds.put(R.id.ll_xl, 14);
        sViewsWithIds.put(R.id.tv_course_count, 15);
        sViewsWithIds.put(R.id.recycler_view, 16);
        sViewsWithIds.put(R.id.tv_change_plan, 17);
        sViewsWithIds.put(R.id.tv_plan_title, 18);
        sViewsWithIds.put(R.id.iv_plan_tag, 19);
        sViewsWithIds.put(R.id.rl_plan_view_one, 20);
        sViewsWithIds.put(R.id.tv_plan_one_title, 21);
        sViewsWithIds.put(R.id.tv_plan_one_desc, 22);
        sViewsWithIds.put(R.id.tv_finish_time, 23);
        sViewsWithIds.put(R.id.tv_plan_one_progress_desc, 24);
        sViewsWithIds.put(R.id.progress_bar, 25);
        sViewsWithIds.put(R.id.tv_progress_msg, 26);
        sViewsWithIds.put(R.id.rl_plan_view_two, 27);
        sViewsWithIds.put(R.id.tv_plan_two_title, 28);
        sViewsWithIds.put(R.id.tv_plan_two_desc, 29);
        sViewsWithIds.put(R.id.tv_two_finish_time, 30);
        sViewsWithIds.put(R.id.tv_plan_two_progress_desc, 31);
        sViewsWithIds.put(R.id.progress_bar_two, 32);
        sViewsWithIds.put(R.id.tv_progress_msg_two, 33);
        sViewsWithIds.put(R.id.rl_plan_view_three, 34);
        sViewsWithIds.put(R.id.tv_plan_three_title, 35);
        sViewsWithIds.put(R.id.tv_plan_three_desc, 36);
        sViewsWithIds.put(R.id.red_packet_plan, 37);
        sViewsWithIds.put(R.id.red_packet_ll, 38);
        sViewsWithIds.put(R.id.tv_reward_desc_one, 39);
        sViewsWithIds.put(R.id.tv_reward_desc_two, 40);
        sViewsWithIds.put(R.id.tv_course_desc, 41);
        sViewsWithIds.put(R.id.status_bar_view, 42);
        sViewsWithIds.put(R.id.tv_head_title, 43);
        sViewsWithIds.put(R.id.iv_back_icon, 44);
    }
    @NonNull
    private final RelativeLayout mboundView0;

    public FragmentStepCourseStateBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 45 is one more than the highest slot, 44; e.g. R.id.iv_back_icon maps to 44, so
        // bindings[44] is the FrameLayout later passed as ivBackIcon.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 45, sIncludes, sViewsWithIds));
    }
    private FragmentStepCourseStateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast picks the slot for the parameter at that position: the first,
        // cardDownProgress, comes from bindings[4] because R.id.card_down_progress maps to 4, and
        // the third, flBottom, from bindings[1]. The 0 means the base tracks no observable fields.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[4]
            , (android.widget.ProgressBar) bindings[5]
            , (com.daldania.fastcleaner.common.view.shape.ShapeRelativeLayoutView) bindings[1]
            , (android.widget.FrameLayout) bindings[44]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[14]
            , (androidx.core.widget.NestedScrollView) bindings[8]
            , (android.widget.ProgressBar) bindings[25]
            , (android.widget.ProgressBar) bindings[32]
            , (androidx.recyclerview.widget.RecyclerView) bindings[16]
            , (com.daldania.fastcleaner.common.view.shape.ShapeLinearLayoutView) bindings[38]
            , (android.widget.TextView) bindings[37]
            , (com.daldania.fastcleaner.common.view.shape.ShapeRelativeLayoutView) bindings[20]
            , (com.daldania.fastcleaner.common.view.shape.ShapeLinearLayoutView) bindings[34]
            , (com.daldania.fastcleaner.common.view.shape.ShapeRelativeLayoutView) bindings[27]
            , (net.it.work.common.view.StatusBarView) bindings[42]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[15]
            , (com.daldania.fastcleaner.common.view.shape.ShapeTextView) bindings[41]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[43]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[30]
            );
        // Slot 0 holds the layout root, a RelativeLayout here, kept privately rather than as a
        // public field.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // The root's tag is cleared after mapBindings has used it, and setRootTag then attaches
        // this binding to the root so it can be retrieved from that view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Replaces the all-ones starting mask with the single bit 0x1 under the lock, then asks the
     * base to schedule executeBindings; the constructor calls this, so a rebind is pending from
     * the start.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Reads the mask under the same lock writers use; it reports true until executeBindings has
     * cleared the mask, and again after each invalidateAll.
     */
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

    /**
     * The empty switch handles no local field id, so every change report returns false and causes
     * no rebind.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    /**
     * Clearing the mask is the whole rebind: no view values are set here, so views keep whatever
     * the layout or callers gave them.
     */
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
