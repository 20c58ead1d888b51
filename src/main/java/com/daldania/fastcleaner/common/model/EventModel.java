package com.daldania.fastcleaner.common.model;

/**
 * Where an event comes from: the ad position, the scene and the type of reward.
 */
public class EventModel {
    public int scene;
    public int type;
    public String from;
    public int position;
}
