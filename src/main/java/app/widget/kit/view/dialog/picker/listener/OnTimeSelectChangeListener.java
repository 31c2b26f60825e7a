/*
 * Callback run for each date the picker is turned to.
 */
package app.widget.kit.view.dialog.picker.listener;

import java.util.Date;

/** Told each date the picker is turned to, before any confirm. */
public interface OnTimeSelectChangeListener {
    void onDateSelected(Date date);
}
