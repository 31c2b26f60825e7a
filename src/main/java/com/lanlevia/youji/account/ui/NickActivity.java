/*
 * Shows the nickname screen. It gets a NickVH view model, hands it the activity, and adds a save
 * menu entry that passes the edit field's current text to NickVH.save.
 */
package com.lanlevia.youji.account.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import androidx.lifecycle.ViewModelProvider;

import com.lanlevia.youji.account.R;
import app.lib.core.account.vm.NickVH;
import com.lanlevia.youji.business_common.BaseNavbarActivity;

import java.util.HashMap;

public final class NickActivity extends BaseNavbarActivity {
    public NickVH nickVH;
    public EditText edtNickname;
    public HashMap viewCache;

    @Override
    public View findCachedViewById(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View) this.viewCache.get(id);
        if (view == null) {
            view = this.findViewById(id);
            this.viewCache.put(id, view);
        }

        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ViewModelProvider keeps one NickVH per activity scope across configuration changes, and
        // setView points it at the current instance.
        this.nickVH = new ViewModelProvider(this).get(NickVH.class);
        this.nickVH.setView(this);
        this.setNavTitle("昵称");
        this.setNavContent(R.layout.account_act_nick);
        this.edtNickname = this.findViewById(R.id.edt_nickname);
        this.setNavMenu("保存", new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                NickVH nickVH = NickActivity.this.nickVH;
                EditText edtNickname = NickActivity.this.edtNickname;
                // The text is passed as typed, with no trimming or empty check here, so an empty
                // field sends an empty string.
                nickVH.save(edtNickname.getText().toString());
            }
        });
    }
}
