package com.dorlelin.lottery.sdk;

import android.content.Context;

import com.dorlelin.lottery.sdk.lottery.ui.LotteryWebViewActivity;

/**
 * The lottery SDK's entry: the app initialises it with its {@link Dependcies}, then opens the lottery page.
 */
public class RewardSDK {

    private static RewardSDK instance;

    private final Dependcies dependcies;

    private RewardSDK(Dependcies dependcies) {
        this.dependcies = dependcies;
    }

    public static void init(Dependcies dependcies) {
        instance = new RewardSDK(dependcies);
    }

    public static RewardSDK INSTANCE() {
        return instance;
    }

    public Dependcies dependcies() {
        return dependcies;
    }

    public void launch(Context context, String url) {
        LotteryWebViewActivity.launch(context, url);
    }
}
