package com.dornemex.best.dialog;

import a.day.isport.R;

import android.app.Dialog;
import android.view.View;
import android.view.Window;

import androidx.fragment.app.FragmentActivity;

/**
 * Tells why the cleaner needs its permissions; its button (tv_sure_grant) goes to the caller's
 * listener.
 */
public class GrantDialog extends Dialog {

    public GrantDialog(FragmentActivity activity) {
        super(activity);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_grant);
    }

    public void setOnClickListener(View.OnClickListener onClickListener) {
        findViewById(R.id.tv_sure_grant).setOnClickListener(onClickListener);
    }
}
