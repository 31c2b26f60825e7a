/*
 * Provides the stock load-more footer: a fixed layout with its text and progress view ids, and
 * texts read from FooterStyle.texts on each call.
 */
package com.lanlevia.youji.common.xrecyclerview.recyclerview;

import com.lanlevia.youji.common.R;

/**
 * 默认的底部加载视图配置
 */
public class DefaultFooterConfig implements FooterConfig {

    @Override
    public int getLayoutId() {
        return R.layout.x_recyclerview_item;
    }

    @Override
    public int getTextId() {
        return R.id.x_recyclerView_loadingText;
    }

    @Override
    public int getProgressId() {
        return R.id.x_recyclerView_loadingProgressBar;
    }

    @Override
    public String getLoadingText() {
        // Reads the shared array on every call, so a later FooterStyle.setTexts changes it; an
        // array shorter than one entry makes this throw.
        return FooterStyle.texts[0];
    }

    @Override
    public String getNoDataText() {
        // Index 1 of the same array, the no-data text.
        return FooterStyle.texts[1];
    }
}
