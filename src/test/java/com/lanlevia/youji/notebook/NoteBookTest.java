/*
 * Robolectric tests that drive the note editor and the notes tab of HomeActivity through the app's
 * own database and thread pool. A test either stores rows directly or types into an
 * AddNoteActivity and presses the title bar's save or back button. It then builds a HomeActivity,
 * selects its last tab and reads item texts off the RecyclerView. Saves and the tab's query finish
 * on other threads, so list checks go through waitFor. openNotesTab must run before names,
 * contents or a row click, since it sets host and list.
 */
package com.lanlevia.youji.notebook;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.flyco.tablayout.SlidingTabLayout;
import com.lanlevia.youji.AppStart;
import com.lanlevia.youji.common.JsonHelper;
import com.lanlevia.youji.common.ThreadPool;
import com.lanlevia.youji.common.dialog.alert.AlertHintDialog;
import com.lanlevia.youji.home.HomeActivity;
import com.lanlevia.youji.notebook.db.NoteDatabase;
import com.lanlevia.youji.notebook.db.table.NoteTable;
import com.lanlevia.youji.notebook.ui.AddNoteActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class NoteBookTest {
    /**
     * Set by openNotesTab to the HomeActivity just built, so getNextStartedActivity reads what a
     * row click started there.
     */
    private FragmentActivity host;
    /**
     * The notes RecyclerView of that same activity; names and contents throw a
     * NullPointerException if openNotesTab has not run yet.
     */
    private RecyclerView list;

    @Before
    public void start() {
        AppStart.start();
    }

    @Test
    public void newNoteIsSavedAndShownInTheTab() throws Exception {
        AddNoteActivity act = openEditor(null);
        act.edtName.setText("买菜");
        act.edtContent.setText("鸡蛋");
        clickSave(act);
        assertTrue(act.isFinishing());
        openNotesTab();
        // An exact list, so the test needs the tab to hold this one note and nothing stored by
        // other tests.
        waitFor(() -> names().equals(List.of("买菜")));
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void openedNoteIsUpdatedNotAdded() throws Exception {
        // Top 0, time 1, del 0 and user id -1: the kind of row the ordering test below shows in
        // the tab.
        store(note("a", "旧标题", "旧内容", 0, 1, 0, -1));
        openNotesTab();
        waitFor(() -> names().size() == 1);
        list.getChildAt(0).performClick();
        // The click starts the editor through an intent; building the activity from that intent
        // checks the extra the list really sends.
        Intent opened = shadowOf(host).getNextStartedActivity();
        AddNoteActivity act = Robolectric.buildActivity(AddNoteActivity.class, opened).setup().get();
        assertEquals("旧标题", act.edtName.getText().toString());
        assertEquals("旧内容", act.edtContent.getText().toString());
        act.edtContent.setText("新内容");
        clickSave(act);
        // Both lists stay one long: the edited content replaces the old one under the same title
        // instead of adding a second row.
        waitFor(() -> contents().equals(List.of("新内容")));
        assertEquals(List.of("旧标题"), names());
    }

    @Test
    public void saveWarnsOnEmptyTitleAndIgnoresNoChange() throws Exception {
        AddNoteActivity act = openEditor(null);
        act.edtContent.setText("只有内容");
        clickSave(act);
        // Content without a title is refused: the editor stays open and only a toast is shown.
        assertFalse(act.isFinishing());
        assertEquals("你没有输入标题，请填写标题", ShadowToast.getTextOfLatestToast());

        // Clears the first toast, so the null check below sees only what the second save produced.
        ShadowToast.reset();
        // Note b is passed in the intent but never stored; saving it untouched neither finishes
        // the editor nor shows a toast.
        AddNoteActivity same = openEditor(note("b", "标题", "内容", 0, 1, 0, -1));
        clickSave(same);
        assertFalse(same.isFinishing());
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void leavingWithChangesAsks() throws Exception {
        AddNoteActivity cancelled = openEditor(null);
        cancelled.edtName.setText("不要");
        AlertHintDialog dialog = leave(cancelled);
        assertEquals("你的内容已修改，是否需要保存", dialog.contentView.getText().toString());
        // The negative button leaves without saving; the exact list at the end of this test,
        // holding only 要, shows 不要 was never stored.
        dialog.negativeView.performClick();
        assertTrue(cancelled.isFinishing());

        AddNoteActivity saved = openEditor(null);
        saved.edtName.setText("要");
        leave(saved).positiveView.performClick();
        assertTrue(saved.isFinishing());
        openNotesTab();
        waitFor(() -> names().equals(List.of("要")));

        AddNoteActivity unchanged = openEditor(null);
        unchanged.finish();
        assertTrue(unchanged.isFinishing());
    }

    @Test
    public void tabListsOnlyTheUsersLiveNotesTopFirstThenNewest() throws Exception {
        // Expected order traced: row 2 has top 1 and leads despite time 50; rows 3 and 1 follow by
        // time, 200 then 100; row 4 drops out for del 1 and row 5 for user id 7, though both have
        // top 1 and the largest time.
        store(note("1", "旧", "", 0, 100, 0, -1));
        store(note("2", "置顶", "", 1, 50, 0, -1));
        store(note("3", "新", "", 0, 200, 0, -1));
        store(note("4", "已删", "", 1, 300, 1, -1));
        store(note("5", "别人", "", 1, 300, 0, 7));
        openNotesTab();
        waitFor(() -> names().equals(List.of("置顶", "新", "旧")));
    }

    private static NoteTable note(String id, String name, String content, int top, long time, int del, long userId) {
        NoteTable n = new NoteTable();
        n.setId(id);
        n.setName(name);
        n.setContent(content);
        n.setTop(top);
        n.setTime(time);
        n.setDel(del);
        n.setUserId(userId);
        return n;
    }

    private static void store(NoteTable n) throws Exception {
        // Inserts on the network pool and blocks on get, so the row exists before the tab opens; a
        // failed insert surfaces as an ExecutionException and fails the test.
        ThreadPool.INSTANCE.getNetworkPool().submit(() -> NoteDatabase.getInstance().getNoteDao().insert(n)).get();
    }

    private static AddNoteActivity openEditor(NoteTable n) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AddNoteActivity.class);
        if (n != null) {
            // The note goes in as Gson JSON under the extra notetable, which the editor turns back
            // into its fields.
            intent.putExtra("notetable", JsonHelper.INSTANCE.getGson().toJson(n));
        }
        return Robolectric.buildActivity(AddNoteActivity.class, intent).setup().get();
    }

    private static void clickSave(AddNoteActivity act) {
        // Idling the main looper runs what the click posted before the caller checks the result.
        act.findViewById(com.lanlevia.youji.business_common.R.id.business_common_txt_menu).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static AlertHintDialog leave(AddNoteActivity act) {
        act.findViewById(com.lanlevia.youji.business_common.R.id.business_common_btn_back).performClick();
        assertFalse(act.isFinishing());
        return (AlertHintDialog) ShadowDialog.getLatestDialog();
    }

    // The notes tab as the app shows it: the last tab of HomeActivity's tab bar.
    private void openNotesTab() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        SlidingTabLayout tabs = (SlidingTabLayout) home.getFragment().getTabView();
        tabs.setCurrentTab(tabs.getTabCount() - 1);
        // Idling lets the tab's fragment attach, so notebook_list can be found below.
        shadowOf(Looper.getMainLooper()).idle();
        host = home;
        list = home.findViewById(R.id.notebook_list);
    }

    private List<String> names() {
        return texts(R.id.notebook_item_name);
    }

    private List<String> contents() {
        return texts(R.id.notebook_item_content);
    }

    private List<String> texts(int id) {
        // The RecyclerView creates child views only in layout, so it is measured and laid out at a
        // fixed 1000 by 3000 pixels before each read; rows past that height are not read.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 3000);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            // Every row must hold a TextView with this id, or this throws.
            out.add(((TextView) list.getChildAt(i).findViewById(id)).getText().toString());
        }
        return out;
    }

    // Saves and live queries run on background threads and post back to the main looper.
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Up to 250 rounds of 20 ms, about five seconds, each draining the main looper; the assert
        // after the loop fails the test if the condition never held.
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }
}
