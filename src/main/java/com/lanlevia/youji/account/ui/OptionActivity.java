/*
 * Shows the feedback entry form, whose submit menu entry calls OptionVH.submit. That call takes no
 * arguments; the typed text is reachable through getEdtOption on the activity passed to setView.
 */
package com.lanlevia.youji.account.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import androidx.lifecycle.ViewModelProvider;

import com.lanlevia.youji.account.R;
import app.lib.core.account.vm.OptionVH;
import com.lanlevia.youji.business_common.BaseNavbarActivity;

import java.util.HashMap;

public final class OptionActivity extends BaseNavbarActivity {
   public EditText edtOption;
    public OptionVH optionVM;
    public HashMap viewCache;

    public final EditText getEdtOption() {
        return this.edtOption;
    }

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
        this.setNavTitle("意见反馈");
        // The menu is attached before optionVM is assigned below, which is why the click handler
        // checks for null; a tap in that gap does nothing.
        this.setNavMenu("提交", new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                OptionVH optionVM = OptionActivity.this.optionVM;
                if (optionVM != null) {
                    optionVM.submit();
                }

            }
        });
        this.setNavContent(R.layout.account_act_option);
        // The edit field can be found only after setNavContent has set the layout.
        this.edtOption = this.findViewById(R.id.edt_option);
        OptionVH optionVH = new ViewModelProvider(this).get(OptionVH.class);
        optionVH.setView(this);
        this.optionVM = optionVH;
    }
}
