/*
 * Row model for the book list: id and name are fixed, while selected is flipped in place when the
 * user chooses a book.
 */
package app.shared.modules.accountbook.model;

/**
 * One account book in a list; selected marks the chosen one.
 */
public final class ItemModel {
    public final String id;
    public final String name;
    public boolean selected;

    public ItemModel(String id, String name, boolean selected) {
        this.id = id;
        this.name = name;
        this.selected = selected;
    }
}
