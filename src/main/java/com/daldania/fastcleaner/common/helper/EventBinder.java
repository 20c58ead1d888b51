package com.daldania.fastcleaner.common.helper;

import com.daldania.basecommon.model.EventMessage;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Hands coded navigation events from the modules to the app's router.
 */
public class EventBinder {

    private final List<OnEventBinder> listeners = new CopyOnWriteArrayList<>();

    private static class Holder {
        private static final EventBinder INSTANCE = new EventBinder();
    }

    public static EventBinder getInstance() {
        return Holder.INSTANCE;
    }

    public void registerEventBinderListener(OnEventBinder listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void navEvent(EventMessage event) {
        for (OnEventBinder listener : listeners) {
            listener.nav(event);
        }
    }

    public interface OnEventBinder {
        void nav(EventMessage event);
    }
}
