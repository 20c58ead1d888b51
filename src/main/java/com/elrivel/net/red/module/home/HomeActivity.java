package com.elrivel.net.red.module.home;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.dornemex.best.helper.MainHelper;
import com.elrivel.net.red.module.home.essay.SignFragment;

import net.it.work.answer.AnswerGameFragment;
import net.it.work.redpmodule.redgroup.RedPacketFragment;

import java.util.List;

import a.day.isport.R;

/**
 * The home page: the tabs of MainHelper.getFragments(); start(..., tab) opens it on the tab a key
 * names ("fg_sign", "fg_red_group", "fg_aqg1", "fg_aq2"; other keys open the first tab).
 */
public class HomeActivity extends FragmentActivity {

    public static final String KEY_TAB = "key_tab";
    public static final String KEY_TAB_EXTRA = "key_tab_extra";

    private static final int[] TAB_IDS = {R.id.tv_tab_1, R.id.tv_tab_2, R.id.tv_tab_3, R.id.tv_tab_4};

    private List<Fragment> fragments;
    private int current = -1;

    public static void start(Context context, String tab) {
        context.startActivity(intent(context, tab));
    }

    public static void start(Context context, String tab, boolean extra) {
        context.startActivity(intent(context, tab).putExtra(KEY_TAB_EXTRA, extra));
    }

    private static Intent intent(Context context, String tab) {
        Intent intent = new Intent(context, HomeActivity.class).putExtra(KEY_TAB, tab);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        fragments = MainHelper.getFragments();
        for (int i = 0; i < TAB_IDS.length; i++) {
            TextView tab = findViewById(TAB_IDS[i]);
            if (i < fragments.size()) {
                final int index = i;
                tab.setText(tabTitle(fragments.get(i)));
                tab.setOnClickListener(v -> select(index));
            } else {
                tab.setVisibility(TextView.GONE);
            }
        }
        select(indexOf(getIntent().getStringExtra(KEY_TAB)));
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        select(indexOf(intent.getStringExtra(KEY_TAB)));
    }

    private int tabTitle(Fragment fragment) {
        switch (fragment.getClass().getSimpleName()) {
            case "CourseFragment":
                return R.string.home_tab_course;
            case "SignFragment":
                return R.string.home_tab_sign;
            case "WaterFragment":
                return R.string.home_tab_water;
            case "AnswerGameFragment":
                return R.string.home_tab_answer;
            case "RedPacketFragment":
                return R.string.home_tab_red_packet;
            default:
                return R.string.home_tab_step;
        }
    }

    /** The tab a start key names; the first tab when no tab of that kind is shown. */
    private int indexOf(String key) {
        Class<?> kind = null;
        if ("fg_sign".equals(key)) {
            kind = SignFragment.class;
        } else if ("fg_red_group".equals(key)) {
            kind = RedPacketFragment.class;
        } else if ("fg_aqg1".equals(key) || "fg_aq2".equals(key)) {
            kind = AnswerGameFragment.class;
        }
        for (int i = 0; kind != null && i < fragments.size(); i++) {
            if (kind.isInstance(fragments.get(i))) {
                return i;
            }
        }
        return 0;
    }

    public int getCurrentTab() {
        return current;
    }

    private void select(int index) {
        if (index == current || index >= fragments.size()) {
            return;
        }
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fl_home_container, fragments.get(index))
                .commitNow();
        for (int i = 0; i < TAB_IDS.length; i++) {
            findViewById(TAB_IDS[i]).setSelected(i == index);
        }
        current = index;
    }
}
