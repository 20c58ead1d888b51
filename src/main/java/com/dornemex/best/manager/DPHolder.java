/*
 * Holds one DPHolder that initializes the DPSdk and builds draw widgets from its factory. init
 * calls initSdk, and the SDK's listener then calls onInitFinished. A failed result runs initSdk
 * again while retryCount allows, and a successful one posts event code 20042 on the event bus.
 * Every result is reported through requestNotificationAdUpEvent. buildDrawWidget returns null
 * unless the SDK yields a factory.
 */
package com.dornemex.best.manager;

import android.app.Application;

import com.bytedance.sdk.dp.DPSdk;
import com.bytedance.sdk.dp.DPSdkConfig;
import com.bytedance.sdk.dp.DPWidgetDrawParams;
import com.bytedance.sdk.dp.IDPWidget;
import com.bytedance.sdk.dp.IDPWidgetFactory;
import com.daldania.basecommon.model.EventMessage;
import com.daldania.basecommon.track.CommonTracking;
import com.daldania.basecommon.utils.BaseCommonUtil;
import com.daldania.basecommon.utils.EventBusUtils;

import java.util.HashMap;

public final class DPHolder {

    /**
     * Decremented once per failed result, so with 3 the SDK gets at most four init attempts: the
     * first one plus three retries.
     */
    private int retryCount = 3;  // 尝试3次
    private boolean initialized = false;

    private DPHolder() {}

    private IDPWidgetFactory getFactory() {
        try {
            return DPSdk.factory();
        }catch (Exception e){
            e.printStackTrace();
        }
        return null;
    }

    private void initSdk(final Application app) {
        try {
            // An exception thrown by init is printed and swallowed, so no listener call and no
            // retry follow it.
            DPSdk.init(app, "SDK_Setting_5293459.json",
                    new DPSdkConfig.Builder()
                            .debug(true)
                            .needInitAppLog(true)
                            .initListener(result -> onInitFinished(app, result))
                            .build());
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    private void onInitFinished(final Application app, boolean result) {
        // A failed result still falls through to the report below, so each failed attempt produces
        // its own "fail" tracking event.
        if (!result && retryCount >= 1) {
            retryCount--;
            initSdk(app);
        }

        if(result){
            EventMessage<String> eventBusTag = new EventMessage<>(20042);
            EventBusUtils.post(eventBusTag);
        }
        requestNotificationAdUpEvent(result);
    }

    public static DPHolder getInstance() {
        return SingletonInstance.INSTANCE;
    }


    public IDPWidget buildDrawWidget(DPWidgetDrawParams builder) {
        try {
            // The factory is fetched twice; a null factory and a throwing one both end in a null
            // widget.
            if (getFactory() != null) {
                return getFactory().createDraw(builder);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return null;
    }


    public void init(final Application app) {
        if (initialized) {
            return;
        }

        // The flag is set as soon as the call returns, not on success, so later init calls are
        // skipped even if every attempt fails; retries come only from onInitFinished.
        initSdk(app);
        initialized = true;
    }



    /**
     * The holder class is loaded on the first getInstance call, so the instance is created lazily
     * and exactly once under Java class-initialization rules.
     */
    private static class SingletonInstance {
        private static final DPHolder INSTANCE = new DPHolder();
    }


    /**
     * 上报视频SDK初始化结果
     */
    public void requestNotificationAdUpEvent(boolean result) {
        HashMap<String, Object> params = new HashMap<>();
        String type = result ? "success":"fail";
        params.put("Type", type);
        CommonTracking.onUmEventObject(BaseCommonUtil.getApp(), "csj_video_init", params);
    }

}
