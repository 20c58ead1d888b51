package com.elrivel.net.red.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.daldania.basecommon.utils.SharedPrefsUtil;
import com.dornemex.best.dialog.UsePremiseDialog2;
import com.elrivel.net.red.app.App;

/**
 * The launcher: on the first run it asks for the agreement (UsePremiseDialog2); once agreed it
 * stores the agreement, starts the app's init and goes on to the splash page.
 */
public class Launcher02Activity extends Activity {

    public static final String KEY_AGREE = "key_is_agree_agreement";

    private UsePremiseDialog2 premiseDialog;
    private boolean agreed;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(a.day.isport.R.layout.activity_launcher02);
        if (SharedPrefsUtil.getBoolean(this, KEY_AGREE, false)) {
            goSplash();
            return;
        }
        premiseDialog = new UsePremiseDialog2(this);
        premiseDialog.setOnClickListener(v -> onAgree());
        premiseDialog.show();
    }

    public UsePremiseDialog2 getPremiseDialog() {
        return premiseDialog;
    }

    private void onAgree() {
        if (agreed) {
            return;
        }
        agreed = true;
        SharedPrefsUtil.putBoolean(this, KEY_AGREE, true);
        App.getInstance().init(true);
        premiseDialog.dismiss();
        goSplash();
    }

    private void goSplash() {
        startActivity(new Intent(this, AdSplash02Activity.class));
        finish();
    }
}
