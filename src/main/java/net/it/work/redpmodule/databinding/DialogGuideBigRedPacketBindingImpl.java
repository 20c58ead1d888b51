/*
 * Concrete binding for dialog_guide_big_red_packet that fills the parent's view fields from a
 * 24-slot array and starts animations on three views at the first rebind. The static table gives
 * ids to slots 4–23, while slots 0–3 hold the root and three tagged views. The class has no
 * variables and no observed fields, so a single dirty bit drives it, and only the construction
 * path sets that bit. executeBindings clears the flags under the object's lock and then, if the
 * bit was set, calls BindingUtils for the three views.
 */
package net.it.work.redpmodule.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import net.it.work.redpmodule.R;

public class DialogGuideBigRedPacketBindingImpl extends DialogGuideBigRedPacketBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slot indices in the bindings array, for example R.id.tv_time to 7, so
        // bindings[7] becomes tvTime. Slots 0–3 are not listed because those views are found
        // through their binding tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_bg_lottie, 4);
        sViewsWithIds.put(R.id.iv_bg, 5);
        sViewsWithIds.put(R.id.iv_icon_desc, 6);
        sViewsWithIds.put(R.id.tv_time, 7);
        sViewsWithIds.put(R.id.ll_img, 8);
        sViewsWithIds.put(R.id.fl_one, 9);
        sViewsWithIds.put(R.id.iv_one, 10);
        sViewsWithIds.put(R.id.iv_one_bg, 11);
        sViewsWithIds.put(R.id.iv_two, 12);
        sViewsWithIds.put(R.id.fl_three, 13);
        sViewsWithIds.put(R.id.iv_three, 14);
        sViewsWithIds.put(R.id.iv_three_bg, 15);
        sViewsWithIds.put(R.id.iv_middle, 16);
        sViewsWithIds.put(R.id.iv_bg_show, 17);
        sViewsWithIds.put(R.id.rl_result, 18);
        sViewsWithIds.put(R.id.rl_middle_bg, 19);
        sViewsWithIds.put(R.id.iv_head_icon, 20);
        sViewsWithIds.put(R.id.tv_one, 21);
        sViewsWithIds.put(R.id.count_down_view, 22);
        sViewsWithIds.put(R.id.lottie_hand, 23);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;

    public DialogGuideBigRedPacketBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree under root once and returns an array of 24 entries, one
        // per slot from 0 to 23. sIncludes is null because this layout includes no other layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private DialogGuideBigRedPacketBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0 because nothing is observed. Each cast index must line up
        // with the parent's parameter order: for example, flStepChange comes from slot 3 and
        // ivBgYellow from slot 1.
        super(bindingComponent, root, 0
            , (net.it.work.common.view.CountDownView) bindings[22]
            , (android.widget.FrameLayout) bindings[9]
            , (com.daldania.fastcleaner.common.view.shape.ShapeFrameLayoutView) bindings[3]
            , (android.widget.FrameLayout) bindings[13]
            , (android.widget.ImageView) bindings[5]
            , (com.airbnb.lottie.LottieAnimationView) bindings[4]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.LinearLayout) bindings[8]
            , (com.airbnb.lottie.LottieAnimationView) bindings[23]
            , (android.widget.RelativeLayout) bindings[19]
            , (android.widget.RelativeLayout) bindings[18]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[7]
            );
        // These four views were found by their binding tags; the tags are cleared once mapping is
        // done, leaving setTag free for app code.
        this.flStepChange.setTag(null);
        this.ivBgYellow.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Despite its name, mboundView1 takes slot 2, not slot 1; slot 1 is ivBgYellow.
        this.mboundView1 = (android.widget.ImageView) bindings[2];
        this.mboundView1.setTag(null);
        // Stores this binding on the root view, so a later bind() call on the same root can find
        // it.
        setRootTag(root);
        // Sets the dirty bit and schedules a rebind, so executeBindings starts the three
        // animations once after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns the flags rather than OR-ing them, which replaces the all-ones starting
                // value with bit 0x1, the only bit executeBindings tests.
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
        // The switch has no cases because the binding has no local observed fields, so every
        // change notice returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Takes a copy of the flags and clears them under the lock, so a flag set while the
        // bindings run counts toward the next pass rather than being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Bit 0x1 is set by the constructor's invalidateAll and by any later invalidateAll. A pass
        // with no flags set, such as dirtyFlags 0, skips all three calls.
        if ((dirtyFlags & 0x1L) != 0) {
            // Passes each view with a fixed long argument: 600L for the breathe call and 4000L for
            // both rotate calls.
            com.daldania.fastcleaner.common.base.BindingUtils.breatheAnim(this.flStepChange, 600L);
            com.daldania.fastcleaner.common.base.BindingUtils.rotateSelf(this.ivBgYellow, 4000L);
            com.daldania.fastcleaner.common.base.BindingUtils.rotateSelf(this.mboundView1, 4000L);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
