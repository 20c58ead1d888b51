/* Stand-in for the OPPO (HeyTap) mobad SDK (com.heytap.msp.mobad.api), not rebuilt here: only the members the ad adapter calls. */
package com.heytap.msp.mobad.api;

/** Init settings: the debug switch. */
public class InitParams {
    public boolean debug;

    public static class Builder {
        private final InitParams params = new InitParams();

        public Builder setDebug(boolean debug) {
            params.debug = debug;
            return this;
        }

        public InitParams build() {
            return params;
        }
    }
}
