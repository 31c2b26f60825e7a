/*
 * Tests the classify screens and the conversion of server responses into tables. Screens are
 * driven the same way as in the book tests; `enterName` and `choose` work on whatever dialog
 * Robolectric saw last, so they must follow the click that opens that dialog. The edit screen's
 * long-press menu is used by index: 0 moves the row to the top, 1 renames it, and 2 deletes it
 * after a confirmation. The last test parses JSON with the app's Gson and checks which fields the
 * tables take from the response and which from the stored account id.
 */
package com.lanlevia.youji.accountbook.books;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.lanlevia.youji.account.AccountSharedSetting;
import com.lanlevia.youji.accountbook.R;
import com.lanlevia.youji.accountbook.data.response.BookClassifyTableResponse;
import com.lanlevia.youji.accountbook.data.response.BookRegisterTableResponse;
import com.lanlevia.youji.accountbook.data.response.BookTableResponse;
import com.lanlevia.youji.accountbook.database.table.BookTable;
import com.lanlevia.youji.accountbook.database.table.ClassifyTable;
import com.lanlevia.youji.accountbook.database.table.RegisterTable;
import com.lanlevia.youji.accountbook.ui.EditClassifyActivity;
import com.lanlevia.youji.accountbook.ui.SelectClassifyActivity;
import com.lanlevia.youji.accountbook.ui.ShowParentClassifyActivity;
import com.lanlevia.youji.common.JsonHelper;
import com.lanlevia.youji.common.dialog.alert.AlertEditDialog;
import com.lanlevia.youji.common.dialog.alert.AlertHintDialog;
import com.lanlevia.youji.mediator.accountbook.type.ClassifyType;

import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import app.lib.core.accountbook.model.SelectedClassify;

@RunWith(RobolectricTestRunner.class)
public class ClassifyScreensTest extends BooksTestBase {
    private static final String MEMBER = ClassifyType.MEMBER.getType();

    /**
     * The latest dialog must be an AlertEditDialog; sets its text and confirms.
     */
    private static void enterName(String name) {
        AlertEditDialog edit = (AlertEditDialog) dialog();
        edit.getContentView().setText(name);
        edit.getPositiveView().performClick();
        idle();
    }

    private static void choose(int index) {
        // The option dialog holds its choices in a recyclerView, and `index` picks the choice.
        row(dialog().findViewById(R.id.recyclerView), index).performClick();
        idle();
    }

    @Test
    public void parentsListWithChildrenAndOpenEditForThem() {
        ShowParentClassifyActivity parents = open(ShowParentClassifyActivity.class,
                "book_id", book.id, "classify_type", ClassifyType.CONSUME.getType(), "classify_type_name", "消费项目");
        // The title is the passed "classify_type_name" followed by " - 分类编辑".
        assertEquals("消费项目 - 分类编辑", text(parents, R.id.business_common_txt_title));
        assertEquals(Arrays.asList("餐饮", "交通", "购物"), rows(parents, R.id.recyclerView, R.id.classifyName));
        // Each parent's summary joins its children's names, here those of 餐饮.
        assertEquals("早餐、午餐、晚餐", rows(parents, R.id.recyclerView, R.id.classifySummary).get(0));
        row(parents.recyclerView, 0).performClick();
        Intent next = shadowOf(parents).getNextStartedActivity();
        // The first child the DAO returns for this query is expected to be 餐饮, the same one as row
        // 0, so its id must match the extra.
        String food = db().getClassifyDao().getChildren(book.id, ClassifyType.CONSUME.getType(), "").get(0).id;
        assertEquals(food, next.getStringExtra("classify_type_parent_id"));
        EditClassifyActivity children = open(EditClassifyActivity.class, next);
        assertEquals(Arrays.asList("早餐", "午餐", "晚餐"), rows(children, R.id.recyclerView, R.id.classifyName));
    }

    @Test
    public void editClassifyAddsPlacesTopRenamesAndDeletes() {
        EditClassifyActivity edit = open(EditClassifyActivity.class,
                "book_id", book.id, "classify_type", MEMBER, "classify_type_name", "账本成员", "classify_type_parent_id", "");
        // The menu opens a name dialog; the second `enterName` uses the latest dialog again
        // without another click, so a refused name leaves the dialog open.
        clickMenu(edit);
        enterName(" ");
        assertEquals("内容不能为空", ShadowToast.getTextOfLatestToast());
        enterName("小明");
        // A new member is appended after the existing ones.
        assertEquals(Arrays.asList("自己", "小明"), rows(edit, R.id.recyclerView, R.id.classifyName));
        ClassifyTable added = db().getClassifyDao().getClassifies(book.id, MEMBER).get(1);
        // Both timestamps are set when the member is created, so they lie within a minute of each
        // other.
        assertTrue(Math.abs(added.createTime - added.editTime) < 60000);

        row(edit.recyclerView, 1).performLongClick();
        // Choice 0 moves the long-pressed row to the top, so 小明 and 自己 swap places.
        choose(0);
        assertEquals(Arrays.asList("小明", "自己"), rows(edit, R.id.recyclerView, R.id.classifyName));

        row(edit.recyclerView, 0).performLongClick();
        choose(1);
        // The name is 9 characters and is stored cut to its first 8.
        enterName("小明的名字非常长了");
        assertEquals(Arrays.asList("小明的名字非常长", "自己"), names(db().getClassifyDao().getClassifies(book.id, MEMBER)));

        row(edit.recyclerView, 0).performLongClick();
        // Choice 2 asks for confirmation, and deleting then removes the row from the list and from
        // the database.
        choose(2);
        ((AlertHintDialog) dialog()).getPositiveView().performClick();
        assertEquals(Arrays.asList("自己"), rows(edit, R.id.recyclerView, R.id.classifyName));
        assertEquals(Arrays.asList("自己"), names(db().getClassifyDao().getClassifies(book.id, MEMBER)));
    }

    @Test
    public void selectPostsChoiceWithRequestCodeAddsAndCloses() {
        // The selection event is static, so a value left by an earlier test is cleared first.
        SelectClassifyActivity.selectionEvent.setValue(null);
        // Built by hand because "request_code" must be an int, and the string-only `open` overload
        // cannot pass it.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SelectClassifyActivity.class)
                .putExtra("book_id", book.id).putExtra("classify_type", ClassifyType.INCOME.getType())
                .putExtra("classify_type_name", "收入项目").putExtra("request_code", 5);
        SelectClassifyActivity select = open(SelectClassifyActivity.class, intent);
        assertEquals("收入项目 - 分类选择", text(select, R.id.business_common_txt_title));
        // The list is flat: each parent is followed by its own children.
        assertEquals(Arrays.asList("职业收入", "工资", "奖金", "其他收入", "红包", "理财"), rows(select, R.id.recyclerView, R.id.classifyName));
        clickMenu(select);
        enterName("兼职");
        // A name added here lands at index 6, after all six existing rows.
        assertEquals("兼职", rows(select, R.id.recyclerView, R.id.classifyName).get(6));
        // Row 1 is the child 工资; tapping it posts the choice with the request code it was opened
        // with and closes the picker.
        row(select.recyclerView, 1).performClick();
        SelectedClassify chosen = SelectClassifyActivity.selectionEvent.getValue();
        assertEquals(5, chosen.requestCode);
        assertEquals("工资", chosen.name);
        assertTrue(select.isFinishing());

        SelectClassifyActivity back = open(SelectClassifyActivity.class, "book_id", book.id, "classify_type", MEMBER);
        back.findViewById(R.id.business_common_btn_back).performClick();
        assertTrue(back.isFinishing());
        // Opened without "classify_type", or with an empty "book_id", the picker closes at once.
        assertTrue(open(SelectClassifyActivity.class, "book_id", book.id).isFinishing());
        assertTrue(open(SelectClassifyActivity.class, "book_id", "", "classify_type", MEMBER).isFinishing());
    }

    @Test
    public void responsesConvertDelAndSyncTimeIntoTables() {
        Gson gson = JsonHelper.INSTANCE.getGson();
        // The response's "del" and "syncTime" become the table's `delete` and `uploadTime`, and
        // the book keeps the userId given in the JSON.
        BookTable converted = gson.fromJson("{\"id\":\"b1\",\"name\":\"家\",\"userId\":3,\"budget\":500,\"del\":true,\"syncTime\":99,\"editTime\":7}",
                BookTableResponse.class).toTable();
        assertEquals("b1 家 3 500 true 99 7", converted.id + " " + converted.name + " " + converted.userId + " " + converted.budget + " "
                + converted.delete + " " + converted.uploadTime + " " + converted.editTime);
        // Serializing the table writes `delete` under the key "del".
        assertTrue(gson.toJson(converted).contains("\"del\":true"));

        // The classify and register JSON carry no userId, so the 7 they end with must come from
        // the stored account id.
        AccountSharedSetting.INSTANCE.putLong(AccountSharedSetting.ID, 7L);
        ClassifyTable classify = gson.fromJson("{\"id\":\"c1\",\"type\":\"consume\",\"name\":\"饭\",\"bookId\":\"b1\",\"parentId\":\"p\",\"del\":true,\"syncTime\":5}",
                BookClassifyTableResponse.class).toTable();
        assertEquals("c1 consume 饭 b1 p true 5 7", classify.id + " " + classify.type + " " + classify.name + " " + classify.bookId + " "
                + classify.parentId + " " + classify.delete + " " + classify.uploadTime + " " + classify.userId);

        RegisterTable register = gson.fromJson("{\"id\":\"r1\",\"bookId\":\"b1\",\"registerMoney\":null,\"registerTime\":4,\"consumeClassifyId\":\"c1\",\"syncTime\":8,\"del\":true}",
                BookRegisterTableResponse.class).toTable();
        // A null "registerMoney" stays null rather than becoming zero.
        assertNull(register.registerMoney);
        assertEquals("r1 b1 4 c1 8 true 7", register.id + " " + register.bookId + " " + register.registerTime + " "
                + register.consumeClassifyId + " " + register.uploadTime + " " + register.delete + " " + register.userId);
    }
}
