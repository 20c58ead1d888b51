/*
 * Binds the step_change_money_dialog layout: a root RelativeLayout with an included coin-progress
 * layout across 14 slots. On the first binding pass it starts a breathe animation and one
 * rotation. The constructor maps the inflated views into slots, passes them to the parent class,
 * clears their binding tags and calls invalidateAll. invalidateAll sets dirty bit 0x2 and requests
 * a rebind. executeBindings takes the flags under the object lock, runs the animations only when
 * 0x2 is set, and rebinds the include on every pass. Bit 0x1 records whole-object changes from the
 * include.
 */
package net.it.work.redpmodule.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.daldania.fastcleaner.common.base.BindingUtils;

import net.it.work.redpmodule.BR;
import net.it.work.redpmodule.R;

public class StepChangeMoneyDialogBindingImpl extends StepChangeMoneyDialogBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    /**
     * Every bit is set until the constructor's invalidateAll replaces the value with 0x2.
     */
    private long mDirtyFlags = -1L;

    static {
        // Slot 0, the root, includes include_coin_progress_layout at slot 3, out of 14 slots in
        // all.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(0
            , new String[] { "include_coin_progress_layout" }
            , new int[] { 3 }
            , new int[] { R.layout.include_coin_progress_layout });
        // Ids map views to slots 4 to 13; slots 1 and 2 are located through binding tags instead.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rl_step_tag, 4);
        sViewsWithIds.put(R.id.iv_bg_lottie, 5);
        sViewsWithIds.put(R.id.iv_bg, 6);
        sViewsWithIds.put(R.id.iv_icon_desc, 7);
        sViewsWithIds.put(R.id.rl_middle, 8);
        sViewsWithIds.put(R.id.ll_step, 9);
        sViewsWithIds.put(R.id.tv_step, 10);
        sViewsWithIds.put(R.id.tv_random_desc, 11);
        sViewsWithIds.put(R.id.lottie_hand, 12);
        sViewsWithIds.put(R.id.count_down_view, 13);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rlRoot;

    public StepChangeMoneyDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private StepChangeMoneyDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order must match the parent constructor: slot 2 becomes flStepChange and slot 1
        // becomes ivBgYellow, the two views executeBindings animates.
        super(bindingComponent, root, 1
            , (net.it.work.common.view.CountDownView) bindings[13]
            , (com.daldania.fastcleaner.common.view.shape.ShapeFrameLayoutView) bindings[2]
            , (net.it.work.redpmodule.databinding.IncludeCoinProgressLayoutBinding) bindings[3]
            , (android.widget.ImageView) bindings[6]
            , (com.airbnb.lottie.LottieAnimationView) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[9]
            , (com.airbnb.lottie.LottieAnimationView) bindings[12]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[10]
            );
        // Clears the tags used to find slots 1 and 2 during mapping, so they are not read again as
        // binding tags.
        this.flStepChange.setTag(null);
        setContainedBinding(this.includeHead);
        this.ivBgYellow.setTag(null);
        this.rlRoot = (android.widget.RelativeLayout) bindings[0];
        this.rlRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so a pending include change merges into a full pass
                // that restarts both animations.
                mDirtyFlags = 0x2L;
        }
        includeHead.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Checks this binding's flags under the lock first, then checks the include outside the
        // lock.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includeHead.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables exist for this layout, so any id is reported as set and nothing is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        includeHead.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeIncludeHead((net.it.work.redpmodule.databinding.IncludeCoinProgressLayoutBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only BR._all sets bit 0x1; that bit alone never restarts the animations.
     */
    private boolean onChangeIncludeHead(net.it.work.redpmodule.databinding.IncludeCoinProgressLayoutBinding IncludeHead, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: invalidateAll followed by an include change leaves 0x3, and 0x3 & 0x2 = 0x2, so
        // both animations run. Flags of 0x1 alone give 0, so only the include is rebound.
        if ((dirtyFlags & 0x2L) != 0) {
                BindingUtils.breatheAnim(this.flStepChange, 600);
                BindingUtils.rotateSelf(this.ivBgYellow, 4000);
        }
        // Runs whatever the flags are, leaving the include to decide from its own dirty state.
        executeBindingsOn(includeHead);
    }
}
