/*
 * Observer on the create result that closes the form only on true; null or false leaves it open.
 */
package app.shared.modules.accountbook.ui.newbook;

import androidx.lifecycle.Observer;

import com.lanlevia.youji.accountbook.ui.newbook.CreateAccountBookActivity;

/** Closes the form once the book is created. */
public final class CreateObserver implements Observer<Boolean> {
    private final CreateAccountBookActivity activity;

    public CreateObserver(CreateAccountBookActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Boolean created) {
        // Boolean.TRUE.equals avoids unboxing a null value.
        if (Boolean.TRUE.equals(created)) {
            activity.finish();
        }
    }
}
