package net.it.work.coursemodule;

import android.app.Activity;
import android.os.Bundle;
import android.os.Parcelable;

import androidx.databinding.DataBindingUtil;

import net.it.work.common.router.ARouterUtils;
import net.it.work.coursemodule.bean.CourseHomeInfoItem;
import net.it.work.coursemodule.databinding.FragmentStepCourseStateBinding;

import java.util.ArrayList;

/**
 * A course the user follows, with its plan (route "/cousestate/state"): the days done, and the
 * button that goes to today's session on the course page.
 */
public class StepCourseStateActivity extends Activity {

    public static final String COURSE_STATE_HOME_INFO = "course_state_home_info";
    public static final String COURSE_STATE_PLAN_INFO = "course_state_plan_info";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CourseHomeInfoItem item = getIntent().getParcelableExtra(COURSE_STATE_HOME_INFO);
        ArrayList<Parcelable> plan = getIntent().getParcelableArrayListExtra(COURSE_STATE_PLAN_INFO);
        FragmentStepCourseStateBinding binding = DataBindingUtil.setContentView(this, R.layout.fragment_step_course_state);
        int done = 0;
        for (Parcelable day : plan) {
            if (((Bundle) day).getBoolean("finished")) {
                done++;
            }
        }
        binding.tvHeadTitle.setText(item.title);
        binding.tvCourseCount.setText(getString(R.string.course_plan_days, plan.size(), done));
        binding.ivBackIcon.setOnClickListener(v -> finish());
        binding.tvBottom.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putParcelable(StepCourseActivity.COURSE_HOME_INFO, item);
            ARouterUtils.toActivity(this, "/course/home", bundle);
        });
    }
}
