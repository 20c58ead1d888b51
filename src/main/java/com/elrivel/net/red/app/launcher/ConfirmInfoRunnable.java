/*
 * Shows the confirm-info dialog from GuideNewPersonalUtils on the current top activity when run;
 * NavEventBinder posts it 300 ms late for event code 20049.
 */
package com.elrivel.net.red.app.launcher;

import com.dornemex.best.utils.GuideNewPersonalUtils;
import com.daldania.basecommon.utils.BaseCommonUtil;

public class ConfirmInfoRunnable implements Runnable {

    public final NavEventBinder binder;

    public ConfirmInfoRunnable(NavEventBinder binder) {
        this.binder = binder;
    }

    @Override
    public void run() {

        GuideNewPersonalUtils.Companion.getInstance().showConfirmInfoDialog(BaseCommonUtil.getTopActivity());
    }

}
