/*
 * Plain key and value pair held in an AdTask's subTasks list.
 */
package com.ad.api;

public class TaskExtra {
    public String key, value;
}
