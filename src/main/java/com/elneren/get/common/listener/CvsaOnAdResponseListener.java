package com.elneren.get.common.listener;

/**
 * Handed through the adapters' load calls to the engine that issued them: the load listeners
 * answer a request's fill or failure through it.
 */
public interface CvsaOnAdResponseListener {

    void onAdFill(Object ad);

    void onAdFillFail(int code, String msg);
}
