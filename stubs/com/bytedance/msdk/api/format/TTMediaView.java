/* Stand-in for the GroMore mediation SDK (com.bytedance.msdk), not rebuilt here: only the members the ad layer calls. */
package com.bytedance.msdk.api.format;

import android.content.Context;
import android.widget.FrameLayout;

/** A frame the SDK renders a native ad's part in. */
public class TTMediaView extends FrameLayout {
    public TTMediaView(Context context) {
        super(context);
    }
}
