package com.elrivel.net.red;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.daldania.basecommon.utils.SharedPrefsUtil;
import com.daldania.fastcleaner.common.BuildConfig;
import com.elrivel.net.red.activity.Launcher02Activity;
import com.elrivel.net.red.server.LocalBackend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayDeque;
import java.util.Deque;
import java.util.List;

/**
 * The start command (see README): runs the app in Robolectric from App and the launcher, prints
 * each screen (its activity, an open dialog, and the visible texts with their view id names) and
 * follows the taps given in -Dtaps=id1,id2,... (view id names; "back" presses back; a page that
 * finishes gives way to the page below it). -Dagreed=true starts as if the agreement had been given
 * before; -Dnature=false starts the reward build (BuildConfig.NATURE). Not a test: surefire only runs
 * it by name.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    private static final String PERMISSION_NAMES = "android.content.pm.extra.REQUEST_PERMISSIONS_NAMES";

    private final Application app = RuntimeEnvironment.getApplication();
    private Activity current;
    private final Deque<Activity> below = new ArrayDeque<>();

    @Test
    public void run() throws Exception {
        LocalBackend backend = new LocalBackend();
        try {
            backend.start(18765);
        } catch (java.io.IOException e) {
            System.out.println("(local backend not started: " + e.getMessage() + ")");
        }
        try {
            BuildConfig.NATURE = Boolean.parseBoolean(System.getProperty("nature", "true"));
            if (Boolean.getBoolean("agreed")) {
                SharedPrefsUtil.putBoolean(app, "key_is_agree_agreement", true);
            }
            current = Robolectric.buildActivity(Launcher02Activity.class).setup().get();
            settle();
            String taps = System.getProperty("taps", "");
            for (String tap : taps.split(",")) {
                if (tap.trim().isEmpty()) {
                    continue;
                }
                System.out.println("> tap " + tap.trim());
                tap(tap.trim());
                settle();
            }
        } finally {
            backend.stop();
        }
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
                quiet++;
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
