/*
 * Plain holder for one group row: type and name are fixed at construction, while summary starts
 * empty and is filled in later by BookSummaryObserver.
 */
package app.shared.modules.accountbook.model;

/**
 * One classify group of a book: its type, its name and the names it holds.
 */
public final class BookItemModel {
    public final String type;
    public final String name;
    public String summary = "";

    public BookItemModel(String type, String name) {
        this.type = type;
        this.name = name;
    }
}
