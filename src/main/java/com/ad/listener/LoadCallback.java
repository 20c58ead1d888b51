/*
 * Receives an AdLoader outcome: either the loaded AdTask, or the task with an error code, message
 * and price.
 */
package com.ad.listener;

import com.ad.api.AdTask;

public interface LoadCallback {
    void onAdLoaded(AdTask adTask);

    void onAdFailed(AdTask adTask, int errCode, String errMsg, int price);
}
