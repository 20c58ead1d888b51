/*
 * Shows WithdrawATM's super lucky dialog with type 10010 on the current top activity when run;
 * NavEventBinder posts it 300 ms late for event code 20052.
 */
package com.elrivel.net.red.app.launcher;

import com.daldania.basecommon.utils.BaseCommonUtil;
import com.daldania.withdraw.manager.WithdrawATM;

public class SuperLuckyDialogRunnable implements Runnable {


    public final NavEventBinder binder;
    public SuperLuckyDialogRunnable(NavEventBinder binder) {
        this.binder = binder;
    }
    @Override
    public void run() {
        WithdrawATM.getInstance().showSuperLuckyDialog(BaseCommonUtil.getTopActivity(), 10010);
    }
}
