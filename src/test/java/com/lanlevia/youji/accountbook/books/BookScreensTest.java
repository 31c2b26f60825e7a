/*
 * Drives the account-book screens end to end: the book list on the home screen, creating a book,
 * the detail screen of a book's groups, and the settings screens for renaming, setting the budget
 * and deleting. Each test starts from the base class's state, with the app started, no account id
 * stored, and `book` holding the default book. The tests open screens with `open`, tap through the
 * title-bar menu and list rows, and follow started intents with `nextStarted` or
 * `getNextStartedActivity`. Results are checked both on screen and by reading the database
 * directly.
 */
package com.lanlevia.youji.accountbook.books;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.lanlevia.youji.account.AccountSharedSetting;
import com.lanlevia.youji.account.ui.LoginActivity;
import com.lanlevia.youji.accountbook.MonthStatistics;
import com.lanlevia.youji.accountbook.R;
import com.lanlevia.youji.accountbook.data.BookRepository;
import com.lanlevia.youji.accountbook.database.table.BookTable;
import com.lanlevia.youji.accountbook.ui.EditClassifyActivity;
import com.lanlevia.youji.accountbook.ui.ShowParentClassifyActivity;
import com.lanlevia.youji.accountbook.ui.newbook.AccountBookDetailActivity;
import com.lanlevia.youji.accountbook.ui.newbook.AccountBookSettingActivity;
import com.lanlevia.youji.accountbook.ui.newbook.AccountBookSettingBudgetActivity;
import com.lanlevia.youji.accountbook.ui.newbook.AccountBookSettingNameActivity;
import com.lanlevia.youji.accountbook.ui.newbook.CreateAccountBookActivity;
import com.lanlevia.youji.accountbook.ui.newbook.HomeAccountBookActivity;
import com.lanlevia.youji.business_common.widget.ItemEditView;
import com.lanlevia.youji.business_common.widget.ItemIndicateView;
import com.lanlevia.youji.common.dialog.alert.AlertHintDialog;
import com.lanlevia.youji.mediator.accountbook.type.ClassifyType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BookScreensTest extends BooksTestBase {

    @Test
    public void homeListsBooksAndSavesTheTappedOneAsCurrent() throws Exception {
        // Adds a second book so the home list has two rows to choose between.
        BookTable trip = BookRepository.createBook("旅行", 0L, 0);
        ActivityController<HomeAccountBookActivity> controller = Robolectric.buildActivity(HomeAccountBookActivity.class).setup();
        HomeAccountBookActivity home = controller.get();
        // The default book created at app start comes first, and the added book follows it.
        assertEquals(Arrays.asList("默认账本", "旅行"), rows(home, R.id.recyclerView, R.id.bookItemName));
        // The current book's row is the only one that shows the selection mark.
        assertEquals(View.VISIBLE, row(home.bookList, 0).findViewById(R.id.bookItemSelect).getVisibility());
        clickMenu(home);
        assertEquals(CreateAccountBookActivity.class, nextStarted(home));
        // Tapping the second row should move the selection mark from row 0 to row 1.
        row(home.bookList, 1).performClick();
        assertEquals(View.GONE, row(home.bookList, 0).findViewById(R.id.bookItemSelect).getVisibility());
        assertEquals(View.VISIBLE, row(home.bookList, 1).findViewById(R.id.bookItemSelect).getVisibility());
        // The current id is checked only after pause, stop and destroy, so the test passes whether
        // the choice is stored on tap or when the screen closes.
        controller.pause().stop().destroy();
        assertEquals(trip.id, MonthStatistics.INSTANCE.getCurrentBookId());
    }

    @Test
    public void createBookStoresNameBudgetInFenTypeAndClassifies() {
        CreateAccountBookActivity create = open(CreateAccountBookActivity.class);
        // A new book starts with the personal choice marked and the family choice unmarked.
        assertEquals(View.VISIBLE, create.personageSelectView.getVisibility());
        assertEquals(View.GONE, create.familySelectView.getVisibility());
        // Saving with an empty name shows a toast and keeps the screen open.
        clickMenu(create);
        assertEquals("请输入账本名称", ShadowToast.getTextOfLatestToast());
        assertFalse(create.isFinishing());
        ((ItemEditView) create.findViewById(R.id.bookName)).setContent("家庭账");
        ((ItemEditView) create.findViewById(R.id.bookBudget)).setContent("88");
        create.familyParentView.performClick();
        assertEquals(View.GONE, create.personageSelectView.getVisibility());
        assertEquals(View.VISIBLE, create.familySelectView.getVisibility());
        clickMenu(create);
        assertTrue(create.isFinishing());
        // Index 0 is the default book from setup, so the newly created book is at index 1.
        List<BookTable> books = db().getBookDao().getBooks(-1L);
        BookTable created = books.get(1);
        assertEquals("家庭账", created.name);
        assertEquals(8800L, created.budget);
        // After the family row is chosen, the book is saved with type 1.
        assertEquals(1, created.type);
        // A new book gets the preset register classifies 收入 and 支出, and the single member 自己.
        assertEquals(Arrays.asList("收入", "支出"), names(db().getClassifyDao().getClassifies(created.id, ClassifyType.REGISTER.getType())));
        assertEquals(Arrays.asList("自己"), names(db().getClassifyDao().getClassifies(created.id, ClassifyType.MEMBER.getType())));
    }

    @Test
    public void detailShowsGroupsWithSummariesAndOpensTheirScreens() throws Exception {
        AccountBookDetailActivity detail = open(AccountBookDetailActivity.class, "book_id", book.id, "book_id_name", book.name);
        assertEquals("默认账本", text(detail, R.id.business_common_txt_title));
        // The rows are the four classify groups of the book, and each summary joins the group's
        // child names with 、.
        assertEquals(Arrays.asList("收支项目", "消费项目", "收入项目", "账本成员"), rows(detail, R.id.list, R.id.classifyName));
        assertEquals(Arrays.asList("收入、支出", "餐饮、交通、购物", "职业收入、其他收入", "自己"), rows(detail, R.id.list, R.id.classifySummary));
        // Row 1 is 消费项目, which opens the parent-classify screen and carries its type in
        // "classify_type".
        row(detail.recyclerView, 1).performClick();
        Intent next = shadowOf(detail).getNextStartedActivity();
        assertEquals(ShowParentClassifyActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(ClassifyType.CONSUME.getType(), next.getStringExtra("classify_type"));
        // Row 3 is 账本成员, which goes straight to the edit screen instead of a parent list.
        row(detail.recyclerView, 3).performClick();
        assertEquals(EditClassifyActivity.class, nextStarted(detail));
        clickMenu(detail);
        assertEquals(AccountBookSettingActivity.class, nextStarted(detail));
    }

    @Test
    public void settingRenamesSetsBudgetAndDeletes() throws Exception {
        // A budget of 12345 fen is shown as "123": whole yuan only, so the 45 fen is dropped.
        book.budget = 12345L;
        db().getBookDao().update(book);
        AccountBookSettingActivity setting = open(AccountBookSettingActivity.class, "book_id", book.id);
        assertEquals("默认账本", ((ItemIndicateView) setting.findViewById(R.id.personage)).getContent().getText().toString());
        // The budget row shows whole yuan.
        assertEquals("123", ((ItemIndicateView) setting.findViewById(R.id.budget)).getContent().getText().toString());

        // The rename screen is opened with the intent that settings started, so it receives the
        // same extras.
        setting.personageItem.performClick();
        Intent toName = shadowOf(setting).getNextStartedActivity();
        AccountBookSettingNameActivity name = open(AccountBookSettingNameActivity.class, toName);
        ItemEditView nameView = name.findViewById(R.id.bookNameView);
        assertEquals("默认账本", nameView.getContent());
        // A name made only of a space counts as empty and is refused with a toast.
        nameView.setContent(" ");
        clickMenu(name);
        assertEquals("内容不能为空", ShadowToast.getTextOfLatestToast());
        nameView.setContent("日常");
        clickMenu(name);
        assertTrue(name.isFinishing());
        assertEquals("日常", db().getBookDao().getBook(book.id).name);

        setting.budgetItem.performClick();
        AccountBookSettingBudgetActivity budget = open(AccountBookSettingBudgetActivity.class, shadowOf(setting).getNextStartedActivity());
        // The budget screen reuses the `bookNameView` id for its input.
        ItemEditView budgetView = budget.findViewById(R.id.bookNameView);
        assertEquals("123", budgetView.getContent());
        // "50" yuan is saved as 5000 fen.
        budgetView.setContent("50");
        clickMenu(budget);
        assertEquals(5000L, db().getBookDao().getBook(book.id).budget);

        // No account id is stored at this point, because setup removed it, so deleting asks the
        // user to log in.
        setting.deleteBookView.performClick();
        AlertHintDialog hint = (AlertHintDialog) dialog();
        assertEquals("无账号登录不能删除账本？", hint.getContentView().getText().toString());
        // Confirming leads to the login screen, and the book is left in the database.
        hint.getPositiveView().performClick();
        assertEquals(LoginActivity.class, nextStarted(setting));
        assertTrue(db().getBookDao().getBook(book.id) != null);

        // With an account id stored, no dialog is tapped, so the click alone removes the book and
        // closes settings; the `@After` method clears the id again.
        AccountSharedSetting.INSTANCE.putLong(AccountSharedSetting.ID, 7L);
        setting.deleteBookView.performClick();
        assertNull(db().getBookDao().getBook(book.id));
        assertTrue(setting.isFinishing());
    }
}
