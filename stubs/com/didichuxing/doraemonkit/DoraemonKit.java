package com.didichuxing.doraemonkit;

import android.app.Application;

import com.didichuxing.doraemonkit.kit.IKit;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for DoraemonKit's debug panel (no floating panel here): keeps the installed tools. */
public class DoraemonKit {
    private static final List<IKit> kits = new ArrayList<>();

    public static void install(Application app, List<IKit> selfKits) {
        kits.clear();
        if (selfKits != null) {
            kits.addAll(selfKits);
        }
    }

    public static List<IKit> getKits() {
        return new ArrayList<>(kits);
    }
}
