/* Stand-in for the Baidu Mobads SDK (com.baidu.mobads.sdk.api), not rebuilt here: only the members the ad layer calls. */
package com.baidu.mobads.sdk.api;

import java.util.HashMap;
import java.util.Map;

/** Extra request options. */
public class RequestParameters {
    public final Map<String, String> extras = new HashMap<>();

    public static class Builder {
        public final RequestParameters parameters = new RequestParameters();

        public Builder addExtra(String key, String value) {
            parameters.extras.put(key, value);
            return this;
        }

        public RequestParameters build() {
            return parameters;
        }
    }
}
