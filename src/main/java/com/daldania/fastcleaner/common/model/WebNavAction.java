package com.daldania.fastcleaner.common.model;

import java.io.Serializable;

/**
 * A web page to open: its kind, title and address.
 */
public class WebNavAction implements Serializable {
    public int pageType;
    public String title;
    public String url;
}
