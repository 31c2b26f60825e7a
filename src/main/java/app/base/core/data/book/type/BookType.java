/*
 * Each constant carries the int kept in storage, independent of its declaration order.
 */
package app.base.core.data.book.type;

/**
 * Kind of account book; {@link #value} is what BookTable.type stores.
 */
public enum BookType {
    PERSONAGE(0),
    FAMILY(1);

    public final int value;

    BookType(int value) {
        this.value = value;
    }
}
