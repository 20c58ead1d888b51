package net.it.work.common.router;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.elrivel.net.red.message.NewsDetailActivity;

import net.it.work.coursemodule.StepCourseActivity;
import net.it.work.coursemodule.StepCourseCompleteActivity;
import net.it.work.coursemodule.StepCourseStateActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * Opens a page by its route path.
 */
public class ARouterUtils {

    private static final Map<String, Class<? extends Activity>> ROUTES = new HashMap<>();

    static {
        ROUTES.put("/course/home", StepCourseActivity.class);
        ROUTES.put("/cousestate/state", StepCourseStateActivity.class);
        ROUTES.put("/cousestate/complete", StepCourseCompleteActivity.class);
        ROUTES.put("/user/newsDetail", NewsDetailActivity.class);
    }

    public static void toActivity(Context context, String path, Bundle bundle) {
        Class<? extends Activity> page = ROUTES.get(path);
        if (context == null || page == null) {
            return;
        }
        Intent intent = new Intent(context, page);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
