/*
 * Turns EventMessage codes into navigation and dialogs. PersonaliseObserver builds one instance
 * with itself as observer and registers it with EventBinder, which calls nav. Low codes open web
 * pages, finish or prompt WeChat login, show reward and red packet dialogs, relaunch the splash or
 * refresh the step notification. Codes 310100 to 310110 open HomeActivity tabs or the turntable.
 * Code 6 shows SignSendRewardDialog, whose callbacks lead back into the observer's render-ad and
 * reward-dialog paths through RewardRenderRunnable and the static dispatch methods. Codes 20049
 * and 20052 post runnables to CommonUtils.mHandler with a 300 ms delay.
 */
package com.elrivel.net.red.app.launcher;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.elrivel.net.red.activity.AdSplash02Activity;
import com.elrivel.net.red.module.home.HomeActivity;
import com.dornemex.best.helper.IntentHelper;
import com.dornemex.best.helper.WebNavHelper;
import com.dornemex.best.manager.FrontNotifyManager;
import com.dornemex.best.model.LauncherInfo;
import com.daldania.basecommon.model.EventMessage;
import com.daldania.basecommon.utils.BaseCommonUtil;
import com.daldania.basecommon.utils.MMKVUtil;
import com.daldania.fastcleaner.common.helper.EventBinder;
import com.daldania.fastcleaner.common.model.EventModel;
import com.daldania.fastcleaner.common.model.ReceiveGold;
import com.daldania.fastcleaner.common.utils.CommonUtils;
import com.daldania.travel.manager.UmLoginManager;
import com.daldania.travel.manager.WeChatLoginDialogManager;
import com.daldania.turntable.activity.LuckTurntable;

import kotlin.Unit;

import net.it.work.common.bean.RewardResult;
import net.it.work.common.bean.SendRewardType;
import net.it.work.common.dialog.NewRedPacketGetSuccessDialog;
import net.it.work.common.dialog.RewardSuccessDialog;
import net.it.work.common.utils.ContextUtils;
import net.it.work.redpmodule.sign.SignSendRewardDialog;

public class NavEventBinder implements EventBinder.OnEventBinder {

    /**
     * Observer whose private reward paths are reached through PersonaliseObserver's static
     * dispatch methods; RewardRenderRunnable also reads it through this field.
     */
    public final PersonaliseObserver observer;

    public NavEventBinder(PersonaliseObserver observer) {
        this.observer = observer;
    }

    /**
     * 按事件码分发页面跳转与弹窗
     *
     * @param event 事件消息
     */
    @Override
    public void nav(EventMessage event) {
        // Each code expects its own payload type in event.getData(). The casts throw on a
        // mismatch, and only cases 12 and 20052 catch exceptions. Any code not listed falls to
        // default and does nothing.
        int code = event.getCode();
        switch (code) {
            case 1:
                WebNavHelper.navUserAgreement(BaseCommonUtil.getApp());
                break;

            case 2:
                WebNavHelper.navUserPrivicy(BaseCommonUtil.getApp());
                break;
            case 3:
                // The payload is a String handed to UmLoginManager.wxLoginSuccess.
                String weiChatCode = (String) event.getData();
                UmLoginManager.getInstance().wxLoginSuccess(weiChatCode);
                break;
            case 4:
                String userName = (String) event.getData();
                WeChatLoginDialogManager.getInstance().show(userName);
                break;
            case 5:
                ReceiveGold receiveGold = (ReceiveGold) event.getData();
                //红包弹窗
                String amount = "" + (receiveGold != null ? receiveGold.reward_num : "");
                float coin = receiveGold == null ? 0F : receiveGold.reward_bonus;
                String coinLog = "我的钱包补充金币" + coin + ",";
                // Dialog creation is handed to ContextUtils.activityIsNotFinish, which supplies
                // the Context the lambda passes to showRedPacketDialog.
                ContextUtils.getInstance().activityIsNotFinish(null,
                        context -> showRedPacketDialog(amount, coin, receiveGold, context));
                String positionLog = "position:" + (receiveGold != null ? receiveGold.ad_position : "") + ",from:" + (receiveGold != null ? receiveGold.from : "");
                break;
            case 6:
                // The payload is an EventModel; its position, scene and from reach
                // SignSendRewardDialog through startSignReward.
                EventModel notifyEvent = (EventModel) event.getData();
                String animLog = "Loading anim from:" + notifyEvent.from + "==" + notifyEvent.position + BaseCommonUtil.getTopActivity();
                ContextUtils.getInstance().activityIsNotFinishB(null,
                        context -> startSignReward(notifyEvent, context));
                break;
            case 9:
                EventModel finish = (EventModel) event.getData();
                // Starts AdSplash02Activity from the application context with a LauncherInfo whose
                // source is the model's position and whose jumpValue is its from. NEW_TASK is
                // required when starting from a non-activity context, and CLEAR_TASK with it
                // replaces the existing task so the splash starts alone.
                Intent intent = new Intent(BaseCommonUtil.getApp(), AdSplash02Activity.class);
                LauncherInfo info = new LauncherInfo();
                info.source = finish.position;
                info.jumpValue = finish.from;
                Bundle bundle = new Bundle();
                bundle.putSerializable("key_bean", info);
                intent.putExtras(bundle);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                BaseCommonUtil.getApp().startActivity(intent);
                break;
            case 10:
                UmLoginManager.getInstance().onResume();
                break;
            case 11:
                //更新通知栏步数
                if (FrontNotifyManager.getInstance().isShowing()) {
                    // Today's step count is read from MMKV (0 if absent) only while the front
                    // notification is showing, so nothing is updated when it is hidden.
                    int currentSteep = MMKVUtil.get("todayStepNumber", 0);
                    FrontNotifyManager.getInstance().updateProgress(currentSteep);
                }
                break;
            case 12:
                // Reached from PersonaliseObserver's scene-33 server response, which stamps the
                // event type onto the ReceiveGold payload. A null payload or a failing dialog is
                // caught and printed here.
                try {
                    ReceiveGold rewardInfo = (ReceiveGold) event.getData();
                    RewardResult result = new RewardResult(25);
                    // Type 10010 keeps source 10010, and any other type becomes 10012; for
                    // example, 10014 gives 10012.
                    if (rewardInfo.type == 10010) {
                        result.from = 10010;
                    } else {
                        result.from = 10012;
                    }
                    result.setData(rewardInfo.reward_num, rewardInfo.reward_bonus);
                    RewardSuccessDialog dialog = new RewardSuccessDialog(BaseCommonUtil.getTopActivity(), result);
                    String rewardLog = "position:" + rewardInfo.ad_position + ",from:" + rewardInfo.from + ",type:" + rewardInfo.type;
                    dialog.show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 310101:
                HomeActivity.start(BaseCommonUtil.getApp(), "fg_red_group");
                break;
            case 310102:
                HomeActivity.start(BaseCommonUtil.getApp(), "fg_lucky");
                break;
            case 310100:
                HomeActivity.start(BaseCommonUtil.getApp(), "fg_sign");
                break;
            case 310104:
                HomeActivity.start(BaseCommonUtil.getApp(), "fg_newcomer");
                break;
            case 40000:
                IntentHelper.startOriginalLauncher(BaseCommonUtil.getApp());
                break;
            case 310103:
                LuckTurntable.start(BaseCommonUtil.getApp(), "fg_turntable");
                break;
            case 310105:
                // The payload must be a Boolean; it is unboxed and passed as the extra argument to
                // HomeActivity.start.
                boolean isRight = (boolean)event.getData();
                String rightLog = "vt fg aq1:right:" + isRight;
                HomeActivity.start(BaseCommonUtil.getApp(), "fg_aqg1", isRight);
                break;
            case 310106:
                HomeActivity.start(BaseCommonUtil.getApp(), "fg_aq2");
                break;
            case 310109:
                HomeActivity.start(BaseCommonUtil.getApp(), "fg_csj_video");
                break;
            case 310110:
                HomeActivity.start(BaseCommonUtil.getApp(), "fg_idiom");
                break;
            case 20052:
                try {
                    // Posted 300 ms later on CommonUtils.mHandler, so the dialog opens on whatever
                    // activity is on top when it runs.
                    CommonUtils.mHandler.postDelayed(new SuperLuckyDialogRunnable(this), 300);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 20049:
                CommonUtils.mHandler.postDelayed(new ConfirmInfoRunnable(this), 300);
                break;
            default:
                break;

        }
    }


    /**
     * Called from the case-6 lambda with the Context that ContextUtils supplies. It returns null
     * as the Unit result.
     */
    public Unit startSignReward(EventModel eventModel, Context contextWrapper) {
        //红包弹窗
        showSignRewardDialog(eventModel, contextWrapper);
        return null;
    }


    private Unit showSignRewardDialog(EventModel eventModel, Context contextWrapper) {
        try {
            // The dialog gets two actions: RewardRenderRunnable, which leads into
            // PersonaliseObserver.renderEventAd, and a lambda that opens the observer's reward
            // dialog. The 0 and others_type arguments are fixed.
            new SignSendRewardDialog(contextWrapper,
                    0,
                    SendRewardType.others_type.getType(),
                    eventModel.position,
                    eventModel.scene,
                    eventModel.from,
                    new RewardRenderRunnable(this, eventModel),
                    () -> openRewardDialog(eventModel)
            ).show();
        } catch (Exception e) {
            // If the dialog cannot be built or shown, it falls back to opening the observer's
            // reward dialog directly.
            e.printStackTrace();
            PersonaliseObserver.dispatchRewardDialog(observer, eventModel);
        }

        return null;

    }

    /**
     * Target of the dialog's lambda; it goes through the same static bridge that the error
     * fallback uses.
     */
    private void openRewardDialog(EventModel eventModel) {
        PersonaliseObserver.dispatchRewardDialog(observer, eventModel);
    }

    /**
     * Static because it uses no binder state. Any exception while building or showing the dialog
     * is printed and swallowed, and the method still returns null as Unit.
     */
    public static Unit showRedPacketDialog(String amount, float coin, ReceiveGold receiveGold, Context it) {
        try {
            new NewRedPacketGetSuccessDialog(
                    it,
                    amount,
                    coin,
                    SendRewardType.others_type.getType(),
                    receiveGold.ad_position,
                    receiveGold.scene,
                    receiveGold.from
            ).show();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }
}
