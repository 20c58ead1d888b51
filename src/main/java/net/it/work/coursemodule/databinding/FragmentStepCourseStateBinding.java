/*
 * Declares the typed view handles for the step-course state layout and the static entry points
 * that create them. Each public final field is set once by the constructor from a view that the
 * subclass pulls out of the inflated tree, so callers reach every mapped view through a field. The
 * inflate overloads build the tree from R.layout.fragment_step_course_state and return its
 * binding, while bind wraps a tree that already exists. The overloads without a component forward
 * to the ones with one, passing DataBindingUtil's default component.
 */
package net.it.work.coursemodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.daldania.fastcleaner.common.view.shape.ShapeLinearLayoutView;
import com.daldania.fastcleaner.common.view.shape.ShapeRelativeLayoutView;
import com.daldania.fastcleaner.common.view.shape.ShapeTextView;

import net.it.work.common.view.StatusBarView;

/**
 * Abstract: callers get instances only through inflate or bind, which return the subclass
 * registered for this layout id, so this base holds the view fields and no binding logic.
 */
public abstract class FragmentStepCourseStateBinding extends ViewDataBinding {
    
        /**
         * Fields are listed alphabetically by name, each the camel-case form of a layout id
         * (card_down_progress becomes cardDownProgress); the constructor parameters and the
         * subclass's super call keep the same order.
         */
        @NonNull
        public final CardView cardDownProgress;
            @NonNull
            public final ProgressBar downProgressBar;
            @NonNull
            public final ShapeRelativeLayoutView flBottom;
            /**
             * ivBackIcon is a FrameLayout, not an ImageView, despite its prefix, so a cast to
             * ImageView would throw.
             */
            @NonNull
            public final FrameLayout ivBackIcon;
            @NonNull
            public final ImageView ivHeadBg;
            @NonNull
            public final ImageView ivPlanTag;
            @NonNull
            public final ImageView ivReplay;
            @NonNull
            public final LinearLayout llBottom;
            @NonNull
            public final LinearLayout llProgress;
            @NonNull
            public final LinearLayout llXl;
            @NonNull
            public final NestedScrollView nestScrollView;
            @NonNull
            public final ProgressBar progressBar;
            @NonNull
            public final ProgressBar progressBarTwo;
            @NonNull
            public final RecyclerView recyclerView;
            /**
             * redPacketLl and rlPlanViewThree are shape linear layouts, while rlPlanViewOne,
             * rlPlanViewTwo and flBottom are shape relative layouts, so code that casts or
             * configures these views must use each field's own type rather than assume one for the
             * group.
             */
            @NonNull
            public final ShapeLinearLayoutView redPacketLl;
            @NonNull
            public final TextView redPacketPlan;
            @NonNull
            public final ShapeRelativeLayoutView rlPlanViewOne;
            @NonNull
            public final ShapeLinearLayoutView rlPlanViewThree;
            @NonNull
            public final ShapeRelativeLayoutView rlPlanViewTwo;
            @NonNull
            public final StatusBarView statusBarView;
            /**
             * tvBottom is a LinearLayout, not a TextView, so it has no setText.
             */
            @NonNull
            public final LinearLayout tvBottom;
            @NonNull
            public final TextView tvChangePlan;
            @NonNull
            public final TextView tvCourseCount;
            /**
             * tvCourseDesc is the only shape text view; every other field whose name starts with
             * tv, apart from tvBottom, is a plain TextView.
             */
            @NonNull
            public final ShapeTextView tvCourseDesc;
            @NonNull
            public final TextView tvCourseTime;
            @NonNull
            public final TextView tvFinishTime;
            @NonNull
            public final TextView tvHeadBottomDesc;
            @NonNull
            public final TextView tvHeadBottomTitle;
            @NonNull
            public final TextView tvHeadTitle;
            @NonNull
            public final TextView tvPlanOneDesc;
            @NonNull
            public final TextView tvPlanOneProgressDesc;
            @NonNull
            public final TextView tvPlanOneTitle;
            @NonNull
            public final TextView tvPlanThreeDesc;
            @NonNull
            public final TextView tvPlanThreeTitle;
            @NonNull
            public final TextView tvPlanTitle;
            @NonNull
            public final TextView tvPlanTwoDesc;
            @NonNull
            public final TextView tvPlanTwoProgressDesc;
            @NonNull
            public final TextView tvPlanTwoTitle;
            @NonNull
            public final TextView tvProgressDesc;
            @NonNull
            public final TextView tvProgressMsg;
            @NonNull
            public final TextView tvProgressMsgTwo;
            @NonNull
            public final TextView tvRewardDescOne;
            @NonNull
            public final TextView tvRewardDescTwo;
            @NonNull
            public final TextView tvTwoFinishTime;
        /**
         * Parameters are matched by position to the subclass's super call, so swapping two of the
         * same type, such as two TextViews, still compiles but binds the wrong views.
         * _localFieldCount is the number of observable fields the base tracks; the subclass passes
         * 0.
         */
        public FragmentStepCourseStateBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CardView cardDownProgress, ProgressBar downProgressBar, ShapeRelativeLayoutView flBottom, FrameLayout ivBackIcon, ImageView ivHeadBg, ImageView ivPlanTag, ImageView ivReplay, LinearLayout llBottom, LinearLayout llProgress, LinearLayout llXl, NestedScrollView nestScrollView, ProgressBar progressBar, ProgressBar progressBarTwo, RecyclerView recyclerView, ShapeLinearLayoutView redPacketLl, TextView redPacketPlan, ShapeRelativeLayoutView rlPlanViewOne, ShapeLinearLayoutView rlPlanViewThree, ShapeRelativeLayoutView rlPlanViewTwo, StatusBarView statusBarView, LinearLayout tvBottom, TextView tvChangePlan, TextView tvCourseCount, ShapeTextView tvCourseDesc, TextView tvCourseTime, TextView tvFinishTime, TextView tvHeadBottomDesc, TextView tvHeadBottomTitle, TextView tvHeadTitle, TextView tvPlanOneDesc, TextView tvPlanOneProgressDesc, TextView tvPlanOneTitle, TextView tvPlanThreeDesc, TextView tvPlanThreeTitle, TextView tvPlanTitle, TextView tvPlanTwoDesc, TextView tvPlanTwoProgressDesc, TextView tvPlanTwoTitle, TextView tvProgressDesc, TextView tvProgressMsg, TextView tvProgressMsgTwo, TextView tvRewardDescOne, TextView tvRewardDescTwo, TextView tvTwoFinishTime) {
            // Hands the component, root and field count to ViewDataBinding, which keeps the root
            // that getRoot later returns.
            super(_bindingComponent, _root, _localFieldCount);
                    this.cardDownProgress = cardDownProgress;
                    this.downProgressBar = downProgressBar;
                    this.flBottom = flBottom;
                    this.ivBackIcon = ivBackIcon;
                    this.ivHeadBg = ivHeadBg;
                    this.ivPlanTag = ivPlanTag;
                    this.ivReplay = ivReplay;
                    this.llBottom = llBottom;
                    this.llProgress = llProgress;
                    this.llXl = llXl;
                    this.nestScrollView = nestScrollView;
                    this.progressBar = progressBar;
                    this.progressBarTwo = progressBarTwo;
                    this.recyclerView = recyclerView;
                    this.redPacketLl = redPacketLl;
                    this.redPacketPlan = redPacketPlan;
                    this.rlPlanViewOne = rlPlanViewOne;
                    this.rlPlanViewThree = rlPlanViewThree;
                    this.rlPlanViewTwo = rlPlanViewTwo;
                    this.statusBarView = statusBarView;
                    this.tvBottom = tvBottom;
                    this.tvChangePlan = tvChangePlan;
                    this.tvCourseCount = tvCourseCount;
                    this.tvCourseDesc = tvCourseDesc;
                    this.tvCourseTime = tvCourseTime;
                    this.tvFinishTime = tvFinishTime;
                    this.tvHeadBottomDesc = tvHeadBottomDesc;
                    this.tvHeadBottomTitle = tvHeadBottomTitle;
                    this.tvHeadTitle = tvHeadTitle;
                    this.tvPlanOneDesc = tvPlanOneDesc;
                    this.tvPlanOneProgressDesc = tvPlanOneProgressDesc;
                    this.tvPlanOneTitle = tvPlanOneTitle;
                    this.tvPlanThreeDesc = tvPlanThreeDesc;
                    this.tvPlanThreeTitle = tvPlanThreeTitle;
                    this.tvPlanTitle = tvPlanTitle;
                    this.tvPlanTwoDesc = tvPlanTwoDesc;
                    this.tvPlanTwoProgressDesc = tvPlanTwoProgressDesc;
                    this.tvPlanTwoTitle = tvPlanTwoTitle;
                    this.tvProgressDesc = tvProgressDesc;
                    this.tvProgressMsg = tvProgressMsg;
                    this.tvProgressMsgTwo = tvProgressMsgTwo;
                    this.tvRewardDescOne = tvRewardDescOne;
                    this.tvRewardDescTwo = tvRewardDescTwo;
                    this.tvTwoFinishTime = tvTwoFinishTime;
        }
        /**
         * Inflates with no parent and without attaching, so the root's layout parameters are not
         * resolved against a container until the caller adds the root somewhere; uses the default
         * component.
         */
        @NonNull
        public static FragmentStepCourseStateBinding inflate(@NonNull LayoutInflater inflater) {
            return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
        }
        /**
         * Deprecated overload that lets the caller choose the binding component; the cast holds
         * because inflateInternal returns the binding registered for fragment_step_course_state.
         */
        @Deprecated
        @NonNull
        public static FragmentStepCourseStateBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
            return (FragmentStepCourseStateBinding)ViewDataBinding.inflateInternal(inflater, net.it.work.coursemodule.R.layout.fragment_step_course_state, null, false, component);
        }
        /**
         * When attachToRoot is true the new tree is added to root; when false, root only supplies
         * layout parameters, and a null root behaves like the single-argument form.
         */
        @NonNull
        public static FragmentStepCourseStateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
            return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
        }
        @Deprecated
        @NonNull
        public static FragmentStepCourseStateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
            return (FragmentStepCourseStateBinding)ViewDataBinding.inflateInternal(inflater, net.it.work.coursemodule.R.layout.fragment_step_course_state, root, attachToRoot, component);
        }
        /**
         * Wraps a tree that is already inflated instead of creating one; view is expected to be
         * the root of fragment_step_course_state.
         */
        public static FragmentStepCourseStateBinding bind(@NonNull View view) {
            return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
        }
        @Deprecated
        public static FragmentStepCourseStateBinding bind(@NonNull View view, @Nullable Object component) {
            // Passes the layout id to ViewDataBinding's static bind, which picks the binding class
            // for that id before the cast.
            return (FragmentStepCourseStateBinding)bind(component, view, net.it.work.coursemodule.R.layout.fragment_step_course_state);
        }
    }
