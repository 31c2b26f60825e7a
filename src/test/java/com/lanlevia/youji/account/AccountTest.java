/*
 * Robolectric tests of the account screens against the local AppServer. Each test starts the app
 * and takes a fresh phone number, then drives activities by setting fields and clicking views,
 * waiting for network answers by sleeping and draining the main looper. register and login go
 * through RegistActivity and LoginActivity the way a user would. waitFor fails with the last toast
 * shown in its message.
 */
package com.lanlevia.youji.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanlevia.youji.AppStart;
import com.lanlevia.youji.account.net.model.FeedBack;
import com.lanlevia.youji.account.ui.*;
import com.lanlevia.youji.business_common.net.BusinessCommonTask;
import com.lanlevia.youji.business_common.widget.ItemIndicateView;
import com.lanlevia.youji.common.JsonHelper;
import com.lanlevia.youji.common.dialog.alert.AlertHintDialog;
import com.lanlevia.youji.home.HomeActivity;
import com.lanlevia.youji.mediator.account.AccountMethodService;
import com.lanlevia.youji.mediator.util.ServiceLocator;
import com.lanlevia.youji.server.AppServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.atomic.AtomicLong;
import java.util.function.BooleanSupplier;

import app.core.main.account.login.LoginModel;

@RunWith(RobolectricTestRunner.class)
public class AccountTest {
    /**
     * Seeded from nanoTime, modulo 10^8 so it fits eight digits; each setUp takes the next value,
     * so no two tests in a run share a phone.
     */
    private static final AtomicLong PHONES = new AtomicLong(System.nanoTime() % 100000000L);
    private String phone;

    @Before
    public void setUp() {
        AppStart.start();
        // For example, a counter of 42 gives 13900000042: the format pads to eight digits, and the
        // second modulo keeps eight digits once the counter passes 99999999.
        phone = "139" + String.format("%08d", PHONES.incrementAndGet() % 100000000L);
    }

    /** The saved account outlives the test (static store): leave the app logged out for the next. */
    @After
    public void tearDown() {
        LoginModel.INSTANCE.logout();
    }

    @Test
    public void loginChecksFieldsAndPasswordThenSavesAccount() {
        // Registering and then logging out leaves a known account with no session.
        register("pw1");
        LoginModel.INSTANCE.logout();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // With both fields empty, the check fails locally with a toast, so it is asserted without
        // waiting.
        click(login, R.id.btn_login);
        assertEquals("请输入手机号和密码", ShadowToast.getTextOfLatestToast());
        login.getEdtPhone().setText(phone);
        login.getEdtPassword().setText("wrong");
        click(login, R.id.btn_login);
        // A wrong password needs the server's answer, so the test polls until that toast appears.
        waitFor(() -> "手机号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(login.isFinishing());
        login.getEdtPassword().setText("pw1");
        click(login, R.id.btn_login);
        waitFor(login::isFinishing);
        // A successful login stores the phone and a non-empty token in AccountSharedSetting, and
        // the service reports that the user is logged in.
        assertEquals(phone, AccountSharedSetting.INSTANCE.getString(AccountSharedSetting.PHONE));
        assertFalse(AccountSharedSetting.INSTANCE.getString(AccountSharedSetting.TOKEN, "").isEmpty());
        assertTrue(service().isLogin());
        click(login, R.id.btn_regist);
        // The register button starts RegistActivity with no boolean extra, which is registration
        // mode.
        assertNull(shadowOf(login).getNextStartedActivity().getStringExtra("boolean"));
        // forget starts the same activity, which then labels its button 找回密码.
        click(login, R.id.btn_forget);
        Intent forget = shadowOf(login).getNextStartedActivity();
        assertEquals(RegistActivity.class.getName(), forget.getComponent().getClassName());
        RegistActivity find = Robolectric.buildActivity(RegistActivity.class, forget).setup().get();
        assertEquals("找回密码", find.btnRegist.getText().toString());
    }

    @Test
    public void registNeedsTheSentCodeAndFindPasswordResetsIt() {
        RegistActivity regist = Robolectric.buildActivity(RegistActivity.class).setup().get();
        // 123456 is typed in place of the sent code; the server rejects it with 验证码错误 and the
        // activity stays open.
        fill(regist, "123456", "pw1");
        click(regist, R.id.btn_regist);
        waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(regist.isFinishing());
        register("pw1");
        // After a real registration, the account service reports a positive id.
        assertTrue(service().getId() > 0);

        // The boolean extra, given as the string true, switches RegistActivity to resetting the
        // password.
        Intent intent = new Intent().putExtra("boolean", "true");
        RegistActivity find = Robolectric.buildActivity(RegistActivity.class, intent).setup().get();
        // null means the code the server actually sent is typed.
        fill(find, null, "pw2");
        click(find, R.id.btn_regist);
        waitFor(find::isFinishing);
        assertEquals("密码已重置，请重新登录", ShadowToast.getTextOfLatestToast());
        // Logging in with pw2 proves that the reset reached the server.
        login("pw2");
    }

    @Test
    public void settingShowsProfileOpensEditorsChangesBirthAndLogsOut() {
        register("pw1");
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // A new account's nickname is 用户 plus the phone's last four digits, so 13900000042 gives
        // 用户0042, and its sex shows as 保密.
        assertEquals("用户" + phone.substring(7), content(setting, R.id.btn_nickname));
        assertEquals("保密", content(setting, R.id.btn_sex));
        assertEquals(10, content(setting, R.id.btn_birth).length());
        // Each of these rows only opens its editor, which is checked through the next started
        // intent.
        click(setting, R.id.btn_sex);
        assertStarted(setting, SexActivity.class);
        click(setting, R.id.btn_password);
        assertStarted(setting, PasswordActivity.class);
        click(setting, R.id.btn_nickname);
        assertStarted(setting, NickActivity.class);

        // The birth row opens a date dialog. Its DatePicker is found in the dialog's view tree and
        // set through updateDate, whose months count from 0, then confirmed with the 确定 view.
        click(setting, R.id.btn_birth);
        Dialog picker = ShadowDialog.getLatestDialog();
        find(picker.getWindow().getDecorView(), DatePicker.class).updateDate(2000, 0, 2);
        find(picker.getWindow().getDecorView(), TextView.class, "确定").performClick();
        waitFor(() -> "2000-01-02".equals(content(setting, R.id.btn_birth)));

        // Logout finishes the activity at once, and the service id drops to -1.
        click(setting, R.id.btn_logout);
        assertTrue(setting.isFinishing());
        assertEquals(-1L, service().getId());
    }

    @Test
    public void sexNickAndPasswordChangeOnServerAndModel() {
        register("pw1");
        SexActivity sex = Robolectric.buildActivity(SexActivity.class).setup().get();
        // After the server confirms btn_woman, the model holds -1 as the sex.
        click(sex, R.id.btn_woman);
        waitFor(sex::isFinishing);
        assertEquals(Integer.valueOf(-1), LoginModel.INSTANCE.getSex().getValue());

        NickActivity nick = Robolectric.buildActivity(NickActivity.class).setup().get();
        nick.edtNickname.setText("小明");
        // The menu text view in the shared title bar acts as the save button of the nickname and
        // password editors.
        click(nick, R.id.business_common_txt_menu);
        waitFor(nick::isFinishing);
        assertEquals("小明", LoginModel.INSTANCE.getNickname().getValue());

        PasswordActivity password = Robolectric.buildActivity(PasswordActivity.class).setup().get();
        password.edtPassword.setText("pw1");
        password.edtNewPassword.setText("pw2");
        password.edtReNewPassword.setText("pw3");
        click(password, R.id.business_common_txt_menu);
        // Mismatched new passwords are rejected locally, so one idle pass is enough to see the
        // toast.
        idle();
        assertEquals("请确认两次输入密码相同", ShadowToast.getTextOfLatestToast());
        password.edtReNewPassword.setText("pw2");
        click(password, R.id.business_common_txt_menu);
        waitFor(password::isFinishing);
        // Logging out and back in with pw2 reloads the profile from the server, which shows that
        // the nickname and sex were stored there and not only in the model.
        LoginModel.INSTANCE.logout();
        login("pw2");
        assertEquals("小明", LoginModel.INSTANCE.getNickname().getValue());
        assertEquals(Integer.valueOf(-1), LoginModel.INSTANCE.getSex().getValue());
    }

    @Test
    public void feedbackIsSubmittedListedAndOpened() {
        register("pw1");
        FeedbackActivity feedback = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        // btnOptions opens the list of requests, and btnSubmit opens the editor for a new one.
        click(feedback, R.id.btnOptions);
        assertStarted(feedback, RequestsActivity.class);
        click(feedback, R.id.btnSubmit);
        assertStarted(feedback, OptionActivity.class);

        OptionActivity option = Robolectric.buildActivity(OptionActivity.class).setup().get();
        option.getEdtOption().setText("图表太小");
        click(option, R.id.business_common_txt_menu);
        waitFor(option::isFinishing);

        RequestsActivity requests = Robolectric.buildActivity(RequestsActivity.class).setup().get();
        RecyclerView list = requests.findViewById(R.id.list);
        // The list fills asynchronously. Once it holds one item, it is measured and laid out by
        // hand so that its first row exists as a child.
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        View row = list.getChildAt(0);
        // An item without a title shows 无标题, and with no state yet, txtState is hidden.
        assertEquals("无标题", ((TextView) row.findViewById(R.id.txtTitle)).getText().toString());
        assertEquals("图表太小", ((TextView) row.findViewById(R.id.txtContent)).getText().toString());
        assertEquals(View.GONE, row.findViewById(R.id.txtState).getVisibility());
        row.performClick();
        Intent detail = shadowOf(requests).getNextStartedActivity();
        // The row's click passes the feedback as JSON under the key feedback. Decoding it with the
        // shared Gson checks that the content survived, and RequestDetailActivity is then built
        // from that same intent.
        FeedBack sent = JsonHelper.INSTANCE.getGson().fromJson(detail.getStringExtra("feedback"), FeedBack.class);
        assertEquals("图表太小", sent.getContent());
        RequestDetailActivity shown = Robolectric.buildActivity(RequestDetailActivity.class, detail).setup().get();
        assertEquals("图表太小", ((TextView) shown.findViewById(R.id.txtContent)).getText().toString());
    }

    @Test
    public void aboutShowsVersionName() {
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        assertEquals("Version 1.0.0", ((TextView) about.findViewById(R.id.txt_version)).getText().toString());
    }

    @Test
    public void homeOffersANewerVersionOnly() {
        Robolectric.buildActivity(HomeActivity.class).setup();
        // When no dialog is expected there is no condition to wait for, so settle gives the check
        // a fixed time: 50 rounds of 20 ms, about one second.
        settle();
        assertFalse(ShadowDialog.getLatestDialog() instanceof AlertHintDialog);
        // The property makes AppServer announce a higher version, and the finally clears it so
        // later tests see the default again.
        System.setProperty("youji.server.latestVersion", "1.2.0");
        try {
            Robolectric.buildActivity(HomeActivity.class).setup();
            waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertHintDialog);
            AlertHintDialog dialog = (AlertHintDialog) ShadowDialog.getLatestDialog();
            assertEquals("发现新版本 1.2.0", dialog.titleView.getText().toString());
        } finally {
            System.clearProperty("youji.server.latestVersion");
        }
    }

    @Test
    public void qiniuTokenComesFromTheServer() throws Exception {
        // execute runs the request synchronously, so no looper draining is needed here.
        String token = BusinessCommonTask.INSTANCE.getQiniuToken().execute().body().getToken();
        assertEquals(3, token.split(":").length);
    }

    @Test
    public void profileChangesNeedTheToken() {
        register("pw1");
        // A token the server did not issue makes profile changes fail with 请先登录 and leaves the
        // editor open.
        AccountSharedSetting.INSTANCE.putString(AccountSharedSetting.TOKEN, "stale");
        NickActivity nick = Robolectric.buildActivity(NickActivity.class).setup().get();
        nick.edtNickname.setText("小明");
        click(nick, R.id.business_common_txt_menu);
        waitFor(() -> "请先登录".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(nick.isFinishing());
    }

    // ---- helpers ----

    private void register(String password) {
        // Registers the test phone with the code the server sent, then waits until RegistActivity
        // finishes.
        RegistActivity regist = Robolectric.buildActivity(RegistActivity.class).setup().get();
        fill(regist, null, password);
        click(regist, R.id.btn_regist);
        waitFor(regist::isFinishing);
    }

    /** Types the phone, asks for a code and waits for its toast, then types the code (unless one is given) and the password. */
    private void fill(RegistActivity regist, String code, String password) {
        regist.getEdtPhone().setText(phone);
        // The previous code is remembered so the wait below requires a newly sent code, not one
        // left from an earlier request for this phone.
        String before = AppServer.sentCode(phone);
        // Counting toasts also makes the wait cover the toast that follows the code being sent.
        int toasts = ShadowToast.shownToastCount();
        click(regist, R.id.btn_code);
        waitFor(() -> AppServer.sentCode(phone) != null && !AppServer.sentCode(phone).equals(before)
                && ShadowToast.shownToastCount() > toasts);
        regist.getEdtCode().setText(code != null ? code : AppServer.sentCode(phone));
        regist.getEdtPassword().setText(password);
    }

    private void login(String password) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.getEdtPhone().setText(phone);
        login.getEdtPassword().setText(password);
        click(login, R.id.btn_login);
        waitFor(login::isFinishing);
    }

    private static AccountMethodService service() {
        // Looks the account service up again on every call, in the locator that AppStart refilled.
        return ServiceLocator.getInstance().get(AccountMethodService.class);
    }

    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
    }

    private static String content(Activity activity, int id) {
        // The rows are ItemIndicateView, and this reads the text of the view's content part.
        return ((ItemIndicateView) activity.findViewById(id)).getContent().getText().toString();
    }

    private static void assertStarted(Activity from, Class<?> cls) {
        // getNextStartedActivity removes the intent it returns, so each call checks the next
        // activity started.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(cls.getName(), next.getComponent().getClassName());
    }

    private static <T extends View> T find(View root, Class<T> cls, String... text) {
        // When a text is given, only a TextView with exactly that text counts, so cls must then be
        // a TextView type for the cast. The search is depth-first and returns the first match, or
        // null.
        if (cls.isInstance(root) && (text.length == 0 || ((TextView) root).getText().toString().equals(text[0]))) {
            return cls.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), cls, text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static void idle() {
        // Runs every task already due on the main looper, without waiting for the network thread.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets the network thread answer and the main looper run what it posts. */
    private static void settle() {
        for (int i = 0; i < 50; i++) {
            sleep();
            idle();
        }
    }

    private static void waitFor(BooleanSupplier done) {
        long end = System.nanoTime() + 20_000_000_000L; // not the wall clock, which may be set meanwhile
        // Comparing by difference stays correct even if nanoTime wraps around; the deadline is 20
        // seconds away.
        while (!done.getAsBoolean() && System.nanoTime() - end < 0) {
            sleep();
            idle();
        }
        // The condition is checked once more after the loop, so a success in the last round still
        // passes, and a timeout reports the latest toast.
        assertTrue("last toast: " + ShadowToast.getTextOfLatestToast(), done.getAsBoolean());
    }

    private static void sleep() {
        try {
            Thread.sleep(20);
        } catch (InterruptedException e) {
            // An interrupt ends the test instead of being swallowed.
            throw new IllegalStateException(e);
        }
    }
}
