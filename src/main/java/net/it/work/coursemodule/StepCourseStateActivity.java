package net.it.work.coursemodule;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import net.it.work.coursemodule.bean.CourseHomeInfoItem;

/**
 * A course the user follows, with its plan (route "/cousestate/state").
 */
public class StepCourseStateActivity extends Activity {

    public static final String COURSE_STATE_HOME_INFO = "course_state_home_info";
    public static final String COURSE_STATE_PLAN_INFO = "course_state_plan_info";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CourseHomeInfoItem item = getIntent().getParcelableExtra(COURSE_STATE_HOME_INFO);
        TextView text = new TextView(this);
        text.setText(item == null ? "" : item.title);
        setContentView(text);
    }
}
