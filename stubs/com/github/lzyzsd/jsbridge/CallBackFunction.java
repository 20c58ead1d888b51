/*
 * Stand-in for JsBridge (com.github.lzyzsd:JsBridge, served by JitPack only, not by Maven Central):
 * the answer to a handler call, sent back to the side that called.
 */
package com.github.lzyzsd.jsbridge;

public interface CallBackFunction {
    void onCallBack(String data);
}
