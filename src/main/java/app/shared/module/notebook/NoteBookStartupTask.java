/*
 * Module start hook that calls NoteDatabase.getInstance once when the app is created; the result
 * is not kept, so the call is made for its effect.
 */
package app.shared.module.notebook;

import com.lanlevia.youji.common.module.ModuleLifecycler;
import com.lanlevia.youji.notebook.db.NoteDatabase;

/**
 * Notebook setup at app start: builds the notes database for the application.
 */
public final class NoteBookStartupTask implements ModuleLifecycler {
    @Override
    public void onAppCreate() {
        NoteDatabase.getInstance();
    }
}
