package com.bytedance.sdk.dp;

/** Stand-in: makes the content widgets. */
public interface IDPWidgetFactory {
    IDPWidget createDraw(DPWidgetDrawParams params);
}
