package com.didichuxing.doraemonkit.kit;

import android.content.Context;

/** Stand-in for DoraemonKit's tool entry (the debug panel is not available here). */
public interface IKit {
    String getName();

    void onClick(Context context);
}
