package com.daldania.fastcleaner;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.daldania.fastcleaner.databinding.DialogUsePremise2BindingImpl;
import com.daldania.fastcleaner.databinding.EssayItemCourseBindingImpl;
import com.daldania.fastcleaner.databinding.FragmentEssayCourseBindingImpl;
import com.daldania.fastcleaner.databinding.FragmentEssaySignBindingImpl;
import com.daldania.fastcleaner.databinding.FragmentWaterBindingImpl;
import com.daldania.fastcleaner.databinding.ItemWaterMarkBindingImpl;
import com.daldania.fastcleaner.databinding.DialogSelectAppWidgetBindingImpl;
import com.daldania.fastcleaner.databinding.FragmentHeathBindingImpl;
import com.daldania.fastcleaner.databinding.ItemNewsBindingImpl;
import com.daldania.fastcleaner.databinding.RmvgpoBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Resolves the binding classes of this module's layouts (generated form): a layout id and a root
 * tagged "layout/<name>_0" give the binding.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    private static final int LAYOUT_DIALOGUSEPREMISE2 = 1;
    private static final int LAYOUT_ESSAYITEMCOURSE = 2;
    private static final int LAYOUT_FRAGMENTESSAYCOURSE = 3;
    private static final int LAYOUT_FRAGMENTESSAYSIGN = 4;
    private static final int LAYOUT_FRAGMENTWATER = 5;
    private static final int LAYOUT_ITEMWATERMARK = 6;
    private static final int LAYOUT_DIALOGSELECTAPPWIDGET = 7;
    private static final int LAYOUT_FRAGMENTHEATH = 8;
    private static final int LAYOUT_ITEMNEWS = 9;
    private static final int LAYOUT_RMVGPO = 10;
    private static final int LAYOUT_VIEWSTEPHOMECIRCLEPROGRESSLAYOUT = 11;

    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(10);
    private static final HashMap<String, Integer> TAG_TO_LAYOUT = new HashMap<>();

    static {
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_use_premise2, LAYOUT_DIALOGUSEPREMISE2);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.essay_item_course, LAYOUT_ESSAYITEMCOURSE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_essay_course, LAYOUT_FRAGMENTESSAYCOURSE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_essay_sign, LAYOUT_FRAGMENTESSAYSIGN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_water, LAYOUT_FRAGMENTWATER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_water_mark, LAYOUT_ITEMWATERMARK);
        TAG_TO_LAYOUT.put("layout/dialog_use_premise2_0", R.layout.dialog_use_premise2);
        TAG_TO_LAYOUT.put("layout/essay_item_course_0", R.layout.essay_item_course);
        TAG_TO_LAYOUT.put("layout/fragment_essay_course_0", R.layout.fragment_essay_course);
        TAG_TO_LAYOUT.put("layout/fragment_essay_sign_0", R.layout.fragment_essay_sign);
        TAG_TO_LAYOUT.put("layout/fragment_water_0", R.layout.fragment_water);
        TAG_TO_LAYOUT.put("layout/item_water_mark_0", R.layout.item_water_mark);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_select_app_widget, LAYOUT_DIALOGSELECTAPPWIDGET);
        TAG_TO_LAYOUT.put("layout/dialog_select_app_widget_0", R.layout.dialog_select_app_widget);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_heath, LAYOUT_FRAGMENTHEATH);
        TAG_TO_LAYOUT.put("layout/fragment_heath_0", R.layout.fragment_heath);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_news, LAYOUT_ITEMNEWS);
        TAG_TO_LAYOUT.put("layout/item_news_0", R.layout.item_news);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rmvgpo, LAYOUT_RMVGPO);
        TAG_TO_LAYOUT.put("layout/rmvgpo_0", R.layout.rmvgpo);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_step_home_circle_progress_layout, LAYOUT_VIEWSTEPHOMECIRCLEPROGRESSLAYOUT);
        TAG_TO_LAYOUT.put("layout/view_step_home_circle_progress_layout_0", R.layout.view_step_home_circle_progress_layout);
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
            case LAYOUT_DIALOGUSEPREMISE2:
                if ("layout/dialog_use_premise2_0".equals(tag)) {
                    return new DialogUsePremise2BindingImpl(component, view);
                }
                break;
            case LAYOUT_ESSAYITEMCOURSE:
                if ("layout/essay_item_course_0".equals(tag)) {
                    return new EssayItemCourseBindingImpl(component, view);
                }
                break;
            case LAYOUT_FRAGMENTESSAYCOURSE:
                if ("layout/fragment_essay_course_0".equals(tag)) {
                    return new FragmentEssayCourseBindingImpl(component, view);
                }
                break;
            case LAYOUT_FRAGMENTESSAYSIGN:
                if ("layout/fragment_essay_sign_0".equals(tag)) {
                    return new FragmentEssaySignBindingImpl(component, view);
                }
                break;
            case LAYOUT_FRAGMENTWATER:
                if ("layout/fragment_water_0".equals(tag)) {
                    return new FragmentWaterBindingImpl(component, view);
                }
                break;
            case LAYOUT_ITEMWATERMARK:
                if ("layout/item_water_mark_0".equals(tag)) {
                    return new ItemWaterMarkBindingImpl(component, view);
                }
                break;
            case LAYOUT_DIALOGSELECTAPPWIDGET:
                if ("layout/dialog_select_app_widget_0".equals(tag)) {
                    return new DialogSelectAppWidgetBindingImpl(component, view);
                }
                break;
            case LAYOUT_FRAGMENTHEATH:
                if ("layout/fragment_heath_0".equals(tag)) {
                    return new FragmentHeathBindingImpl(component, view);
                }
                break;
            case LAYOUT_ITEMNEWS:
                if ("layout/item_news_0".equals(tag)) {
                    return new ItemNewsBindingImpl(component, view);
                }
                break;
            case LAYOUT_RMVGPO:
                if ("layout/rmvgpo_0".equals(tag)) {
                    return new RmvgpoBindingImpl(component, view);
                }
                break;
            case LAYOUT_VIEWSTEPHOMECIRCLEPROGRESSLAYOUT:
                if ("layout/view_step_home_circle_progress_layout_0".equals(tag)) {
                    return new com.daldania.fastcleaner.databinding.ViewStepHomeCircleProgressLayoutBindingImpl(component, view);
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
        switch (localId) {
            case BR._all:
                return "_all";
            case BR.listener:
                return "listener";
            case BR.tag:
                return "tag";
            default:
                return null;
        }
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        List<DataBinderMapper> result = new ArrayList<>(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }
}
