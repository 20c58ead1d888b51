package com.elrivel.net.red.app.init;

import android.app.Application;

import io.reactivex.plugins.RxJavaPlugins;

/**
 * Process-wide handlers set up in every main-process start: Rx errors that no subscriber can take
 * any more are logged instead of crashing the app.
 */
public class initTask implements IAppInit {
    @Override
    public void init(Application application) {
        RxJavaPlugins.setErrorHandler(Throwable::printStackTrace);
    }
}
