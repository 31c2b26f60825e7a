/*
 * A NestedScrollView that passes itself to TouchHelper.onTouch for each dispatched touch event,
 * then dispatches the event as usual.
 */
package com.lanlevia.youji.accountbook.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.core.widget.NestedScrollView;

import app.helper.view.touch.TouchHelper;

public final class MyScrollView extends NestedScrollView {
    public MyScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public MyScrollView(Context context) {
        this(context, null, 0);
    }

    public MyScrollView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Runs before super, so it is called for every event whether or not the event is later
        // consumed.
        TouchHelper.onTouch(this);
        return super.dispatchTouchEvent(event);
    }
}
