/*
 * Shows the current user's notes in a list and opens AddNoteActivity to add or edit a note.
 * onCreateView wires the adapter to the notes list and sets up the click handlers. onViewCreated
 * then observes the DAO's notes for the user id and, on each emission, replaces the list contents
 * and refreshes the adapter.
 */
package com.lanlevia.youji.notebook.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanlevia.youji.common.BaseFragment;
import com.lanlevia.youji.common.JsonHelper;
import com.lanlevia.youji.common.xrecyclerview.adapter.BaseViewHolder;
import com.lanlevia.youji.common.xrecyclerview.adapter.MultiTypeAdapter;
import com.lanlevia.youji.mediator.util.ServiceLocator;
import com.lanlevia.youji.notebook.R;
import com.lanlevia.youji.notebook.db.NoteDatabase;
import com.lanlevia.youji.notebook.db.table.NoteTable;

import java.util.ArrayList;
import java.util.List;

import app.lib.core.account.UserIdProvider;
import app.lib.core.service.account.SessionKey;

/**
 * The notes tab: the user's notes; a tap opens one in AddNoteActivity, 添加 opens it empty.
 */
public final class NoteBookFragment extends BaseFragment {
    /**
     * Shared by reference with the adapter section, so it is only cleared and refilled, never
     * reassigned.
     */
    private final List<NoteTable> notes = new ArrayList<>();
    private MultiTypeAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.notebook_frg_notebook, container, false);
        view.findViewById(R.id.notebook_add).setOnClickListener(v -> startActivity(new Intent(getContext(), AddNoteActivity.class)));
        // An anonymous MultiTypeAdapter whose bindItem casts each item to NoteTable and fills the
        // name and content views.
        adapter = new MultiTypeAdapter(inflater.getContext()) {
            @Override
            public void bindItem(BaseViewHolder viewHolder, Object data) {
                viewHolder.setText(R.id.notebook_item_name, ((NoteTable) data).getName())
                        .setText(R.id.notebook_item_content, ((NoteTable) data).getContent());
            }
        };
        // Adds a section that binds the shared notes list to the item layout.
        adapter.addSection(R.layout.notebook_item_note, notes);
        // AddNoteActivity reads the note as JSON under the lowercased class name, "notetable".
        adapter.setOnItemClickListener((itemView, viewHolder, position, data) -> startActivity(new Intent(getContext(), AddNoteActivity.class)
                .putExtra(NoteTable.class.getSimpleName().toLowerCase(), JsonHelper.INSTANCE.getGson().toJson(data))));
        RecyclerView list = view.findViewById(R.id.notebook_list);
        // A plain vertical LinearLayoutManager, so rows stack from top to bottom.
        list.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
        list.setAdapter(adapter);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        SessionKey userService = ServiceLocator.getInstance().get(SessionKey.class);
        // This uses the same fallback as SaveNoteRunnable, so with no SessionKey service the query
        // asks for owner -1, the id that notes saved without a session are stored under.
        long userId = userService != null ? ((UserIdProvider) userService).getUserId() : -1L;
        // Observation is tied to the view lifecycle, so it stops when the view is destroyed and
        // starts again with the next view. adapter was set in onCreateView, which runs before this
        // method.
        NoteDatabase.getInstance().getNoteDao().getNotes(userId).observe(getViewLifecycleOwner(), loaded -> {
            notes.clear();
            notes.addAll(loaded);
            // Every row is rebound, because the whole list was replaced.
            adapter.notifyDataSetChanged();
        });
    }
}
