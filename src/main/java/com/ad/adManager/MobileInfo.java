package com.ad.adManager;

import java.util.Map;

/**
 * The device as the app describes it to the ad server (sent with the auth request and events).
 */
public class MobileInfo {

    public String brand;
    public String model;
    public String osVersion;
    public String deviceId;
    public Map<String, String> userCustom;

    public MobileInfo(String brand, String model, String osVersion, String deviceId) {
        this.brand = brand;
        this.model = model;
        this.osVersion = osVersion;
        this.deviceId = deviceId;
    }

    public String getBrand() {
        return brand;
    }

    public String getModel() {
        return model;
    }

    public String getOsVersion() {
        return osVersion;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public Map<String, String> getUserCustom() {
        return userCustom;
    }
}
