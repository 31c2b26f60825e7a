/*
 * Shared stateless listener given to the date picker, so that scrolling through dates before
 * confirming does nothing.
 */
package com.lanlevia.youji.account.ui;

import app.widget.kit.view.dialog.picker.listener.OnTimeSelectChangeListener;

import java.util.Date;

public final class NoOpDateListener implements OnTimeSelectChangeListener {
    public static final NoOpDateListener INSTANCE = new NoOpDateListener();
    @Override
    public final void onDateSelected(Date date) {
        // intermediate selections are ignored
    }
}
