package com.lanlevia.youji.accountbook.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.core.widget.NestedScrollView;

import app.helper.view.touch.TouchHelper;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Scroll view that passes every touch to TouchHelper before normal dispatch, including events a
 * child later consumes.
 */
public final class MyScrollView extends NestedScrollView {
    public MyScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public MyScrollView(Context context) {
        // Mask 6 sets bits 2 and 4, so attrs becomes null and defStyleAttr 0. Mask 4 at the
        // two-argument constructor keeps attrs.
        this(context, (AttributeSet) null, 0, 6, (DefaultConstructorMarker) null);
    }

    public MyScrollView(Context context, AttributeSet attrs) {
        this(context, attrs, 0, 4, (DefaultConstructorMarker) null);
    }

    // Default-argument bridge: bit 2 means attrs was omitted, bit 4 means defStyleAttr was omitted.
    public MyScrollView(Context context, AttributeSet attrs, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
        this(context, (mask & 2) != 0 ? (AttributeSet) null : attrs, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        TouchHelper.onTouch(this);
        return super.dispatchTouchEvent(event);
    }
}
