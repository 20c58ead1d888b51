package com.kwad.sdk.api.proxy;

import android.app.Activity;

/** Stand-in for an ad SDK page (the SDK is not available here); the app only checks for it. */
public class BaseProxyActivity extends Activity {
}
