package com.tencent.mm.opensdk.openapi;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbiz.WXOpenCustomerServiceChat;

/**
 * Stand-in for the WeChat SDK: the supported API level is the installed WeChat's version code
 * (0 when WeChat is not installed); a request opens WeChat with the request's URL.
 */
public class WXAPIFactory {

    static final String WECHAT_PACKAGE = "com.tencent.mm";

    public static IWXAPI createWXAPI(Context context, String appId) {
        return new IWXAPI() {
            @Override
            @SuppressWarnings("deprecation")
            public int getWXAppSupportAPI() {
                try {
                    PackageInfo info = context.getPackageManager().getPackageInfo(WECHAT_PACKAGE, 0);
                    return info.versionCode;
                } catch (PackageManager.NameNotFoundException e) {
                    return 0;
                }
            }

            @Override
            public boolean sendReq(BaseReq req) {
                if (getWXAppSupportAPI() == 0) {
                    return false;
                }
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setPackage(WECHAT_PACKAGE);
                if (req instanceof WXOpenCustomerServiceChat.Req) {
                    intent.setData(android.net.Uri.parse(((WXOpenCustomerServiceChat.Req) req).url));
                    intent.putExtra("corpId", ((WXOpenCustomerServiceChat.Req) req).corpId);
                }
                intent.putExtra("appId", appId);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
                return true;
            }
        };
    }
}
