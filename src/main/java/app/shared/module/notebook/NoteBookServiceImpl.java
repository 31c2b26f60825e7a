/*
 * Router service for the notebook module that hands callers the class of the notes fragment,
 * leaving it to them to create the fragment.
 */
package app.shared.module.notebook;

import androidx.fragment.app.Fragment;

import com.lanlevia.youji.mediator.notebook.NoteBookRouterService;
import com.lanlevia.youji.notebook.ui.NoteBookFragment;

/**
 * The notebook module's router service: the notes fragment for the home tab.
 */
public final class NoteBookServiceImpl implements NoteBookRouterService {
    @Override
    public Class<? extends Fragment> getFrgNoteBook() {
        return NoteBookFragment.class;
    }
}
