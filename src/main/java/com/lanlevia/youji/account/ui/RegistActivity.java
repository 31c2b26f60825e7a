/*
 * Serves both the registration screen and the password recovery screen, chosen by a boolean extra
 * on the launching intent. The mode decides the title and the label of the main button, and
 * whether that button calls regist or findPassword on the view model. The activity hands itself to
 * the RegistVH view model and exposes its input fields through public getters. The send-code
 * button always calls sendCode, whatever the mode.
 */
package com.lanlevia.youji.account.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.lanlevia.youji.account.R;
import app.core.main.account.vm.RegistVH;
import com.lanlevia.youji.business_common.BaseNavbarActivity;
import com.lanlevia.youji.common.JsonHelper;

import androidx.lifecycle.ViewModelProvider;

import java.util.HashMap;

public final class RegistActivity extends BaseNavbarActivity {
    /**
     * Lazily created map from view id to view, filled by findCachedViewById.
     */
    public HashMap viewCache;
    public RegistVH registVH;

    public final Button getBtnCode() {
        return this.btnCode;
    }

    public final EditText getEdtPassword() {
        return this.edtPassword;
    }

    public final EditText getEdtCode() {
        return this.edtCode;
    }

    public final EditText getEdtPhone() {
        return this.edtPhone;
    }

    public Button btnCode;
    public EditText edtPhone;
    public EditText edtCode;
    public EditText edtPassword;
    public Button btnRegist;

    /**
     * Returns the cached view for an id, or looks it up and stores it. A null lookup result is
     * stored too, but a null read from the map triggers a fresh lookup on the next call.
     */
    @Override
    public View findCachedViewById(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            this.viewCache.put(id, view);
        }
        return view;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setNavContent(R.layout.account_act_regist);
        this.btnRegist = findViewById(R.id.btn_regist);
        Intent intent = getIntent();
        Object obj = null;
        try {
            // The extra's key is the lowercased simple name of the primitive type, that is
            // "boolean", and its value is JSON text such as "true".
            String cn = boolean.class.getSimpleName().toLowerCase();
            obj = JsonHelper.INSTANCE.getGson().fromJson(intent.getStringExtra(cn), boolean.class);
        } catch (Throwable unused) {
            // a missing or malformed extra leaves the flag false
        }
        Boolean value = (Boolean) obj;
        // Unboxes the parsed value with false as the default, so only an extra that parses to true
        // selects recovery mode.
        boolean find = value != null ? value : false;
        String label;
        Button button;
        // True selects password recovery ("找回密码"); otherwise registration ("注册"). The same label
        // is used for the title and the button.
        if (find) {
            label = "找回密码";
            setNavTitle(label);
            button = this.btnRegist;
            if (button != null) {
                button.setText(label);
            }
        } else {
            label = "注册";
            setNavTitle(label);
            button = this.btnRegist;
            if (button != null) {
                button.setText(label);
            }
        }
        // The provider scopes the view model to this activity; setView gives it this activity,
        // whose getters expose the phone, code and password fields and the code button.
        this.registVH = new ViewModelProvider(this).get(RegistVH.class);
        this.registVH.setView(this);
        this.btnCode = findViewById(R.id.btn_code);
        this.edtPhone = findViewById(R.id.edt_phonenum);
        this.edtCode = findViewById(R.id.edt_code);
        this.edtPassword = findViewById(R.id.edt_password);
        this.btnCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                RegistActivity.this.registVH.sendCode();
            }
        });
        // The register button is looked up before the mode check and is null-checked wherever it
        // is used.
        if (this.btnRegist != null) {
            this.btnRegist.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    // find is captured when the listener is created, so the mode stays fixed for
                    // this activity instance.
                    if (!find) {
                        RegistActivity.this.registVH.regist();
                    } else {
                        RegistActivity.this.registVH.findPassword();
                    }
                }
            });
        }
    }
}
