/*
 * Shared setup and helpers for the book and classify screen tests. Before each test it starts the
 * app, removes any stored account id so every test begins logged out, runs queued main-looper
 * work, and keeps the current book in `book`; after each test it removes the id again. The helpers
 * open activities with string extras, force a RecyclerView through measure and layout so its rows
 * exist in a headless run, click the title-bar menu, fetch the latest dialog and the next started
 * activity, and reach the database. Most helpers idle the main looper so that work posted by a
 * click has run before the caller asserts.
 */
package com.lanlevia.youji.accountbook.books;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanlevia.youji.AppStart;
import com.lanlevia.youji.account.AccountSharedSetting;
import com.lanlevia.youji.accountbook.MonthStatistics;
import com.lanlevia.youji.accountbook.R;
import com.lanlevia.youji.accountbook.database.YouJiDatabase;
import com.lanlevia.youji.accountbook.database.table.BookTable;
import com.lanlevia.youji.accountbook.database.table.ClassifyTable;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/** Starts the app; helpers to drive screens and read the database. */
abstract class BooksTestBase {
    /**
     * The current book read right after app start, which is the default book all tests work on.
     */
    BookTable book;

    @Before
    public void startApp() {
        AppStart.start();
        AccountSharedSetting.INSTANCE.removeKey(AccountSharedSetting.ID);
        // Startup work is posted to the main looper, so it must run before the current book is
        // read.
        idle();
        book = MonthStatistics.INSTANCE.getCurrentBook();
    }

    /**
     * Clears an id a test may have stored, such as the 7 used for deleting, so it cannot carry
     * into the next test.
     */
    @After
    public void logout() {
        AccountSharedSetting.INSTANCE.removeKey(AccountSharedSetting.ID);
    }

    static void idle() {
        // Runs every task already queued on the main looper; delayed tasks whose time has not yet
        // come are left waiting.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Extras come in key, value pairs, all strings; an odd count makes `extras[i + 1]` go past the
     * end.
     */
    static <T extends Activity> T open(Class<T> cls, String... extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), cls);
        for (int i = 0; i < extras.length; i += 2) {
            intent.putExtra(extras[i], extras[i + 1]);
        }
        return open(cls, intent);
    }

    static <T extends Activity> T open(Class<T> cls, Intent intent) {
        // `setup()` takes the activity through create, start and resume; the idle after it lets
        // posted loading finish.
        T activity = Robolectric.buildActivity(cls, intent).setup().get();
        idle();
        return activity;
    }

    /** The shown rows' texts of view id textId. */
    static List<String> rows(Activity activity, int listId, int textId) {
        RecyclerView list = activity.findViewById(listId);
        layout(list);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            texts.add(((TextView) list.getChildAt(i).findViewById(textId)).getText().toString());
        }
        return texts;
    }

    /**
     * Takes a View so callers can pass a list field directly; the position must be one the forced
     * layout attached, or the holder lookup finds nothing.
     */
    static View row(View listView, int position) {
        RecyclerView list = (RecyclerView) listView;
        layout(list);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static void layout(RecyclerView list) {
        // Posted adapter updates must run first, or the layout would show stale rows.
        idle();
        // An exact 1080 × 4000 size makes the list lay out its children without a window.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
    }

    static void clickMenu(Activity activity) {
        // The menu is the text on the right of the common title bar; the idle lets the work of the
        // click finish.
        activity.findViewById(R.id.business_common_txt_menu).performClick();
        idle();
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static Dialog dialog() {
        // A dialog shown by posted work only exists after the looper has run.
        idle();
        return ShadowDialog.getLatestDialog();
    }

    static Class<?> nextStarted(Activity activity) throws ClassNotFoundException {
        // Each call consumes one started intent from the shadow's queue, and the result is null
        // when none is left.
        Intent next = shadowOf(activity).getNextStartedActivity();
        return next == null ? null : Class.forName(next.getComponent().getClassName());
    }

    static List<String> names(List<ClassifyTable> classifies) {
        List<String> names = new ArrayList<>();
        for (ClassifyTable classify : classifies) {
            names.add(classify.name);
        }
        return names;
    }

    static YouJiDatabase db() {
        return YouJiDatabase.get();
    }
}
