package com.elrivel.net.red.app.init;

import android.app.Application;

/**
 * One piece of the app's start-up set-up.
 */
public interface IAppInit {
    void init(Application application);
}
