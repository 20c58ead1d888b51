/*
 * Implements the receive-box binding by recording which inputs changed as bits in mDirtyFlags,
 * then applying only the affected view updates in executeBindings. setTag and setListener store
 * their value, set their bit under the object lock, notify property observers and request a
 * rebind; invalidateAll sets the bit that forces every update. executeBindings takes a snapshot of
 * the flags and clears them under the lock. It then loads the box's receive image and stores the
 * BoxInfo on the submit view, wires the submit view's click through one reused
 * OnClickListenerImpl, and starts rotating the first image.
 */
package com.daldania.turntable.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.daldania.fastcleaner.common.base.BindingUtils;
import com.daldania.turntable.BR;
import com.daldania.turntable.R;
import com.daldania.turntable.model.BoxInfo;

public class LtDialogReceiveBoxBindingImpl extends LtDialogReceiveBoxBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only fra_content and tv_title are located by id, into slots 4 and 5; the other views
        // land in slots 0 to 3 by their position in the layout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fra_content, 4);
        sViewsWithIds.put(R.id.tv_title, 5);
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    private final ImageView mboundView1;
    @NonNull
    private final ImageView mboundView2;
    // variables
    private OnClickListenerImpl mListenerOnClickAndroidViewViewOnClickListener;

    public LtDialogReceiveBoxBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots cover the highest index, 5, that the private constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private LtDialogReceiveBoxBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[4]
            , (TextView) bindings[3]
            , (TextView) bindings[5]
            );
        // Clearing the tags leaves the submit view's tag free for executeBindings to store the
        // BoxInfo in.
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.tvSubmitReceiveBox.setTag(null);
        setRootTag(root);
        // Forces the first executeBindings to run every branch, including the rotation that only
        // bit 0x4 triggers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of or-ing is enough here: 0x4 lies inside both the 0x5 and the
                // 0x6 masks, so every branch of executeBindings runs.
                mDirtyFlags = 0x4L;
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
        // Any id other than tag or listener returns false, telling the caller this layout has no
        // such variable.
        if (BR.tag == variableId) {
            setTag((BoxInfo) variable);
        }
        else if (BR.listener == variableId) {
            setListener((View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTag(@Nullable BoxInfo Tag) {
        this.mTag = Tag;
        synchronized(this) {
            // Bit 0x1 alone refreshes only the image and the submit view's tag. For example, 0x1 &
            // 0x5 = 0x1, but 0x1 & 0x6 = 0 and 0x1 & 0x4 = 0, so the click wiring and rotation are
            // left as they are.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.tag);
        super.requestRebind();
    }

    @Override
    public void setListener(@Nullable View.OnClickListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // Bit 0x2 reaches only the click branch, since 0x2 & 0x5 = 0.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a setter that runs during the view updates
        // sets a fresh bit and causes another pass rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BoxInfo tag = mTag;
        int tagResReceive = 0;
        OnClickListenerImpl listenerOnClickListenerImpl = null;
        View.OnClickListener listener = mListener;

        if ((dirtyFlags & 0x5L) != 0) {
                // A null tag leaves tagResReceive at 0, which is still passed to loadImage below.
                if (tag != null) {
                    // read tag.resReceive
                    tagResReceive = tag.res_receive;
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {
                // A null listener leaves the local stub reference null, so setOnClickListener
                // below removes the click handler.
                if (listener != null) {
                    // wrap listener in the reusable stub
                    OnClickListenerImpl listenerImpl = mListenerOnClickAndroidViewViewOnClickListener;
                    if (listenerImpl == null) {
                        listenerImpl = new OnClickListenerImpl();
                        mListenerOnClickAndroidViewViewOnClickListener = listenerImpl;
                    }
                    listenerOnClickListenerImpl = listenerImpl.setValue(listener);
                }
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // Runs only after a full invalidation, so setting the tag or the listener does not
            // restart the rotation.
            BindingUtils.rotateSelf(this.mboundView1, 3000L);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            BindingUtils.loadImage(this.mboundView2, tagResReceive);
            // Stores the BoxInfo on the submit view, so a click handler that receives that view
            // can read it back with getTag.
            this.tvSubmitReceiveBox.setTag(tag);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.tvSubmitReceiveBox.setOnClickListener(listenerOnClickListenerImpl);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements View.OnClickListener{
        private View.OnClickListener value;

        @Override
        public void onClick(View arg0) {
            // Forwards each click to whatever listener setValue stored last.
            this.value.onClick(arg0);
        }

        public OnClickListenerImpl setValue(View.OnClickListener value) {
            this.value = value;
            // Returning null for a null value lets the caller pass the result straight to
            // setOnClickListener to remove the handler.
            return value == null ? null : this;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): tag
        flag 1 (0x2L): listener
        flag 2 (0x4L): null
    flag mapping end*/
}
