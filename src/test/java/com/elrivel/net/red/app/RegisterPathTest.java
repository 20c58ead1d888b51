package com.elrivel.net.red.app;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.elrivel.net.red.app.launcher.InitTask;
import com.elrivel.net.red.receiver.WiFiBroadReceiver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** The first-launch registration path: before (device ids reported), then after. */
@RunWith(RobolectricTestRunner.class)
public class RegisterPathTest {

    @Test
    public void callbackGetsBothTaskIdsThenRegisterCompleteRuns() {
        App app = (App) RuntimeEnvironment.getApplication();
        List<String> reported = new CopyOnWriteArrayList<>();
        app.initFirstLaucherRegisterBefore(reported::add);
        assertTrue(Waits.until(() -> reported.contains(InitTask.TASK_UM) && reported.contains(InitTask.TASK_UNIQUE)));

        app.initFirstLaucherRegisterAfter();
        assertTrue(Waits.until(() -> {
            for (ShadowApplication.Wrapper wrapper : shadowOf(app).getRegisteredReceivers()) {
                if (wrapper.broadcastReceiver instanceof WiFiBroadReceiver) {
                    return true;
                }
            }
            return false;
        }));
    }
}
