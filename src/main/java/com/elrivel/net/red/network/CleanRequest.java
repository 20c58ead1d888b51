package com.elrivel.net.red.network;

import android.content.Context;

import com.daldania.basecommon.utils.BaseCommonUtil;
import com.daldania.basecommon.utils.SharedPrefsUtil;
import com.daldania.basecommon.utils.TokenUtils;
import com.daldania.fastcleaner.common.manager.SmantifraudManager;
import com.daldania.fastcleaner.common.model.StartInfo;
import com.daldania.network.listener.OnServerResponseListener;
import com.daldania.network.model.BaseResponse;
import com.daldania.network.request.RequestHelper;
import com.daldania.vit.fg.model.HkInfo;
import com.dornemex.best.model.LockConfig;
import com.dornemex.best.model.ModuleConfig;
import com.elneren.get.utils.AdGet;

import java.util.HashMap;
import java.util.Map;

/**
 * The app's own API requests.
 */
public class CleanRequest {

    private static class Holder {
        private static final CleanRequest INSTANCE = new CleanRequest();
    }

    public static CleanRequest getInstance() {
        return Holder.INSTANCE;
    }

    /** The user of the ad app key, given by the server for this device. */
    public static class RegisterInfo {
        public int user_id;
    }

    private boolean registering;

    public void postRegister() {
        postRegister(null);
    }

    /**
     * Registers this device; the user id the server gives is kept for the "step_app_ad" key and
     * lets the ad SDK start. onDone (if any) runs once the server has answered, either way.
     */
    public void postRegister(Runnable onDone) {
        if (registering) {
            return;
        }
        registering = true;
        Map<String, Object> params = new HashMap<>();
        params.put("device_id", SmantifraudManager.getDeviceId());
        RequestHelper.getInstance().post("user/register", params, RegisterInfo.class, 0,
                new OnServerResponseListener<RegisterInfo>() {
                    @Override
                    public void success(int what, BaseResponse<RegisterInfo> response) {
                        registering = false;
                        if (response.getData() != null && response.getData().user_id > 0) {
                            TokenUtils.setUserID("step_app_ad", response.getData().user_id);
                            AdGet.init(response.getData().user_id, SharedPrefsUtil.getBoolean(BaseCommonUtil.getApp(), "key_is_agree_agreement", false));
                        }
                        if (onDone != null) {
                            onDone.run();
                        }
                    }

                    @Override
                    public void error(int what, BaseResponse response) {
                        registering = false;
                        if (onDone != null) {
                            onDone.run();
                        }
                    }
                });
    }

    /** The config of a module (RemoteControl.RC_*); the answer's tag is the module id. */
    public void getModuleConfig(Context context, int id, OnServerResponseListener<ModuleConfig> listener) {
        Map<String, Object> params = new HashMap<>();
        params.put("id", id);
        RequestHelper.getInstance().post("config/module", params, ModuleConfig.class, id, listener);
    }

    public void getLockConfig(Context context, OnServerResponseListener<LockConfig> listener) {
        RequestHelper.getInstance().post("config/lock", new HashMap<>(), LockConfig.class, 0, listener);
    }

    /** The start info (StartInfoManager keeps it). */
    public void getStartInfo(Context context, OnServerResponseListener<StartInfo> listener) {
        RequestHelper.getInstance().post("config/startInfo", new HashMap<>(), StartInfo.class, 0, listener);
    }

    /** The function config of a position. */
    public void getHkInfo(Context context, int position, OnServerResponseListener<HkInfo> listener) {
        Map<String, Object> params = new HashMap<>();
        params.put("position", position);
        RequestHelper.getInstance().post("config/hkInfo", params, HkInfo.class, position, listener);
    }
}
