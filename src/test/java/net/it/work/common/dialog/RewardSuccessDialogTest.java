package net.it.work.common.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.daldania.basecommon.model.EventMessage;
import com.daldania.fastcleaner.common.helper.EventBinder;
import com.daldania.fastcleaner.common.model.ReceiveGold;
import com.elrivel.net.red.activity.Launcher02Activity;
import com.elrivel.net.red.module.home.HomeActivity;
import com.daldania.basecommon.utils.SharedPrefsUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import a.day.isport.R;

/** A granted reward (navigation event 12, as the app's start registers it) shows in the reward dialog. */
@RunWith(RobolectricTestRunner.class)
public class RewardSuccessDialogTest {

    @Test
    public void showsTheAmountAndCoinsOfItsRewardAndCloses() {
        SharedPrefsUtil.putBoolean(RuntimeEnvironment.getApplication(), "key_is_agree_agreement", true);
        Robolectric.buildActivity(Launcher02Activity.class).setup();
        Robolectric.buildActivity(HomeActivity.class).setup();
        ReceiveGold gold = new ReceiveGold();
        gold.reward_num = "12500";
        gold.reward_bonus = 125;
        EventBinder.getInstance().navEvent(new EventMessage<>(12, gold));

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("1.25元", ((TextView) dialog.findViewById(R.id.tv_reward_num)).getText().toString());
        assertEquals("+125金币", ((TextView) dialog.findViewById(R.id.tv_red_pack)).getText().toString());
        assertEquals("开心收下", ((TextView) dialog.findViewById(R.id.tv_submit)).getText().toString());
        assertEquals(View.GONE, dialog.findViewById(R.id.iv_submit2).getVisibility());
        dialog.findViewById(R.id.ll_submit).performClick();
        assertFalse(dialog.isShowing());
    }
}
