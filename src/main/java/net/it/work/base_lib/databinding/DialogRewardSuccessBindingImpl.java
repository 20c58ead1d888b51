/*
 * Maps the layout's views into an index array, keeps a bitmask of which inputs changed, and on
 * executeBindings applies only the updates those bits select. The setters for the listener and the
 * RewardResult set a dirty bit and request a rebind, and invalidateAll sets a full-refresh bit
 * that also starts the looping animations. Whole-object changes of the included header binding
 * arrive through onFieldChange, and every pass ends by running the header's own bindings so both
 * stay in step. The dirty mask is read and cleared under the instance lock, so an update made
 * while a pass runs schedules another pass.
 */
package net.it.work.base_lib.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import net.it.work.base_lib.BR;
import net.it.work.common.bean.RewardResult;
import net.it.work.common.view.CountDownView;

public class DialogRewardSuccessBindingImpl extends DialogRewardSuccessBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // There are 21 slots: 0 to 9 are views whose mapping tags the constructor clears, 10 is
        // the header include placed inside the view at index 0, and 11 to 20 come from
        // sViewsWithIds.
        sIncludes = new ViewDataBinding.IncludedLayouts(21);
        sIncludes.setIncludes(0, new String[]{"include_header_reward_success"}, new int[]{10}, new int[]{net.it.work.base_lib.R.layout.include_header_reward_success});
        // Views with an id but no expressions; mapBindings puts them at these fixed indexes, for
        // example count_down_view at 17, which the constructor casts to CountDownView.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(net.it.work.base_lib.R.id.iv_bg_red_pack, 11);
        sViewsWithIds.put(net.it.work.base_lib.R.id.iv_head, 12);
        sViewsWithIds.put(net.it.work.base_lib.R.id.ll_reward_content, 13);
        sViewsWithIds.put(net.it.work.base_lib.R.id.iv_content_money, 14);
        sViewsWithIds.put(net.it.work.base_lib.R.id.iv_content_coin, 15);
        sViewsWithIds.put(net.it.work.base_lib.R.id.tv_select, 16);
        sViewsWithIds.put(net.it.work.base_lib.R.id.count_down_view, 17);
        sViewsWithIds.put(net.it.work.base_lib.R.id.lottie_finger, 18);
        sViewsWithIds.put(net.it.work.base_lib.R.id.rel_anim_gold, 19);
        sViewsWithIds.put(net.it.work.base_lib.R.id.rel_anim_money, 20);
    }

    // views
    @NonNull
    private final com.daldania.fastcleaner.common.view.AnimNumTextView mboundView5;
    // OnClickListener
    private OnClickListenerImpl mListenerImplOnClickAndroidViewViewOnClickListener;
    /**
     * Bit 0x1 marks a header change, 0x2 the listener, 0x4 the tag and 0x8 a full refresh; the
     * constructor's invalidateAll replaces the initial -1.
     */
    private long mDirtyFlags = -1L;

    public DialogRewardSuccessBindingImpl(
            @Nullable DataBindingComponent bindingComponent,
            @NonNull View root
    ) {
        // mapBindings walks the inflated tree once and returns the 21-slot array that the private
        // constructor casts into fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }

    private DialogRewardSuccessBindingImpl(
            DataBindingComponent bindingComponent,
            View root,
            Object[] bindings
    ) {
        // The 1 counts the one watched local field, the header binding, whose changes come back as
        // local field 0 in onFieldChange.
        super(bindingComponent, root, 1
                , (CountDownView) bindings[17]
                , (net.it.work.base_lib.databinding.IncludeHeaderRewardSuccessBinding) bindings[10]
                , (android.widget.ImageView) bindings[11]
                , (android.widget.ImageView) bindings[4]
                , (android.widget.ImageView) bindings[15]
                , (android.widget.ImageView) bindings[14]
                , (android.widget.ImageView) bindings[12]
                , (android.widget.ImageView) bindings[1]
                , (android.widget.ImageView) bindings[2]
                , (android.widget.ImageView) bindings[7]
                , (android.widget.ImageView) bindings[8]
                , (android.widget.LinearLayout) bindings[13]
                , (android.widget.LinearLayout) bindings[6]
                , (com.airbnb.lottie.LottieAnimationView) bindings[18]
                , (android.widget.RelativeLayout) bindings[19]
                , (android.widget.RelativeLayout) bindings[20]
                , (android.widget.RelativeLayout) bindings[0]
                , (com.daldania.fastcleaner.common.view.AnimNumTextView) bindings[3]
                , (android.widget.TextView) bindings[16]
                , (android.widget.TextView) bindings[9]
        );
        // Links the header to this binding, so a rebind the header requests is scheduled through
        // this binding.
        setContainedBinding(this.header);
        // These views' mapping tags are no longer needed once bindings is built, so each is
        // cleared; index 5 has no public field and is kept as mboundView5.
        this.ivCoinLight.setTag(null);
        this.ivLight.setTag(null);
        this.ivMoneyLight.setTag(null);
        this.ivSubmit.setTag(null);
        this.ivSubmit2.setTag(null);
        this.llSubmit.setTag(null);
        this.mboundView5 = (com.daldania.fastcleaner.common.view.AnimNumTextView) bindings[5];
        this.mboundView5.setTag(null);
        this.relDialogContent.setTag(null);
        this.tvRedPack.setTag(null);
        this.tvSubmit.setTag(null);
        // Stores this binding on the root view so a later lookup of the binding from that view
        // finds it.
        setRootTag(root);
        // Schedules the first full pass, which fills the texts and starts the animations.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The mask is assigned rather than OR-ed, and the full-refresh bit alone is enough
            // because every update block in executeBindings also tests 0x8.
            mDirtyFlags = 0x8L;
        }
        // The header is invalidated separately because its dirty bits live in its own binding.
        header.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work queued only in the header still counts as pending here.
        if (header.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.listener == variableId) {
            setListener((View.OnClickListener) variable);
        } else if (BR.tag == variableId) {
            setTag((RewardResult) variable);
        } else {
            // Any other variable id returns false, telling the caller this layout does not declare
            // that variable.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setListener(@Nullable View.OnClickListener Listener) {
        this.mListener = Listener;
        synchronized (this) {
            // Only the listener bit is set, so the next pass updates the click handlers and leaves
            // texts and animations alone.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }

    @Override
    public void setTag(@Nullable RewardResult Tag) {
        this.mTag = Tag;
        synchronized (this) {
            // For example, setTag after the first pass leaves 0x4, and 0x4 & 0xc is nonzero while
            // 0x4 & 0x8 is zero, so texts and visibility refresh but the animations do not
            // restart.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.tag);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Keeps the header on the same lifecycle owner as this binding.
        header.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Local field 0 is the header; any other id is ignored and reports no change.
                return onChangeHeader((net.it.work.base_lib.databinding.IncludeHeaderRewardSuccessBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeHeader(net.it.work.base_lib.databinding.IncludeHeaderRewardSuccessBinding Header, int fieldId) {
        // Only a change reported for all of the header's properties sets bit 0x1; a change to a
        // single property returns false.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and zeroing the mask under the lock means setters that run during this pass
            // set fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String tagRewardBonusDesc = null;
        java.lang.String tagBtnText = null;
        java.lang.String tagRewardNumDesc = null;
        boolean tagNotLoginStepConversion = false;
        boolean tagIsCoinDouble = false;
        android.view.View.OnClickListener listener = mListener;
        int ivSubmit2VANDROIDVIEWGONETagIsCoinDoubleVANDROIDVIEWVISIBLE = 0;
        net.it.work.common.bean.RewardResult tag = mTag;
        int ivSubmitVANDROIDVIEWGONETagNotLoginStepConversionVANDROIDVIEWVISIBLE = 0;

        // 0xc means the tag changed or a full refresh is due, and every value taken from the tag
        // is read here.
        if ((dirtyFlags & 0xcL) != 0) {
            // With a null tag the texts stay null and both flags false, so both submit images
            // become GONE and the three text views are set to null.
            if (tag != null) {
                // read  = tag.getBtnText()
                tagBtnText = tag.getBtnText();
                // read .getRewardBonusDesc()
                tagRewardBonusDesc = tag.getRewardBonusDesc();
                // read  = tag.getRewardNumDesc()
                tagRewardNumDesc = tag.getRewardNumDesc();
                // read tag.isNotLoginStepConversion()
                tagNotLoginStepConversion = tag.isNotLoginStepConversion();
                // read tag.isCoinDouble()
                tagIsCoinDouble = tag.isCoinDouble();
            }
            if ((dirtyFlags & 0xcL) != 0) {
                if (tagIsCoinDouble) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }
            if ((dirtyFlags & 0xcL) != 0) {
                if (tagNotLoginStepConversion) {
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x40L;
                }
            }
            // For example, isCoinDouble true with isNotLoginStepConversion false gives ivSubmit2
            // VISIBLE and ivSubmit GONE.
            ivSubmit2VANDROIDVIEWGONETagIsCoinDoubleVANDROIDVIEWVISIBLE = tagIsCoinDouble ? View.VISIBLE : View.GONE;
            ivSubmitVANDROIDVIEWGONETagNotLoginStepConversionVANDROIDVIEWVISIBLE = tagNotLoginStepConversion ? View.VISIBLE : View.GONE;
        }
        // 0xa covers a listener change or a full refresh, and the header receives the same
        // listener as the submit row.
        if ((dirtyFlags & 0xaL) != 0) {
            this.header.setListener(listener);
            // A null listener clears the row's handler; otherwise the single reusable wrapper is
            // pointed at the new listener instead of allocating one per pass.
            this.llSubmit.setOnClickListener(((listener) == (null)) ? (android.view.View.OnClickListener)(((android.view.View.OnClickListener) (null))) : getAndroidViewViewOnClickListener(listener));
        }
        if ((dirtyFlags & 0xcL) != 0) {
            this.header.setTag(tag);
            this.ivSubmit.setVisibility(ivSubmitVANDROIDVIEWGONETagNotLoginStepConversionVANDROIDVIEWVISIBLE);
            this.ivSubmit2.setVisibility(ivSubmit2VANDROIDVIEWGONETagIsCoinDoubleVANDROIDVIEWVISIBLE);
            // mboundView5 and tvRedPack go through the standard TextView adapter, while tvSubmit's
            // text goes through CommonBindingAdapter.
            TextViewBindingAdapter.setText(this.mboundView5, tagRewardNumDesc);
            TextViewBindingAdapter.setText(this.tvRedPack, tagRewardBonusDesc);
            com.daldania.basecommon.adapter.CommonBindingAdapter.setText(this.tvSubmit, tagBtnText);
        }
        // Only invalidateAll sets 0x8, so the three light rotations (argument 3000) and the submit
        // row's breathe animation (argument 600) start on the first pass and on each full refresh,
        // not on tag or listener updates.
        if ((dirtyFlags & 0x8L) != 0) {
            com.daldania.fastcleaner.common.base.BindingUtils.rotateSelf(this.ivCoinLight, 3000L);
            com.daldania.fastcleaner.common.base.BindingUtils.rotateSelf(this.ivLight, 3000L);
            com.daldania.fastcleaner.common.base.BindingUtils.rotateSelf(this.ivMoneyLight, 3000L);
            com.daldania.fastcleaner.common.base.BindingUtils.breatheAnim(this.llSubmit, 600L);
        }
        // Runs the header's pending bindings after its listener and tag were set above, so it
        // shows the new values in this same pass.
        executeBindingsOn(header);
    }

    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener {
        /**
         * The listener that clicks on the row are forwarded to, repointed whenever a pass applies
         * a new non-null listener.
         */
        private View.OnClickListener value;

        public OnClickListenerImpl setValue(View.OnClickListener value) {
            this.value = value;
            // Returning null for a null value lets the caller install no handler at all rather
            // than a wrapper with nothing to forward to.
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            // Forwards the clicked view unchanged, so the listener receives llSubmit itself.
            this.value.onClick(arg0);
        }
    }
    private android.view.View.OnClickListener getAndroidViewViewOnClickListener(android.view.View.OnClickListener value) {

        // Created on the first non-null listener and reused for the life of this binding.
        if(this.mListenerImplOnClickAndroidViewViewOnClickListener == null) {
            this.mListenerImplOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
        }
        return this.mListenerImplOnClickAndroidViewViewOnClickListener.setValue(value );
    }
}
