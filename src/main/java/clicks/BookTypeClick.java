/*
 * Switches the new book's type when one of the two type rows is tapped, keeping exactly one of the
 * two check marks visible.
 */
package clicks;

import android.view.View;

import com.lanlevia.youji.accountbook.ui.newbook.CreateAccountBookActivity;

import app.base.core.data.book.type.BookType;

/** Index 0 chooses the personal type, 1 the family type; the marks follow. */
public final class BookTypeClick implements View.OnClickListener {
    private final int index;
    private final CreateAccountBookActivity activity;

    public BookTypeClick(int index, CreateAccountBookActivity activity) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Every index other than 0 counts as family, so both visibility lines must use the same
        // test.
        activity.setSelectedType(index == 0 ? BookType.PERSONAGE : BookType.FAMILY);
        activity.personageSelectView.setVisibility(index == 0 ? View.VISIBLE : View.GONE);
        activity.familySelectView.setVisibility(index == 0 ? View.GONE : View.VISIBLE);
    }
}
