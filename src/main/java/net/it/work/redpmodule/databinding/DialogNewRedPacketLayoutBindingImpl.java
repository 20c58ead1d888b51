/*
 * Concrete binding for dialog_new_red_packet_layout: it fills the parent's fields from a 23-slot
 * array, including the binding of an included coin progress layout. That included binding is
 * registered as local field 0. Its changes set dirty bit 0x1, while invalidateAll sets bit 0x2.
 * Only bit 0x2 starts the two animations in executeBindings, but every pass also runs the included
 * binding's pending work. invalidateAll, hasPendingBindings and setLifecycleOwner pass each call
 * on to the included binding as well.
 */
package net.it.work.redpmodule.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import net.it.work.redpmodule.BR;
import net.it.work.redpmodule.R;

public class DialogNewRedPacketLayoutBindingImpl extends DialogNewRedPacketLayoutBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The table is sized to the 23 slots. setIncludes(2, ...) marks the view in slot 2
        // (llData) as holding one include of include_coin_progress_layout, and that include's
        // binding goes into slot 4, which the constructor casts to includeLayout.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(23);
        sIncludes.setIncludes(2, 
            new String[] {"include_coin_progress_layout"},
            new int[] {4},
            new int[] {net.it.work.redpmodule.R.layout.include_coin_progress_layout});
        // Ids for slots 5–22, for example R.id.tv_close to 15, which becomes tvClose. Slots 0–3
        // are tagged views, and slot 4 is the included binding.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rl_one, 5);
        sViewsWithIds.put(R.id.ll_middle_one, 6);
        sViewsWithIds.put(R.id.iv_red_packet_close, 7);
        sViewsWithIds.put(R.id.view_line, 8);
        sViewsWithIds.put(R.id.rl_head_top, 9);
        sViewsWithIds.put(R.id.rl_head_layout, 10);
        sViewsWithIds.put(R.id.iv_icon, 11);
        sViewsWithIds.put(R.id.tv_title, 12);
        sViewsWithIds.put(R.id.iv_desc, 13);
        sViewsWithIds.put(R.id.tv_open_tag, 14);
        sViewsWithIds.put(R.id.tv_close, 15);
        sViewsWithIds.put(R.id.frame_banner, 16);
        sViewsWithIds.put(R.id.lottie_hand, 17);
        sViewsWithIds.put(R.id.rl_enter_anim, 18);
        sViewsWithIds.put(R.id.rl_success_dialog, 19);
        sViewsWithIds.put(R.id.rl_best_lucky_layout, 20);
        sViewsWithIds.put(R.id.step_change_money_statistics, 21);
        sViewsWithIds.put(R.id.step_change_money_dialog, 22);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public DialogNewRedPacketLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once, fills slots 0–22, and creates the included binding
        // using sIncludes.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private DialogNewRedPacketLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 gives includeLayout the field id 0 that onFieldChange handles.
        // The cast indices must follow the parent's parameter order: for example, ivOpenMsg comes
        // from slot 3.
        super(bindingComponent, root, 1
            , (androidx.cardview.widget.CardView) bindings[16]
            , (net.it.work.redpmodule.databinding.IncludeCoinProgressLayoutBinding) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[13]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[11]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[6]
            , (com.airbnb.lottie.LottieAnimationView) bindings[17]
            , (net.it.work.redpmodule.newredp.view.NewRedPacketHandBestLuckyLayout) bindings[20]
            , (net.it.work.redpmodule.newredp.view.NewRepPacketSuccessEnterLayout) bindings[18]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[5]
            , (net.it.work.redpmodule.newredp.view.NewRepPacketSuccessLayout) bindings[19]
            , (net.it.work.redpmodule.newredp.view.StepChangeMoneyDialogLayout) bindings[22]
            , (net.it.work.redpmodule.newredp.view.StepChangeMoneyStatisticsLayout) bindings[21]
            , (com.daldania.fastcleaner.common.view.shape.ShapeTextView) bindings[15]
            , (com.daldania.fastcleaner.common.view.shape.ShapeTextView) bindings[14]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[8]
            );
        // Registers includeLayout as local field 0, so its changes reach onFieldChange. This must
        // come before invalidateAll so the included binding is known when the first pass runs.
        setContainedBinding(this.includeLayout);
        // These views were found by binding tags; clearing the tags after mapping leaves them free
        // for other uses.
        this.ivBgYellow.setTag(null);
        this.ivOpenMsg.setTag(null);
        this.llData.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 0x2 and drops any pending 0x1; the included binding is then
                // invalidated separately on the next line.
                mDirtyFlags = 0x2L;
        }
        includeLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reports pending work when either this binding or the included one has unapplied changes.
        if (includeLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        includeLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Field 0 is includeLayout, as registered by setContainedBinding.
            case 0 :
                return onChangeIncludeLayout((net.it.work.redpmodule.databinding.IncludeCoinProgressLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludeLayout(net.it.work.redpmodule.databinding.IncludeCoinProgressLayoutBinding IncludeLayout, int fieldId) {
        // Only a BR._all notice marks this binding dirty. Example: a change in the include sets
        // 0x1, and the next pass clears it; 0x2 is unset, so the animations are skipped, but
        // executeBindingsOn still runs the include.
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
        // Copying and clearing the flags under the lock keeps flags that are set during the pass
        // for the next pass instead of losing them.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // Bit 0x2 comes from the all-ones starting value or from invalidateAll, so the animations
        // run at construction and after each invalidateAll.
        if ((dirtyFlags & 0x2L) != 0) {
            com.daldania.fastcleaner.common.base.BindingUtils.rotateSelf(this.ivBgYellow, 4000L);
            com.daldania.fastcleaner.common.base.BindingUtils.breatheAnim3(this.ivOpenMsg, 600L);
        }
        // Runs every pass, regardless of which bits were set, and applies the included binding's
        // pending changes after this binding's own.
        executeBindingsOn(includeLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): includeLayout
        flag 1 (0x2L): null
    flag mapping end*/
}
