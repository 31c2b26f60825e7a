/*
 * Hides the soft keyboard when a form's scrolling view is touched.
 */
package app.helper.view.touch;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Touch handling shared by scrolling forms.
 */
public final class TouchHelper {

    private TouchHelper() {
    }

    /**
     * A touch on the scrolling view closes the soft keyboard its window shows.
     */
    public static void onTouch(View view) {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // A view that is not attached to a window has no token, and then nothing is hidden.
        if (imm != null && view.getWindowToken() != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
