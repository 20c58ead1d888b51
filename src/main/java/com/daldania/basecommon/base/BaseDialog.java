package com.daldania.basecommon.base;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Base of the app's data-bound dialogs: the subclass names its layout; the binding is ready in
 * the subclass constructor. The dialog is the click listener of its views.
 */
public abstract class BaseDialog<B extends ViewDataBinding> implements View.OnClickListener {

    protected Context mContext;
    protected Dialog mDialog;
    protected B binding;

    public BaseDialog(Context context) {
        setUp(context, initContentView());
        onCreate();
    }

    /** For dialogs of several layouts: initContentView(type) names the layout of the type. */
    public BaseDialog(Context context, int type) {
        setUp(context, initContentView(type));
    }

    private void setUp(Context context, int layoutId) {
        mContext = context;
        mDialog = new Dialog(context);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), layoutId, null, false);
        mDialog.setContentView(binding.getRoot());
        mDialog.setCanceledOnTouchOutside(isOutSideCancel());
    }

    public int initContentView() {
        return 0;
    }

    public int initContentView(int type) {
        return initContentView();
    }

    public boolean isOutSideCancel() {
        return true;
    }

    public void onCreate() {
    }

    @Override
    public void onClick(View v) {
    }

    public void show() {
        mDialog.show();
    }

    public boolean isShowing() {
        return mDialog.isShowing();
    }

    public void dismiss() {
        if (mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }
}
