/*
 * Holds one listener of any IAdListener subtype, with a public field plus a getter and setter.
 */
package com.ad.provider;

import com.ad.adlistener.IAdListener;

public class AdListenerHolder<L extends IAdListener> {

    public L listener;

    public L getListener() {
        return listener;
    }

    public void setListener(L listener) {
        this.listener = listener;
    }
}
