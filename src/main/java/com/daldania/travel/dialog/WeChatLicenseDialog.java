package com.daldania.travel.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.Window;

import a.day.isport.R;

/**
 * Asks the user to agree to the terms before going on: "agree" (tv_agree) goes to the listener,
 * "disagree" closes it.
 */
public class WeChatLicenseDialog {

    private final Dialog dialog;
    private View.OnClickListener listener;

    public WeChatLicenseDialog(Activity activity) {
        dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_wechat_license);
        dialog.setCanceledOnTouchOutside(false);
        dialog.findViewById(R.id.tv_agree).setOnClickListener(v -> {
            if (listener != null) {
                listener.onClick(v);
            }
        });
        dialog.findViewById(R.id.tv_disagree).setOnClickListener(v -> dismiss());
    }

    public void setOnClickListener(View.OnClickListener l) {
        listener = l;
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
