package com.daldania.fastcleaner.common.helper;

import com.daldania.network.model.BaseResponse;

public class ResponseHelper {

    /** A successful answer that carries data. */
    public static boolean isQualifedData(BaseResponse response) {
        return response != null && response.getCode() == BaseResponse.CODE_OK && response.getData() != null;
    }
}
