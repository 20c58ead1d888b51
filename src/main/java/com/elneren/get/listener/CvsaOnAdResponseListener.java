package com.elneren.get.listener;

/**
 * Handed through the adapters' load calls to the engine that issued them.
 */
public interface CvsaOnAdResponseListener {
}
