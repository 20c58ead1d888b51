package net.it.work.common.bean;

/**
 * One line of the home page's notice marquee: who (avatar) and what; type 1 is a withdrawal.
 */
public class HomeInfoNoticeBean {
    public String avatar;
    public String content;
    public long type;

    public HomeInfoNoticeBean(String avatar, String content, long type) {
        this.avatar = avatar;
        this.content = content;
        this.type = type;
    }
}
