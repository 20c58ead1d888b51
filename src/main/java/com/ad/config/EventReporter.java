/*
 * Builds ad-lifecycle telemetry events as JSON and posts them to the ApiClient endpoint for one ad
 * position. reportTrafficRequest runs once per instance and fixes the requestId, strategy and
 * adGroup that every later event reads. The request-start methods record per-layer, fallback,
 * gromore and adx start times, and show, click, impression and win events read those times back.
 * Most report methods take the current time on the caller's thread, then build and post the JSON
 * on ApiClient's executor through sendEvent. Request starts and show errors are not posted at
 * once: they are buffered in lists and sent only when reportAggrRequests or reportAdResponseAggr
 * runs.
 */
package com.ad.config;

import android.os.SystemClock;
import android.text.TextUtils;

import androidx.collection.ArrayMap;

import com.ad.adManager.LoadAdError;
import com.ad.api.AdConfig2;
import com.ad.api.TaskExtra;
import com.ad.cache.AdCache;
import com.ad.cache.CacheManager;
import com.ad.util.ApiClient;
import com.ad.util.ConfigManager;
import com.ad.util.ScreenUtils2;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * One instance follows one request cycle of one position, and its public fields hold that cycle's
 * state. The static accessors read the same fields as the instance methods, and the executor
 * runnables call them with EventReporter.this.
 */
public class EventReporter {

    /**
     * Set by the constructor and overwritten by the first reportTrafficRequest call.
     * createRequestId also embeds it in the request id.
     */
    public String posId;
    /**
     * Only the two-argument constructor sets this, so it is false otherwise. Events report it
     * inverted as is_real: a test reporter sends 0 and a real one sends 1.
     */
    public boolean isTest;

    // request start time per layer
    public Map<Integer, Long> layerTimes = new ArrayMap<>();
    /**
     * Written by reportAdxRequest and 0 until then. The adx response, show, click and impression
     * events read it, and so does reportFinalWin with type 3.
     */
    public long adxRequestTime = 0L;
    /**
     * Written by reportGromoreRequest. Show, click and impression read it for platform 8 items,
     * and so does reportFinalWin with type 2.
     */
    public long gromoreRequestTime = 0L;
    /**
     * Written by reportRequestStart when the layer is -1. Items on layer -1 with sourceType 3 read
     * it in show, show error and impression, and so does reportFinalWin for types other than 1, 2
     * and 3.
     */
    public long fallbackTime = 0L;
    /**
     * Wall-clock time at construction, sent only in the traffic_request event.
     */
    public final long createTime;

    /**
     * Stays null until reportTrafficRequest assigns it, so events built before that call carry no
     * real request id.
     */
    public String requestId;
    /**
     * Read from ConfigManager with "default" as the fallback, once, in reportTrafficRequest.
     */
    public String strategy;
    /**
     * Assigned once in reportTrafficRequest and reused by the request and response aggregate
     * events.
     */
    public String adGroup;

    /**
     * Holds one entry per reportRequestStart call that had configs. reportAggrRequests drains it.
     */
    public List<JSONObject> requestAggr = new ArrayList<>();
    /**
     * Show-error entries queued before the first reportAdResponseAggr run.
     */
    public List<JSONObject> responseAggr = new ArrayList<>();
    /**
     * Show-error entries queued after useAltAggr has become true, that is, after the first
     * response aggregate.
     */
    public List<JSONObject> altResponseAggr = new ArrayList<>();
    /**
     * Chooses which response list reportShowError appends to and which list reportAdResponseAggr
     * sends. The shown code only ever sets it to true.
     */
    public boolean useAltAggr = false;
    /**
     * Guard that makes reportTrafficRequest do its work only once per instance.
     */
    public boolean initialized = false;

    /**
     * Leaves isTest false, so events from this reporter report is_real as 1.
     */
    public EventReporter(String posId) {
        this.posId = posId;
        this.createTime = System.currentTimeMillis();
    }

    /**
     * Same as the one-argument constructor, but it also sets the test flag that drives is_real.
     */
    public EventReporter(String posId, boolean isTest) {
        this.posId = posId;
        this.isTest = isTest;
        this.createTime = System.currentTimeMillis();
    }

    /**
     * These static getters read the reporter's fields when they are called. A runnable therefore
     * sees the values current when it runs on the executor, not the values current when the event
     * was queued.
     */
    public static String getRequestId(EventReporter reporter) {
        return reporter.requestId;
    }

    /**
     * Returns the value it was given, not the previous flag.
     */
    public static boolean setUseAltAggr(EventReporter reporter, boolean useAltAggr) {
        reporter.useAltAggr = useAltAggr;
        return useAltAggr;
    }

    public static String getPosId(EventReporter reporter) {
        return reporter.posId;
    }

    public static long getFallbackTime(EventReporter reporter) {
        return reporter.fallbackTime;
    }

    /**
     * Returns the live map, so callers see and share later writes from reportRequestStart.
     */
    public static Map<Integer, Long> getLayerTimes(EventReporter reporter) {
        return reporter.layerTimes;
    }

    public static long getGromoreRequestTime(EventReporter reporter) {
        return reporter.gromoreRequestTime;
    }

    public static long getAdxRequestTime(EventReporter reporter) {
        return reporter.adxRequestTime;
    }

    public static long getCreateTime(EventReporter reporter) {
        return reporter.createTime;
    }

    public static String getStrategy(EventReporter reporter) {
        return reporter.strategy;
    }

    public static boolean isTest(EventReporter reporter) {
        return reporter.isTest;
    }

    public static String getAdGroup(EventReporter reporter) {
        return reporter.adGroup;
    }

    /**
     * Returns the live list that reportRequestStart adds to and reportAggrRequests clears.
     */
    public static List<JSONObject> getRequestAggr(EventReporter reporter) {
        return reporter.requestAggr;
    }

    public static boolean isUseAltAggr(EventReporter reporter) {
        return reporter.useAltAggr;
    }

    /**
     * Live list. reportShowError appends to it once useAltAggr is true.
     */
    public static List<JSONObject> getAltResponseAggr(EventReporter reporter) {
        return reporter.altResponseAggr;
    }

    /**
     * Live list that receives show errors before the first response aggregate.
     */
    public static List<JSONObject> getResponseAggr(EventReporter reporter) {
        return reporter.responseAggr;
    }

    public String getRequestId() {
        return requestId;
    }

    /**
     * Sets up the request identity and then sends traffic_request. Every call after the first
     * returns at once, so a different posId passed later is ignored. The cache snapshot is taken
     * synchronously, and only building and posting the JSON runs on the executor.
     */
    public void reportTrafficRequest(final String posId, final String network, final int materialCnt) {
        if (this.initialized) {
            return;
        }
        this.initialized = true;

        // Must come before createRequestId, which appends posId to the generated id.
        this.posId = posId;
        String status = "";
        // The status stays empty unless AdConfig2 reports the position as disabled, in which case
        // it becomes "off".
        if (!AdConfig2.getInstance().isEnabled(posId)) {
            status = "off";
        }

        this.requestId = createRequestId();
        this.strategy = ConfigManager.getInstance().getString(ConfigManager.KEY, "default");
        this.adGroup = AdConfig2.getInstance().getAdGroup(posId);
        // The cache is read on the calling thread, so the snapshot reflects the moment of the
        // request and not the later moment the runnable runs.
        final boolean hasCache = AdConfig2.getInstance().isCacheEnabled(posId);
        final JSONObject cacheAd = new JSONObject();
        if (hasCache) {
            AdCache cache = CacheManager.getInstance().getCache(posId);
            // With caching enabled but no cache entry, cacheAd stays an empty object and is still
            // attached under cache_ad.
            if (cache != null) {
                try {
                    cacheAd.put("level", cache.getEcpm());
                    cacheAd.put("platform", cache.getAdLevel());
                    cacheAd.put("", cache.getCacheTime());
                    cacheAd.put("", cache.getAdId());
                    cacheAd.put("bidding_type", cache.getSourceIndex());
                    cacheAd.put("req_id", cache.getExtra());
                    // Reports 1 when the cached ad is no longer valid and 0 while it is.
                    cacheAd.put("expired", (!cache.isValid()) ? 1 : 0);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        // Copied into a final local so the anonymous Runnable can capture it.
        final String os = status;
        ApiClient.getExecutor().execute(new Runnable() {
            @Override
            public void run() {
                JSONObject data = new JSONObject();
                try {
                    data.put("topic", "traffic_request");
                    data.put("req_id", getRequestId());
                    data.put("pos_id", getPosId(EventReporter.this));
                    data.put("", createTime);
                    data.put("", getStrategy(EventReporter.this));
                    data.put("", os);
                    data.put("sdk_version", "2.0.17");
                    data.put("", "android");
                    data.put("network", network);
                    // Inverts the test flag: a test reporter sends 0.
                    data.put("is_real", isTest(EventReporter.this) ? 0 : 1);
                    // A count of zero or less omits the material_cnt field entirely.
                    if (materialCnt > 0) {
                        data.put("material_cnt", materialCnt);
                    }
                    ScreenUtils2.addExtraInfo(data);
                    if (hasCache) {
                        // The cache field is "off" only when caching is disabled for the position.
                        data.put("cache", "");
                        data.put("cache_ad", cacheAd);
                    } else {
                        data.put("cache", "off");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                sendEvent(data);
            }
        });
    }

    /**
     * Sends a traffic_response event carrying only the ecpm. The timestamp is taken before
     * queuing, so executor delay does not shift it.
     */
    public void reportTrafficResponse(final float ecpm, final int materialCnt) {
        final long loadTime = System.currentTimeMillis();
        ApiClient.getExecutor().execute(new Runnable() {
            @Override
            public void run() {
                JSONObject data = new JSONObject();
                try {
                    data.put("topic", "traffic_response");
                    data.put("", 1);
                    data.put("req_id", getRequestId());
                    data.put("pos_id", getPosId(EventReporter.this));
                    data.put("", loadTime);
                    // The material count is only included when it is positive, the same rule as in
                    // reportTrafficRequest.
                    if (materialCnt > 0) {
                        data.put("material_cnt", materialCnt);
                    }
                    JSONObject adInfo = new JSONObject();
                    adInfo.put("req_id", getRequestId());
                    adInfo.put("", ecpm);
                    data.put("", adInfo);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                sendEvent(data);
            }
        });
    }

    /**
     * Sends the chosen config item as a traffic_response. The event keeps this reporter's req_id,
     * while the ad info carries the trafficReqId passed in. A null item returns before anything is
     * queued.
     */
    public void reportTrafficResult(final AdConfig2.AdConfigItem adConfigItem, final float ecpm, final String trafficReqId, final int materialCnt) {
        final long loadTime = System.currentTimeMillis();
        if (adConfigItem == null) {
            return;
        }
        ApiClient.getExecutor().execute(new Runnable() {
            @Override
            public void run() {
                JSONObject data = new JSONObject();
                try {
                    data.put("topic", "traffic_response");
                    data.put("", 0);
                    data.put("req_id", getRequestId());
                    data.put("pos_id", getPosId(EventReporter.this));
                    data.put("", loadTime);
                    data.put("ad_group", adConfigItem.adGroup);
                    if (materialCnt > 0) {
                        data.put("material_cnt", materialCnt);
                    }
                    JSONObject adInfo = new JSONObject();
                    adInfo.put("", adConfigItem.adId);
                    adInfo.put("platform", adConfigItem.platform);
                    adInfo.put("", adConfigItem.sourceType);
                    adInfo.put("is_cached", adConfigItem.cached ? 1 : 0);
                    adInfo.put("req_id", trafficReqId);
                    // For sourceType 3 the ecpm goes in its own field and level comes from the
                    // item's first configured level. For example, ecpm 12.5 with levels {30}
                    // reports level 30. Any other sourceType reports the ecpm itself as the level,
                    // and the levels array is not read.
                    if (adConfigItem.sourceType == 3) {
                        adInfo.put("", ecpm);
                        adInfo.put("level", adConfigItem.levels[0]);
                    } else {
                        adInfo.put("level", ecpm);
                    }
                    data.put("", adInfo);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                sendEvent(data);
            }
        });
    }

    /**
     * Runs synchronously and posts nothing. It records the start time for the layer and buffers an
     * entry for reportAggrRequests. A null or empty configs list returns before the time is
     * recorded, so later events for that layer find no start time in layerTimes.
     */
    public void reportRequestStart(int layer, List<AdConfig2.AdConfigItem> configs, int maxWaitTime) {
        long requestTime = System.currentTimeMillis();
        if (configs == null || configs.isEmpty()) {
            return;
        }
        // Layer -1 is the fallback request: its time goes to fallbackTime instead of the layer
        // map.
        if (layer == -1) {
            this.fallbackTime = requestTime;
        } else {
            layerTimes.put(layer, requestTime);
        }

        JSONObject data = new JSONObject();
        try {
            data.put("", requestTime);
            data.put("layer", layer);
            data.put("max_wait", maxWaitTime);
            JSONArray adIds = new JSONArray();
            for (int i = 0; i < configs.size(); i++) {
                // Layer -1 collects every config's adId. Any other layer keeps only its own
                // configs: items on layers 0, 1 and 1 with layer 1 yield two ids.
                if (configs.get(i).layer == layer || layer == -1) {
                    adIds.put(configs.get(i).adId);
                }
            }
            data.put("ids", adIds);
            // The entry is only buffered when every put succeeds, because the add is inside the
            // try.
            requestAggr.add(data);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Turns a load error into an impression event. Codes in the range from -399 to -100 are passed
     * as the sdk code, and every other code is passed as errCode. For example, -150 gives sdk
     * -150, while -50 or -400 gives errCode -50 or -400. A null error sends zeros for both, so no
     * err_code object is attached. The bid source index -1 leaves req_id unsuffixed.
     */
    public void reportLoadError(LoadAdError adError, AdConfig2.AdConfigItem adConfigItem, float ecpm) {
        if (adError != null) {
            if (adError.getCode() > -400 && adError.getCode() <= -100) {
                reportImpression(0, adError.getCode(), adConfigItem, ecpm, "", adError.getMessage(), -1);
            } else {
                reportImpression(adError.getCode(), 0, adConfigItem, ecpm, "", adError.getMessage(), -1);
            }
        } else {
            reportImpression(0, 0, adConfigItem, ecpm, "", "", -1);
        }
    }

    /**
     * Same mapping as reportLoadError, but it forwards bidSourceIndex. A positive index makes the
     * impression's req_id end in an underscore and that index.
     */
    public void reportLoadErrorAt(LoadAdError adError, AdConfig2.AdConfigItem adConfigItem, float ecpm, int bidSourceIndex) {
        if (adError != null) {
            if (adError.getCode() > -400 && adError.getCode() <= -100) {
                reportImpression(0, adError.getCode(), adConfigItem, ecpm, "", adError.getMessage(), bidSourceIndex);
            } else {
                reportImpression(adError.getCode(), 0, adConfigItem, ecpm, "", adError.getMessage(), bidSourceIndex);
            }
        } else {
            reportImpression(0, 0, adConfigItem, ecpm, "", "", bidSourceIndex);
        }
    }

    /**
     * Sends a strategy_error event whose err_code object holds only sdkCode. With a null item,
     * ad_group falls back to "0" instead of returning early.
     */
    public void reportSlotError(int errCode, final int sdkCode, final AdConfig2.AdConfigItem adConfigItem) {
        final long time = System.currentTimeMillis();
        ApiClient.getExecutor().execute(new Runnable() {
            @Override
            public void run() {
                JSONObject data = new JSONObject();
                try {
                    data.put("topic", "strategy_error");
                    data.put("req_id", getRequestId());
                    data.put("pos_id", getPosId(EventReporter.this));
                    data.put("", time);
                    data.put("sdk_version", "2.0.17");
                    data.put("", "android");
                    data.put("ad_group", (adConfigItem != null ? adConfigItem.adGroup : "0"));
                    JSONObject errInfo = new JSONObject();
                    errInfo.put("sdk", sdkCode);
                    data.put("err_code", errInfo);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                sendEvent(data);
            }
        });
    }

    /**
     * Sends a strategy_error event that bundles the caller's code, mediation code, message, HTTP
     * code and server platform into one err_code object.
     */
    public void reportStrategyError(final int errCode, final int mediationCode, final int platform, final String errAdData, final int httpCode) {
        final long errorTime = System.currentTimeMillis();
        ApiClient.getExecutor().execute(new Runnable() {
            @Override
            public void run() {
                JSONObject data = new JSONObject();
                try {
                    data.put("topic", "strategy_error");
                    data.put("req_id", getRequestId());
                    data.put("pos_id", getPosId(EventReporter.this));
                    data.put("", errorTime);
                    data.put("sdk_version", "2.0.17");
                    data.put("", "android");
                    JSONObject errInfo = new JSONObject();
                    errInfo.put("sdk", errCode);
                    errInfo.put("sub_sdk", mediationCode);
                    errInfo.put("msg", errAdData);
                    errInfo.put("httpCode", httpCode);
                    errInfo.put("server", platform);
                    data.put("err_code", errInfo);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                sendEvent(data);
            }
        });
    }

    /**
     * Stores the request time in gromoreRequestTime before queuing. Show, click, impression,
     * gromore response and final-win events for platform 8 read it back. A null item returns
     * without touching the field.
     */
    public void reportGromoreRequest(AdConfig2.AdConfigItem adConfigItem, final int maxWaitMs) {
        if (adConfigItem == null) {
            return;
        }
        final String adId = adConfigItem.adId;
        final String adGroupKey = adConfigItem.adGroup;
        this.gromoreRequestTime = System.currentTimeMillis();
        ApiClient.getExecutor().execute(new Runnable() {
            @Override
            public void run() {
                JSONObject data = new JSONObject();
                try {
                    data.put("topic", "gromore_request");
                    data.put("req_id", getRequestId());
                    data.put("pos_id", getPosId(EventReporter.this));
                    data.put("ad_group", adGroupKey);
                    // Reads the field when the runnable runs, not the local captured when the call
                    // was made.
                    data.put("", getGromoreRequestTime(EventReporter.this));
                    data.put("max_wait", maxWaitMs);
                    JSONArray adIds = new JSONArray();
                    adIds.put(adId);
                    data.put("ids", adIds);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                sendEvent(data);
            }
        });
    }

    /**
     * Copies the item's fields synchronously and sends gromore_response with optional fill
     * aggregates and error info. levels[0] is read for every item, so levels must have at least
     * one element. An empty array throws ArrayIndexOutOfBoundsException on the caller's thread
     * before anything is queued.
     */
    public void reportGromoreResponse(AdConfig2.AdConfigItem adConfigItem, final float ecpm, final int errCode, final String errMsg, final List<TaskExtra> fillAggr) {
        if (adConfigItem == null) {
            return;
        }
        final String adId = adConfigItem.adId;
        final String adGroup = adConfigItem.adGroup;
        final int platform = adConfigItem.platform;
        final int sourceType = adConfigItem.sourceType;
        final int gromoreLevel = adConfigItem.levels[0];
        final long time = System.currentTimeMillis();
        ApiClient.getExecutor().execute(new Runnable() {
            @Override
            public void run() {
                JSONObject data = new JSONObject();
                try {
                    data.put("topic", "gromore_response");
                    data.put("req_id", getRequestId());
                    data.put("pos_id", getPosId(EventReporter.this));
                    data.put("ad_group", adGroup);
                    data.put("", getGromoreRequestTime(EventReporter.this));
                    data.put("", time);
                    // A null or empty fillAggr omits fill_aggr entirely.
                    if (fillAggr != null && !fillAggr.isEmpty()) {
                        JSONArray gromoreArray = new JSONArray();
                        for (int i = 0; i < fillAggr.size(); i++) {
                            JSONObject item = new JSONObject();
                            item.put("", fillAggr.get(i).key);
                            if ("3".equals(fillAggr.get(i).key)) {
                                item.put("", fillAggr.get(i).value);
                            } else {
                                item.put("", fillAggr.get(i).value);
                            }
                            gromoreArray.put(item);
                        }
                        data.put("fill_aggr", gromoreArray);
                    }
                    JSONObject adInfo = new JSONObject();
                    adInfo.put("", adId);
                    adInfo.put("platform", platform);
                    adInfo.put("", sourceType);
                    if (sourceType == 3) {
                        adInfo.put("", ecpm);
                        adInfo.put("level", gromoreLevel);
                    } else {
                        adInfo.put("level", ecpm);
                    }
                    data.put("", adInfo);
                    // err_code is attached only when errMsg is non-empty, so a non-zero errCode
                    // with an empty message is not reported.
                    if (!TextUtils.isEmpty(errMsg)) {
                        JSONObject errInfo = new JSONObject();
                        errInfo.put("", errCode);
                        String normalizedMsg = errMsg;
                        // Keeps at most the first 50 characters: an 80-character message is cut to
                        // 50, and a 20-character one is kept whole. The quote replacement runs
                        // after the cut.
                        normalizedMsg = normalizedMsg.substring(0, Math.min(normalizedMsg.length(), 50));
                        normalizedMsg = normalizedMsg.replace("\"", "'");
                        errInfo.put("ad_msg", normalizedMsg);
                        data.put("err_code", errInfo);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                sendEvent(data);
            }
        });
    }

    /**
     * Records the adx request time on the caller's thread before queuing. All adx response, show,
     * click and impression events report it as their request time.
     */
    public void reportAdxRequest() {
        this.adxRequestTime = System.currentTimeMillis();
        ApiClient.getExecutor().execute(new Runnable() {
            @Override
            public void run() {
                JSONObject data = new JSONObject();
                try {
                    data.put("topic", "adx_request");
                    data.put("req_id", getRequestId());
                    data.put("pos_id", getPosId(EventReporter.this));
                    data.put("", getAdxRequestTime(EventReporter.this));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                sendEvent(data);
            }
        });
    }

    /**
     * Reports the adx response with the stored adx request time and this call's time, so the gap
     * between the two is the adx latency.
     */
    public void reportAdxResponse(final float ecpm) {
        final long respTime = System.currentTimeMillis();
        ApiClient.getExecutor().execute(new Runnable() {
            @Override
            public void run() {
                JSONObject data = new JSONObject();
                try {
                    data.put("topic", "adx_response");
                    data.put("req_id", getRequestId());
                    data.put("pos_id", getPosId(EventReporter.this));
                    data.put("", getAdxRequestTime(EventReporter.this));
                    data.put("", respTime);
                    data.put("", ecpm);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                sendEvent(data);
            }
        });
    }

    /**
     * Same shape as reportAdxResponse, with topic show and a flag value of 1.
     */
    public void reportAdxShow(final float ecpm) {
        final long showTime = System.currentTimeMillis();
        ApiClient.getExecutor().execute(new Runnable() {
            @Override
            public void run() {
                JSONObject data = new JSONObject();
                try {
                    data.put("topic", "show");
                    data.put("req_id", getRequestId());
                    data.put("pos_id", getPosId(EventReporter.this));
                    data.put("", getAdxRequestTime(EventReporter.this));
                    data.put("", showTime);
                    data.put("", 1);
                    data.put("", ecpm);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                sendEvent(data);
            }
        });
    }

    /**
     * Adx click event, built the same way as reportAdxShow.
     */
    public void reportAdxClick(final float ecpm) {
        final long clickTime = System.currentTimeMillis();
        ApiClient.getExecutor().execute(new Runnable() {
            @Override
            public void run() {
                JSONObject data = new JSONObject();
                try {
                    data.put("topic", "click");
                    data.put("req_id", getRequestId());
                    data.put("pos_id", getPosId(EventReporter.this));
                    data.put("", getAdxRequestTime(EventReporter.this));
                    data.put("", clickTime);
                    data.put("", 1);
                    data.put("", ecpm);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                sendEvent(data);
            }
        });
    }

    /**
     * Adx impression event, built the same way as reportAdxShow.
     */
    public void reportAdxImpression(final float ecpm) {
        final long impressionTime = System.currentTimeMillis();
        ApiClient.getExecutor().execute(new Runnable() {
            @Override
            public void run() {
                JSONObject data = new JSONObject();
                try {
                    data.put("topic", "impression");
                    data.put("req_id", getRequestId());
                    data.put("pos_id", getPosId(EventReporter.this));
                    data.put("", getAdxRequestTime(EventReporter.this));
                    data.put("", impressionTime);
                    data.put("", 1);
                    data.put("", ecpm);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                sendEvent(data);
            }
        });
    }

    /**
     * Sends all buffered request starts as one ad_request_aggr event. With nothing buffered it
     * returns without queuing anything.
     */
    public void reportAggrRequests() {
        if (this.requestAggr == null || this.requestAggr.size() <= 0) {
            return;
        }
        ApiClient.getExecutor().execute(new Runnable() {
            @Override
            public void run() {
                JSONObject data = new JSONObject();
                try {
                    data.put("topic", "ad_request_aggr");
                    data.put("req_id", getRequestId());
                    data.put("pos_id", getPosId(EventReporter.this));
                    data.put("", System.currentTimeMillis());
                    data.put("ad_group", getAdGroup(EventReporter.this));
                    // The list is read again on the executor because it may have changed since the
                    // size check on the caller's thread.
                    if (getRequestAggr(EventReporter.this).size() > 0) {
                        JSONArray requests = new JSONArray();
                        for (JSONObject req : getRequestAggr(EventReporter.this)) {
                            requests.put(req);
                        }
                        // Clearing after the copy means each buffered request start is sent once.
                        // A later call sends only entries added since this one.
                        getRequestAggr(EventReporter.this).clear();
                        data.put("aggr", requests);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                sendEvent(data);
            }
        });
    }

    /**
     * Sends the buffered show errors as one ad_response_aggr event. The first run sends
     * responseAggr and switches the flag, and later runs send altResponseAggr. The lists
     * themselves are not cleared here.
     */
    public void reportAdResponseAggr() {
        ApiClient.getExecutor().execute(new Runnable() {
            @Override
            public void run() {
                JSONObject data = new JSONObject();
                try {
                    data.put("topic", "ad_response_aggr");
                    data.put("req_id", getRequestId());
                    data.put("pos_id", getPosId(EventReporter.this));
                    data.put("ad_group", getAdGroup(EventReporter.this));
                    data.put("", System.currentTimeMillis());
                    List<JSONObject> aggrList = useAltAggr ? altResponseAggr : responseAggr;
                    // later show errors go to the other list
                    setUseAltAggr(EventReporter.this, true);
                    // An empty list returns from run before sendEvent, so no aggregate event is
                    // posted at all.
                    if (aggrList.size() <= 0) {
                        return;
                    }
                    JSONArray jsonArray = new JSONArray();
                    for (JSONObject jsonObject : aggrList) {
                        // Null entries are dropped from the array.
                        if (jsonObject != null) {
                            jsonArray.put(jsonObject);
                        }
                    }
                    data.put("aggr", jsonArray);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                sendEvent(data);
            }
        });
    }

    /**
     * Sends a show event for a loaded ad. A positive bidSourceIndex suffixes req_id: id "abc" with
     * index 2 becomes "abc_2". A null item returns before anything is queued.
     */
    public void reportShow(final boolean slotNull, final boolean loaderNull, final AdConfig2.AdConfigItem adConfigItem, final float ecpm, final int bidSourceIndex) {
        final long showTime = System.currentTimeMillis();
        if (adConfigItem == null) {
            return;
        }
        ApiClient.getExecutor().execute(new Runnable() {
            @Override
            public void run() {
                JSONObject data = new JSONObject();
                try {
                    data.put("topic", "show");
                    String finalReqId = getRequestId();
                    data.put("req_id", bidSourceIndex > 0 ? finalReqId + "_" + bidSourceIndex : finalReqId);
                    data.put("pos_id", getPosId(EventReporter.this));
                    // The request time is chosen by branch: platform 8 uses the gromore time,
                    // layer -1 with sourceType 3 uses the fallback time, and anything else looks
                    // up the item's layer. A layer that never had reportRequestStart gives a null
                    // lookup.
                    if (adConfigItem.platform == 8) {
                        data.put("", getGromoreRequestTime(EventReporter.this));
                    } else if (adConfigItem.layer == -1 && adConfigItem.sourceType == 3) {
                        data.put("", getFallbackTime(EventReporter.this));
                    } else {
                        data.put("", getLayerTimes(EventReporter.this).get(adConfigItem.layer));
                    }
                    data.put("", showTime);
                    data.put("", 0);
                    // Reports whether the caller's two referenced objects were null, as 1 or 0.
                    data.put("is_ad_null", slotNull ? 1 : 0);
                    data.put("is_ac_null", loaderNull ? 1 : 0);
                    data.put("ad_type", adConfigItem.adType);
                    data.put("ad_group", adConfigItem.adGroup);
                    data.put("layer", adConfigItem.layer);
                    JSONObject adInfo = new JSONObject();
                    adInfo.put("", adConfigItem.adId);
                    adInfo.put("platform", adConfigItem.platform);
                    adInfo.put("", adConfigItem.sourceType);
                    adInfo.put("is_cached", adConfigItem.cached ? 1 : 0);
                    if (adConfigItem.sourceType == 3) {
                        adInfo.put("", ecpm);
                        adInfo.put("level", adConfigItem.levels[0]);
                    } else {
                        adInfo.put("level", ecpm);
                    }
                    data.put("", adInfo);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                sendEvent(data);
            }
        });
    }

    /**
     * Builds a show-error entry but does not post it. The entry joins the current response
     * aggregate list and is sent by reportAdResponseAggr. szTime is reported unchanged under
     * invoke.
     */
    public void reportShowError(final int errCode, final AdConfig2.AdConfigItem adConfigItem, final float ecpm, final String errMsg, final long szTime) {
        final long time = System.currentTimeMillis();
        if (adConfigItem == null) {
            return;
        }
        ApiClient.getExecutor().execute(new Runnable() {
            @Override
            public void run() {
                JSONObject data = new JSONObject();
                try {
                    // Unlike reportShow, this has no platform 8 branch: only the fallback case is
                    // special, and every other item uses its layer's time.
                    if (adConfigItem.layer == -1 && adConfigItem.sourceType == 3) {
                        data.put("", getFallbackTime(EventReporter.this));
                    } else {
                        data.put("", getLayerTimes(EventReporter.this).get(adConfigItem.layer));
                    }
                    data.put("", time);
                    data.put("layer", adConfigItem.layer);
                    data.put("invoke", szTime);
                    // A zero errCode attaches no err_code object.
                    if (errCode != 0) {
                        JSONObject errInfo = new JSONObject();
                        // Codes in the range from -399 to -100 are stored as is. Platform 6 also
                        // adds the raw message when there is one.
                        if (errCode <= -100 && errCode > -400) {
                            if (adConfigItem.platform == 6 && !TextUtils.isEmpty(errMsg)) {
                                errInfo.put("ad_msg", errMsg);
                            }
                            errInfo.put("", errCode);
                        } else if (errCode == 6000 && adConfigItem.platform == 1) {
                            if (!TextUtils.isEmpty(errMsg) && errMsg.contains("")) {
                                // the code follows the marker in the message
                                String codeStr = errMsg.substring(errMsg.indexOf("") + 1);
                                // up to 9 digits always fits an int
                                if (!codeStr.isEmpty() && codeStr.length() <= 9 && TextUtils.isDigitsOnly(codeStr)) {
                                    errInfo.put("", Integer.valueOf(codeStr));
                                } else {
                                    errInfo.put("ad_msg", errMsg);
                                }
                            } else {
                                errInfo.put("", errCode);
                            }
                        } else {
                            errInfo.put("", errCode);
                        }
                        data.put("err_code", errInfo);
                    }
                    JSONObject adInfo = new JSONObject();
                    adInfo.put("", adConfigItem.adId);
                    adInfo.put("platform", adConfigItem.platform);
                    adInfo.put("", adConfigItem.sourceType);
                    if (adConfigItem.sourceType == 3) {
                        adInfo.put("", ecpm);
                        adInfo.put("level", adConfigItem.levels[0]);
                    } else {
                        adInfo.put("level", ecpm);
                    }
                    data.put("", adInfo);
                    // collected here and sent later with the response aggregate
                    (isUseAltAggr(EventReporter.this) ? getAltResponseAggr(EventReporter.this) : getResponseAggr(EventReporter.this)).add(data);
                } catch (JSONException e) {
                    // The add is inside the try, so a JSON failure leaves nothing buffered for
                    // this error.
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Sends a win event for a layer winner. The request time is always looked up in layerTimes by
     * the item's layer, with no gromore or fallback branch. stopLoadType is sent as finished.
     */
    public void reportWin(final AdConfig2.AdConfigItem adConfigItem, final float ecpm, final int winType, final boolean hasStopLoad, final int stopLoadType) {
        final long eventTime = System.currentTimeMillis();
        if (adConfigItem == null) {
            return;
        }
        ApiClient.getExecutor().execute(new Runnable() {
            @Override
            public void run() {
                JSONObject data = new JSONObject();
                try {
                    data.put("topic", "win");
                    data.put("req_id", getRequestId());
                    data.put("pos_id", getPosId(EventReporter.this));
                    data.put("", getLayerTimes(EventReporter.this).get(adConfigItem.layer));
                    data.put("", eventTime);
                    data.put("ad_group", adConfigItem.adGroup);
                    data.put("layer", adConfigItem.layer);
                    data.put("win_type", winType);
                    data.put("finished", stopLoadType);
                    JSONObject adInfo = new JSONObject();
                    adInfo.put("", adConfigItem.adId);
                    adInfo.put("platform", adConfigItem.platform);
                    adInfo.put("", adConfigItem.sourceType);
                    adInfo.put("is_cached", adConfigItem.cached ? 1 : 0);
                    if (adConfigItem.sourceType == 3) {
                        adInfo.put("", ecpm);
                        adInfo.put("level", adConfigItem.levels[0]);
                    } else {
                        adInfo.put("level", ecpm);
                    }
                    data.put("", adInfo);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                sendEvent(data);
            }
        });
    }

    /**
     * Sends final_win. Type 3 is the only case allowed with a null item, and every other type
     * returns early on null. The type decides which request time is reported and whether ad info
     * is attached.
     */
    public void reportFinalWin(final AdConfig2.AdConfigItem adConfigItem, final float ecpm, final int winType, final int finalWinType) {
        final long winTime = System.currentTimeMillis();
        if (finalWinType != 3 && adConfigItem == null) {
            return;
        }
        ApiClient.getExecutor().execute(new Runnable() {
            @Override
            public void run() {
                JSONObject data = new JSONObject();
                try {
                    data.put("topic", "final_win");
                    data.put("req_id", getRequestId());
                    data.put("pos_id", getPosId(EventReporter.this));
                    data.put("", winTime);
                    data.put("final_win_type", finalWinType);
                    JSONObject adInfo = new JSONObject();
                    // is_cached is only set when an item exists. For type 3 the ad info object is
                    // built but never attached.
                    if (adConfigItem != null) {
                        adInfo.put("is_cached", adConfigItem.cached ? 1 : 0);
                    }
                    // Type 3 reports the adx request time and the ecpm at the top level, with no
                    // ad group or layer.
                    if (finalWinType == 3) {
                        data.put("", 1);
                        data.put("", getAdxRequestTime(EventReporter.this));
                        data.put("", ecpm);
                    } else if (finalWinType == 1) {
                        data.put("", 0);
                        data.put("ad_group", adConfigItem.adGroup);
                        data.put("layer", adConfigItem.layer);
                        data.put("win_type", winType);
                        data.put("", getLayerTimes(EventReporter.this).get(adConfigItem.layer));
                        adInfo.put("", adConfigItem.adId);
                        adInfo.put("platform", adConfigItem.platform);
                        adInfo.put("", adConfigItem.sourceType);
                        if (adConfigItem.sourceType == 3) {
                            adInfo.put("", ecpm);
                            adInfo.put("level", adConfigItem.levels[0]);
                        } else {
                            adInfo.put("level", ecpm);
                        }
                    } else if (finalWinType == 2) {
                        data.put("", getGromoreRequestTime(EventReporter.this));
                        adInfo.put("", adConfigItem.adId);
                        adInfo.put("", adConfigItem.sourceType);
                        adInfo.put("platform", adConfigItem.platform);
                        if (adConfigItem.sourceType == 3) {
                            adInfo.put("", ecpm);
                            adInfo.put("level", adConfigItem.levels[0]);
                        } else {
                            adInfo.put("level", ecpm);
                        }
                    } else {
                        data.put("", getFallbackTime(EventReporter.this));
                        adInfo.put("", adConfigItem.adId);
                        adInfo.put("", adConfigItem.sourceType);
                        adInfo.put("platform", adConfigItem.platform);
                        if (adConfigItem.sourceType == 3) {
                            adInfo.put("", ecpm);
                            adInfo.put("level", adConfigItem.levels[0]);
                        } else {
                            adInfo.put("level", ecpm);
                        }
                    }
                    if (finalWinType != 3) {
                        data.put("", adInfo);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                sendEvent(data);
            }
        });
    }

    /**
     * Sends a click event. req_id gets the same bid-source suffix as show. Platform 8 uses the
     * gromore time and everything else, including fallback items, uses its layer's time.
     */
    public void reportAdClick(final AdConfig2.AdConfigItem adConfigItem, final float ecpm, final int bidSourceIndex) {
        final long clickTime = System.currentTimeMillis();
        if (adConfigItem == null) {
            return;
        }
        ApiClient.getExecutor().execute(new Runnable() {
            @Override
            public void run() {
                JSONObject data = new JSONObject();
                try {
                    data.put("topic", "click");
                    String finalReqId = getRequestId();
                    data.put("req_id", bidSourceIndex > 0 ? finalReqId + "_" + bidSourceIndex : finalReqId);
                    data.put("pos_id", getPosId(EventReporter.this));
                    if (adConfigItem.platform == 8) {
                        data.put("", getGromoreRequestTime(EventReporter.this));
                    } else {
                        data.put("", getLayerTimes(EventReporter.this).get(adConfigItem.layer));
                    }
                    data.put("", clickTime);
                    data.put("ad_group", adConfigItem.adGroup);
                    data.put("layer", adConfigItem.layer);
                    data.put("", 0);
                    JSONObject adInfo = new JSONObject();
                    adInfo.put("", adConfigItem.adId);
                    adInfo.put("platform", adConfigItem.platform);
                    adInfo.put("", adConfigItem.sourceType);
                    if (adConfigItem.sourceType == 3) {
                        adInfo.put("", ecpm);
                        adInfo.put("level", adConfigItem.levels[0]);
                    } else {
                        adInfo.put("level", ecpm);
                    }
                    data.put("", adInfo);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                sendEvent(data);
            }
        });
    }

    /**
     * Sends an impression event, and is also the common sink for reportLoadError and
     * reportLoadErrorAt. The request time is chosen as in reportShow, and a positive
     * bidSourceIndex suffixes req_id.
     */
    public void reportImpression(final int errCode, final int sdk, final AdConfig2.AdConfigItem adConfigItem, final float ecpm, final String errMsg, final String msg, final int bidSourceIndex) {
        final long impressionTime = System.currentTimeMillis();
        if (adConfigItem == null) {
            return;
        }
        ApiClient.getExecutor().execute(new Runnable() {
            @Override
            public void run() {
                JSONObject data = new JSONObject();
                try {
                    data.put("topic", "impression");
                    String finalReqId = getRequestId();
                    data.put("req_id", bidSourceIndex > 0 ? finalReqId + "_" + bidSourceIndex : finalReqId);
                    data.put("pos_id", getPosId(EventReporter.this));
                    if (adConfigItem.platform == 8) {
                        data.put("", getGromoreRequestTime(EventReporter.this));
                    } else if (adConfigItem.layer == -1 && adConfigItem.sourceType == 3) {
                        data.put("", getFallbackTime(EventReporter.this));
                    } else {
                        data.put("", getLayerTimes(EventReporter.this).get(adConfigItem.layer));
                    }
                    data.put("", impressionTime);
                    data.put("ad_group", adConfigItem.adGroup);
                    data.put("", 0);
                    data.put("layer", adConfigItem.layer);
                    // err_code is attached only when at least one of the two codes is non-zero.
                    // Each code is included only if it is non-zero itself.
                    if (errCode != 0 || sdk != 0) {
                        JSONObject errInfo = new JSONObject();
                        if (errCode != 0) {
                            errInfo.put("", errCode);
                        }
                        if (sdk != 0) {
                            errInfo.put("sdk", sdk);
                        }
                        // Only platform 6 carries the message text, and only when it is non-empty.
                        if (adConfigItem.platform == 6 && !TextUtils.isEmpty(msg)) {
                            errInfo.put("ad_msg", msg);
                        }
                        data.put("err_code", errInfo);
                    }
                    JSONObject adInfo = new JSONObject();
                    adInfo.put("", adConfigItem.adId);
                    adInfo.put("platform", adConfigItem.platform);
                    adInfo.put("", adConfigItem.sourceType);
                    adInfo.put("is_cached", adConfigItem.cached ? 1 : 0);
                    if (adConfigItem.sourceType == 3) {
                        adInfo.put("", ecpm);
                        adInfo.put("level", adConfigItem.levels[0]);
                    } else {
                        adInfo.put("level", ecpm);
                    }
                    data.put("", adInfo);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                sendEvent(data);
            }
        });
    }

    /**
     * Posts the event synchronously on the current thread, which is why callers invoke it from the
     * executor runnables. When the reply parses as JSON with a non-zero code, the event is marked
     * and posted exactly once more. Every exception is printed and swallowed, including a reply
     * that is not JSON, which also skips the second post.
     */
    public void sendEvent(JSONObject data) {
        String dataStr = data.toString();
        try {
            String result = ApiClient.post(ApiClient.getUrl(), dataStr, "");
            String debug = "";
            debug += result;
            // send once more, marked, when the server answers with a non-zero code
            if (!TextUtils.isEmpty(result) && new JSONObject(result).optInt("code") != 0) {
                data.put("", 1);
                ApiClient.post(ApiClient.getUrl(), data.toString(), "");
            }
        } catch (Exception e) {
            String debug = "";
            debug += e.getMessage();
            e.printStackTrace();
        }
    }

    /**
     * Builds the request id from the current wall-clock milliseconds, then posId, then a
     * five-digit random part. The Random is seeded from elapsedRealtime. For example, time
     * 123456789, posId "p1" and random 42 give "123456789p100042".
     */
    public final String createRequestId() {
        Random random = new Random(SystemClock.elapsedRealtime());
        int rand = random.nextInt(100000);
        String randStr = "" + rand;
        // left-pad the random part to five digits
        switch (randStr.length()) {
            case 1:
                randStr = "0000" + randStr;
                break;
            case 2:
                randStr = "000" + randStr;
                break;
            case 3:
                randStr = "00" + randStr;
                break;
            case 4:
                randStr = "0" + randStr;
                break;
            case 5:
                break;
            default:
                randStr = "";
                break;
        }
        // The wall-clock time is taken after the random part, so it can differ by a millisecond
        // from the moment the seed was read.
        long time = System.currentTimeMillis();
        return "" + time + this.posId + randStr;
    }
}
