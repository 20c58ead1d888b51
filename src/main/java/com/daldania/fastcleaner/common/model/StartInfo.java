package com.daldania.fastcleaner.common.model;

/**
 * Start configuration sent by the server; the field values here are the defaults.
 */
public class StartInfo {
    public int outside_open;
    public int step_guide_is_show_six_seven;
    public String new_ids_config = "";
    public int fg_protect_time;
    public int new_time_interval;
    public String time_moudle_id = "";
    public boolean isShowWithDraw;
    public int firstWithDrawNum;
    public boolean isStartPlayVideoShow;
    /** Whether opening the new-user red packet plays a video instead of asking the server. */
    public boolean isNewRedGroupLookVideo;
    /** 1: the new-user red packet's reward is asked for as the guide reward. */
    public int step_guide_reward_num;
    /** The guide steps (comma-separated numbers) whose red packet opens by itself after 6 s. */
    public String guide_po_is_start = "";

    public boolean getIsStartPlayVideoShow() {
        return isStartPlayVideoShow;
    }
}
