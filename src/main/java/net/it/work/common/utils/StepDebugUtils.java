package net.it.work.common.utils;

import com.daldania.fastcleaner.common.BuildConfig;

public class StepDebugUtils {

    private static class Holder {
        private static final StepDebugUtils INSTANCE = new StepDebugUtils();
    }

    public static StepDebugUtils getInstance() {
        return Holder.INSTANCE;
    }

    public boolean isDebug() {
        return BuildConfig.DEBUG;
    }
}
