/*
 * Loads and edits one book for the detail, settings, name and budget screens. Loads read the
 * database on the calling thread and publish through MutableLiveData.setValue, so every method
 * must run on the main thread. Edits read the row, change it, stamp editTime and write the row
 * back. Screens watch the group list and the summary map separately.
 */
package app.shared.modules.accountbook.viewmodel;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.lanlevia.youji.accountbook.database.YouJiDatabase;
import com.lanlevia.youji.accountbook.database.table.BookTable;
import com.lanlevia.youji.accountbook.database.table.ClassifyTable;
import com.lanlevia.youji.common.BaseViewHelper;
import com.lanlevia.youji.mediator.accountbook.type.ClassifyType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.base.account.core.persistence.dao.BookDao;
import app.shared.modules.accountbook.model.BookItemModel;

/**
 * One book: its data, its classify groups with their summaries, renaming and the budget.
 */
public final class AccountBookDetailViewModel extends BaseViewHelper<LifecycleOwner> {
    private final MutableLiveData<List<BookItemModel>> classifyData = new MutableLiveData<>();
    private final MutableLiveData<BookTable> bookData = new MutableLiveData<>();
    /** Summary text by classify type. */
    private final MutableLiveData<Map<String, String>> summaryData = new MutableLiveData<>();
    /**
     * True once the book was found and renamed, false when no row was found.
     */
    private final MutableLiveData<Boolean> renameResult = new MutableLiveData<>();

    public LiveData<List<BookItemModel>> getClassifyData() {
        return classifyData;
    }

    public LiveData<BookTable> getBookData() {
        return bookData;
    }

    public LiveData<Map<String, String>> getSummaryData() {
        return summaryData;
    }

    public LiveData<Boolean> getRenameResult() {
        return renameResult;
    }

    /** The groups named as IBookDetailData names them, each summed up by its top-level names. */
    public void loadClassifyData(String bookId) {
        List<BookItemModel> groups = new ArrayList<>();
        // Four fixed groups in this display order; each name is the label its row shows.
        groups.add(new BookItemModel(ClassifyType.REGISTER.getType(), "收支项目"));
        groups.add(new BookItemModel(ClassifyType.CONSUME.getType(), "消费项目"));
        groups.add(new BookItemModel(ClassifyType.INCOME.getType(), "收入项目"));
        groups.add(new BookItemModel(ClassifyType.MEMBER.getType(), "账本成员"));
        Map<String, String> summaries = new HashMap<>();
        for (BookItemModel group : groups) {
            StringBuilder summary = new StringBuilder();
            // Classify names are joined with "、", with nothing before the first: names A, B, C
            // give "A、B、C", and a group with no classifies gives "".
            for (ClassifyTable classify : YouJiDatabase.get().getClassifyDao().getChildren(bookId, group.type, "")) {
                summary.append(summary.length() == 0 ? "" : "、").append(classify.name);
            }
            summaries.put(group.type, summary.toString());
        }
        // The list is set before the map, so BookSummaryObserver, which runs on the second
        // setValue, finds the groups already there.
        classifyData.setValue(groups);
        summaryData.setValue(summaries);
    }

    public void loadBookData(String bookId) {
        // Whatever getBook returns is posted, null included; DetailObserver then closes its
        // screen, and BookSettingObserver ignores it.
        bookData.setValue(YouJiDatabase.get().getBookDao().getBook(bookId));
    }

    public void rename(String bookId, String name) {
        BookDao dao = YouJiDatabase.get().getBookDao();
        BookTable book = dao.getBook(bookId);
        if (book != null) {
            book.name = name;
            // editTime is stamped in milliseconds since the epoch on every change.
            book.editTime = System.currentTimeMillis();
            dao.update(book);
        }
        // Posts false when no row was found, so NameObserver keeps the screen open.
        renameResult.setValue(book != null);
    }

    /** budget in fen. */
    public void saveBudget(String bookId, long budget) {
        // No result is posted, and a missing book is ignored without a sign.
        BookDao dao = YouJiDatabase.get().getBookDao();
        BookTable book = dao.getBook(bookId);
        if (book != null) {
            book.budget = budget;
            book.editTime = System.currentTimeMillis();
            dao.update(book);
        }
    }
}
