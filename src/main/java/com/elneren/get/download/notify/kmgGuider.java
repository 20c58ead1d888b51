package com.elneren.get.download.notify;

import android.app.Activity;

/**
 * Guide page shown while an app downloaded from an ad is installed.
 */
public class kmgGuider extends Activity {
}
