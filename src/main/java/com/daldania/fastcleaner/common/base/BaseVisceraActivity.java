package com.daldania.fastcleaner.common.base;

import android.app.Activity;

/**
 * Base of the "viscera" pages (feature pages shown outside the home screen).
 */
public class BaseVisceraActivity extends Activity {
}
