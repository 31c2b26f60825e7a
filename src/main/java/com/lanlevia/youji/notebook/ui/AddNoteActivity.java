/*
 * Lets the user create or edit a note. onCreate reads a note passed as JSON in the intent and
 * fills the title and content fields from it. saveNote and finish compare the current text with
 * that note, or with empty strings when there is none, to decide whether anything changed.
 * saveNote hands changed text that has a title to SaveNoteRunnable and closes the screen. finish
 * puts a confirm dialog in front of leaving with unsaved edits.
 */
package com.lanlevia.youji.notebook.ui;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.lanlevia.youji.business_common.BaseNavbarActivity;
import com.lanlevia.youji.business_common.util.BizToastUtil;
import com.lanlevia.youji.notebook.task.SaveNoteRunnable;
import com.lanlevia.youji.common.ThreadPool;
import com.lanlevia.youji.common.JsonHelper;
import com.common.ui.widget.dialog.DialogHelper;

import com.lanlevia.youji.notebook.R;
import com.lanlevia.youji.notebook.db.table.NoteTable;

import java.util.HashMap;

/**
 * 添加、编辑备忘录活动
 */
public final class AddNoteActivity extends BaseNavbarActivity {


    public EditText edtName;
    public EditText edtContent;
    public NoteTable note;
    /**
     * Created on first lookup; keys are the boxed int view ids.
     */
    public HashMap viewCache;

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setNavTitle("添加");
        setNavMenu("保存", v -> saveNote());
        setNavContent(R.layout.notebook_act_addnote);
        edtName = findViewById(R.id.edt_name);
        edtContent = findViewById(R.id.edt_content);
        // IME actions arrive without a key event
        edtName.setOnEditorActionListener((v, actionId, event) -> event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER);
        Intent intent = getIntent();
        Object parsed = null;
        try {
            // The extra's key is the lower-cased simple class name, "notetable".
            String key = NoteTable.class.getSimpleName().toLowerCase();
            parsed = JsonHelper.INSTANCE.getGson().fromJson(intent.getStringExtra(key), NoteTable.class);
        } catch (Throwable ignored) {
            // a missing or malformed extra leaves the note empty
        }
        // Casting null yields null, so a missing extra opens the screen for a new note.
        note = (NoteTable) parsed;
        if (note != null) {
            edtName.setText(note.getName(), TextView.BufferType.EDITABLE);
            edtContent.setText(note.getContent(), TextView.BufferType.EDITABLE);
        }
    }

    // looks views up once and keeps them by id
    @Override
    public View findCachedViewById(int id) {
        if (viewCache == null) {
            viewCache = new HashMap();
        }
        View view = (View) viewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }

    @Override
    public void finish() {
        // With no note, both fields compare against empty strings, so a blank new screen closes at
        // once while any typed text raises the dialog.
        if (!(TextUtils.equals(edtName.getText() == null ? "" : edtName.getText().toString(), note == null ? "" : note.getName()))
                || !(TextUtils.equals(edtContent.getText() == null ? "" : edtContent.getText().toString(), note == null ? "" : note.getContent()))
            ) {
            Dialog dialog = DialogHelper.getInstance().showConfirmDialog(
                    this
                    , "你的内容已修改，是否需要保存"
                    , "保存"
                    , (dialog1, which) -> {
                        // saveNote closes the screen itself on success; with an empty title it
                        // only shows an error toast, so the dialog is dismissed and the screen
                        // stays open.
                        saveNote();
                        dialog1.dismiss();
                    }
                    , "取消"
                    , (dialog1, which) -> super.finish());
            // Tapping outside the dialog or pressing back dismisses it and keeps the screen open.
            dialog.setCanceledOnTouchOutside(true);
            dialog.setCancelable(true);
        } else {
            super.finish();
        }
    }

    private void saveNote() {
        String name = edtName.getText() == null ? "" : edtName.getText().toString();
        String content = edtContent.getText() == null ? "" : edtContent.getText().toString();
        // Unchanged text returns silently, so pressing save on an unmodified note neither toasts
        // nor closes the screen.
        if (TextUtils.equals(name, note == null ? "" : note.getName())
                && TextUtils.equals(content, note == null ? "" : note.getContent())
                ) {
            return;
        }

        // For example, an empty title with edited content shows this error and leaves the screen
        // open.
        if (TextUtils.isEmpty(name)) {
            BizToastUtil.INSTANCE.showAsError("你没有输入标题，请填写标题");
        } else {
            // The write runs on a pool thread. Success is posted and the screen closes without
            // waiting for it to complete.
            ThreadPool.INSTANCE
                    .getNetworkPool()
                    .execute(new SaveNoteRunnable(AddNoteActivity.this, name, content));
            BizToastUtil.INSTANCE.showAsSuccess("保存成功");
            // Calls super.finish, skipping the override, which would otherwise see the text
            // differs from the note and ask again.
            super.finish();
        }
    }
}
