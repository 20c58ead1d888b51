package com.bytedance.sdk.dp;

/** Stand-in: a content widget, made from its params. */
public interface IDPWidget {
    DPWidgetDrawParams getParams();
}
