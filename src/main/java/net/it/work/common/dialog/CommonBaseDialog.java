package net.it.work.common.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.Window;
import android.view.WindowManager;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Base of the step module's full-screen dialogs: the subclass names its layout; its binding and
 * onCreate() are ready before the subclass constructor runs. The window takes widthRatio of the
 * screen's width, at the bottom when bottom is set.
 */
public abstract class CommonBaseDialog<B extends ViewDataBinding> {

    protected Context mContext;
    protected Dialog mDialog;
    protected B binding;

    public CommonBaseDialog(Context context, float widthRatio, boolean bottom) {
        mContext = context;
        mDialog = new Dialog(context);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), initContentView(), null, false);
        mDialog.setContentView(binding.getRoot());
        mDialog.setCanceledOnTouchOutside(isOutSideCancel());
        mDialog.setCancelable(isOutSideCancel());
        Window window = mDialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = (int) (context.getResources().getDisplayMetrics().widthPixels * widthRatio);
            if (bottom) {
                params.gravity = android.view.Gravity.BOTTOM;
            }
            window.setAttributes(params);
        }
        onCreate();
    }

    public abstract int initContentView();

    public boolean isOutSideCancel() {
        return true;
    }

    public void onCreate() {
    }

    /** Shows the dialog; false when it could not be shown. */
    public boolean show() {
        mDialog.show();
        return true;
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
