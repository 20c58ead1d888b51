package com.elneren.get.model;

/**
 * One ad source of an aggregation: the platform (pid), its slot id (sid) and how it renders.
 */
public class AdData {
    /** Ad format, copied from the aggregation (1 reward video, 2 feed, 3 splash, 4 and 7 others). */
    public int type;
    public int style_type;
    /** Platform id. */
    public int pid;
    public String sid;
    public String rid;
    public int render_type;
    public float bid;
    public int ad_aggregate_pid;
    public String ad_aggregate_sid;
    public String materials;

    public AdData() {
    }

    public AdData(int pid, String sid, int render_type) {
        this.pid = pid;
        this.sid = sid;
        this.render_type = render_type;
    }

    @Override
    public String toString() {
        return "AdData{type=" + type + ", style_type=" + style_type + ", pid=" + pid + ", sid='" + sid
                + "', rid='" + rid + "', render_type=" + render_type + ", bid=" + bid + "}";
    }
}
