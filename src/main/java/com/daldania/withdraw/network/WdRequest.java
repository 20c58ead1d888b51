package com.daldania.withdraw.network;

import android.app.Activity;

import com.daldania.fastcleaner.common.model.ReceiveGold;
import com.daldania.network.listener.OnServerResponseListener;
import com.daldania.network.request.RequestHelper;
import com.elneren.get.model.CacheAdInfoChild;
import com.elneren.get.model.NetAdInfo;

import java.util.HashMap;
import java.util.Map;

/**
 * Reward requests made after a reward video was watched.
 */
public class WdRequest {

    private static class Holder {
        private static final WdRequest INSTANCE = new WdRequest();
    }

    public static WdRequest getInstance() {
        return Holder.INSTANCE;
    }

    private Map<String, Object> adParams(CacheAdInfoChild cacheAd, NetAdInfo netAd) {
        Map<String, Object> params = new HashMap<>();
        if (cacheAd != null && cacheAd.adData != null) {
            params.put("sid", cacheAd.adData.sid);
        }
        if (netAd != null) {
            params.put("position", netAd.position);
        }
        return params;
    }

    public void postGoldWdRebateReceive(Activity activity, CacheAdInfoChild cacheAd, NetAdInfo netAd,
                                        OnServerResponseListener<ReceiveGold> listener) {
        RequestHelper.getInstance().post("gold/wdRebateReceive", adParams(cacheAd, netAd), ReceiveGold.class, 0, listener);
    }

    public void postGoldSpecialReceive(Activity activity, CacheAdInfoChild cacheAd, NetAdInfo netAd,
                                       OnServerResponseListener<ReceiveGold> listener) {
        RequestHelper.getInstance().post("gold/specialReceive", adParams(cacheAd, netAd), ReceiveGold.class, 0, listener);
    }
}
