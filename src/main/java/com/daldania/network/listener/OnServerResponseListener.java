package com.daldania.network.listener;

import com.daldania.network.model.BaseResponse;

public interface OnServerResponseListener<T> {
    void success(int what, BaseResponse<T> response);

    void error(int what, BaseResponse response);
}
