/*
 * Backs the home book list: loads the user's books with the chosen one marked, creates books, and
 * soft-deletes them, posting each result through LiveData. selectedId keeps the choice across
 * reloads. It is seeded from the current book on the first load, and select changes only the
 * in-memory list and this id, never the saved current book.
 */
package app.shared.modules.accountbook.viewmodel;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.lanlevia.youji.accountbook.MonthStatistics;
import com.lanlevia.youji.accountbook.data.BookRepository;
import com.lanlevia.youji.accountbook.database.YouJiDatabase;
import com.lanlevia.youji.accountbook.database.table.BookTable;
import com.lanlevia.youji.common.BaseViewHelper;

import java.util.ArrayList;
import java.util.List;

import app.base.account.core.persistence.dao.BookDao;
import app.shared.modules.accountbook.model.ItemModel;

/**
 * The user's books: listing and choosing one, creating and deleting books.
 */
public final class HomeBookViewModel extends BaseViewHelper<LifecycleOwner> {
    private final MutableLiveData<List<ItemModel>> booksData = new MutableLiveData<>();
    private final MutableLiveData<Boolean> createResult = new MutableLiveData<>();
    private final MutableLiveData<Boolean> bookState = new MutableLiveData<>();
    /** The chosen book; starts as the current book. */
    private String selectedId;

    public LiveData<List<ItemModel>> getBooksData() {
        return booksData;
    }

    public LiveData<Boolean> getCreateResult() {
        return createResult;
    }

    /** True once the book is deleted. */
    public LiveData<Boolean> getBookState() {
        return bookState;
    }

    public void loadBooks() {
        // Only the first load seeds selectedId from the current book; later loads keep whatever
        // select recorded.
        if (selectedId == null) {
            selectedId = MonthStatistics.INSTANCE.getCurrentBookId();
        }
        List<ItemModel> items = new ArrayList<>();
        for (BookTable book : YouJiDatabase.get().getBookDao().getBooks(BookRepository.userId())) {
            // If no book's id equals selectedId, which includes a null selectedId, no row is
            // marked.
            items.add(new ItemModel(book.id, book.name, book.id.equals(selectedId)));
        }
        booksData.setValue(items);
    }

    /**
     * refresh and loadData both simply reload the list.
     */
    public void refresh() {
        loadBooks();
    }

    public void loadData() {
        loadBooks();
    }

    public void select(List<ItemModel> books, ItemModel item) {
        for (ItemModel book : books) {
            // Marking compares by identity, so item must be an object from the same list that is
            // passed in.
            book.selected = book == item;
        }
        selectedId = item.id;
    }

    /**
     * Returns the first marked book, or null when none is marked.
     */
    public ItemModel findSelected(List<ItemModel> books) {
        for (ItemModel book : books) {
            if (book.selected) {
                return book;
            }
        }
        return null;
    }

    /** budget in fen; type is a BookType value. */
    public void createBook(String name, long budget, int type) {
        // true is posted right after createBook returns; if createBook throws, no result is
        // posted.
        BookRepository.createBook(name, budget, type);
        createResult.setValue(true);
    }

    public void deleteBook(String bookId) {
        BookDao dao = YouJiDatabase.get().getBookDao();
        BookTable book = dao.getBook(bookId);
        if (book != null) {
            // Soft delete: the row stays and is only flagged, with a new editTime.
            book.delete = true;
            book.editTime = System.currentTimeMillis();
            dao.update(book);
        }
        // Deleting the current book clears the saved current book, so it no longer points to the
        // deleted one.
        if (bookId.equals(MonthStatistics.INSTANCE.getCurrentBookId())) {
            MonthStatistics.INSTANCE.saveCurrentBook(null);
        }
        // true is posted even when no book was found, so the settings screen closes either way.
        bookState.setValue(true);
    }
}
