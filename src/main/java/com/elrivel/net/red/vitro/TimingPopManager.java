package com.elrivel.net.red.vitro;

import android.content.Context;
import android.text.TextUtils;

import com.daldania.fastcleaner.common.helper.ResponseHelper;
import com.elneren.get.utils.AdGet;
import com.elrivel.net.red.network.CleanRequest;
import com.dornemex.best.utils.OutAppStatistics;
import com.daldania.basecommon.BaseConfig;
import com.daldania.basecommon.track.CommonTracking;
import com.daldania.basecommon.utils.BaseCommonUtil;
import com.daldania.basecommon.utils.MMKVUtil;
import com.daldania.fastcleaner.common.manager.MyPowerManager;
import com.daldania.fastcleaner.common.model.StartInfo;
import com.daldania.fastcleaner.common.tracking.UnionTracking;
import com.daldania.fastcleaner.common.utils.TimeUtils;
import com.daldania.lock.utils.SystemHelper;
import com.daldania.network.listener.OnServerResponseListener;
import com.daldania.network.model.BaseResponse;
import com.daldania.vit.fg.cache.VitroCache;
import com.daldania.vit.fg.model.Fg;
import com.daldania.vit.fg.model.HkInfo;
import com.daldania.vit.fg.model.VitroConfig;

import java.util.HashMap;

public class TimingPopManager {
    public static long lastHkRequestTime;//上次请求时间
    public static int timingIndex;//轮询索引
    public static String[] timingModuleIds = {};

    private static void sendNextTimingOffer(StartInfo startInfo) {
        DetailEventUtil.sendEvent("offer3_moudle_index");
        UnionTracking.extEvent(10115);

        //轮询索引超范围 终止轮询
        if (timingIndex >= timingModuleIds.length) {
            HashMap<String, Object> params = new HashMap<>();
            params.put("fromSource", "Timing");
            params.put("stop", "loopEnd");
            reportTimingStop(params);//结束循环
            return;
        }

        //可以循环
        int skipDealWith = 2;
        OutAppStatistics.sendOfferEvent(2);
        String mId;
        try {
            mId = timingModuleIds[timingIndex];
        } catch (Exception e) {
            e.printStackTrace();
            mId = "";
        }

        if (TextUtils.isEmpty(mId)) {
            return;
        }

        DetailEventUtil.sendEvent("offer3_mId");
        UnionTracking.extEvent(10117);

        switch (mId) {
            case "1":
                skipDealWith = 0;
                break;
            case "2":
                break;
            case "3":
                skipDealWith = 1;
                break;
            default:
                skipDealWith = -1;
                break;
        }

        //只有 0 拉起fg，其余直接轮询下一个
        if (skipDealWith != 0) {
            timingIndex++;
            sendNextTimingOffer(startInfo);
        } else if (!shouldStartFgOffer(startInfo.new_ids_config, startInfo.fg_protect_time, "Timing")) {
            //拉起fg失败，轮询下一个
            timingIndex++;
            sendNextTimingOffer(startInfo);
        }
    }


    private static boolean shouldStartFgOffer(String ids_config, int fg_protect_time, String fromSource) {
        Fg fg = new Fg(ids_config);
        fg.from_source = fromSource;

        long firstTime = MMKVUtil.get("first_install_time", 0L);

        //保护时间内不拉起
        if ((System.currentTimeMillis() / 1000 - firstTime) <= fg_protect_time) {
            return false;
        }

        boolean start = fg.start();
        return start;
    }

    /**
     * 上报定时循环终止状况
     */
    public static void reportTimingStop(HashMap<String, Object> params) {
        if (params != null) {
            try {
                String stop = (String) params.get("stop");
                //每十分钟上报一次
                if (System.currentTimeMillis() - MMKVUtil.get("init_timing_2_" + stop, 0L) >= 600000L) {
                    params.put("fromSource", "Timing");
                    CommonTracking.onUmEventObject(BaseCommonUtil.getApp(), "OfferInit2", params);

                    MMKVUtil.set("init_timing_2_" + stop, System.currentTimeMillis());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }


    }

    /**
     * 定时拉取功能配置，十分钟内不重复请求
     *
     * @param context
     */
    public static void requestHkInfo(Context context) {
        long now = System.currentTimeMillis();
        if (Math.abs(now - lastHkRequestTime) < 600000L) {
            return;
        }
        CleanRequest.getInstance().getHkInfo(context, 6, new OnServerResponseListener<HkInfo>() {
            @Override
            public void success(int i, BaseResponse<HkInfo> res) {
                if (ResponseHelper.isQualifedData(res)) {
                    lastHkRequestTime = now;
                    VitroCache.saveHkInfo(res.getData());
                    try {
                        Long key_position_6_interval = System.currentTimeMillis();
                        MMKVUtil.set("key_position_6_interval", key_position_6_interval);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void error(int i, BaseResponse baseResponse) {
            }
        });
    }

    /**
     * 检查定时弹出的条件，满足后按 time_moudle_id 依次尝试
     *
     * @param startInfo
     */
    public static void startTiming(StartInfo startInfo) {
        boolean snCanRender = false;
        VitroConfig vitroConfig = new VitroConfig("timing_pop");
        vitroConfig.show_interval = TimeUtils.getTimeInterval(startInfo.new_time_interval);
        snCanRender = VitroCache.isCanRender(vitroConfig);
        if (!snCanRender) {
            HashMap<String, Object> params = new HashMap<>();
            params.put("fromSource", "Timing");
            params.put("stop", "render");
            reportTimingStop(params);//结束循环
            return;
        }
        if(snCanRender){
            DetailEventUtil.sendEvent("offer2_timing_canRender");
            UnionTracking.extEvent(10112);

        }


        boolean isViscera = AdGet.isTopAdActiveTest(BaseCommonUtil.getTopActivity());

        if (BaseConfig.isViscera || isViscera) {
            //true 表明当前APP在内容内
            isViscera = true;
        } else {
            isViscera = false;
        }
        snCanRender = isViscera;
        if (snCanRender && SystemHelper.isRunningForeground(BaseCommonUtil.getApp())) {
            HashMap<String, Object> params = new HashMap<>();
            params.put("fromSource", "Timing");
            params.put("stop", "isViscera");
            reportTimingStop(params);//结束循环
            return;
        }

        DetailEventUtil.sendEvent("offer2_visceraExit");
        UnionTracking.extEvent(10113);


        if (!MyPowerManager.getInstance().isScreenOn()) {
            HashMap<String, Object> params = new HashMap<>();
            params.put("fromSource", "Timing");
            params.put("stop", "screenOff");
            reportTimingStop(params);//结束循环
            return;
        }


        UnionTracking.extEvent(10114);
        DetailEventUtil.sendEvent("offer2_screen_on");

        timingIndex = 0;
        String time_moudle_id = startInfo.time_moudle_id;
        if (!TextUtils.isEmpty(time_moudle_id)) {
            try {
                timingModuleIds = time_moudle_id.split(",");
            } catch (Exception e) {
                e.printStackTrace();
                timingModuleIds = new String[]{"1"};
            }
        }

        sendNextTimingOffer(startInfo);
    }

}
