package com.elrivel.net.red.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.daldania.basecommon.utils.SharedPrefsUtil;
import com.dornemex.best.dialog.UsePremiseDialog2;
import com.elrivel.net.red.app.App;
import com.elrivel.net.red.app.launcher.InitTask;
import com.elrivel.net.red.network.CleanRequest;

import java.util.HashSet;
import java.util.Set;

/**
 * The launcher: on the first run it asks for the agreement (UsePremiseDialog2); once agreed it
 * stores the agreement, registers the device within the app's init and goes on to the splash page.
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
        premiseDialog.dismiss();
        // First run: the device ids (push token, unique id), then the registration that gives the
        // user id, then the rest of the start (the ad SDK with that user id), then the splash page.
        Set<String> reported = new HashSet<>();
        App.getInstance().initFirstLaucherRegisterBefore(from -> runOnUiThread(() -> {
            if (reported.add(from) && reported.contains(InitTask.TASK_UM) && reported.contains(InitTask.TASK_UNIQUE)) {
                CleanRequest.getInstance().postRegister(() -> {
                    App.getInstance().initFirstLaucherRegisterAfter();
                    goSplash();
                });
            }
        }));
    }

    private void goSplash() {
        startActivity(new Intent(this, AdSplash02Activity.class));
        finish();
    }
}
