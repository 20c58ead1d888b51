package com.application.functions.ui;

import android.app.Activity;

/** Stand-in for an ad SDK page (the SDK is not available here); the app only checks for it. */
public class DispatchActivity extends Activity {
}
