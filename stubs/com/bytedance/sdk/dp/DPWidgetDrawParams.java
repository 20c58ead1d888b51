package com.bytedance.sdk.dp;

/** Stand-in: the params of a vertical video ("draw") feed. */
public class DPWidgetDrawParams {
    public static DPWidgetDrawParams obtain() {
        return new DPWidgetDrawParams();
    }
}
