/*
 * Callback receiving the confirmed date and the View passed with it.
 */
package app.widget.kit.view.dialog.picker.listener;

import android.view.View;

import java.util.Date;

/** Told the date confirmed in the picker. */
public interface OnTimeSelectListener {
    void onTimeSelect(Date date, View view);
}
