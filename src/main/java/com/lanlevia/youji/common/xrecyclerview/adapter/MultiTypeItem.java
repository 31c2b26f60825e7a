/*
 * Lets an item declare its own view type and span size.
 */
package com.lanlevia.youji.common.xrecyclerview.adapter;

public interface MultiTypeItem {

    int getSpanSize();

    int getViewType();
}
