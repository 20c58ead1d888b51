/*
 * Binds a 14-slot layout whose root RelativeLayout holds an included coin-progress layout, and
 * starts looping view animations on the first binding pass. The constructor maps the inflated tree
 * into a slot array, passes the typed views to the parent class, and calls invalidateAll.
 * invalidateAll sets dirty bit 0x2 and requests a rebind. executeBindings then takes the flags
 * under the object lock and, when 0x2 is set, starts a breathe animation and two rotations. Bit
 * 0x1 marks whole-object changes reported by the included binding, and the include is rebound on
 * every pass.
 */
package net.it.work.redpmodule.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.daldania.fastcleaner.common.base.BindingUtils;

import net.it.work.redpmodule.BR;
import net.it.work.redpmodule.R;

public class NewRedPacketHandBestLuckyBindingImpl extends NewRedPacketHandBestLuckyBinding {

    /**
     * Slot 0, the root, contains include_coin_progress_layout at slot 4; the 14 matches the slot
     * count later given to mapBindings.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    // views
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.ImageView mboundView2;
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x2 before
     * any binding pass runs.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(0
            , new String[] { "include_coin_progress_layout" }
            , new int[] { 4 }
            , new int[] { R.layout.include_coin_progress_layout });
        // Ids map views to slots 5 to 13; slots 1 to 3 have no entry here and are found through
        // binding tags during mapping.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rl_head, 5);
        sViewsWithIds.put(R.id.fl_one_head, 6);
        sViewsWithIds.put(R.id.iv_money_rotate, 7);
        sViewsWithIds.put(R.id.ll_price, 8);
        sViewsWithIds.put(R.id.tv_price, 9);
        sViewsWithIds.put(R.id.recyclerview, 10);
        sViewsWithIds.put(R.id.lottie_hand, 11);
        sViewsWithIds.put(R.id.lottie_lucky_box, 12);
        sViewsWithIds.put(R.id.count_down_view, 13);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rlRoot;

    public NewRedPacketHandBestLuckyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private NewRedPacketHandBestLuckyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields; field 0 is includeHead, which is the only
        // case onFieldChange handles.
        super(bindingComponent, root, 1
            , (net.it.work.common.view.CountDownView) bindings[13]
            , (android.widget.FrameLayout) bindings[6]
            , (com.daldania.fastcleaner.common.view.shape.ShapeFrameLayoutView) bindings[3]
            , (net.it.work.redpmodule.databinding.IncludeCoinProgressLayoutBinding) bindings[4]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[8]
            , (com.airbnb.lottie.LottieAnimationView) bindings[11]
            , (android.widget.ImageView) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.TextView) bindings[9]
            );
        // Clears the binding tags that let mapBindings locate slots 1 to 3, so they are not read
        // again as binding tags.
        this.flStepChange.setTag(null);
        // Links includeHead to this binding as its container before the first invalidation.
        setContainedBinding(this.includeHead);
        this.rlRoot = (android.widget.RelativeLayout) bindings[0];
        this.rlRoot.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Assigns rather than ORs, so any pending 0x1 is folded into a full pass that restarts all
     * animations. The include is invalidated too, and requestRebind schedules executeBindings.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        includeHead.invalidateAll();
        requestRebind();
    }

    /**
     * Checks this binding's own flags under the lock first, then asks the include, so work pending
     * in either one counts.
     */
    @Override
    public boolean hasPendingBindings() {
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

    /**
     * This layout declares no variables, so any id is reported as set and nothing is stored.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * Passes the owner down so the included layout observes with the same lifecycle as this one.
     */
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
     * Only a whole-object change (BR._all) sets bit 0x1 and returns true; any other field id is
     * ignored.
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

    /**
     * Example: right after construction the flags are 0x2, so 0x2 & 0x2 is nonzero and all three
     * animations start. If a later include change leaves only 0x1, then 0x1 & 0x2 is 0, so only
     * the include rebinds.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing inside the lock means bits set while this pass runs stay for the
        // next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {
                BindingUtils.breatheAnim(this.flStepChange, 600);
                BindingUtils.rotateSelf(this.mboundView1, 4000);
                BindingUtils.rotateSelf(this.mboundView2, 3000);
        }
        executeBindingsOn(includeHead);
    }
}
