package com.elneren.get.listener;

import com.elneren.get.model.Parameters;

public interface OnEventAdRequestListener {
    void pageShow(Parameters parameters);

    void cleanPollingPond(int position);

    void addPollingPond(Parameters parameters);

    void adTimeInterval(Parameters parameters, int code);

    void adNewInstalProtect(Parameters parameters, int code);

    void adDefNetTimeOut(Parameters parameters);

    void adNoe(Parameters parameters);

    void adCount(Parameters parameters, int code);
}
