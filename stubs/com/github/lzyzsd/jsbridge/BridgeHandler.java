/*
 * Stand-in for JsBridge (com.github.lzyzsd:JsBridge, served by JitPack only, not by Maven Central):
 * a native handler that the page's JS calls by name.
 */
package com.github.lzyzsd.jsbridge;

public interface BridgeHandler {
    void handler(String data, CallBackFunction function);
}
