package com.ad.api;

import android.content.Context;

import com.ad.adManager.AdConfig;
import com.ad.cache.AdCache;
import com.ad.cache.CacheManager;
import com.ad.util.AdLog;
import com.ad.util.ConfigManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Stack;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The positions the ad server configured (AdApi stores them in ConfigManager and hands them here):
 * per position its switches, its timeout, the slots that bid and the GroMore waterfall slot.
 */
public class AdConfig2 {

    public static AdConfig2 instance;

    public static synchronized AdConfig2 getInstance() {
        if (instance == null) {
            instance = new AdConfig2();
        }
        return instance;
    }

    public final Map<String, Position> positions = new HashMap<>();
    public AdConfig config;
    public long initTime;

    /**
     * Takes the config and the given position items; with none given, the ones stored by an
     * earlier launch request.
     */
    public synchronized void init(Context context, AdConfig config, List<String> items) {
        this.config = config;
        if (items == null && ConfigManager.getInstance() != null) {
            items = new ArrayList<>();
            for (Map.Entry<String, ?> entry : ConfigManager.getInstance().preferences.getAll().entrySet()) {
                if (entry.getKey().startsWith(ConfigManager.KEY_POSITION_PREFIX)
                        && !entry.getKey().startsWith(ConfigManager.KEY_POSITION_EXPIRE_PREFIX)) {
                    items.add(String.valueOf(entry.getValue()));
                }
            }
        }
        try {
            updatePositions(items, config, "");
        } catch (JSONException e) {
            AdLog.error("stored positions unreadable " + e.getMessage(), -1);
        }
    }

    public synchronized void updatePositions(List<String> items, AdConfig config, String positionId) throws JSONException {
        if (config != null) {
            this.config = config;
        }
        if (items == null) {
            return;
        }
        for (String item : items) {
            Position position = new Position(new JSONObject(item));
            positions.put(position.positionId, position);
        }
    }

    public void onDefaultAdUpdated(String positionId) {
        AdLog.log("default ad updated " + positionId);
    }

    public synchronized Position getPosition(String positionId) {
        return positions.get(positionId);
    }

    public boolean isEnabled(String positionId) {
        Position position = getPosition(positionId);
        return position != null && position.enabled;
    }

    public String getAdGroup(String positionId) {
        Position position = getPosition(positionId);
        return position == null ? "0" : position.adGroup;
    }

    public boolean isCacheEnabled(String positionId) {
        Position position = getPosition(positionId);
        return position != null && position.cache;
    }

    public boolean isMediaAppEnabled(String positionId) {
        Position position = getPosition(positionId);
        return position != null && position.mediaApp;
    }

    /**
     * Bidding runs for an enabled position that has slots.
     */
    public boolean isSlotEnabled(String positionId) {
        Position position = getPosition(positionId);
        return position != null && position.enabled && !position.slots.isEmpty();
    }

    public List<AdConfigItem> getSlotConfigs(String positionId) {
        Position position = getPosition(positionId);
        return position == null || position.slots.isEmpty() ? null : position.slots;
    }

    public boolean isGromoreEnabled(String positionId) {
        Position position = getPosition(positionId);
        return position != null && position.enabled && position.gromore != null;
    }

    public AdConfigItem getSlotConfig(String positionId) {
        Position position = getPosition(positionId);
        return position == null ? null : position.gromore;
    }

    /**
     * The request's wait in ms; 3000 for an unknown position.
     */
    public int getTimeout(String positionId) {
        Position position = getPosition(positionId);
        return position == null ? 3000 : position.timeout;
    }

    /**
     * The server's return_price switch: whether the eCPM and the position reach the app.
     */
    public boolean isEcpmEnabled() {
        return ConfigManager.getInstance() != null && ConfigManager.getInstance().getBoolean("return_price", false);
    }

    public boolean isEnabled() {
        return isEcpmEnabled();
    }

    public boolean isAdInfoEnabled() {
        return isEcpmEnabled();
    }

    /**
     * Up to max enabled positions marked for reward preloading.
     */
    public synchronized List<String> getPreloadRewardIds(int max) {
        List<String> ids = new ArrayList<>();
        for (Position position : positions.values()) {
            if (position.enabled && position.preload && ids.size() < max) {
                ids.add(position.positionId);
            }
        }
        return ids;
    }

    /**
     * How many loaded ads the position's cache holds.
     */
    public int getLoadedCount(String positionId) {
        AdCache cache = CacheManager.getInstance().getCache(positionId);
        if (cache == null) {
            return 0;
        }
        Stack<?> ads = cache.cacheMap.get(positionId);
        return ads == null ? 0 : ads.size();
    }

    /**
     * One position of the launch config.
     */
    public static class Position {
        public String positionId;
        public boolean enabled;
        public boolean cache;
        public boolean mediaApp;
        public boolean preload;
        public int timeout;
        public String adGroup;
        public List<AdConfigItem> slots = new ArrayList<>();
        public AdConfigItem gromore;

        public Position(JSONObject json) throws JSONException {
            positionId = json.getString("position_id");
            enabled = json.optInt("status", 1) == 1;
            cache = json.optInt("cache") == 1;
            mediaApp = json.optInt("media_app") == 1;
            preload = json.optInt("preload") == 1;
            timeout = json.optInt("timeout", 3000);
            adGroup = json.optString("ad_group", "0");
            JSONArray array = json.optJSONArray("slots");
            for (int i = 0; array != null && i < array.length(); i++) {
                slots.add(new AdConfigItem(array.getJSONObject(i), this));
            }
            JSONObject waterfall = json.optJSONObject("gromore");
            if (waterfall != null) {
                gromore = new AdConfigItem(waterfall, this);
            }
        }
    }

    /**
     * One slot: an ad network's code id on a position, how it is priced and how long its ads last.
     */
    public static class AdConfigItem implements Cloneable {
        public String positionId;
        public String codeId;
        public String adId;
        public String adGroup;
        public String id;
        public int platform;
        /**
         * The interstitial kind for interstitial slots: 13 full-screen video, 14 plain.
         */
        public int adType;
        /**
         * 1 fixed price (prices[0]), 2 the network's price level, 3 client bidding.
         */
        public int priceType;
        public float[] prices;
        public int[] levels;
        public int priority;
        public int timeout;
        public double ratio;
        public int validMinutes;
        public int cacheMinutes;
        public int sourceType;
        public int sourceIndex;
        public int layer;
        public boolean cached;

        public AdConfigItem() {
        }

        public AdConfigItem(JSONObject json, Position position) throws JSONException {
            positionId = position.positionId;
            adGroup = position.adGroup;
            codeId = json.getString("code_id");
            adId = json.optString("ad_id", codeId);
            id = json.optString("id", codeId);
            platform = json.getInt("platform");
            adType = json.optInt("ad_type");
            priceType = json.optInt("price_type", 1);
            JSONArray array = json.optJSONArray("prices");
            prices = new float[array == null ? 0 : array.length()];
            for (int i = 0; i < prices.length; i++) {
                prices[i] = (float) array.getDouble(i);
            }
            array = json.optJSONArray("levels");
            levels = new int[array == null ? 1 : array.length()];
            for (int i = 0; array != null && i < levels.length; i++) {
                levels[i] = array.getInt(i);
            }
            priority = json.optInt("priority");
            timeout = json.optInt("timeout", position.timeout);
            ratio = json.optDouble("ratio", 1);
            validMinutes = json.optInt("valid_minutes");
            cacheMinutes = json.optInt("cache_minutes", 30);
            sourceType = json.optInt("source_type", priceType);
            sourceIndex = json.optInt("source_index");
            layer = json.optInt("layer");
        }

        public AdConfigItem copy() {
            try {
                return (AdConfigItem) clone();
            } catch (CloneNotSupportedException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
