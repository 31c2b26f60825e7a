/*
 * Wraps one book row with its four classify lists, each loaded by type once in the constructor and
 * kept for the object's life. The lists are returned as they are, and the name look-ups scan them.
 * Classifies added after construction therefore appear only in a new instance.
 */
package com.lanlevia.youji.accountbook.data;

import com.lanlevia.youji.accountbook.database.YouJiDatabase;
import com.lanlevia.youji.accountbook.database.table.BookTable;
import com.lanlevia.youji.mediator.accountbook.data.IBookDetailData;
import com.lanlevia.youji.mediator.accountbook.data.IClassifyData;
import com.lanlevia.youji.mediator.accountbook.type.ClassifyType;

import java.util.ArrayList;
import java.util.List;

/**
 * A book with its classifies by type, read from the database when created.
 */
public final class BookDetailData implements IBookDetailData {
    private final BookTable book;
    private final List<IClassifyData> registers;
    private final List<IClassifyData> consumes;
    private final List<IClassifyData> incomes;
    private final List<IClassifyData> members;

    public BookDetailData(BookTable book) {
        // book must be set first, since each load call reads book.id.
        this.book = book;
        registers = load(ClassifyType.REGISTER);
        consumes = load(ClassifyType.CONSUME);
        incomes = load(ClassifyType.INCOME);
        members = load(ClassifyType.MEMBER);
    }

    private List<IClassifyData> load(ClassifyType type) {
        // Copying into an ArrayList gives this object its own list, typed as the interface.
        return new ArrayList<IClassifyData>(YouJiDatabase.get().getClassifyDao().getClassifies(book.id, type.getType()));
    }

    /**
     * A linear scan by id; a null or unknown id yields the empty string, which
     * RegisterListAdapter.classifyName treats as having no name.
     */
    private static String nameOf(List<IClassifyData> list, String id) {
        for (IClassifyData classify : list) {
            if (classify.getId().equals(id)) {
                return classify.getName();
            }
        }
        return "";
    }

    @Override
    public String getId() {
        return book.id;
    }

    @Override
    public String getName() {
        return book.name;
    }

    @Override
    public List<IClassifyData> getRegistrationList() {
        return registers;
    }

    @Override
    public List<IClassifyData> getConsumeList() {
        return consumes;
    }

    @Override
    public List<IClassifyData> getIncomeList() {
        return incomes;
    }

    @Override
    public List<IClassifyData> getMemberList() {
        return members;
    }

    @Override
    public String getMemberNameById(String id) {
        return nameOf(members, id);
    }

    @Override
    public String getConsumeNameById(String id) {
        return nameOf(consumes, id);
    }

    /**
     * Income names come from the income list only; an id from another list gives the empty string.
     */
    @Override
    public String getIncomeName(String id) {
        return nameOf(incomes, id);
    }
}
