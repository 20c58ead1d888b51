package net.it.work.common.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;

/**
 * Shows the red packet just opened: its amount and the coins added to the wallet.
 */
public class NewRedPacketGetSuccessDialog {

    private final Context context;
    private final String amount;
    private final float coin;

    public NewRedPacketGetSuccessDialog(Context context, String amount, float coin, int rewardType,
                                        int adPosition, int scene, String from) {
        this.context = context;
        this.amount = amount;
        this.coin = coin;
    }

    public void show() {
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return;
        }
        new AlertDialog.Builder(context).setTitle("红包已到账")
                .setMessage(amount + "，金币+" + (int) coin)
                .setPositiveButton("好的", null).show();
    }
}
