package net.it.work.coursemodule;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import net.it.work.coursemodule.databinding.ActivityStepCourseCompleteBindingImpl;
import net.it.work.coursemodule.databinding.FragmentStepCourseBindingImpl;
import net.it.work.coursemodule.databinding.FragmentStepCourseStateBindingImpl;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;

/**
 * Resolves the binding classes of the course module's layouts (generated form): a layout id and a
 * root tagged "layout/<name>_0" give the binding.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    private static final int LAYOUT_ACTIVITYSTEPCOURSECOMPLETE = 1;
    private static final int LAYOUT_FRAGMENTSTEPCOURSE = 2;
    private static final int LAYOUT_FRAGMENTSTEPCOURSESTATE = 3;

    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(3);
    private static final HashMap<String, Integer> TAG_TO_LAYOUT = new HashMap<>();

    static {
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_step_course_complete, LAYOUT_ACTIVITYSTEPCOURSECOMPLETE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_step_course, LAYOUT_FRAGMENTSTEPCOURSE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_step_course_state, LAYOUT_FRAGMENTSTEPCOURSESTATE);
        TAG_TO_LAYOUT.put("layout/activity_step_course_complete_0", R.layout.activity_step_course_complete);
        TAG_TO_LAYOUT.put("layout/fragment_step_course_0", R.layout.fragment_step_course);
        TAG_TO_LAYOUT.put("layout/fragment_step_course_state_0", R.layout.fragment_step_course_state);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if (localizedLayoutId <= 0) {
            return null;
        }
        Object tag = view.getTag();
        if (tag == null) {
            throw new RuntimeException("view must have a tag");
        }
        switch (localizedLayoutId) {
            case LAYOUT_ACTIVITYSTEPCOURSECOMPLETE:
                if ("layout/activity_step_course_complete_0".equals(tag)) {
                    return new ActivityStepCourseCompleteBindingImpl(component, view);
                }
                break;
            case LAYOUT_FRAGMENTSTEPCOURSE:
                if ("layout/fragment_step_course_0".equals(tag)) {
                    return new FragmentStepCourseBindingImpl(component, view);
                }
                break;
            case LAYOUT_FRAGMENTSTEPCOURSESTATE:
                if ("layout/fragment_step_course_state_0".equals(tag)) {
                    return new FragmentStepCourseStateBindingImpl(component, view);
                }
                break;
            default:
                break;
        }
        throw new IllegalArgumentException("The tag for layout " + layoutId + " is invalid. Received: " + tag);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        Integer id = tag == null ? null : TAG_TO_LAYOUT.get(tag);
        return id == null ? 0 : id;
    }

    @Override
    public String convertBrIdToString(int localId) {
        return localId == 0 ? "_all" : null;
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        return Collections.emptyList();
    }
}
