package com.elrivel.net.red.module.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.daldania.basecommon.utils.MMKVUtil;

import a.day.isport.R;

/**
 * The first tab: today's steps (its step card comes with the step module).
 */
public class HomeStepFragment extends Fragment {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_home_step, container, false);
    }

    @Override
    public void onResume() {
        super.onResume();
        View view = getView();
        if (view != null) {
            ((TextView) view.findViewById(R.id.tv_home_step_count)).setText(
                    getString(R.string.home_step_count, MMKVUtil.get("todayStepNumber", 0)));
        }
    }
}
