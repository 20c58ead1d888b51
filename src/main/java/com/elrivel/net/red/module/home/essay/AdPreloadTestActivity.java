/*
 * Lets a user type an ad position, preload or render that ad into a frame, and watch a running
 * HTML log of what happened. The text watcher keeps adPosition in step with the input field, and
 * every button reads that shared value. The buttons use their own selected state as a busy flag
 * that the load callbacks clear. Every load goes through loadFeed or preloadInBackground, which
 * fill a Parameters object and hand it to AggregationEngine; load way 100 preloads and 101 loads
 * and renders. The timed-load button races a preload against a LimitTime timer, and the preload's
 * end forces the timer to finish.
 */
package com.elrivel.net.red.module.home.essay;

import a.day.isport.R;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.hjq.toast.ToastUtils;
import com.elneren.get.common.BazPreLoadHelper;
import com.elneren.get.engine.AggregationEngine;
import com.elneren.get.listener.OnAggregationListener;
import com.elneren.get.model.Parameters;
import com.elrivel.net.red.manager.LimitTime;
import com.daldania.basecommon.utils.ThreadManager;
import com.daldania.fastcleaner.common.utils.StringUtil;
import com.daldania.fastcleaner.databinding.RmvgpoBinding;

/**
 * 预加载测试
 */
public class AdPreloadTestActivity extends AppCompatActivity {

    /**
     * Holds HTML markup that is turned into a Spanned for tvWall. Play appends to it, while
     * preload and erase replace it with a new builder.
     */
    private StringBuilder logBuilder = new StringBuilder();
    private RmvgpoBinding binding;
    /**
     * Zero means no position is set, and both play and preload refuse to start while it is zero.
     */
    private int adPosition = 0;
    /**
     * Kept in a field so that the preload callback started by the same click can call
     * forceProcessing on it.
     */
    private LimitTime timer;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.rmvgpo);
        binding.llContent.setVisibility(View.VISIBLE);
        binding.setListener(clickListener);

        binding.etInput.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {}

                @Override
                public void afterTextChanged(Editable s) {
                    if (!TextUtils.isEmpty(s)) {
                        try {
                            // For example, "12" sets adPosition to 12. A number too large for an
                            // int throws and leaves adPosition unchanged.
                            adPosition = Integer.parseInt(s.toString());
                        } catch (NumberFormatException e) {
                            // setText on the field runs this watcher again with empty text, and
                            // that run resets adPosition to 0 through the else branch.
                            binding.etInput.setText("");
                            binding.tvWall.setText("");
                            return;
                        }
                        // For example, "40" is rejected here, and the cleared field then brings
                        // adPosition back to 0.
                        if(adPosition > 39) {
                            binding.etInput.setText("");
                            binding.tvWall.setText("");
                            return;
                        }
                        binding.tvWall.setText("广告位置：" + adPosition + "\n");
                    } else {
                        adPosition = 0;
                        binding.tvWall.setText("");
                    }
                }
        });
    }

    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(final View view) {
            switch (view.getId()) {
                case R.id.tv_play:
                    if (adPosition == 0) {
                        ToastUtils.show("请输入广告位 !");
                        return;
                    }
                    // A selected view means an earlier load has not reached onEnd yet. onEnd
                    // deselects it, so a second tap cannot start a parallel load.
                    if (view.isSelected()) {
                        ToastUtils.show("正在执行,稍等...");
                        return;
                    }
                    // The cache is checked before loading, so the log records whether this render
                    // uses a preloaded ad or loads a fresh one.
                    if (BazPreLoadHelper.isCachePosition(adPosition)) {
                        logBuilder.append("<br/>读取已加载好的，渲染..<br/>");
                    } else {
                        logBuilder.append("现加载,渲染<br/>");
                    }
                    binding.tvWall.setText(StringUtil.covertHtmlSpanned(logBuilder.toString()));
                    view.setSelected(true);
                    // Earlier ad views are cleared so that the new render replaces them instead of
                    // stacking.
                    binding.frameFeed.removeAllViews();
                    loadFeed(false, new OnAggregationListener() {
                        @Override
                        public void onEnd(Integer aggregationType, Integer renderingStyle) {
                            view.setSelected(false);
                            logBuilder.append("end<br/>");
                            binding.tvWall.setText(StringUtil.covertHtmlSpanned(logBuilder.toString()));
                        }
                    });
                    break;
                case R.id.tv_eraser:
                    binding.tvWall.setText("");
                    binding.etInput.setText("");
                    binding.tvPreload.setSelected(false);
                    binding.tvPlay.setSelected(false);
                    // The watcher already resets adPosition when etInput is cleared; the explicit
                    // assignment below covers the case where the field was already empty.
                    logBuilder = new StringBuilder();
                    // The frame may have been hidden by an ad click in loadFeed, so it is made
                    // visible again here.
                    binding.frameFeed.setVisibility(View.VISIBLE);
                    binding.frameFeed.removeAllViews();
                    adPosition = 0;
                    break;
                case R.id.tv_preload:
                    if (adPosition == 0) {
                        ToastUtils.show("请输入广告位 !");
                        return;
                    }
                    if (view.isSelected()) {
                        ToastUtils.show("正在加载,稍后...");
                        return;
                    }
                    view.setSelected(true);
                    // The log restarts from tvWall's visible text. Spanned.toString drops the
                    // earlier markup, so older lines carry over as plain text.
                    logBuilder = new StringBuilder();
                    logBuilder.append(binding.tvWall.getText().toString() + "<br/>");
                    logBuilder.append("预加载中...<br/>");
                    binding.tvWall.setText(StringUtil.covertHtmlSpanned(logBuilder.toString()));
                    loadFeed(true, new OnAggregationListener() {
                        @Override
                        public void onEnd(Integer aggregationType, Integer renderingStyle) {
                            // Success is judged only by whether the position is in the preload
                            // cache when the engine reports the end.
                            if (BazPreLoadHelper.isCachePosition(adPosition)) {
                                logBuilder.append("<br/><font color='#ff0000'>提前加载，成功！</font><br/>");
                            } else {
                                logBuilder.append("提前加载，失败！<br/>");
                            }
                            binding.tvWall.setText(StringUtil.covertHtmlSpanned(logBuilder.toString()));
                            view.setSelected(false);
                        }
                    });
                    break;
                case R.id.tv_time_load:
                    timer = new LimitTime(0L, 3000L);
                    // When the timer reports type 1, the ad is rendered only if the position is
                    // already cached. For any other type it is rendered anyway, loading fresh if
                    // needed. Both render listeners do nothing.
                    timer.startProcessing(new LimitTime.OnTimeEndLister() {
                        @Override
                        public void onTimeEnd(int type, long minTime, long maxTime) {
                            boolean isCache = BazPreLoadHelper.isCachePosition(adPosition);
                            if (type == 1) {
                                if (isCache) {
                                    loadFeed(false, new OnAggregationListener() {
                                        @Override
                                        public void onEnd(Integer aggregationType, Integer renderingStyle) {

                                        }
                                    });
                                }
                            } else {
                                loadFeed(false, new OnAggregationListener() {
                                    @Override
                                    public void onEnd(Integer aggregationType, Integer renderingStyle) {

                                    }
                                });
                            }
                        }
                    });
                    // The preload starts after the timer so that its completion can end the timer
                    // early through forceProcessing.
                    loadFeed(true, new OnAggregationListener() {
                        @Override
                        public void onEnd(Integer aggregationType, Integer renderingStyle) {
                            if (timer != null) {
                                timer.forceProcessing();
                            }
                        }
                    });
                    break;
                case R.id.tv_preload_more:
                    // Positions 4, 7, 8 and 9 are each preloaded on the ThreadManager executor,
                    // with no container and no listener, so nothing is rendered or logged.
                    preloadInBackground(4);
                    preloadInBackground(7);
                    preloadInBackground(8);
                    preloadInBackground(9);
                    break;
            }
        }
    };

    private void preloadInBackground(final int position) {
        ThreadManager.getInstance().setExecutors(new Runnable() {
            @Override
            public void run() {

                // This two-argument Parameters constructor passes no container view, unlike the
                // one used in loadFeed.
                Parameters parameters = new Parameters(AdPreloadTestActivity.this, position);
                // 100: preload
                parameters.setLoadWay(100);
                AggregationEngine.getInstance().play(parameters);

            }
        });
    }

    private void loadFeed(boolean isPreloiad, OnAggregationListener dataListener) {
        // Always uses the current adPosition and renders into frameFeed when the load way is 101.
        Parameters parameters = new Parameters(this, adPosition, binding.frameFeed);
        // 100: preload, 101: load and render
        parameters.setLoadWay(isPreloiad ? 100 : 101);
        parameters.nativeRes = R.layout.ad_feed_native4;
        // Only positions 4, 7 and 2 get a scenes value, equal to the position itself; other
        // positions keep whatever Parameters sets by default.
        if(parameters.position == 4){
            parameters.scenes = 4;
        } else if(parameters.position == 7){
            parameters.scenes = 7;
        } else if(parameters.position == 2){
            parameters.scenes = 2;
        }
        parameters.setOnAggregationListener(dataListener);
        // Clicking the rendered ad removes and hides the frame, and erase is what shows it again.
        parameters.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    binding.frameFeed.removeAllViews();
                    binding.frameFeed.setVisibility(View.GONE);
                }
        });
        AggregationEngine.getInstance().play(parameters);
    }

    private String getRenderTypeName(int type) {
        return type == 1 ? "模板" : "原生";
    }
}
