/*
 * Maps SpeechVoiceSdk show-time callbacks onto the base render listener: show, close and error
 * become adRenderingSuccess, adClose and adRenderFail. A reward check becomes
 * onRewardVerify(true). getRewardInfo records the show-time ecpm as the ad's bid and reports show
 * verification with the step number.
 */
package com.elneren.get.xlx.listener;

import com.elneren.get.common.listener.IsvrFullScreenVideoAdRenderListener;
import com.elneren.get.model.AdData;
import com.elneren.get.model.Aggregation;
import com.elneren.get.model.Parameters;
import com.xlx.speech.voicereadsdk.bean.AdReward;
import com.xlx.speech.voicereadsdk.entrance.VoiceAdListener;

public class XlxVoiceAdListener extends IsvrFullScreenVideoAdRenderListener implements VoiceAdListener {
    public XlxVoiceAdListener(Parameters parameters, Aggregation aggregation, AdData adData) {
        super(parameters,aggregation,adData);
    }

    /**
     * 广告开始展示时回调
     */
    @Override
    public void onAdShow() {
        adRenderingSuccess();
    }

    /**
     * 广告关闭时回调
     */
    @Override
    public void onAdClose() {
        adClose();
    }

    /**
     * 广告展示出错时回调，具体错误在 errorCode 中返回
     */
    @Override
    public void onAdError(int errorCode) {
        String msg = "onAdError,errorCode:"+errorCode;
        // The error code is not passed on, so every show error reaches adRenderFail the same way.
        adRenderFail();
    }

    /**
     * 监听用户激励行为
     *
     * @param tagId   广告id
     * @param iCPM    此次展示的ecpm
     * @param stepNum 用户第几次回答正确
     */
    @Override
    public void onRewardVerify(String tagId, float iCPM, int stepNum) {
        String msg = "onRewardVerify,tagId:"+tagId+",iCPM:"+iCPM+",stepNum:"+stepNum;
        // Every callback counts as a verified reward, whatever the tag id, ecpm or step.
        onRewardVerify(true);
    }

    /**
     * 记录ecpm并上报展示校验
     *
     * @param icpm    广告的ecpm
     * @param reward  激励信息
     * @param stepNum 用户第几次回答正确
     * @return 原样返回 reward
     */
    @Override
    public AdReward getRewardInfo(float icpm, AdReward reward, int stepNum) {
        // Replaces the bid recorded at load time with this show's ecpm before verification is
        // reported.
        mAdData.bid = icpm;
        String msg = "stepNum:"+stepNum+",icpm:"+icpm;
        onShowVerify(stepNum);
        return reward;
    }
}
