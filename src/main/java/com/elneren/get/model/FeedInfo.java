package com.elneren.get.model;

/**
 * Texts of a native feed ad.
 */
public class FeedInfo {
    public String title;
    public String desc;
    public String iconUrl;
    public String btnText;
}
