package com.chad.library.adapter.base.entity;

/**
 * Stand-in for BaseRecyclerViewAdapterHelper's MultiItemEntity (served by JitPack only): an item of
 * a list whose rows come in several kinds.
 */
public interface MultiItemEntity {

    int getItemType();
}
