package com.elrivel.net.red.network;

import android.content.Context;

import com.elneren.get.LuBanAdSDK;
import com.elneren.get.download.optimize.WaAdDownloadPolling;
import com.daldania.fastcleaner.common.helper.ResponseHelper;
import com.dornemex.best.model.LockConfig;
import com.dornemex.best.model.ModuleConfig;
import com.daldania.basecommon.utils.BaseCommonUtil;
import com.daldania.basecommon.utils.MMKVUtil;
import com.daldania.fastcleaner.common.constants.AppStatusConstant;
import com.daldania.fastcleaner.common.helper.BaseWebNavHelper;
import com.daldania.fastcleaner.common.manager.StartInfoManager;
import com.daldania.fastcleaner.common.model.StartInfo;
import com.daldania.fastcleaner.common.utils.CommonUtils;
import com.daldania.network.listener.OnServerResponseListener;
import com.daldania.network.model.BaseResponse;

public class RemoteControl {

    public static final int RC_AD_ININ =1;    //广告SDK初始化接口
    public static final int RC_NOTICE_AD_SPLASH = 2;    //桌面广告、开屏广告接口
    public static final int RC_LOCK= 3;    //锁屏接口
    public static final int RC_ALL =4;    //总开关
    public static final int RC_AD =5;    //广告总开关
    public static final int RC_HOME =6;    //首页总开关
    public static final int RC_LOCK_OPEN =7;    //锁屏独立开关
    public static final int RC_AD_LAUCHER =8;
    public static final int RC_BATTERY_POWER =9;    //充电配置
    public static final int RC_NOTI_CLEAR =10;    //通知栏配置
    public static final int RC_RESULT_PAGE =11;    //结果页
    public static final int RC_DOWNLOAD_RATE =12;    //下载加速配置
    public static final int RC_AWAKE_INFO =16;    //保活等配置
    private LockConfig lockConfig;

    public static RemoteControl getInstance() {
        return InstanceHolder.instance;
    }

    public static class InstanceHolder {
        public static RemoteControl instance = new RemoteControl();

        private InstanceHolder() {
        }
    }

    public RemoteControl() {

    }

    public static LockConfig getLockConfigFrom(RemoteControl control) {
        return control.lockConfig;
    }

    public static LockConfig setLockConfig(RemoteControl control, LockConfig lockConfig) {
        control.lockConfig = lockConfig;
        return lockConfig;
    }

    public LockConfig getLockConfig() {
        if(lockConfig == null) {
            lockConfig = new LockConfig();
        }
        return lockConfig;
    }

    private void requestModuleConfig(Context context, int id) {
        CleanRequest.getInstance().getModuleConfig(context, id, moduleConfigListener);
    }

    private OnServerResponseListener<ModuleConfig> moduleConfigListener = new OnServerResponseListener<ModuleConfig>() {
        @Override
        public void success(int id, BaseResponse<ModuleConfig> res) {
            if(ResponseHelper.isQualifedData(res)) {
                Integer tag = (Integer) res.getTag();
                ModuleConfig data = res.getData();
                // 9 充电配置
                // 10 通知栏配置
                if(tag != null) {
                    switch (tag) {
                        case RC_BATTERY_POWER:
                            try {
                                MMKVUtil.set("key_charge_switch", data.charge_switch == 1);
                                MMKVUtil.set("key_charge_keep_time", data.charge_keep_time);
                            }catch (Exception e){
                                e.printStackTrace();
                            }
                            break;
                        case RC_NOTI_CLEAR:
                            try {
                                MMKVUtil.set("key_noti_activity_show_interval", data.key_noti_activity_show_interval);
                                MMKVUtil.set("key_noti_guide_show_interval", data.key_noti_guide_show_interval);
                                MMKVUtil.set("key_noti_show_open_ad", data.key_noti_show_open_ad==1);
                            }catch (Exception e){
                                e.printStackTrace();
                            }
                            break;
                    }
                }

            }

        }

        @Override
        public void error(int i, BaseResponse baseResponse) {

        }
    };

    public void refreshLockConfig(Context context) {
        CleanRequest.getInstance().getLockConfig(context, new OnServerResponseListener<LockConfig>() {
            @Override
            public void success(int id, BaseResponse<LockConfig> res) {
                boolean isQualifedData = ResponseHelper.isQualifedData(res);
                if(isQualifedData) {
                    setLockConfig(RemoteControl.this, res.getData());
                    try {
                        Long key_position_3_interval = System.currentTimeMillis();
                        MMKVUtil.set("key_position_3_interval", key_position_3_interval);
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                    try {
                        MMKVUtil.set(AppStatusConstant.KEY_STAT_BACKGROUND_USE_METHOD, getLockConfigFrom(RemoteControl.this).start_background_use_method == 1);
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                    MMKVUtil.set("lock_more_package_type", getLockConfigFrom(RemoteControl.this).lock_more_package_type);
                    MMKVUtil.set("lock_open_type", getLockConfigFrom(RemoteControl.this).lock_screen);
                    MMKVUtil.set("protect_duration", getLockConfigFrom(RemoteControl.this).protect_duration);
                    try {
                        MMKVUtil.set("key_lock_view_type", getLockConfigFrom(RemoteControl.this).lock_view_type);
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                    try {
                        MMKVUtil.set("key_charge_lock_go_next", getLockConfigFrom(RemoteControl.this).charge_lock_go_next);
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                    StartInfo startInfo = StartInfoManager.getInstance().getStartInfo();
                    boolean isWatchDog = BaseWebNavHelper.isWatchDog();
                    if (startInfo.outside_open == 0) {
                        //外部开关关闭
                    } else {
                        //开始检查
                        if (isWatchDog) {
                            return;
                        }
                        long currentTime = System.currentTimeMillis() / 1000;
                        long firstTime = MMKVUtil.get("first_install_time", 0L);
                        if (firstTime == 0) {
                            //记录首次安装时间
                            firstTime = currentTime;
                            MMKVUtil.set("first_install_time", firstTime);
                        }

                        float timesur = (currentTime - firstTime) / 60.0f / 60.0f;

                        if (getLockConfigFrom(RemoteControl.this).lock_screen == 1) {

                        }

                        if (getLockConfigFrom(RemoteControl.this).lock_screen == 0) {

                        } else {
                            if (getLockConfigFrom(RemoteControl.this).lock_screen == 1) {

                            }
                        }


                        if (getLockConfigFrom(RemoteControl.this).protect_duration > 0) {
                            //在保护时间范围内
                            if (timesur <= getLockConfigFrom(RemoteControl.this).protect_duration) {
                            } else {
                                //超出了保护时间
                                if (getLockConfigFrom(RemoteControl.this).lock_screen == 1) {

                                } else {

                                }
                            }
                        }
                    }
                } else {
                    long currentTime = System.currentTimeMillis() / 1000;
                    long firstTime = MMKVUtil.get("first_install_time", 0L);
                    if (firstTime == 0) {
                        //记录首次安装时间
                        firstTime = currentTime;
                        MMKVUtil.set("first_install_time", firstTime);
                    }
                    long protectDuration = MMKVUtil.get("protect_duration", 0L);
                    long lockOpenType = MMKVUtil.get("lock_open_type", 0L);
                    float timesur = (currentTime - firstTime) / 60.0f / 60.0f;
                    if (timesur > protectDuration) {

                    } else {
                        if (lockOpenType < 2) {

                        } else if (lockOpenType == 2) {

                        } else {

                        }
                    }
                    int outsitdeOpen = StartInfoManager.getInstance().getStartInfo().outside_open;
                }
            }

            @Override
            public void error(int i, BaseResponse baseResponse) {

            }
        });
    }

    public void refreshAdInit(Context context) {
        requestModuleConfig(context, RC_AD_ININ);
        if (LuBanAdSDK.isInit()) {
            LuBanAdSDK.loadSid();
        }
    }

    public void refreshNotiClearConfig(Context context) {
        if(CommonUtils.canRefreshScenesConfig(RC_NOTI_CLEAR, 600L)){
            requestModuleConfig(context, RC_NOTI_CLEAR);
            CommonUtils.setRefreshScenesConfigInternal(RC_NOTI_CLEAR);
        }
    }

    public void refreshBatteryPower() {
        if(CommonUtils.canRefreshScenesConfig(RC_BATTERY_POWER, 600L)){
            requestModuleConfig(BaseCommonUtil.getApp(), RC_BATTERY_POWER);
            CommonUtils.setRefreshScenesConfigInternal(RC_BATTERY_POWER);
        }
    }

    public void updateDownloadDate() {
        WaAdDownloadPolling.getInstance().updateConfig(BaseCommonUtil.getApp());
    }
}
