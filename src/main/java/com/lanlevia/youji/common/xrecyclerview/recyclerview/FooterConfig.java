/*
 * Supplies a load-more footer's layout id, text and progress view ids, and its two texts.
 */
package com.lanlevia.youji.common.xrecyclerview.recyclerview;

/**
 * 底部加载视图配置
 */
public interface FooterConfig {
    int getLayoutId();
    int getTextId();
    int getProgressId();
    String getLoadingText();
    String getNoDataText();
}
