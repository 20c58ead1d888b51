package com.elneren.get.engine;

import android.app.Activity;

/**
 * Page the aggregation engine shows full-screen ads over.
 */
public class CaEngineKmg extends Activity {
}
