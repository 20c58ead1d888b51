/*
 * Tracks water intake in eight steps of 200 ml, up to 1600 ml, under a key built from a fixed
 * prefix and TimeUtils.currentSysTime(). The step count is stored with MMKVUtil, and onViewCreated
 * reads it to set the capacity text, the row of marks and the submit button state. Each submit tap
 * checks the current step in WaterMarkAdapter, stores the incremented count and updates the text.
 * Once the count reaches 8, the submit button is stopped.
 */
package com.elrivel.net.red.module.home.essay;

import a.day.isport.R;

import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.elrivel.net.red.module.home.essay.adapter.WaterMarkAdapter;
import com.daldania.basecommon.utils.DensityUtils;
import com.daldania.basecommon.utils.MMKVUtil;
import com.daldania.basecommon.utils.ScreenUtils;
import com.daldania.basecommon.utils.TimeUtils;
import com.daldania.fastcleaner.common.base.DataBindingFragment;
import com.daldania.fastcleaner.databinding.FragmentWaterBinding;

public class WaterFragment extends DataBindingFragment<FragmentWaterBinding> {
    private static final String PROGRESS_KEY_PREFIX = "water_progress_status";
    /**
     * Set in onViewCreated before any click can read it.
     */
    private String progressKey;

    private WaterMarkAdapter adapter;
    private View.OnClickListener submitClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.fra_water_submit:
                    int progress = MMKVUtil.get(progressKey, 0);
                    // The adapter gets the step index before the increment: with 3 stored,
                    // check(3) runs and then 4 is saved.
                    adapter.check(progress);
                    progress += 1;
                    // The count clamps at 8. A tap at 8 still calls check(8), stores 8 again and
                    // calls stop again.
                    progress = progress > 8 ? 8 : progress;
                    if (progress == 8) {
                        binding.fraWaterSubmit.stop();
                    }
                    MMKVUtil.set(progressKey, progress);
                    // For example, a count of 4 shows "800" followed by "ml" at 31dp.
                    binding.tvCapacity.setText(formatCapacity("" + progress * 200, 31));
                    break;
            }
        }
    };

    @Override
    public int initContentViewRes() {
        return R.layout.fragment_water;
    }

    /**
     * Appends capacity as plain text, then "ml" with an AbsoluteSizeSpan in dip over its two
     * characters, so only the unit takes the given size.
     */
    private SpannableStringBuilder formatCapacity(String capacity, int size) {
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        SpannableStringBuilder tempSpannableStringBuilder = new SpannableStringBuilder();
        spannableStringBuilder.append(capacity);
        tempSpannableStringBuilder.append("ml");
        AbsoluteSizeSpan absoluteSizeSpan = new AbsoluteSizeSpan(size, true);
        tempSpannableStringBuilder.setSpan(absoluteSizeSpan, 0, 2, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.append(tempSpannableStringBuilder);
        return spannableStringBuilder;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) binding.llTitleBar.getLayoutParams();
        params.topMargin = ScreenUtils.getStatusHeight() + DensityUtils.dp2px(20);
        binding.setListener(submitClickListener);
        // The suffix gives a separate stored count for each value that currentSysTime returns.
        String suffix = TimeUtils.currentSysTime();
        progressKey = PROGRESS_KEY_PREFIX + suffix;
        int progress = MMKVUtil.get(progressKey, 0);

        binding.tvCapacity.setText(formatCapacity("" + progress * 200, 31));
        // 1600 is the full amount: 8 steps of 200 ml.
        binding.tvTotalCapacity.setText(formatCapacity("1600", 16));

        int padding = DensityUtils.dp2px(60);
        int width = ScreenUtils.getScreenWidth(getContext());
        // Each of the 8 marks gets an equal share of the screen width minus 60dp. For example, a
        // 1080px screen at density 3 gives (1080 - 180) / 8 = 112px.
        int markWidth = (width - padding) / 8;
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        if (progress == 8) {
            binding.fraWaterSubmit.stop();
        }
        // The adapter receives progress - 1, which is -1 when nothing is stored and 7 when all
        // eight steps are done.
        adapter = new WaterMarkAdapter(getContext(), markWidth, progress - 1);
        binding.recyclerView.setAdapter(adapter);


    }
}
