package com.elneren.get;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.elneren.get.listener.OnAggregationListener;
import com.elneren.get.listener.OnEventChangeListener;
import com.elneren.get.model.AdData;
import com.elneren.get.model.Aggregation;
import com.elneren.get.model.Parameters;
import com.elneren.get.utils.AdGet;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;

import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * What the network adapters' tests share: the app started by Robolectric, the SDK initialised as
 * the app does it (AdGet.init, which registers the adapters), a position's slot table, and the ad
 * events the SDK's observers hear ("adFill sid", "click sid", ...) and the request's ends.
 */
public abstract class AdapterTestBase {

    protected final List<String> events = Collections.synchronizedList(new ArrayList<>());
    protected final List<String> ends = new ArrayList<>();
    final OnEventChangeListener recorder = (OnEventChangeListener) Proxy.newProxyInstance(
            getClass().getClassLoader(), new Class[]{OnEventChangeListener.class}, (proxy, method, args) -> {
                if (method.getName().startsWith("ad") || method.getName().equals("click")) {
                    for (Object arg : args) {
                        if (arg instanceof AdData) {
                            events.add(method.getName() + " " + ((AdData) arg).sid);
                        }
                    }
                }
                return method.getReturnType() == boolean.class ? false : null;
            });
    protected final OnAggregationListener endRecorder = new OnAggregationListener() {
        @Override
        public void onComplete(Parameters parameters, AdData adData) {
            ends.add("complete " + adData.sid);
        }

        @Override
        public void onEnd(Integer aggregationType, Integer renderingStyle) {
            ends.add("end");
        }
    };

    @Before
    public void registerRecorder() {
        AdGet.init(7, true);
        LuBanAdSDK.registerEventObsver(recorder);
    }

    @After
    public void removeRecorder() {
        LuBanAdSDK.getEventObservers().remove(recorder);
    }

    /** The slot table of a position: its format and its sources, tried in order. */
    protected static void putSid(int position, int type, AdData... data) {
        Aggregation aggregation = new Aggregation();
        aggregation.type = type;
        aggregation.data = new ArrayList<>(Arrays.asList(data));
        for (AdData adData : data) {
            adData.type = type;
        }
        LuBanAdSDK.putSid(position, aggregation);
    }

    protected static Activity page() {
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    /** A container on a page, where the ad put in it is seen. */
    protected static FrameLayout container() {
        Activity page = page();
        FrameLayout container = new FrameLayout(page);
        page.setContentView(container);
        return container;
    }

    /** Plays the position as the app does, then lets the SDKs' answers and background work run. */
    protected Parameters play(int position, ViewGroup container) throws Exception {
        Parameters parameters = new Parameters(container == null ? page() : container.getContext(), position, container);
        parameters.setOnAggregationListener(endRecorder);
        LuBanAdSDK.play(parameters);
        settle();
        return parameters;
    }

    protected static void settle() throws Exception {
        for (int i = 0; i < 10; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }
}
