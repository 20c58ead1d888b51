package com.elrivel.net.red;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.res.Resources;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.ad.server.LocalAdServer;
import com.daldania.basecommon.utils.SharedPrefsUtil;
import com.elneren.get.common.LubanCommonLbAdConfig;
import com.elrivel.net.red.activity.AdSplash02Activity;
import com.daldania.fastcleaner.common.BuildConfig;
import com.elrivel.net.red.activity.Launcher02Activity;
import com.elrivel.net.red.module.home.HomeActivity;
import com.elrivel.net.red.server.LocalBackend;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSensor;

import java.io.InputStreamReader;
import java.time.Duration;
import java.util.Map;
import java.util.ArrayDeque;
import java.util.Deque;
import java.util.List;

/**
 * The start command (see README): runs the app in Robolectric from App and the launcher, prints
 * each screen (its activity, an open dialog, and the visible texts with their view id names) and
 * follows the taps given in -Dtaps=id1,id2,... (view id names; "back" presses back; a page that
 * finishes gives way to the page below it). -Dagreed=true starts as if the agreement had been given
 * before; -Dnature=false starts the reward build (BuildConfig.NATURE). -Dsteps=1500,1620 gives the
 * device a step counter that reports those values once the home page is open. The ad positions'
 * tables come from res/raw/ad_positions.json (through the local backend), and the LR source's ad
 * layer (com.ad) from the local ad-config server, with the app's LR key and secret and a position per
 * LR slot id of that file. Not a test: surefire only runs it by name.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    private static final String PERMISSION_NAMES = "android.content.pm.extra.REQUEST_PERMISSIONS_NAMES";

    private final Application app = RuntimeEnvironment.getApplication();
    private Activity current;
    private String steps = System.getProperty("steps", "");
    private final Sensor stepCounter = ShadowSensor.newInstance(Sensor.TYPE_STEP_COUNTER);
    private final Deque<Activity> below = new ArrayDeque<>();

    @Test
    public void run() throws Exception {
        LocalBackend backend = new LocalBackend();
        try {
            backend.start(18765);
        } catch (java.io.IOException e) {
            System.out.println("(local backend not started: " + e.getMessage() + ")");
        }
        LocalAdServer adServer = new LocalAdServer();
        System.setProperty("phonead.url", adServer.adUrl());
        System.setProperty("phonead.log.url", adServer.logUrl());
        adServer.addApp(LubanCommonLbAdConfig.APP_KEY_LANREN, LubanCommonLbAdConfig.APP_KEY_SECRET_LANREN);
        JsonObject positions = JsonParser.parseReader(new InputStreamReader(
                app.getResources().openRawResource(a.day.isport.R.raw.ad_positions))).getAsJsonObject();
        backend.setConfig("positions", positions);
        for (Map.Entry<String, JsonElement> position : positions.entrySet()) {
            for (JsonElement source : position.getValue().getAsJsonObject().getAsJsonArray("data")) {
                if (source.getAsJsonObject().get("pid").getAsInt() == 9) {
                    String sid = source.getAsJsonObject().get("sid").getAsString();
                    adServer.putPosition(new JSONObject().put("position_id", sid).put("timeout", 2000)
                            .put("slots", new JSONArray().put(new JSONObject().put("code_id", "c_" + sid)
                                    .put("platform", 2).put("price_type", 1).put("prices", new JSONArray().put(10)))));
                }
            }
        }
        try {
            BuildConfig.NATURE = Boolean.parseBoolean(System.getProperty("nature", "true"));
            if (Boolean.getBoolean("agreed")) {
                SharedPrefsUtil.putBoolean(app, "key_is_agree_agreement", true);
            }
            shadowOf((SensorManager) app.getSystemService(Application.SENSOR_SERVICE)).addSensor(stepCounter);
            current = Robolectric.buildActivity(Launcher02Activity.class).setup().get();
            settle();
            String taps = System.getProperty("taps", "");
            for (String tap : taps.split(",")) {
                countSteps();
                if (tap.trim().isEmpty()) {
                    continue;
                }
                System.out.println("> tap " + tap.trim());
                tap(tap.trim());
                settle();
            }
            countSteps();
        } finally {
            backend.stop();
            System.out.println("(ad-config server: " + adServer.authCount + " logins, " + adServer.events.size() + " events)");
            adServer.stop();
        }
    }

    /** Once the home page is open, the step counter reports the values of -Dsteps, a settle after each. */
    private void countSteps() throws InterruptedException {
        if (steps.isEmpty() || !(current instanceof HomeActivity)) {
            return;
        }
        for (String value : steps.split(",")) {
            System.out.println("> step counter " + value.trim());
            SensorManager sensors = (SensorManager) app.getSystemService(Application.SENSOR_SERVICE);
            shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(stepCounter)
                    .setValues(new float[]{Float.parseFloat(value.trim())}).setTimestamp(SystemClock.elapsedRealtimeNanos()).build());
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2)); // the card's animation
            settle();
        }
        steps = "";
    }

    /**
     * Runs the main looper (giving the network threads time to answer), answers a permission
     * request with "allow", opens each page that was started, and prints the screen.
     */
    private void settle() throws InterruptedException {
        for (int i = 0, quiet = 0; i < 100 && quiet < 10; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next == null) {
                // The splash page goes on by itself (after its ad, else its time-out): printed, then waited for.
                if (++quiet == 10 && current instanceof AdSplash02Activity && !current.isFinishing()) {
                    print();
                    quiet = -50;
                }
                Thread.sleep(50);
                continue;
            }
            quiet = 0;
            String[] asked = next.getStringArrayExtra(PERMISSION_NAMES);
            if (asked != null) {
                System.out.println("(permissions asked: " + String.join(", ", asked) + " -> allowed)");
                shadowOf(app).grantPermissions(asked);
                shadowOf(current).receiveResult(next, Activity.RESULT_OK, new Intent().putExtra(PERMISSION_NAMES, asked)
                        .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", new int[asked.length]));
                continue;
            }
            if (next.getComponent() == null) {
                System.out.println("(intent outside the app: " + next + ")");
                continue;
            }
            try {
                @SuppressWarnings("unchecked")
                Class<? extends Activity> page = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
                System.out.println("-> " + page.getSimpleName());
                below.push(current);
                current = Robolectric.buildActivity(page, next).setup().get();
            } catch (ClassNotFoundException e) {
                System.out.println("(unknown page " + next.getComponent() + ")");
            }
        }
        while (current.isFinishing() && !below.isEmpty()) {
            Activity page = below.pop();
            if (!page.isFinishing()) {
                System.out.println("<- " + page.getClass().getSimpleName());
                current = page;
            }
        }
        print();
    }

    /** The top dialog still showing (the one below when a dialog over it has closed). */
    private Dialog openDialog() {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (shown.get(i).isShowing()) {
                return shown.get(i);
            }
        }
        return null;
    }

    private void print() {
        System.out.println("== " + current.getClass().getSimpleName() + (current.isFinishing() ? " (finishing)" : ""));
        printTexts(current.getWindow().getDecorView(), "  ");
        Dialog dialog = openDialog();
        if (dialog != null) {
            System.out.println("  -- dialog");
            printTexts(dialog.getWindow().getDecorView(), "    ");
        }
    }

    private void printTexts(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            String state = view instanceof CompoundButton ? (((CompoundButton) view).isChecked() ? " [x]" : " [ ]") : "";
            System.out.println(indent + "[" + idName(view) + "] " + ((TextView) view).getText() + state);
        } else if (view instanceof CompoundButton) {
            System.out.println(indent + "[" + idName(view) + "]" + (((CompoundButton) view).isChecked() ? " [x]" : " [ ]"));
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printTexts(group.getChildAt(i), indent);
            }
        }
    }

    private String idName(View view) {
        if (view.getId() == View.NO_ID) {
            return "-";
        }
        try {
            return app.getResources().getResourceEntryName(view.getId());
        } catch (Resources.NotFoundException e) {
            return String.valueOf(view.getId());
        }
    }

    private void tap(String name) {
        if ("back".equals(name)) {
            Dialog dialog = openDialog();
            if (dialog != null) {
                dialog.onBackPressed();
            } else {
                current.onBackPressed();
            }
            return;
        }
        int id = app.getResources().getIdentifier(name, "id", app.getPackageName());
        View target = null;
        Dialog dialog = openDialog();
        if (id != 0 && dialog != null) {
            target = dialog.findViewById(id);
        }
        if (id != 0 && target == null) {
            target = current.findViewById(id);
        }
        if (target == null) {
            System.out.println("(no view " + name + " on this screen)");
            return;
        }
        target.performClick();
    }
}
