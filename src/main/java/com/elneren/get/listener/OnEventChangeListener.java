package com.elneren.get.listener;

import com.elneren.get.model.AdData;
import com.elneren.get.model.Aggregation;
import com.elneren.get.model.Parameters;

public interface OnEventChangeListener {
    void adClose(int type, Parameters parameters, AdData adData);

    void adFill(int type, Parameters parameters, int ordinaryFill, AdData adData);

    void adFillFail(int type, Parameters parameters, AdData adData, int errCode, String errMsg);

    void adRenderFail(int type, Parameters parameters, AdData adData, String errMsg);

    void adRendering(int type, Parameters parameters, AdData adData);

    void adRenderingSuccess(int type, Parameters parameters, AdData adData);

    void adRequest(int type, Parameters parameters, int ordinaryFill, AdData adData);

    void adUIRenderingSuccess(Aggregation aggregation, Parameters parameters, AdData adData, long loadTime);

    void adVideoComplete(Parameters parameters, AdData adData);

    void click(int type, Parameters parameters, AdData adData);

    void forcePosFill(int type, Parameters parameters, AdData adData);

    void posAdFill(int type, Parameters parameters, AdData adData);

    void posAdRequest(int type, Parameters parameters, AdData adData);

    void posAdShowSuccess(int type, Parameters parameters);

    void posFillFail(int type, Parameters parameters);

    void posShowFail(int type, Parameters parameters);

    boolean renderForceIntercept(int type, Parameters parameters, AdData adData);
}
