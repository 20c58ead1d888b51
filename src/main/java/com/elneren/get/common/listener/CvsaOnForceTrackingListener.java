package com.elneren.get.common.listener;

import com.elneren.get.model.AdData;
import com.elneren.get.model.Aggregation;
import com.elneren.get.model.Parameters;

public interface CvsaOnForceTrackingListener {
    void onForceTrackingListener(Parameters parameters, Aggregation aggregation, AdData adData, String tracking);
}
