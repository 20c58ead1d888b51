package com.elneren.get.listener;

import com.elneren.get.model.AdData;
import com.elneren.get.model.Parameters;

public interface OnAdErrorListener {
    void onAdError(int serviceType, Integer type, int code, Parameters parameters, AdData adData, String msg);
}
