/*
 * Shows a vertical list of course entries built from CourseHomeInfo, with the title pushed below
 * the status bar. The adapter is created once in onViewCreated. It is redrawn whenever the
 * fragment becomes visible again, through onResume or onHiddenChanged, so its rows are rebound
 * each time.
 */
package com.elrivel.net.red.module.home.essay;

import a.day.isport.R;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.elrivel.net.red.module.home.essay.adapter.CourseAdapter;
import com.daldania.basecommon.utils.ScreenUtils;
import com.daldania.fastcleaner.common.base.DataBindingFragment;
import com.daldania.fastcleaner.databinding.FragmentEssayCourseBinding;

import java.util.List;

import net.it.work.coursemodule.bean.CourseHomeInfo;
import net.it.work.coursemodule.bean.CourseHomeInfoItem;

/**
 * 课程
 */
public class CourseFragment extends DataBindingFragment<FragmentEssayCourseBinding> {

    /**
     * Stays null if setup in onViewCreated throws, which is why both refresh callbacks check it
     * first.
     */
    private CourseAdapter adapter;

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Only the change from hidden to shown triggers a refresh; hiding does nothing extra.
        if (!hidden) {
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public int initContentViewRes() {
        return R.layout.fragment_essay_course;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        try {
            // The cast requires tvTitle to sit in a RelativeLayout. A failure here is caught
            // below, and the list setup is then skipped.
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) binding.tvTitle.getLayoutParams();
            params.topMargin = ScreenUtils.getStatusHeight();
            binding.tvTitle.setLayoutParams(params);

            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
            binding.recyclerView.setLayoutManager(linearLayoutManager);
            // The course list is built once, when the view is created, and handed to the adapter.
            List<CourseHomeInfoItem> courseInfoList = new CourseHomeInfo().getCourseHomeInfo(getContext());
            adapter = new CourseAdapter(getContext(), courseInfoList);
            binding.recyclerView.setAdapter(adapter);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
