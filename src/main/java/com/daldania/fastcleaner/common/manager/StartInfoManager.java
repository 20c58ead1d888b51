package com.daldania.fastcleaner.common.manager;

import com.daldania.fastcleaner.common.model.StartInfo;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The start configuration: built-in defaults until the server's copy is loaded.
 */
public class StartInfoManager {

    private StartInfo startInfo = new StartInfo();
    private final List<OnRemoteStarInfoLoaded> listeners = new CopyOnWriteArrayList<>();

    private static class Holder {
        private static final StartInfoManager INSTANCE = new StartInfoManager();
    }

    public static StartInfoManager getInstance() {
        return Holder.INSTANCE;
    }

    public StartInfo getStartInfo() {
        return startInfo;
    }

    /** Keeps the server's start info and tells the listeners it has loaded. */
    public void setStartInfo(StartInfo info) {
        startInfo = info;
        for (OnRemoteStarInfoLoaded listener : listeners) {
            listener.onRemoteLoaded();
        }
    }

    /** Whether the guide step's red packet opens by itself (guide_po_is_start names it). */
    public boolean getGuidePoIsStart(int position) {
        return java.util.Arrays.asList(startInfo.guide_po_is_start.split(",")).contains(String.valueOf(position));
    }

    public void registerRemoteStartInfoLoadListener(OnRemoteStarInfoLoaded listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public interface OnRemoteStarInfoLoaded {
        void onRemoteLoaded();
    }
}
