/*
 * Shows a check-in screen with one button per activity. Tapping a button stores a true flag in
 * EssayCache under that activity's key and restyles the button as checked in. When the view is
 * created, each button's look is set from its stored flag, which defaults to false.
 */
package com.elrivel.net.red.module.home.essay;

import a.day.isport.R;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.elrivel.net.red.module.home.essay.cache.EssayCache;
import com.daldania.basecommon.utils.DensityUtils;
import com.daldania.basecommon.utils.ScreenUtils;
import com.daldania.fastcleaner.common.base.DataBindingFragment;
import com.daldania.fastcleaner.databinding.FragmentEssaySignBinding;

/**
 * 打卡页面
 */
public class SignFragment extends DataBindingFragment<FragmentEssaySignBinding> {

    /**
     * setSignState needs the tapped view to be a TextView. Any exception from the store or the
     * cast is caught and printed, and the button is then not restyled.
     */
    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            try {
                String key = "";
                switch (v.getId()) {
                    case R.id.tv_run:
                        key = "run";
                        break;
                    case R.id.tv_dance:
                        key = "dance";
                        break;
                    // The tai chi and meditation buttons both write the "meditation" key, and both
                    // are restored from it below.
                    case R.id.tv_taichi:
                    case R.id.tv_meditation:
                        key = "meditation";
                        break;
                    case R.id.tv_badminton:
                        key = "badminton";
                        break;
                }
                EssayCache.set(key, true);
                setSignState(true, (TextView) v);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    };

    /**
     * Checked buttons get the "已打卡" text and the dcdcdc background; unchecked ones get "打卡" and
     * the 38c675 background. Nothing here ever clears a flag.
     */
    private void setSignState(boolean isSign, TextView textview) {
        textview.setText(isSign ? "已打卡" : "打卡");
        textview.setBackgroundResource(isSign ? R.drawable.shape_dcdcdc_21 : R.drawable.shape_38c675_21);
    }

    @Override
    public int initContentViewRes() {
        return R.layout.fragment_essay_sign;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) binding.tvTitle.getLayoutParams();
        // The title sits 20dp below the status bar, with the 20dp converted to pixels for the
        // margin.
        int statuBarHeight = DensityUtils.dp2px(20.0F);
        params.topMargin = ScreenUtils.getStatusHeight() + statuBarHeight;
        binding.tvTitle.setLayoutParams(params);
        // One listener serves all five buttons; the switch above tells them apart by view id.
        binding.setListener(clickListener);
        setSignState(EssayCache.get("run", false), binding.tvRun);
        setSignState(EssayCache.get("dance", false), binding.tvDance);
        setSignState(EssayCache.get("meditation", false), binding.tvTaichi);


        setSignState(EssayCache.get("meditation", false), binding.tvMeditation);
        setSignState(EssayCache.get("badminton", false), binding.tvBadminton);

    }
}
