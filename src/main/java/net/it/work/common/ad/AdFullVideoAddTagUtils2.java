package net.it.work.common.ad;

import com.elneren.get.model.AdData;
import com.elneren.get.model.Parameters;

/**
 * Which full-screen video is on screen, so the pages can tag it; cleared when it closes.
 */
public class AdFullVideoAddTagUtils2 {

    private Parameters parameters;
    private AdData adData;

    private static class Holder {
        private static final AdFullVideoAddTagUtils2 INSTANCE = new AdFullVideoAddTagUtils2();
    }

    public static AdFullVideoAddTagUtils2 getInstance() {
        return Holder.INSTANCE;
    }

    public void onRenderingSuccess(Parameters parameters, AdData adData) {
        this.parameters = parameters;
        this.adData = adData;
    }

    public void close() {
        parameters = null;
        adData = null;
    }
}
