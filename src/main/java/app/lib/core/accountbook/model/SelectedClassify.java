package app.lib.core.accountbook.model;

/** The classify chosen on SelectClassifyActivity, with the request code it was started with. */
public final class SelectedClassify {
    public final int requestCode;
    public final String id;
    public final String name;
    public final String type;

    public SelectedClassify(int requestCode, String id, String name, String type) {
        this.requestCode = requestCode;
        this.id = id;
        this.name = name;
        this.type = type;
    }

    public int getRequestCode() {
        return requestCode;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }
}
