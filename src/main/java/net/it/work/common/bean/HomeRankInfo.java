package net.it.work.common.bean;

/**
 * One row of today's step ranking.
 */
public class HomeRankInfo {
    public int user_id;
    public int rank_num;
    public int walk_count;
    public String avatar;
    public String nick_name;
    public String region;
}
