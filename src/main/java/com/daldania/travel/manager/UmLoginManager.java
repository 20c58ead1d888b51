package com.daldania.travel.manager;

import com.daldania.basecommon.utils.MMKVUtil;

/**
 * WeChat login through Umeng: keeps the code WeChat returned until the login page resumes.
 */
public class UmLoginManager {

    private static class Holder {
        private static final UmLoginManager INSTANCE = new UmLoginManager();
    }

    public static UmLoginManager getInstance() {
        return Holder.INSTANCE;
    }

    private String pendingCode;

    public void wxLoginSuccess(String code) {
        pendingCode = code;
    }

    /** The login page is back: a received code is stored as the WeChat login code. */
    public void onResume() {
        if (pendingCode != null) {
            MMKVUtil.set("wx_login_code", pendingCode);
            pendingCode = null;
        }
    }
}
