package com.elrivel.net.red.module.home.bean;

/**
 * One essay of the essay pages; the content is HTML.
 */
public class Essay {
    public String title;
    public String content;
}
