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

    public boolean isSplashStyle() {
        return type == 3;
    }
}
