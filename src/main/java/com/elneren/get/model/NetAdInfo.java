package com.elneren.get.model;

/**
 * The server's record of an ad that was loaded for a position.
 */
public class NetAdInfo {
    public int position;
    public String sid;
}
