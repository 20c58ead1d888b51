/*
 * Keeps the best-priced loaded ad for a slot so it can be shown later without a new request.
 * cacheAd compares an incoming AdTask with the stored ecpm and start time, destroys the loser, and
 * pushes the winner onto the slot's stack while recording its details in the instance fields.
 * popAd hands the ad out only if isValid confirms it is still within expireMillis, then resets
 * those details. isValid itself clears the slot and resets the fields when the ad has expired, so
 * calling it changes state.
 */
package com.ad.cache;

import com.ad.api.AdConfig2;
import com.ad.api.AdTask;
import com.ad.util.AdLog;

import java.util.LinkedHashMap;
import java.util.Stack;

/**
 *  缓存基类
 */
public abstract class AdCache {
    /**
     * Slot id to stack of cached ads; cacheAd clears an existing stack before pushing, so a slot
     * normally holds one ad.
     */
    public LinkedHashMap<String,Stack<CachedAds<AdTask>>> cacheMap;

    /**
     * These fields describe the one ad currently cached and are zero or empty when nothing is
     * stored; cacheTime of 0 makes isValid return false.
     */
    public long cacheTime;
    public float ecpm;
    public String adId;
    public int adLevel;
    public int adType;
    public String slotId;
    public int sourceIndex;
    public String extra;

    // 过期时间
    public long expireMillis;

    public AdCache(){
        ecpm = 0;
        cacheMap = new LinkedHashMap<>();
    }

    /**
     * 获取缓存中的广告
     *
     * @param slotid 广告位id
     */
    public CachedAds<AdTask> popAd(String slotid) {
        if (cacheMap == null) {
            return null;
        }

        // Expiry is checked only when the stack has an entry, and a failed isValid clears the slot
        // before null is returned.
        if (cacheMap.get(slotid) != null && cacheMap.get(slotid).size() > 0) {
            if (isValid()) {
                Stack<CachedAds<AdTask>> ads = cacheMap.get(slotid);
                CachedAds<AdTask> cachedAds = ads.pop();
                AdLog.log(String.format("缓存   缓存中广告价格最大, ad ecpm = %s  ， 用于显示",
                        ecpm ));
                //一个slot只会存在一个广告，出栈后就清空
                cacheTime = 0;
                expireMillis = 0;
                ecpm = 0;
                adId = "";
                adLevel = 0;
                slotId = "";
                sourceIndex = 0;
                extra = "";
                return cachedAds;
            }
        }
        return null;
    }

    public void cacheAd(String slot_id,AdTask task, boolean first_request) {
        if (task == null) {
            AdLog.log(String.format("未能替换缓存中的广告" +
                    "  缓存广告ecpm = %s  广告ecpm = %s", ecpm, null));
            return;
        }

        //直接把该缓存任务销毁即可
        if (task.getEcpm() < ecpm || !task.isNotExpired() || (task.getEcpm() == ecpm && task.getStartTime() < cacheTime)) {
            if (first_request) {
                task.onLevelChanged(1);
            } else {
                task.onLevelChanged(2);
            }
            task.destroy();
            return;
        }
        AdConfig2.AdConfigItem adConfigItem = task.slot;
        if (adConfigItem == null) {
            return;
        }
        // Example: cacheMinutes 30 gives 30*60*1000 = 1,800,000 ms.
        this.expireMillis = adConfigItem.cacheMinutes*60*1000;
        CachedAds cachedAds = new CachedAds(task);

        if (cacheMap != null) {
            AdConfig2.AdConfigItem item = task.slot;
            // A task whose slot item is not yet cached gets the item's copy(), and the flag is
            // then set on the object the task now holds.
            if (!item.cached) {
                task.slot = item.copy();
            }
            task.slot.cached = true;
            cacheTime = task.getStartTime();
            slotId = slot_id;
            ecpm = task.getEcpm();
            adId = task.getCodeId();
            adLevel = task.getPlatform();
            sourceIndex = task.slot.sourceIndex;
            extra = task.requestId;
            // 先判断缓存中是否已有广告
            Stack<CachedAds<AdTask>> existAds = cacheMap.get(slotId);
            if (existAds == null || existAds.size() <= 0) {
                Stack stack = new Stack();
                stack.push(cachedAds);
                AdLog.log(String.format("缓存  缓存中没有广告，添加广告价格%s的广告到缓存中", ecpm));
                cacheMap.put(slotId,stack);
            } else {
                // Destroys the ad already stored before the newcomer takes its place.
                clearSlot(slotId);
                existAds.push(cachedAds);
            }
        }
    }


    /* 检查本缓存是否有效 */
    public boolean isValid() {
        AdLog.log(String.format("缓存是否有效" +
                "  当前时间 %s -  缓存时间 %s = %s, 过期时间 %s",
                System.currentTimeMillis() ,
                cacheTime, System.currentTimeMillis() - cacheTime, expireMillis));
        // Example: cached at 1,000 ms with expireMillis 1,800,000, the ad is valid until 1,801,000
        // ms; at that moment the difference equals the limit and the check fails.
        boolean ret = cacheTime != 0 && System.currentTimeMillis() - cacheTime < expireMillis;
        if (!ret) {
            clearSlot(slotId);
            cacheTime = 0;
            expireMillis = 0;
            ecpm = 0;
            slotId = "";
            adId = "";
            adLevel = 0;
            sourceIndex = 0;
            extra = "";
            AdLog.log(String.format("缓存过期" +
                            "  当前时间 %s -  缓存时间 %s = %s, 过期时间 %s   删除缓存",
                    System.currentTimeMillis() ,
                    cacheTime, System.currentTimeMillis() - cacheTime, expireMillis));
        }
        return ret;
    }

    public float getEcpm() {
        return ecpm;
    }

    /* 清理缓存 */
    public final void clearSlot(String slotid) {
        if (cacheMap == null) {
            return;
        }
        Stack<CachedAds<AdTask>> stack = cacheMap.get(slotid);
        if (stack != null && stack.size() > 0) {
            for(int i = 0; i < stack.size(); i++){
                CachedAds<AdTask> pop = stack.pop();
                if(pop !=null){
                    AdTask taskPop = pop.get();
                    AdLog.log(String.format("缓存   新加载的广告价格%s  大于等于缓存中的价格%s  所以替换缓存", ecpm, taskPop.getEcpm()));
                    taskPop.destroy();
                }
            }
        }
    }

    public int getAdLevel() {
        return adLevel;
    }

    public String getAdId() {
        return adId;
    }

    public String getExtra() {
        return extra;
    }

    public long getCacheTime() {
        return cacheTime;
    }

    public int getSourceIndex() {
        return sourceIndex;
    }
}
