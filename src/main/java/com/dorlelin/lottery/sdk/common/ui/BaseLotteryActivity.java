package com.dorlelin.lottery.sdk.common.ui;

import android.app.Activity;

/**
 * Base of the lottery SDK's pages.
 */
public class BaseLotteryActivity extends Activity {
}
