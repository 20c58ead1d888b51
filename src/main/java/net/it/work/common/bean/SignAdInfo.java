package net.it.work.common.bean;

import java.util.HashMap;
import java.util.Map;

/**
 * The ad that came with a reward (position and price), sent along with the reward request.
 */
public class SignAdInfo {
    public int position;
    public double ecpm;

    /** The fields as request parameters. */
    public Map<String, Object> toNormalInfo() {
        Map<String, Object> info = new HashMap<>();
        info.put("position", position);
        info.put("ecpm", ecpm);
        return info;
    }
}
