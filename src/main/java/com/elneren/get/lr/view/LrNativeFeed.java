package com.elneren.get.lr.view;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ad.adSource.INativeProvider;
import com.ad.widget.PhoneAdNativeAdView;
import com.elneren.get.common.utils.AxsBaseAdCommonUtils;
import com.elneren.get.model.AdData;
import com.elneren.get.model.Aggregation;
import com.elneren.get.model.Parameters;

import java.util.Collections;

/**
 * Lays out an LR native ad in the request's container (title, description, media area and action
 * button, the container's only content) and binds it to the ad.
 */
public class LrNativeFeed {

    private final Parameters parameters;
    private final INativeProvider provider;

    public LrNativeFeed(Parameters parameters, Aggregation aggregation, AdData adData, INativeProvider provider) {
        this.parameters = parameters;
        this.provider = provider;
    }

    public void render() {
        Activity activity = AxsBaseAdCommonUtils.getActivity(parameters);
        Context context = parameters.parentView.getContext();
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(context);
        title.setText(provider.getNativeTitle());
        content.addView(title);
        TextView desc = new TextView(context);
        desc.setText(provider.getNativeDesc());
        content.addView(desc);
        FrameLayout media = new FrameLayout(context);
        content.addView(media);
        TextView action = new TextView(context);
        action.setText(TextUtils.isEmpty(parameters.btn_text) ? "立即查看" : parameters.btn_text);
        content.addView(action);

        PhoneAdNativeAdView adView = new PhoneAdNativeAdView(context);
        adView.addView(content);
        parameters.parentView.removeAllViews();
        parameters.parentView.setVisibility(View.VISIBLE);
        parameters.parentView.addView(adView);
        provider.onBindView(activity, adView, Collections.singletonList(action), Collections.singletonList(content), media);
    }
}
