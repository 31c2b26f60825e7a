/*
 * Detects the soft keyboard opening and closing by watching layout passes on the activity's decor
 * view. It compares the visible window frame with the view's height. addKeyboardListener registers
 * a listener that keeps state across passes and returns it. Callers must hold that same instance
 * and hand it to removeKeyboardListener to stop the callbacks.
 */
package com.lanlevia.youji.home;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Build;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * 通过布局的变化来监听键盘的变化
 */
public class KeyboardObserver {
    /***
     * 监听软键盘状态
     */
    public static ViewTreeObserver.OnGlobalLayoutListener addKeyboardListener(final Activity activity, final OnKeyboardChangeListener observerCall){
        final View decorView = activity.getWindow().getDecorView();
        ViewTreeObserver.OnGlobalLayoutListener onGlobalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            // State lives in the anonymous listener, so each call to addKeyboardListener tracks
            // its own last height and open state.
            int lastHeight = -1;
            Rect rect = new Rect();
            // Starts as "shown", so the first pass with the keyboard closed reports isOpen false
            // once.
            boolean lastHidden=false;
            @Override
            public void onGlobalLayout() {
                rect.setEmpty();
                decorView.getWindowVisibleDisplayFrame(rect);
                int screenVisibleHeight = rect.bottom - rect.top;
                int screenTotalHeight=decorView.getHeight()-rect.top;
                // Example: decor height 2000, rect.top 80, rect.bottom 1200 gives total 1920,
                // visible 1120 and a covered height of 800.
                int height = screenTotalHeight - screenVisibleHeight;
                // If the covered height is unchanged, the ratio check is skipped; lastHeight is
                // updated below either way.
                if(lastHeight!=height){
                    //可视区域高度<总高度*0.8，视为软键盘显示
                    boolean keyboardHidden=screenVisibleHeight/(double)screenTotalHeight>0.8;
                    // Reports only changes of state, not height changes while the keyboard stays
                    // open.
                    if(keyboardHidden!=lastHidden){
                        observerCall.onKeyboardChanged(height, !keyboardHidden);
                        lastHidden=keyboardHidden;
                    }
                }
                lastHeight=height;
            }
        };
        // Fires on every global layout pass of the window until it is removed.
        decorView.getViewTreeObserver().addOnGlobalLayoutListener(onGlobalLayoutListener);
        return onGlobalLayoutListener;
    }

    /**
     * 移除键盘监听器
     */
    public static void removeKeyboardListener(final Activity activity, ViewTreeObserver.OnGlobalLayoutListener keyboardListener) {
        if (keyboardListener == null) {
            return;
        }
        View decorView = activity.getWindow().getDecorView();
        // Both branches detach the same listener; the newer method exists from API 16.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            decorView.getViewTreeObserver().removeOnGlobalLayoutListener(keyboardListener);
        } else {
            decorView.getViewTreeObserver().removeGlobalOnLayoutListener(keyboardListener);
        }
    }

    public interface OnKeyboardChangeListener {
        void onKeyboardChanged(int keyboardHeight, boolean isOpen);
    }
}
