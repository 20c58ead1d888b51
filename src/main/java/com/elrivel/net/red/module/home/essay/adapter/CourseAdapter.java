/*
 * Binds home-page course items from a caller-supplied list into cards. For each bound item it
 * reads a string stored in MMKV under a key built from the item id and, if one is found, passes it
 * to CourseLocalInfo.getCourseInfo with an empty callback. Each card is tagged with its position
 * and item, and one shared click listener reads those tags to open the course through CourseClick.
 */
package com.elrivel.net.red.module.home.essay.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.elneren.get.R;
import com.elrivel.net.red.module.home.adapter.CourseClick;
import com.daldania.basecommon.utils.MMKVUtil;
import com.daldania.basecommon.utils.ScreenUtils;
import com.daldania.fastcleaner.common.utils.DensityUtils;
import com.daldania.fastcleaner.databinding.EssayItemCourseBinding;

import java.util.List;

import net.it.work.common.bean.CourseLocalInfo;
import net.it.work.coursemodule.bean.CourseHomeInfoItem;

/**
 * @Description: 首页课程
 */
public class CourseAdapter extends RecyclerView.Adapter<CourseAdapter.ContentHolder> {
    private LayoutInflater inflater;
    /**
     * The list is stored as given, so any changes the caller makes are seen by getItemCount and
     * onBindViewHolder.
     */
    private final List<CourseHomeInfoItem> courseList;
    private final Context context;

    public CourseAdapter(Context context, List<CourseHomeInfoItem> list) {
        this.context = context;
        this.courseList = list;
        inflater = LayoutInflater.from(context);
    }


    private void setCoverResource(int resId, ImageView imageView) {
        imageView.setImageResource(resId);
    }

    @Override
    public int getItemCount() {
        return courseList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ContentHolder holder, int position) {
        CourseHomeInfoItem item = courseList.get(position);
        try {
            // For example, id 12 gives the key "course_12". This key is never empty, so only the
            // stored message decides whether getCourseInfo runs.
            String core = "course_" + item.getId();
            String message = MMKVUtil.get(core, "");
            if (!TextUtils.isEmpty(core) && !TextUtils.isEmpty(message)) {
                new CourseLocalInfo().getCourseInfo(core, message,
                        () -> {
                        });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        holder.binding.setTag(item);
        // These tags are what clickListener reads back, so both ids must match there.
        holder.binding.llItemContent.setTag(R.id.position, position);
        holder.binding.llItemContent.setTag(R.id.bean, item);
        holder.binding.setListener(clickListener);

        // Only positions 0, 1 and 2 get a cover call here; later positions are left as the
        // inflated or recycled view has them.
        if (position == 0) {
            setCoverResource(R.drawable.img_course_1, holder.binding.ivCover);
        } else if (position == 1) {
            setCoverResource(R.drawable.img_course_2, holder.binding.ivCover);
        } else if (position == 2) {
            setCoverResource(R.drawable.img_course_3, holder.binding.ivCover);
        }
        ViewGroup.LayoutParams layoutParamsFea = holder.binding.ivCover.getLayoutParams();
        // The cover is the screen width minus 30dp, for example 1080 − 90 = 990 px at a density of
        // 3.
        layoutParamsFea.width = ScreenUtils.getScreenWidth(context) - DensityUtils.dp2px(30);
        holder.binding.ivCover.setLayoutParams(layoutParamsFea);
    }

    @NonNull
    @Override
    public ContentHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with a null parent, so the root's layout parameters from the XML are not
        // applied.
        View view = inflater.inflate(R.layout.essay_item_course, null, false);
        return new ContentHolder(view);
    }

    public static class ContentHolder extends RecyclerView.ViewHolder {
        public EssayItemCourseBinding binding;

        public ContentHolder(@NonNull View binding) {
            super(binding);
            this.binding = DataBindingUtil.bind(binding);
        }
    }

    private View.OnClickListener clickListener = v -> {
        // Casting to int assumes onBindViewHolder has already set the position tag on this view.
        int pos = (int) v.getTag(R.id.position);
        CourseHomeInfoItem item = (CourseHomeInfoItem) v.getTag(R.id.bean);
        String msg = "课程跳转,position:" + pos + ",id:" + item.getId();
        CourseClick.toCourse(v.getContext(), item);
    };
}
