package com.daldania.turntable.model;

/**
 * A prize box of the turntable: the image shown when it is received.
 */
public class BoxInfo {
    public int res_receive;

    public BoxInfo(int res_receive) {
        this.res_receive = res_receive;
    }
}
