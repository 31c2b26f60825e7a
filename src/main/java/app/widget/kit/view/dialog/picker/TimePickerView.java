/*
 * Builds and shows a date picker dialog from PickerOptions on each call to show: a top bar with
 * cancel, title and confirm above an Android DatePicker. Every wheel change reports the date to
 * timeSelectChangeListener. Confirm reports the date to timeSelectListener and then dismisses,
 * while cancel only dismisses. Reported dates are built at local midnight from the picker's year,
 * month and day.
 */
package app.widget.kit.view.dialog.picker;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.widget.kit.view.dialog.picker.config.PickerOptions;

import java.util.Calendar;
import java.util.Date;

/**
 * A date picker dialog: a bar with cancel, title and confirm above the date wheels.
 */
public class TimePickerView {
    private final PickerOptions options;

    public TimePickerView(PickerOptions options) {
        this.options = options;
    }

    public void show() {
        Context context = options.context;
        // With no preset date, the picker starts on today.
        Calendar start = options.date != null ? options.date : Calendar.getInstance();
        DatePicker picker = new DatePicker(context);
        // Calendar.MONTH is zero-based, as DatePicker's month is, so no offset is needed.
        picker.init(start.get(Calendar.YEAR), start.get(Calendar.MONTH), start.get(Calendar.DAY_OF_MONTH),
                (view, year, month, day) -> {
                    if (options.timeSelectChangeListener != null) {
                        // The date is read back from the picker view rather than from the
                        // callback's arguments.
                        options.timeSelectChangeListener.onDateSelected(dateOf(view));
                    }
                });
        // The dialog is local to this call, so each call to show builds a new dialog, and only the
        // bar listeners dismiss it.
        Dialog dialog = new Dialog(context);
        TextView cancel = barText(context, "取消", options.cancelColor);
        cancel.setOnClickListener(v -> dialog.dismiss());
        TextView confirm = barText(context, "确定", options.confirmColor);
        confirm.setOnClickListener(v -> {
            if (options.timeSelectListener != null) {
                options.timeSelectListener.onTimeSelect(dateOf(picker), v);
            }
            dialog.dismiss();
        });
        // The title uses a fixed colour, not one taken from options.
        TextView title = barText(context, options.title, 0xFF333333);
        title.setGravity(Gravity.CENTER);
        LinearLayout bar = new LinearLayout(context);
        bar.addView(cancel);
        // Zero width with weight 1 gives the title all the space left between the two buttons.
        bar.addView(title, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(confirm);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(bar);
        root.addView(picker);
        dialog.setContentView(root);
        dialog.show();
    }

    private static TextView barText(Context context, String text, int color) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextColor(color);
        // Padding is given in raw pixels, so the bar looks smaller on denser screens.
        view.setPadding(32, 24, 32, 24);
        return view;
    }

    private static Date dateOf(DatePicker picker) {
        Calendar calendar = Calendar.getInstance();
        // clear unsets every field, so the time fields default to zero and the resulting date
        // falls at local midnight.
        calendar.clear();
        calendar.set(picker.getYear(), picker.getMonth(), picker.getDayOfMonth());
        return calendar.getTime();
    }
}
