package net.it.work.coursemodule;

import android.app.Activity;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import com.daldania.basecommon.utils.MMKVUtil;
import com.daldania.fastcleaner.common.utils.GsonUtils;

import net.it.work.common.bean.CourseLocalInfo;
import net.it.work.common.router.ARouterUtils;
import net.it.work.common.utils.CommonStepUtils;
import net.it.work.coursemodule.bean.CourseHomeInfoItem;
import net.it.work.coursemodule.databinding.FragmentStepCourseBinding;

/**
 * A course's home page (route "/course/home"): the button starts a session (the course joins the
 * user's plans, the steps so far are noted) and then finishes it on the completion page; leaving
 * during a session finishes it early.
 */
public class StepCourseActivity extends Activity {

    public static final String COURSE_HOME_INFO = "course_home_info";

    private CourseHomeInfoItem item;
    private FragmentStepCourseBinding binding;
    private boolean started;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        item = getIntent().getParcelableExtra(COURSE_HOME_INFO);
        binding = DataBindingUtil.setContentView(this, R.layout.fragment_step_course);
        CourseLocalInfo info = localInfo();
        binding.tvTitle.setText(item.title);
        binding.tvDesc.setText(item.desc);
        binding.tvBottomTitle.setText(getString(R.string.course_plan_days, item.cycle, info.playCycleFinishCount));
        binding.tvButton.setText(R.string.course_start);
        binding.ivBackIcon.setOnClickListener(v -> onBackPressed());
        binding.tvButton.setOnClickListener(v -> {
            if (started) {
                complete(false);
            } else {
                start(info);
            }
        });
    }

    private CourseLocalInfo localInfo() {
        String key = "course_" + item.getId();
        return new CourseLocalInfo().getCourseInfo(key, MMKVUtil.get(key, ""), null);
    }

    private void start(CourseLocalInfo info) {
        info.addPlayState = true;
        info.cycle = item.cycle;
        MMKVUtil.set("course_" + item.getId(), GsonUtils.getGson().toJson(info));
        CommonStepUtils stepUtils = CommonStepUtils.Companion.getInstance();
        stepUtils.setMCurrentStep(stepUtils.getTodayStepNum());
        started = true;
        binding.tvButton.setText(R.string.course_finish);
    }

    private void complete(boolean early) {
        Bundle bundle = new Bundle();
        bundle.putSerializable(StepCourseCompleteActivity.Companion.getARG_COURSE_ITEM_INFO_ITEM(),
                new StepCourseCompleteActivity.InputData(item.title, String.valueOf(item.getId()), item));
        bundle.putBoolean(StepCourseCompleteActivity.Companion.getARG_COURSE_IS_EARLY_FINISH(), early);
        bundle.putBoolean(StepCourseCompleteActivity.Companion.getARG_COURSE_IS_NEW(), true);
        ARouterUtils.toActivity(this, "/cousestate/complete", bundle);
        finish();
    }

    @Override
    public void onBackPressed() {
        if (started) {
            complete(true);
        } else {
            super.onBackPressed();
        }
    }
}
