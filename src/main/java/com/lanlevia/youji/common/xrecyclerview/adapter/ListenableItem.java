/*
 * Marker for items whose clicks go to their section's own listener.
 */
package com.lanlevia.youji.common.xrecyclerview.adapter;

public interface ListenableItem {
}
