package net.it.work.redpmodule.newredp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.daldania.basecommon.model.EventMessage;
import com.daldania.fastcleaner.common.BuildConfig;
import com.daldania.fastcleaner.common.manager.StartInfoManager;
import com.elrivel.net.red.app.Waits;
import com.elrivel.net.red.module.home.HomeActivity;
import com.elrivel.net.red.module.home.HomeStepStart;
import com.elrivel.net.red.module.home.viewmodel.HomeViewModel;

import kotlin.Unit;

import net.it.work.common.bean.HomeGuideInfo;
import net.it.work.common.bean.SendRewardType;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import a.day.isport.R;

/** The new-user red packet, as the home step tab shows it to a new user. */
@RunWith(RobolectricTestRunner.class)
public class NewUserRedPacketDialogTest {

    private final List<EventMessage<?>> events = new ArrayList<>();

    @Subscribe
    public void onEvent(EventMessage<?> event) {
        events.add(event);
    }

    @Before
    public void setUp() throws Exception {
        HomeStepStart.BACKEND.start(18765);
        BuildConfig.NATURE = false;
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
        BuildConfig.NATURE = true;
        HomeStepStart.finish();
    }

    private static boolean shown(Dialog dialog, int id) {
        return dialog.findViewById(id).getVisibility() == View.VISIBLE;
    }

    private boolean posted(int code) {
        return events.stream().anyMatch(e -> e.getCode() == code);
    }

    @Test
    public void opensByItselfThenRewardBestLuckAndPayoutAndASecondOpeningWithoutRewardEndsTheStep() {
        StartInfoManager.getInstance().getStartInfo().guide_po_is_start = "1";
        HomeStepStart.setTodaySteps(1234);
        // today's step reward claimed before leaves the new-user red packet its own reward
        boolean[] claimed = {false};
        HomeViewModel.Companion.getInstance().getStepReward(null, () -> {
            claimed[0] = true;
            return Unit.INSTANCE;
        });
        assertTrue(Waits.until(() -> claimed[0]));
        HomeActivity home = HomeStepStart.startHome().get();
        assertTrue(Waits.until(() -> ShadowDialog.getLatestDialog() != null));
        Dialog dialog = ShadowDialog.getLatestDialog();
        // the count-down ticks down to 1 and then opens the packet by itself: the server's
        // reward, then the best luck page
        assertTrue(Waits.until(() -> shown(dialog, R.id.rl_best_lucky_layout)));
        assertEquals(1, HomeStepStart.BACKEND.getRequestCount("gold/guideReceive"));
        assertEquals("1秒后自动领取", ((TextView) dialog.findViewById(R.id.view_line)).getText().toString());
        assertEquals("50%", ((TextView) dialog.findViewById(R.id.tv_progress)).getText().toString());
        View bestLuck = dialog.findViewById(R.id.rl_best_lucky_layout);
        assertEquals("30.00元", ((TextView) bestLuck.findViewById(R.id.tv_price)).getText().toString());
        bestLuck.findViewById(R.id.fl_step_change).performClick();
        assertTrue(shown(dialog, R.id.step_change_money_statistics));
        assertTrue(Waits.until(() -> shown(dialog, R.id.step_change_money_dialog)));
        View payout = dialog.findViewById(R.id.step_change_money_dialog);
        assertEquals("1234步", ((TextView) payout.findViewById(R.id.tv_step)).getText().toString());
        payout.findViewById(R.id.fl_step_change).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(events.stream().anyMatch(e -> e.getCode() == 20045
                && Integer.valueOf(SendRewardType.STEP_CHANGE_MONEY.getType()).equals(e.getData())));

        // a second opening gets nothing: the guide moves on to its step change and 20053 is posted
        StartInfoManager.getInstance().getStartInfo().guide_po_is_start = "";
        NewUserRedPacketDialog again = new NewUserRedPacketDialog(home, -1f);
        assertTrue(again.show());
        Dialog second = ShadowDialog.getLatestDialog();
        second.findViewById(R.id.iv_open_msg).performClick();
        assertTrue(Waits.until(() -> posted(20053)));
        assertFalse(second.isShowing());
        assertTrue(new HomeGuideInfo().getData().isStepChangeMoneyDialog());

        // in the step change, nothing to open goes straight through the step statistics to the payout
        new NewUserRedPacketDialog(home, 0f).show();
        Dialog third = ShadowDialog.getLatestDialog();
        HomeStepStart.idle(2500);
        assertTrue(shown(third, R.id.step_change_money_dialog));
        assertFalse(shown(third, R.id.rl_one));
    }
}
