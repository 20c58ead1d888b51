package net.it.work.coursemodule.bean;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import a.day.isport.R;

/**
 * The built-in course list (res/raw/course_home_info.json).
 */
public class CourseHomeInfo {

    public List<CourseHomeInfoItem> getCourseHomeInfo(Context context) {
        try (Reader reader = new InputStreamReader(
                context.getResources().openRawResource(R.raw.course_home_info), StandardCharsets.UTF_8)) {
            List<CourseHomeInfoItem> list = new Gson().fromJson(reader,
                    new TypeToken<List<CourseHomeInfoItem>>() { }.getType());
            return list == null ? new ArrayList<>() : list;
        } catch (Exception e) {
            e.printStackTrace();
            return new ArrayList<>();
        }
    }
}
