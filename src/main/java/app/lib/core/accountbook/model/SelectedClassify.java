/*
 * Carries a picked classify's id and name plus the request code, so the receiving screen can match
 * the answer to its request.
 */
package app.lib.core.accountbook.model;

/** The classify chosen on SelectClassifyActivity, with the request code it was started with. */
public final class SelectedClassify {
    public final int requestCode;
    public final String id;
    public final String name;

    public SelectedClassify(int requestCode, String id, String name) {
        this.requestCode = requestCode;
        this.id = id;
        this.name = name;
    }
}
