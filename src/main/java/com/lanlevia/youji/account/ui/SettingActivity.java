/*
 * Settings screen that shows the user's nickname, sex and birthday and keeps them current by
 * observing LiveData on LoginModel. Sex, password, logout and nickname clicks go to
 * SettingClickListener with codes 0 to 3. A birthday click opens a date picker preset to the
 * stored date. Confirming a date sends the new time in milliseconds to the SettingVH view model.
 */
package com.lanlevia.youji.account.ui;

import android.os.Bundle;
import android.view.View;

import com.lanlevia.youji.account.R;
import app.core.main.account.login.LoginModel;
import app.core.main.account.vm.SettingVH;
import com.lanlevia.youji.business_common.BaseNavbarActivity;
import app.utils.android.res.ResHelper;
import app.widget.kit.view.dialog.picker.TimePickerView;
import app.widget.kit.view.dialog.picker.config.PickerOptions;
import app.widget.kit.view.dialog.picker.listener.OnTimeSelectListener;

import com.lanlevia.youji.business_common.widget.ItemIndicateView;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

public final class SettingActivity extends BaseNavbarActivity {
    /**
     * Lazily created id-to-view map used by findCachedViewById.
     */
    public HashMap viewCache;
    public ItemIndicateView btnBirth;
    public ItemIndicateView btnLogout;
    public ItemIndicateView btnNickname;
    public ItemIndicateView btnSex;

    public SettingVH settingVH;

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
        setNavTitle("设置");
        setNavContent(R.layout.account_act_setting);
        // The view model is scoped to this activity and is given the activity through setView
        // before any listener can call it.
        this.settingVH = new ViewModelProvider(this).get(SettingVH.class);
        this.settingVH.setView(this);
        this.btnLogout = findViewById(R.id.btn_logout);
        this.btnLogout.setHint("退出");
        this.btnNickname = findViewById(R.id.btn_nickname);
        this.btnNickname.setHint("昵称");
        this.btnBirth = findViewById(R.id.btn_birth);
        this.btnBirth.setHint("生日");
        this.btnSex = findViewById(R.id.btn_sex);
        // Code 0 of SettingClickListener opens the sex screen; the same class handles codes 1 to 3
        // below.
        this.btnSex.setOnClickListener(new SettingClickListener(0, this));
        this.btnSex.setHint("性别");
        ItemIndicateView btnPassword = findViewById(R.id.btn_password);
        btnPassword.setOnClickListener(new SettingClickListener(1, this));
        btnPassword.setHint("设置密码");
        // The observer follows this activity's lifecycle and formats the stored millisecond value
        // as yyyy-MM-dd in the default time zone; for example 86400000 under UTC shows 1970-01-02.
        LoginModel.INSTANCE.getBirth().observe(this, new Observer<Long>() {
            @Override
            public void onChanged(Long it) {
                String format = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(it);
                SettingActivity.this.btnBirth.setContent(format);
            }
        });
        // Maps the stored code to a label: 1 gives 男 (male), -1 gives 女 (female), and null or any
        // other value gives 保密 (secret). For example, 0 falls to the second branch because 0 is
        // not -1.
        Observer<Integer> sexObserver = new Observer<Integer>() {
            @Override
            public void onChanged(Integer it) {
                String content;
                if (it != null && it.intValue() == 1) {
                    content = "男";
                } else if (it == null || it.intValue() != -1) {
                    content = "保密";
                } else {
                    content = "女";
                }
                SettingActivity.this.btnSex.setContent(content);
            }
        };
        LoginModel.INSTANCE.getSex().observe(this, sexObserver);
        Observer<String> nicknameObserver = new Observer<String>() {
            @Override
            public void onChanged(String it) {
                SettingActivity.this.btnNickname.setContent(it);
            }
        };
        LoginModel.INSTANCE.getNickname().observe(this, nicknameObserver);
        // The nickname listener is set through a fresh lookup of btn_nickname, which is the same
        // view held in btnNickname.
        this.btnLogout.setOnClickListener(new SettingClickListener(2, this));
        findViewById(R.id.btn_nickname).setOnClickListener(new SettingClickListener(3, this));
        findViewById(R.id.btn_birth).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // The picker opens only when a birthday value is present; with null the click does
                // nothing.
                Long it = LoginModel.INSTANCE.getBirth().getValue();
                if (it != null) {
                    long longValue = it.longValue();
                    // The calendar is preset to the stored birthday so the picker opens on that
                    // date.
                    Calendar currentTime = Calendar.getInstance();
                    currentTime.setTimeInMillis(longValue);
                    SettingActivity activity = SettingActivity.this;
                    OnTimeSelectListener listener = new OnTimeSelectListener() {
                        @Override
                        public final void onTimeSelect(Date date, View view) {
                            // Runs only when the user confirms; the chosen date is passed on as
                            // epoch milliseconds.
                            SettingVH settingVH = SettingActivity.this.settingVH;
                            settingVH.updateBirth(date.getTime());
                        }
                    };
                    PickerOptions options = new PickerOptions(2);
                    options.context = activity;
                    options.timeSelectListener = listener;
                    // Both the confirm and cancel buttons use the theme's accent color.
                    options.confirmColor = ResHelper.getAttrColor(activity, androidx.appcompat.R.attr.colorAccent);
                    options.cancelColor = ResHelper.getAttrColor(activity, androidx.appcompat.R.attr.colorAccent);
                    // Date changes made while scrolling are ignored; only the confirmed date in
                    // the listener above is acted on.
                    options.timeSelectChangeListener = NoOpDateListener.INSTANCE;
                    options.title = "日期选择";
                    options.date = currentTime;
                    new TimePickerView(options).show();
                }
            }
        });
    }
}
