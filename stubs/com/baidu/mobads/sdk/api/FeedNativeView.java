/* Stand-in for the Baidu Mobads SDK (com.baidu.mobads.sdk.api), not rebuilt here: only the members the ad layer calls. */
package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;

/** The SDK's template view of a feed ad: one placeholder line with the ad's title. */
public class FeedNativeView extends TextView {
    public XAdNativeResponse data;

    public FeedNativeView(Context context) {
        super(context);
        setTextColor(Color.WHITE);
        setBackgroundColor(Color.rgb(40, 80, 220));
    }

    public void setAdData(XAdNativeResponse data) {
        this.data = data;
        setText(data.getTitle());
    }
}
