package com.elneren.get.model;

/**
 * A preloaded ad kept for a position.
 */
public class CacheAdInfoChild {
    public int position;
    public AdData adData;
    /** The request and aggregation it was loaded with, and the network's ad object. */
    public Parameters parameters;
    public Aggregation aggregation;
    public Object ad;
}
