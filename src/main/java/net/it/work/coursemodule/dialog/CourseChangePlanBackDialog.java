package net.it.work.coursemodule.dialog;

import android.app.Activity;
import android.app.AlertDialog;

/**
 * Asks before leaving a course page: a title, a message and two buttons, each running its action.
 */
public class CourseChangePlanBackDialog {

    private final AlertDialog.Builder builder;

    public CourseChangePlanBackDialog(Activity activity, String stepId) {
        builder = new AlertDialog.Builder(activity).setCancelable(false);
    }

    public CourseChangePlanBackDialog setTitle(String title) {
        builder.setTitle(title);
        return this;
    }

    public CourseChangePlanBackDialog setMessage(String message) {
        builder.setMessage(message);
        return this;
    }

    public CourseChangePlanBackDialog onBtnLeftClickListener(Runnable action, String text) {
        builder.setNegativeButton(text, (dialog, which) -> action.run());
        return this;
    }

    public CourseChangePlanBackDialog onBtnRightClickListener(Runnable action, String text) {
        builder.setPositiveButton(text, (dialog, which) -> action.run());
        return this;
    }

    public void show() {
        builder.show();
    }
}
