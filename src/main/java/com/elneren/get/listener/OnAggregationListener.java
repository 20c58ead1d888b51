package com.elneren.get.listener;

import com.elneren.get.model.AdData;
import com.elneren.get.model.Parameters;

/**
 * Outcome of one request; callers override only what they need.
 */
public interface OnAggregationListener {
    default void onComplete(Parameters parameters, AdData adData) {
    }

    default void onRenderingSuccess(Integer type, Parameters parameters, AdData adData) {
    }

    default void onEnd(Integer aggregationType, Integer renderingStyle) {
    }
}
