/*
 * Fetches ad configuration from a backend through ApiClient and keeps the results in ConfigManager
 * preferences. A bearer token is obtained first whenever the stored one has lapsed. loadAd and
 * loadDefaultAd have the same shape. When isTokenExpired is true, an auth request with signed
 * params is sent, and its callback saves the token and then makes the ad request synchronously.
 * Otherwise the ad request goes out at once with the stored token, and four token-rejection codes
 * clear the token and re-enter the same method so the auth branch runs. The token and its expiry
 * time are the shared state: storeBearerToken writes both, and isTokenExpired reads the expiry.
 */
package com.ad.api;

import android.content.SharedPreferences;
import android.text.TextUtils;

import com.ad.adManager.AdConfig;
import com.ad.util.ApiClient;
import com.ad.util.ConfigManager;
import com.ad.util.ScreenUtils2;
import com.ad.util.StringUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * show adnetwork api for 2.x
 */

public class AdApi {

    // 广告请求回调接口
    public interface AdLoadListener {
        /**
         * Receives the "data" object as a JSON string from loadAd, or the plain "default" string
         * from loadDefaultAd.
         */
        void onSuccess(String launch);
        /**
         * code is either the server's "code" or a negative local code for empty, unparseable or
         * thrown failures; httpCode comes from the response's optional "httpCode" field, else 0.
         */
        void onError(String msg, int code, int httpCode);
    }



    /**
     * 加载广告（包含授权和广告请求）
     * @param positionId 广告位ID
     * @param adConfig 广告配置
     * @param listener 回调监听
     * @param network 网络平台
     */
    public static void loadAd(final String positionId, final AdConfig adConfig, final AdLoadListener listener, final String network) {
        // 检查token是否过期
        if (isTokenExpired()) {
            // token过期，先获取授权
            try {
                // The auth call sends an empty token argument, because no valid token exists on
                // this branch.
                String authUrl = getAuthUrl();
                String authParams = buildSignedParams(adConfig, network);

                // The callback chains the ad request, so the ad call only starts after a token has
                // been saved.
                ApiClient.request(authUrl, authParams, "", new ApiClient.ResponseCallback() {
                    @Override
                    public void onResponse(String response) {
                        // An empty auth response reports -203, with the position id as the
                        // message.
                        if (StringUtils.isEmpty(response)) {
                            listener.onError("" + positionId, -203, 0);
                            return;
                        }

                        try {
                            JSONObject responseObj = new JSONObject(response);
                            // getInt throws JSONException when "code" is missing, which ends up as
                            // -201 below.
                            int code = responseObj.getInt("code");
                            int httpCode = responseObj.has("httpCode") ? responseObj.optInt("httpCode") : 0;

                            if (code == 0) {
                                // 授权成功，保存token
                                JSONObject data = responseObj.getJSONObject("data");
                                String token = data.getString("token");
                                // This must run before getStoredToken below, so the ad request
                                // carries the new "Bearer " value and the expiry moves two hours
                                // ahead.
                                saveToken(token);

                                // 继续请求广告
                                String strUrlAdvert = getAdUrl(positionId);
                                String isUsePost = buildNetworkRequest(positionId, adConfig, network);

                                String adResponseStr = ApiClient.requestSync(strUrlAdvert, isUsePost, getStoredToken());
                                JSONObject adResponse = new JSONObject(adResponseStr);

                                int adCode = adResponse.getInt("code");
                                if (adCode == 0) {
                                    JSONObject adData = adResponse.getJSONObject("data");
                                    // Preferences and AdConfig2 are updated before the listener is
                                    // told, so a listener that reads the cache sees the new
                                    // positions.
                                    processAdResponse(adData, adConfig, positionId);
                                    listener.onSuccess(adData.toString());
                                } else {
                                    // details is appended with no separator: msg "bad" and details
                                    // "X" give "badX".
                                    String details = adResponse.has("details") ? adResponse.getString("details") : "";
                                    listener.onError(adResponse.getString("msg") + details, adCode, httpCode);
                                }
                            } else {
                                // Auth failures use the same message rule, with the auth
                                // response's own code.
                                String details = responseObj.has("details") ? responseObj.getString("details") : "";
                                listener.onError(responseObj.getString("msg") + details, code, httpCode);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            // -201 covers malformed JSON in either the auth response or the
                            // chained ad response.
                            listener.onError(e.getMessage(), -201, 0);
                        }
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
                // -202 covers exceptions raised while building params or calling
                // ApiClient.request, before any callback runs.
                listener.onError(e.getMessage(), -202, 0);
            }
        } else {
            // token有效，直接请求广告
            try {
                String adUrl = buildAdUrl(positionId);
                String adParams = buildNetworkBody(positionId, adConfig, network);

                // The stored token already carries the "Bearer " prefix added by storeBearerToken.
                ApiClient.request(adUrl, adParams, getStoredToken(), new ApiClient.ResponseCallback() {
                    @Override
                    public void onResponse(String response) {
                        if (StringUtils.isEmpty(response)) {
                            // Unlike the auth branch, an empty response here reports an empty
                            // message with -233.
                            listener.onError("", -233, 0);
                            return;
                        }

                        try {
                            JSONObject adResponse = new JSONObject(response);
                            int code = adResponse.getInt("code");
                            int httpCode = adResponse.has("httpCode") ? adResponse.optInt("httpCode") : 0;

                            if (code == 0) {
                                // 成功获取广告
                                JSONObject adData = adResponse.getJSONObject("data");
                                processAdResponse(adData, adConfig, positionId);
                                listener.onSuccess(adData.toString());
                            } else if (code == 10000003 || code == 10000004 || code == 10000005 || code == 10000006) {
                                // token过期，重新授权并请求广告
                                saveToken("");
                                // saveToken("") sets the expiry to 0, so isTokenExpired is true
                                // and the retry takes the auth branch. That branch reports errors
                                // instead of recursing, so at most one retry happens per call.
                                loadAd(positionId, adConfig, listener, network); // 递归调用，这次会走授权流程
                            } else {
                                // 其他错误
                                listener.onError(adResponse.getString("msg"), code, httpCode);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            // -211 is the parse failure code for the direct branch, kept apart
                            // from -201 in the auth branch.
                            listener.onError(e.getMessage(), -211, 0);
                        }
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
                // -222 is the synchronous failure code for the direct branch.
                listener.onError(e.getMessage(), -222, 0);
            }
        }
    }

    /**
     * 保存token
     */
    public static void saveToken(String token) {
        // An empty token also stores an expiry of 0; see storeBearerToken.
        storeBearerToken(token);
    }

    /**
     * 处理广告响应
     */
    public static void processAdResponse(JSONObject adData, AdConfig adConfig, String positionId) throws JSONException {

        // 解析和缓存广告
        parseAndCacheAds(adData, adConfig, positionId);

    }



    /**
     * 构建带签名的请求参数
     */
    public static String buildSignedParams(AdConfig adConfig, String network) {
        // The signed string is secret, "app_key", key, "timestamp", now, secret joined together;
        // secret S, key K and now 1000 give "Sapp_keyKtimestamp1000S", which goes to
        // ScreenUtils2.sign.
        JSONObject json = new JSONObject();
        // This is in seconds, and the same value goes into both the signature and the "timestamp"
        // field, so the two agree.
        long now = System.currentTimeMillis() / 1000;
        try {
            // 构建签名字符串
            StringBuilder sb = new StringBuilder();
            // The secret appears at both ends of the signed string but is never put in the JSON
            // body.
            sb.append(adConfig.getAppSecret());
            sb.append("app_key"); sb.append(adConfig.getAppKey());
            sb.append("timestamp"); sb.append(now);
            sb.append(adConfig.getAppSecret());

            // 构建请求参数
            json.put("app_key", adConfig.getAppKey());
            json.put("timestamp", now);
            json.put("", "android");
            // The same version literal is sent by buildNetworkBody, so change both together.
            json.put("sdk_version", "2.0.17");

            json.put("", ConfigManager.getInstance().getString(ConfigManager.KEY_CHANNEL, "default"));

            // 生成签名
            json.put("sign", ScreenUtils2.sign(sb.toString()));

            // 添加设备信息
            if(null != adConfig.getMobileInfo()) {
                // Device fields are added only when mobile info exists; otherwise the body holds
                // just the app, sign and network fields.
                json.put("brand", adConfig.getMobileInfo().getBrand());
                json.put("model", adConfig.getMobileInfo().getModel());
                json.put("os_version", adConfig.getMobileInfo().getOsVersion());
                json.put("device_id", adConfig.getMobileInfo().getDeviceId());
                //用户自定义数据
                if(null != adConfig.getMobileInfo().getUserCustom()) {
                    // User custom data is nested under "custom" as a JSON object, not as a flat
                    // string.
                    json.put("custom", new JSONObject(adConfig.getMobileInfo().getUserCustom()));
                }
            }

            // network is put last and is included even when mobile info is absent.
            json.put("network", network);
        } catch (JSONException e) {
            // A JSONException is only logged, and the fields put so far are still returned.
            e.printStackTrace();
        }
        return json.toString();
    }

    /**
     * 构建广告请求
     */
    public static String buildPositionRequest(String positionId, AdConfig adConfig) {
       // This is used by loadDefaultAd's auth branch, so default-ad requests send the same body
       // whichever branch runs.
       return buildPositionBody(positionId,adConfig);

    }

    /**
     * 构建广告请求
     */
    public static String buildNetworkRequest(String positionId, AdConfig adConfig, String network) {
      // This is used by loadAd's auth branch; the direct branch calls buildNetworkBody itself, and
      // both produce the same body.
      return   buildNetworkBody(positionId,adConfig,network);
    }


    /**
     * 获取存储的token
     */
    public static String getStoredToken() {
        // Returns "" before any token has been saved; after that it always starts with "Bearer ",
        // even once the token has been cleared.
        String token = ConfigManager.getInstance().getString(ConfigManager.KEY_TOKEN, "");
        return token;
    }

    /**
     * 构建广告请求URL
     */
    public static String buildAdUrl(String positionId) {
         return  ApiClient.getBaseUrl()+(TextUtils.isEmpty(positionId)?"":"");
    }

    /**
     * 构建请求体
     */
    public static String buildPositionBody(String positionId, AdConfig adConfig) {
        // This body has only app_key and position_id, with no network field, for the default-ad
        // endpoint.
        JSONObject json = new JSONObject();
        try {
            // 添加基础参数
            json.put("app_key", adConfig.getAppKey());
            json.put("position_id", positionId);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json.toString();
    }

    /**
     * 构建请求体
     */
    public static String buildNetworkBody(String positionId, AdConfig adConfig, String network) {
        // The body for the positions endpoint adds the SDK version, channel, network and position
        // id to app_key.
        JSONObject json = new JSONObject();
        try {
            // 添加基础参数
            json.put("app_key", adConfig.getAppKey());
            json.put("sdk_version", "2.0.17");
            json.put("", "android");
            json.put("", ConfigManager.getInstance().getString(ConfigManager.KEY_CHANNEL, "default"));

            json.put("network", network);
            json.put("position_id", positionId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json.toString();
    }


    /**
     * 存储bearer token
     */
    public static void storeBearerToken(String jwt) {
        // 存储token

        ConfigManager.getInstance().putString(ConfigManager.KEY_TOKEN, "Bearer " + jwt);


        // 设置过期时间，两小时后过期
        long expirationTime = StringUtils.isEmpty(jwt) ? 0 : System.currentTimeMillis() + ((120 * 60 * 1000) );
        // The expiry is now plus 120*60*1000 = 7,200,000 ms, or 0 for an empty jwt, which makes
        // isTokenExpired true right away.
        ConfigManager.getInstance().putLong(ConfigManager.KEY_TOKEN_EXPIRE, expirationTime);
    }

    /**
     * 是否已保存平台信息
     */
    public static boolean hasPlatformInfo() {
        // The "pinfo" flag is written by savePlatformInfos during a first request with no position
        // id.
        return ConfigManager.getInstance().getBoolean("pinfo", false);
    }

    /**
     * 解析和缓存广告信息
     */
    public static void parseAndCacheAds(JSONObject adData, AdConfig adConfig, String positionId) throws JSONException {
        // Collects position JSON strings for AdConfig2; it holds every launch position, or the
        // single returned position.
        List<String> positionList = new ArrayList<>();


        // The interval saved by the last launch response, defaulting to 60000 ms, is used only in
        // the single-position branch.
        int sdkPullInterval = ConfigManager.getInstance().getInt("sdk_pull_interval", 60000);

        // An empty positionId marks the launch request, whose data carries platform infos and
        // every position.
        if(TextUtils.isEmpty(positionId)){
            // 首次请求 保存pinfo 和 positions 的配置信息

            JSONObject launch = new JSONObject(adData.optString("launch")) ;

            // The launch response's own interval is used here, and it is also saved for later
            // single-position refreshes.
            int sdkPull = launch.optInt("sdk_pull_interval", 60000);

            // All launch writes share one editor, so if savePlatformInfos throws before apply,
            // none of them is stored.
            SharedPreferences.Editor editor = ConfigManager.getInstance().edit();


            // 保存平台信息
            savePlatformInfos(launch.getString("platform_infos"), editor);

            editor.putInt("sdk_pull_interval",sdkPull);
            // return_price is stored as true only when the value is exactly 1; it defaults to
            // false.
            editor.putBoolean("return_price",launch.optInt("return_price",0) ==1);


            // ====== 保存第一次广告配置信息 ======
            JSONArray positionsArray = launch.optJSONArray("positions");
            // All launch positions share one expiry, so now T and an interval of 60000 give
            // T+60000 for each of them.
            long expire = System.currentTimeMillis() + sdkPull;
            if (positionsArray != null && positionsArray.length() > 0) {
                for (int i = 0; i < positionsArray.length(); i++) {
                    JSONObject item = positionsArray.getJSONObject(i);
                    String posId = item.optString("position_id");
                    String itemStr = item.toString();
                    editor.putString(ConfigManager.KEY_POSITION_PREFIX + posId, itemStr);
                    editor.putLong(ConfigManager.KEY_POSITION_EXPIRE_PREFIX + posId, expire);
                    positionList.add(itemStr);
                }
            }

            // Legacy config keys are removed in the same batch, so they vanish together with the
            // arrival of the new positions.
            editor.remove(ConfigManager.KEY_LEGACY_CONFIG);
            editor.remove(ConfigManager.KEY_LEGACY_CONFIG_EXPIRE);



            // apply updates the in-memory preferences at once, so the AdConfig2 call below can
            // read them.
            editor.apply();
    }else{


            // position
            JSONObject object = new JSONObject(adData.optString("position"));

            String positionChannelId = object.optString("position_id");
            String positionChannel = object.toString();

            SharedPreferences.Editor editor = ConfigManager.getInstance().edit();
            editor.putString(ConfigManager.KEY_POSITION_PREFIX + positionChannelId, positionChannel);
            // The expiry uses the stored launch interval, not a value from this response.
            editor.putLong(ConfigManager.KEY_POSITION_EXPIRE_PREFIX + positionChannelId, System.currentTimeMillis() + sdkPullInterval);
            editor.apply();
            positionList.add(positionChannel);

    }

        // Runs after the writes in both branches; an exception thrown earlier skips it and
        // propagates to the caller's -201 handler.
        AdConfig2.getInstance().updatePositions(positionList,adConfig,positionId);

    }




    /**
     * 保存平台信息
     */
    public static void savePlatformInfos(String platformInfosJson, SharedPreferences.Editor editor) throws JSONException {
        // platform_infos is a JSON string whose object is keyed by platform name, and each value
        // must contain app_id or getString throws.
        JSONObject platformObj = new JSONObject(platformInfosJson);
        Iterator<String> keys = platformObj.keys();
        // Checking hasNext consumes no key, so the loop below still sees the first entry; an empty
        // object stores false.
        boolean hasPlatformInfo = keys.hasNext();
        editor.putBoolean("pinfo", hasPlatformInfo);

        while (keys.hasNext()) {
            String key = keys.next();
            JSONObject platform = platformObj.getJSONObject(key);
            // app_id is stored under the platform key with "i" appended.
            editor.putString(key + "i", platform.getString("app_id"));

            if (platform.has("app_secret")) {
                editor.putString(key + "", platform.getString("app_secret"));
            }
        }
    }
    /**
     * 检查token是否过期
     */
    public static boolean isTokenExpired() {
        // The default of 0 makes a token that was never saved count as expired.
        long expirationTime = ConfigManager.getInstance().getLong(ConfigManager.KEY_TOKEN_EXPIRE, 0L);
        // The comparison is strict: at exactly the expiry time the token still counts as valid.
        return System.currentTimeMillis() > expirationTime;
    }

    /**
     * 获取授权URL
     */
    public static String getAuthUrl() {
        // Both load methods send their auth request to this endpoint.
        return ApiClient.getBaseUrl() + "/auth";
    }

    /**
     * 获取广告URL
     */
    public static String getAdUrl(String positionId) {
        // This delegates to buildAdUrl, so both loadAd branches reach the same URL.
        return buildAdUrl(positionId);
    }



    public static String getDefaultAdUrl(){
        // This is the fixed default-ad endpoint on the ApiClient base URL, and positionId does not
        // affect it.
        return ApiClient.getBaseUrl()+"/api/v1/default_ad";
    }

    public static String defaultAdUrl(){
        // This alias is used by the auth branch, while the direct branch calls getDefaultAdUrl;
        // both give the same URL.
        return getDefaultAdUrl();
    }

    /**
     * Follows loadAd's flow but uses the default-ad URL and the position-only body. It delivers
     * the "default" string after caching it, and its direct branch reports -24x codes. network
     * reaches only the signed auth params.
     */
    public static void loadDefaultAd(final String positionId, final AdConfig adConfig, final AdLoadListener listener, final String network){
        // 检查token是否过期
        if (isTokenExpired()) {
            // token过期，先获取授权
            try {
                String authUrl = getAuthUrl();
                String authParams = buildSignedParams(adConfig, network);

                ApiClient.request(authUrl, authParams, "", new ApiClient.ResponseCallback() {
                    @Override
                    public void onResponse(String response) {
                        if (StringUtils.isEmpty(response)) {
                            // Unlike loadAd's auth branch, this reports an empty message instead
                            // of the position id.
                            listener.onError("", -203, 0);
                            return;
                        }

                        try {
                            JSONObject responseObj = new JSONObject(response);
                            int code = responseObj.getInt("code");
                            int httpCode = responseObj.has("httpCode") ? responseObj.optInt("httpCode") : 0;

                            if (code == 0) {
                                // 授权成功，保存token
                                JSONObject data = responseObj.getJSONObject("data");
                                String token = data.getString("token");
                                saveToken(token);

                                // 继续请求广告
                                String strUrlAdvert = defaultAdUrl();
                                String isUsePost = buildPositionRequest(positionId, adConfig) ;

                                String adResponseStr = ApiClient.requestSync(strUrlAdvert, isUsePost, getStoredToken());
                                JSONObject adResponse = new JSONObject(adResponseStr);

                                int adCode = adResponse.getInt("code");
                                if (adCode == 0) {
                                    JSONObject adData = adResponse.getJSONObject("data");
                                    String defaultAd = adData.getString("default");
                                    // 1000000L ms is 1000 seconds, about 16.7 minutes, and is
                                    // added to the current time in storeAdData.
                                    cacheAd(positionId, defaultAd,1000000L);
                                    listener.onSuccess( defaultAd);
                                } else {
                                    String details = adResponse.has("details") ? adResponse.getString("details") : "";
                                    listener.onError(adResponse.getString("msg") + details, adCode, httpCode);
                                }
                            } else {
                                String details = responseObj.has("details") ? responseObj.getString("details") : "";
                                listener.onError(responseObj.getString("msg") + details, code, httpCode);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            listener.onError(e.getMessage(), -201, 0);
                        }
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
                listener.onError(e.getMessage(), -202, 0);
            }
        } else {
            // token有效，直接请求广告
            try {
                String adUrl = getDefaultAdUrl();
                String adParams = buildPositionBody(positionId, adConfig);

                ApiClient.request(adUrl, adParams, getStoredToken(), new ApiClient.ResponseCallback() {
                    @Override
                    public void onResponse(String response) {
                        if (StringUtils.isEmpty(response)) {
                            listener.onError("", -243, 0);
                            return;
                        }

                        try {
                            JSONObject adResponse = new JSONObject(response);
                            int code = adResponse.getInt("code");
                            int httpCode = adResponse.has("httpCode") ? adResponse.optInt("httpCode") : 0;

                            if (code == 0) {
                                // 成功获取广告
                                JSONObject adData = adResponse.getJSONObject("data");
                                String defaultAd = adData.getString("default");
                                // This uses the same 1000000 ms lifetime as the auth branch, so
                                // both branches cache alike.
                                cacheAd(positionId, defaultAd,1000000L);
                                listener.onSuccess(  defaultAd);
                            } else if (code == 10000003 || code == 10000004 || code == 10000005 || code == 10000006) {
                                // token过期，重新授权并请求广告
                                saveToken("");
                                // The cleared token forces the auth branch on this retry, as in
                                // loadAd.
                                loadDefaultAd(positionId, adConfig, listener, network); // 递归调用，这次会走授权流程
                            } else {
                                // 其他错误
                                listener.onError(adResponse.getString("msg"), code, httpCode);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            listener.onError(e.getMessage(), -241, 0);
                        }
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
                listener.onError(e.getMessage(), -242, 0);
            }
        }

    }

    /**
     * 缓存广告数据
     */
    public static void cacheAd(String positionId, String adData,long expire) {
        // expire is a duration in milliseconds, not an absolute time.
        storeAdData(positionId, adData,expire);
    }

    /**
     * 存储广告数据
     */
    public static void storeAdData(String positionId, String adJson,long expire) {
        // 存储广告数据
        ConfigManager.getInstance().putString(ConfigManager.KEY_DEFAULT_AD, adJson);

        // 设置过期时间
        long expirationTime = System.currentTimeMillis() + expire;
        // There is one default-ad slot for all positions, so each call overwrites the ad and
        // expiry left by the last one.
        ConfigManager.getInstance().putLong(ConfigManager.KEY_DEFAULT_AD_EXPIRE, expirationTime);
        // AdConfig2 is notified only after the ad and its expiry are both written.
        AdConfig2.getInstance().onDefaultAdUpdated( positionId);
    }






    /**
     * This public mutable static flag defaults to true.
     */
    public static boolean sdkEnabled = true;


}
