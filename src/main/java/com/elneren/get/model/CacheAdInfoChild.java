package com.elneren.get.model;

/**
 * A preloaded ad kept for a position.
 */
public class CacheAdInfoChild {
    public int position;
    public AdData adData;
}
