/*
 * Concrete binding for the circular step-progress layout. It resolves 38 view slots, routes one
 * click listener to four chronometer views and tracks pending work in a two-bit dirty mask.
 * setListener sets bit 0x1 and invalidateAll sets bit 0x2. executeBindings snapshots and clears
 * the mask under the object lock. When either bit was set, it installs a reusable
 * OnClickListenerImpl wrapping the current listener, or null, on all four chronometers.
 */
package com.daldania.fastcleaner.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.daldania.fastcleaner.R;

import net.it.work.redpmodule.coin.HomeStepRedPacketView;

public class ViewStepHomeCircleProgressLayoutBindingImpl extends ViewStepHomeCircleProgressLayoutBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 0 to 4 are not listed here: slot 0 is the root layout and slots 1 to 4 are the
        // chronometers, whose tags the constructor later clears.
        sViewsWithIds.put(R.id.marqueeView, 5);
        sViewsWithIds.put(R.id.view_dashboardView, 6);
        sViewsWithIds.put(R.id.rl_circle_progress, 7);
        sViewsWithIds.put(R.id.seekbar, 8);
        sViewsWithIds.put(R.id.dashboardView, 9);
        sViewsWithIds.put(R.id.fl_step, 10);
        sViewsWithIds.put(R.id.tv_step_desc, 11);
        sViewsWithIds.put(R.id.ripple_view, 12);
        sViewsWithIds.put(R.id.fl_get_reward, 13);
        sViewsWithIds.put(R.id.iv_reward_icon, 14);
        sViewsWithIds.put(R.id.tv_get_reward, 15);
        sViewsWithIds.put(R.id.lottie_wall, 16);
        sViewsWithIds.put(R.id.tv_head, 17);
        sViewsWithIds.put(R.id.tv_step, 18);
        sViewsWithIds.put(R.id.tv_desc, 19);
        sViewsWithIds.put(R.id.coin_one, 20);
        sViewsWithIds.put(R.id.coin_two, 21);
        sViewsWithIds.put(R.id.coin_three, 22);
        sViewsWithIds.put(R.id.coin_four, 23);
        sViewsWithIds.put(R.id.ll_info, 24);
        sViewsWithIds.put(R.id.ll_info_title, 25);
        sViewsWithIds.put(R.id.tv_card, 26);
        sViewsWithIds.put(R.id.tv_move_time1, 27);
        sViewsWithIds.put(R.id.tv_move_time, 28);
        sViewsWithIds.put(R.id.tv_use_qk1, 29);
        sViewsWithIds.put(R.id.tv_use_qk, 30);
        sViewsWithIds.put(R.id.tv_move_space1, 31);
        sViewsWithIds.put(R.id.tv_move_space, 32);
        sViewsWithIds.put(R.id.ll_natural, 33);
        sViewsWithIds.put(R.id.ll_ad_commend, 34);
        sViewsWithIds.put(R.id.tv_ad_title, 35);
        sViewsWithIds.put(R.id.ll_ad_content, 36);
        sViewsWithIds.put(R.id.iv_ad_close, 37);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @Nullable
    private OnClickListenerImpl mOnClickListener;

    public ViewStepHomeCircleProgressLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 38 slots cover index 0 through 37, which is the highest index in the table above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 38, sIncludes, sViewsWithIds));
    }
    private ViewStepHomeCircleProgressLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each argument must match the superclass parameter order; for example, coinFour comes
        // from slot 23 and tvHomeRun from slot 1. Changing the layout ids or the table means
        // updating these indexes together.
        super(bindingComponent, root, 0
            , (HomeStepRedPacketView) bindings[23]
            , (HomeStepRedPacketView) bindings[20]
            , (HomeStepRedPacketView) bindings[22]
            , (HomeStepRedPacketView) bindings[21]
            , (com.elrivel.net.red.module.home.view.DashBoardView) bindings[9]
            , (androidx.cardview.widget.CardView) bindings[13]
            , (androidx.cardview.widget.CardView) bindings[10]
            , (android.widget.ImageView) bindings[37]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.RelativeLayout) bindings[34]
            , (android.widget.LinearLayout) bindings[36]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.LinearLayout) bindings[33]
            , (com.airbnb.lottie.LottieAnimationView) bindings[16]
            , (com.gongwen.marqueen.MarqueeView) bindings[5]
            , (com.daldania.fastcleaner.common.view.RippleView2) bindings[12]
            , (android.widget.RelativeLayout) bindings[7]
            , (com.dornemex.best.view.MySeekBar) bindings[8]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[17]
            , (android.widget.Chronometer) bindings[3]
            , (android.widget.Chronometer) bindings[2]
            , (android.widget.Chronometer) bindings[1]
            , (android.widget.Chronometer) bindings[4]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[29]
            , (android.view.View) bindings[6]
            );
        // The root LinearLayout has no public field in the superclass, so it is kept here as
        // mboundView0.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Only the root and the four chronometers have their tags cleared, and these chronometers
        // are the views that later receive the click listener.
        this.tvHomeCycling.setTag(null);
        this.tvHomeRope.setTag(null);
        this.tvHomeRun.setTag(null);
        this.tvHomeSwim.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the full-invalidation bit 0x2, replacing any pending bits rather than
                // adding to them. Because executeBindings tests 0x3, either bit alone is enough to
                // refresh the listeners.
                mDirtyFlags = 0x2L;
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
        // Variable id 3 is the listener. Any other id returns false and stores nothing.
        if (3 == variableId) {
            setListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setListener(@Nullable android.view.View.OnClickListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // The OR keeps any pending 0x2 from invalidateAll, so a listener change never hides a
            // full refresh.
            mDirtyFlags |= 0x1L;
        }
        // mListener is already assigned at this point, so observers notified for property 3 read
        // the new value through getListener.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing the mask under the lock means a setListener that races with this
            // call sets a fresh bit, which the next pass handles.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Stays null when the listener is null, which removes click handling from the chronometers
        // below.
        OnClickListenerImpl listenerOnClick = null;
        android.view.View.OnClickListener listener = mListener;

        // wrap the listener once and reuse the wrapper across rebinds
        if ((dirtyFlags & 0x3L) != 0 && listener != null) {
            // The wrapper is created on the first pass that has a listener and is reused
            // afterwards; later passes only swap its target through setValue.
            if (mOnClickListener == null) {
                mOnClickListener = new OnClickListenerImpl();
            }
            listenerOnClick = mOnClickListener.setValue(listener);
        }
        // Runs whenever either bit is set, even with a null listener. For example, after the
        // constructor the mask is 0x2, so the chronometers receive null until a listener is set.
        if ((dirtyFlags & 0x3L) != 0) {
            // All four chronometers share the same wrapper instance, so one handler serves every
            // one of them.
            this.tvHomeCycling.setOnClickListener(listenerOnClick);
            this.tvHomeRope.setOnClickListener(listenerOnClick);
            this.tvHomeRun.setOnClickListener(listenerOnClick);
            this.tvHomeSwim.setOnClickListener(listenerOnClick);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private android.view.View.OnClickListener value;
        public OnClickListenerImpl setValue(android.view.View.OnClickListener value) {
            this.value = value;
            // Returning null for a null target lets the caller pass the result straight to
            // setOnClickListener.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards to the listener stored at the last rebind, not to whatever mListener holds
            // now.
            this.value.onClick(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): listener
        flag 1 (0x2L): null
    flag mapping end*/
}
