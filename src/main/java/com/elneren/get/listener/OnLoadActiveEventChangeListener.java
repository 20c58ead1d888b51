package com.elneren.get.listener;

public interface OnLoadActiveEventChangeListener {
    void printLog(String data);
}
