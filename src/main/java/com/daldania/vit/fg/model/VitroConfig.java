package com.daldania.vit.fg.model;

/**
 * The render rule of one outside-app pop: its key and the interval (ms) between two shows.
 */
public class VitroConfig {
    public String key;
    public long show_interval;

    public VitroConfig(String key) {
        this.key = key;
    }
}
