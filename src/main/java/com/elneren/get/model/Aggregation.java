package com.elneren.get.model;

import java.util.List;

/**
 * The ad sources configured for one position, tried in list order.
 */
public class Aggregation {
    /** Ad format of the position; 3 is the splash. */
    public int type;
    public int style_type;
    public int prob_click;
    public List<AdData> data;
    /** From the server's config of the position (0: none): the least time between two shows (s),
     * the most shows a day, and the time after install with no show (s). */
    public int time_interval;
    public int day_count;
    public int new_install_protect;

    public boolean isSplashStyle() {
        return type == 3;
    }
}
