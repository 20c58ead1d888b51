/*
 * Shows the app-widget selection layout as a dialog that stays open on outside touches and hands
 * itself to the layout binding. Each click it receives goes through the base dialog's handling
 * first and is then forwarded to an optional external listener.
 */
package com.elrivel.net.red.module.home.dialog;

import a.day.isport.R;

import android.content.Context;
import android.view.View;

import com.daldania.basecommon.base.BaseDialog;
import com.daldania.fastcleaner.databinding.DialogSelectAppWidgetBinding;

public class WidgetSelectDialog extends BaseDialog<DialogSelectAppWidgetBinding> {
    private View.OnClickListener clickListener;

    public WidgetSelectDialog(Context context) {
        super(context);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Without a listener set, clicks get only the base handling.
        if(clickListener != null){
            clickListener.onClick(v);
        }
    }

    @Override
    public int initContentView() {
        return R.layout.dialog_select_app_widget;
    }

    @Override
    public boolean isOutSideCancel() {
        return false;
    }

    public void setOnClickListener(View.OnClickListener listener) {
        this.clickListener = listener;
    }

    @Override
    public void onCreate() {
        binding.setVariable(3, this);
    }
}
