package com.elneren.get.common.listener;

/**
 * Tells whether an ad object an adapter filled can still be shown: 1 yes, 2 no, 0 not its kind.
 */
public interface OnValidityListener {
    int checkValidity(Object ad);
}
