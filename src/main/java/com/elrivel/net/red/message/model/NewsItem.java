package com.elrivel.net.red.message.model;

import java.io.Serializable;

/**
 * One message of the message center; status 0 is unread, 1 read.
 */
public class NewsItem implements Serializable {
    private int id;
    private String icon;
    private String content;
    private int status;

    public int getId() {
        return id;
    }

    public String getIcon() {
        return icon;
    }

    public String getContent() {
        return content;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
