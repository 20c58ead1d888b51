package com.daldania.vit.fg.model;

import android.text.TextUtils;

import com.daldania.fastcleaner.common.utils.TimeUtils;
import com.daldania.vit.fg.FgConfig;
import com.daldania.vit.fg.activity.FunctionGuiderActivity;

/**
 * One outside-app guide offer. ids_config lists "type#times#interval" entries (times per day,
 * interval in seconds since that type last rendered); start() opens the card of the first guide
 * type that may render now.
 */
public class Fg {
    private static final String GUIDE_TYPES = ",1,2,4,6,7,8,9,10,11,";

    public String from_source;
    private final String idsConfig;

    public Fg(String idsConfig) {
        this.idsConfig = idsConfig;
    }

    public boolean start() {
        if (TextUtils.isEmpty(idsConfig)) {
            return false;
        }
        long now = System.currentTimeMillis() / 1000;
        for (String entry : idsConfig.split(",")) {
            String[] parts = entry.trim().split("#");
            if (parts.length < 3 || !GUIDE_TYPES.contains("," + parts[0] + ",")) {
                continue;
            }
            try {
                int type = Integer.parseInt(parts[0]);
                String day = TimeUtils.currentSysTime();
                int count = FgConfig.get("key_step_app_vtr_fg_count_render" + day + type, 0);
                long last = FgConfig.get("key_step_app_vtr_fg_time_render" + day + type, 0L);
                if (count < Integer.parseInt(parts[1]) && now - last >= Long.parseLong(parts[2])) {
                    FunctionGuiderActivity.show(type, from_source);
                    return true;
                }
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
        return false;
    }
}
