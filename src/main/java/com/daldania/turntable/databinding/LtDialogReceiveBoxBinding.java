/*
 * Declares the binding contract for the lt_dialog_receive_box layout. It holds the three views
 * reached by id, the two bindable variables (a click listener and a BoxInfo), and static factories
 * that either inflate the layout or attach to a view that is already inflated. The setters are
 * abstract, so the concrete subclass decides how a new value marks the binding dirty and reaches
 * the views; the getters here only return the stored field. Each inflate and bind overload without
 * a component argument forwards to the one that takes a component, passing DataBindingUtil's
 * default component.
 */
package com.daldania.turntable.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.daldania.turntable.R;
import com.daldania.turntable.model.BoxInfo;

public abstract class LtDialogReceiveBoxBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout fraContent;

    @NonNull
    public final TextView tvSubmitReceiveBox;

    @NonNull
    public final TextView tvTitle;

    /**
     * Read by the subclass when bindings run. Assign it through setListener, because writing the
     * field directly schedules no rebind.
     */
    @Bindable
    public View.OnClickListener mListener;

    /**
     * Same rule as mListener: only setTag schedules the views to pick up a new value.
     */
    @Bindable
    public BoxInfo mTag;

    public LtDialogReceiveBoxBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FrameLayout fraContent, TextView tvSubmitReceiveBox, TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.fraContent = fraContent;
        this.tvSubmitReceiveBox = tvSubmitReceiveBox;
        this.tvTitle = tvTitle;
    }

    public abstract void setListener(@Nullable View.OnClickListener Listener);

    @Nullable
    public View.OnClickListener getListener() {
        return mListener;
    }

    public abstract void setTag(@Nullable BoxInfo Tag);

    @Nullable
    public BoxInfo getTag() {
        return mTag;
    }

    @NonNull
    public static LtDialogReceiveBoxBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LtDialogReceiveBoxBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot is passed straight through, so with a null root and false the returned root
        // view is not attached and the caller must add it to a parent.
        return ViewDataBinding.<LtDialogReceiveBoxBinding>inflateInternal(inflater, R.layout.lt_dialog_receive_box, root, attachToRoot, component);
    }

    @NonNull
    public static LtDialogReceiveBoxBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LtDialogReceiveBoxBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<LtDialogReceiveBoxBinding>inflateInternal(inflater, R.layout.lt_dialog_receive_box, null, false, component);
    }

    public static LtDialogReceiveBoxBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LtDialogReceiveBoxBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only when the binding built for this layout id is of this class.
        return (LtDialogReceiveBoxBinding)bind(component, view, R.layout.lt_dialog_receive_box);
    }
}
