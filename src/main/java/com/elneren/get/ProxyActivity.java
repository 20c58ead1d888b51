package com.elneren.get;

import android.app.Activity;

/**
 * Transparent host page the ad SDK opens ads in.
 */
public class ProxyActivity extends Activity {
}
