package com.dornemex.best.model;

import java.io.Serializable;

/**
 * Why the splash page was opened (source) and where to go after it (jumpValue, jumpType).
 */
public class LauncherInfo implements Serializable {
    public int source;
    public String jumpValue;
    /** 2: jumpValue is a web page. */
    public int jumpType;
}
