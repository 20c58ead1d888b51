/*
 * Stand-in for JsBridge (com.github.lzyzsd:JsBridge, served by JitPack only, not by Maven Central).
 * A WebView with a two-way message bridge. When a page has loaded it gets window.WebViewJavascriptBridge
 * (registerHandler(name, fn), callHandler(name, data, callback)); the page's messages come in as JSON through the
 * JS interface below, native answers and calls go to the page through evaluateJavascript.
 * Messages: {handlerName, data, callbackId} for a call, {responseId, responseData} for an answer.
 */
package com.github.lzyzsd.jsbridge;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

public class BridgeWebView extends WebView {

    public static final String JS_INTERFACE = "BridgeWebViewNative";

    private static final String BRIDGE_JS = "(function(){if(window.WebViewJavascriptBridge)return;"
            + "var hs={},cbs={},n=0;function post(m){" + JS_INTERFACE + ".send(JSON.stringify(m));}"
            + "window.WebViewJavascriptBridge={"
            + "registerHandler:function(name,fn){hs[name]=fn;},"
            + "callHandler:function(name,data,cb){var id=null;if(cb){id='js_'+(++n);cbs[id]=cb;}"
            + "post({handlerName:name,data:data,callbackId:id});},"
            + "_handleMessageFromNative:function(m){if(m.responseId){var cb=cbs[m.responseId];"
            + "delete cbs[m.responseId];if(cb)cb(m.responseData);return;}var h=hs[m.handlerName];"
            + "if(h)h(m.data,function(r){if(m.callbackId)post({responseId:m.callbackId,responseData:r});});}};"
            + "document.dispatchEvent(new Event('WebViewJavascriptBridgeReady'));})();";

    private final Map<String, BridgeHandler> handlers = new HashMap<>();

    private final Map<String, CallBackFunction> callbacks = new HashMap<>();

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private int lastCallbackId;

    public BridgeWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        addJavascriptInterface(this, JS_INTERFACE);
        setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                evaluateJavascript(BRIDGE_JS, null);
            }
        });
    }

    public void registerHandler(String handlerName, BridgeHandler handler) {
        handlers.put(handlerName, handler);
    }

    /** Calls the page's handler; its answer comes back to the callback. */
    public void callHandler(String handlerName, String data, CallBackFunction callBack) {
        try {
            JSONObject message = new JSONObject().put("handlerName", handlerName).put("data", data);
            if (callBack != null) {
                String id = "native_" + (++lastCallbackId);
                callbacks.put(id, callBack);
                message.put("callbackId", id);
            }
            dispatchToPage(message);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    /** Called by the page's JS (on the WebView's JS thread) with one message. */
    @JavascriptInterface
    public void send(final String message) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                receive(message);
            }
        });
    }

    private void receive(String text) {
        try {
            JSONObject message = new JSONObject(text);
            String responseId = text(message, "responseId");
            if (responseId != null) {
                CallBackFunction callBack = callbacks.remove(responseId);
                if (callBack != null) {
                    callBack.onCallBack(text(message, "responseData"));
                }
                return;
            }
            BridgeHandler handler = handlers.get(message.optString("handlerName"));
            if (handler == null) {
                return;
            }
            final String callbackId = text(message, "callbackId");
            handler.handler(text(message, "data"), new CallBackFunction() {
                @Override
                public void onCallBack(String data) {
                    if (callbackId == null) {
                        return;
                    }
                    try {
                        dispatchToPage(new JSONObject().put("responseId", callbackId).put("responseData", data));
                    } catch (JSONException e) {
                        throw new IllegalArgumentException(e);
                    }
                }
            });
        } catch (JSONException e) {
            android.util.Log.w("BridgeWebView", "bad message from page: " + text, e);
        }
    }

    private static String text(JSONObject message, String key) {
        return message.isNull(key) ? null : message.optString(key);
    }

    private void dispatchToPage(JSONObject message) {
        evaluateJavascript("WebViewJavascriptBridge._handleMessageFromNative(" + message + ");", null);
    }
}
