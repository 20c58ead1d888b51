package com.elrivel.net.red.activity;

import android.os.Bundle;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import com.dornemex.best.helper.IntentHelper;
import com.dornemex.best.manager.GrantManger;
import com.dornemex.best.model.LauncherInfo;
import com.elneren.get.LuBanAdSDK;
import com.elneren.get.listener.OnAggregationListener;
import com.elneren.get.model.AdData;
import com.elneren.get.model.Parameters;

import a.day.isport.R;

/**
 * The splash page: asks for the launch permissions, then shows the splash ad (position 1) in its
 * container, then goes on to the page its LauncherInfo names ("key_bean"; a "jump_value" extra
 * alone means source 3000, a launch of that package).
 */
public class AdSplash02Activity extends FragmentActivity {

    public static final int SPLASH_POSITION = 1;
    /** Longest wait for the splash ad before going on. */
    public static final long SPLASH_TIMEOUT_MS = 5000L;

    private LauncherInfo launcherInfo;
    private boolean gone;
    private final Runnable timeout = this::goNext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ad_splash02);
        launcherInfo = readLauncherInfo();
        ViewGroup container = findViewById(R.id.fl_splash_container);
        Parameters parameters = new Parameters(this, SPLASH_POSITION, container);
        parameters.setOnAggregationListener(new OnAggregationListener() {
            @Override
            public void onComplete(Parameters p, AdData adData) {
                goNext();
            }

            @Override
            public void onEnd(Integer aggregationType, Integer renderingStyle) {
                goNext();
            }
        });
        // The launch asks for the channel's permissions first; granted or not, the ad comes next.
        GrantManger.getInstance().grantLaucher(this, isGrant -> {
            container.postDelayed(timeout, SPLASH_TIMEOUT_MS);
            LuBanAdSDK.play(parameters);
        });
    }

    private LauncherInfo readLauncherInfo() {
        LauncherInfo info = (LauncherInfo) getIntent().getSerializableExtra("key_bean");
        if (info == null) {
            info = new LauncherInfo();
            String jumpValue = getIntent().getStringExtra("jump_value");
            if (jumpValue != null) {
                info.source = 3000;
                info.jumpValue = jumpValue;
            }
        }
        return info;
    }

    public LauncherInfo getLauncherInfo() {
        return launcherInfo;
    }

    private void goNext() {
        if (gone || isFinishing()) {
            return;
        }
        gone = true;
        findViewById(R.id.fl_splash_container).removeCallbacks(timeout);
        IntentHelper.jumpWitheLaucherInfo(this, launcherInfo, this::finish);
    }
}
