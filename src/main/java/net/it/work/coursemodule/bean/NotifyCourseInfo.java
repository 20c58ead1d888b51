package net.it.work.coursemodule.bean;

/**
 * The course shown in the ongoing notification.
 */
public class NotifyCourseInfo {
    public String title;
}
