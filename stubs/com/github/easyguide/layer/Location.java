package com.github.easyguide.layer;

/** Stand-in for EasyGuide's placement of an extra view next to the highlight. */
public enum Location {
    TO_TOP, TO_BOTTOM, TO_LEFT, TO_RIGHT
}
