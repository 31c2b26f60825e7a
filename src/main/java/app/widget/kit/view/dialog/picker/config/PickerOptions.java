/*
 * Carries the settings a date picker reads: the context, a listener for the confirmed date and one
 * for each date turned to, the confirm and cancel colours, the title and the start date.
 */
package app.widget.kit.view.dialog.picker.config;

import android.content.Context;

import app.widget.kit.view.dialog.picker.listener.OnTimeSelectChangeListener;
import app.widget.kit.view.dialog.picker.listener.OnTimeSelectListener;

import java.util.Calendar;

/** What a picker shows and whom it tells. */
public class PickerOptions {

    public Context context;
    public OnTimeSelectListener timeSelectListener;
    public OnTimeSelectChangeListener timeSelectChangeListener;
    public int confirmColor;
    public int cancelColor;
    public String title;
    /** The date the picker starts on; today when null. */
    public Calendar date;

    /** type 2 is the year-month-day picker, the only one TimePickerView shows. */
    public PickerOptions(int type) {
    }
}
