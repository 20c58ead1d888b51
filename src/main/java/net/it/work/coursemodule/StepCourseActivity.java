package net.it.work.coursemodule;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import net.it.work.coursemodule.bean.CourseHomeInfoItem;

/**
 * A course's home page (route "/course/home"); the course player comes with the course module.
 */
public class StepCourseActivity extends Activity {

    public static final String COURSE_HOME_INFO = "course_home_info";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CourseHomeInfoItem item = getIntent().getParcelableExtra(COURSE_HOME_INFO);
        TextView text = new TextView(this);
        text.setText(item == null ? "" : item.title + "\n" + item.desc);
        setContentView(text);
    }
}
