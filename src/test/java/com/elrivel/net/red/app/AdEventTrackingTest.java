package com.elrivel.net.red.app;

import static org.junit.Assert.assertTrue;

import com.daldania.basecommon.utils.SharedPrefsUtil;
import com.daldania.basecommon.utils.TokenUtils;
import com.elneren.get.LuBanAdSDK;
import com.elneren.get.common.AvsBaseAdEventHelper;
import com.elneren.get.listener.OnAdErrorListener;
import com.elneren.get.listener.OnEventChangeListener;
import com.elneren.get.model.AdData;
import com.elneren.get.model.Aggregation;
import com.elneren.get.model.Parameters;
import com.elrivel.net.red.server.LocalBackend;
import com.google.gson.JsonObject;
import com.umeng.analytics.MobclickAgent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Ad events posted through the SDK's observers reach the app's tracking, the backend and Umeng. */
@RunWith(RobolectricTestRunner.class)
public class AdEventTrackingTest {

    private final App app = (App) RuntimeEnvironment.getApplication();
    private final LocalBackend backend = new LocalBackend();

    @Before
    public void setUp() throws Exception {
        backend.start(18765);
        SharedPrefsUtil.putBoolean(app, "key_is_agree_agreement", true);
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    private boolean backendGot(String event) {
        for (JsonObject body : backend.getEvents()) {
            if (event.equals(body.get("event").getAsString())) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void renderingSuccessIsTrackedOnceAndRegistersTheUser() {
        Parameters parameters = new Parameters(app, 1);
        AdData adData = new AdData(1, "YOUR_AD_SLOT_ID_01", 1);
        adData.type = 3;
        for (OnEventChangeListener listener : LuBanAdSDK.getEventObservers()) {
            listener.adRenderingSuccess(3, parameters, adData);
            listener.adRenderingSuccess(3, parameters, adData);
        }
        assertTrue(Waits.until(() -> backendGot("ad_rendering_success") && backendGot("start_launch")));
        assertTrue(Waits.until(() -> TokenUtils.getUserID("step_app_ad") >= 1000));
        long renderings = backend.getEvents().stream()
                .filter(e -> "ad_rendering_success".equals(e.get("event").getAsString())).count();
        assertTrue(renderings == 1);
    }

    @Test
    public void errorsAndForcedTrackingGoToUmeng() {
        Parameters parameters = new Parameters(app, 5);
        AdData adData = new AdData(2, "YOUR_AD_SLOT_ID_05", 1);
        for (OnAdErrorListener listener : LuBanAdSDK.getErrorObservers()) {
            listener.onAdError(1, 2, -3, parameters, adData, "网络连接超时");
        }
        AvsBaseAdEventHelper.forceTracking(parameters, new Aggregation(), adData, "show");
        assertTrue(Waits.until(() -> MobclickAgent.getEvents().containsAll(
                java.util.Arrays.asList("NetTimeout", "P5AdRequestFial", "ForceTracking"))));
    }
}
