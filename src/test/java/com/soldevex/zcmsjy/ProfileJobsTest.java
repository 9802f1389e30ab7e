/*
 * Robolectric tests of the profile tab, the profile edit screens, settings, pay and login password
 * changes, and the coin account. Each test signs in against the fake server, drives views, and
 * checks both the server model and values kept through AppUtils. Helpers find a fragment's view by
 * type, a TextView's text, a bottom-bar entry, a PIN typed on the pay keyboard, a named row in a
 * picker list, and a recharge package choice. Several tests make a server path answer 500 with
 * server.fail and restore 200 in a finally block, and payment SDK answers are likewise set before
 * a call and reset afterwards.
 */
package com.soldevex.zcmsjy;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alipay.sdk.app.PayTask;
import com.google.android.material.tabs.TabLayout;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.soldevex.zcmsjy.manage.MyApplication;
import com.soldevex.zcmsjy.ui.dailog.BotKeyboardDialog;
import com.soldevex.zcmsjy.ui.main.MainActivity;
import com.soldevex.zcmsjy.ui.main.login.LoginActivity;
import com.soldevex.zcmsjy.ui.main.me.MeFragment;
import com.soldevex.zcmsjy.ui.main.me.acctount.MyAcountActivity;
import com.soldevex.zcmsjy.ui.main.me.acctount.TranctionDetailActivity;
import com.soldevex.zcmsjy.ui.main.me.myinfo.MyInfoActivity;
import com.soldevex.zcmsjy.ui.main.me.setting.SettingActivity;
import com.soldevex.zcmsjy.ui.main.me.update.UpdatePayPwdActivity;
import com.soldevex.zcmsjy.ui.main.me.update.UpdatePhoneNumActivity;
import com.soldevex.zcmsjy.ui.main.me.update.UpdatePwdActivity;
import com.soldevex.zcmsjy.ui.main.me.update.UpdateSchoolActivity;
import com.soldevex.zcmsjy.ui.main.me.update.UpdateSexActivity;
import com.soldevex.zcmsjy.ui.main.me.update.UpdateUserClassActivity;
import com.soldevex.zcmsjy.ui.main.me.update.UpdateUserGradeActivity;
import com.soldevex.zcmsjy.ui.main.me.update.UpdateUserNameActivity;
import com.soldevex.zcmsjy.ui.main.webview.WebActivity;
import com.soldevex.zcmsjy.utils.AppUtils;
import com.soldevex.zcmsjy.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.unionpay.UPPayAssistEx;

import backend.Model;

import me.nereo.multi_image_selector.MultiImageSelectorActivity;

import java.io.File;
import java.lang.reflect.Proxy;
import java.math.BigDecimal;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Issue 17: profile tab and edits, settings, passwords, coin account. */
public class ProfileJobsTest extends AppTest {
    /**
     * Indexed by digit value: DIGITS[3] is R.id.tv3, which lets type map a character with c - '0'.
     */
    private static final int[] DIGITS = {R.id.tv0, R.id.tv1, R.id.tv2, R.id.tv3, R.id.tv4, R.id.tv5, R.id.tv6, R.id.tv7, R.id.tv8, R.id.tv9};

    static View fragmentView(FragmentActivity a, Class<?> type) {
        // Returns the view of the first attached fragment of that type. requireView throws if that
        // fragment has no view yet, and an AssertionError names the type when none is attached.
        for (Fragment f : a.getSupportFragmentManager().getFragments()) if (type.isInstance(f)) return f.requireView();
        throw new AssertionError("no " + type.getSimpleName());
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The bottom bar's entry (a fragment's own mTabLayout would be found first by id). */
    static View tab(MainActivity main, int index) {
        // The search starts from mViewPager's parent and checks only its direct children, so a
        // TabLayout nested inside a fragment page is never returned.
        ViewGroup root = (ViewGroup) main.findViewById(R.id.mViewPager).getParent();
        for (int i = 0; i < root.getChildCount(); i++) {
            if (root.getChildAt(i) instanceof TabLayout) return ((TabLayout) root.getChildAt(i)).getTabAt(index).getCustomView();
        }
        throw new AssertionError("no bottom bar");
    }

    @Test
    public void profileTabShowsMyinfoAndOpensSettings() throws Exception {
        signIn("13800138000", "123456");
        MainActivity main = launch(MainActivity.class);
        View me = fragmentView(main, MeFragment.class);
        // The profile fields are filled from an asynchronous answer, so the test waits for the
        // nickname before reading the others.
        waitFor("profile", () -> text(me, R.id.tv_name).equals("小明"));
        assertEquals("第一中学", text(me, R.id.tv_school));
        assertEquals("高一", text(me, R.id.tv_grade));
        assertEquals("1班", text(me, R.id.tv_class));
        assertEquals("ID：" + server.model().users.get("13800138000").id, text(me, R.id.tv_user_id));
        // Index 4 is the fifth bottom-bar entry, tapped before the settings icon inside the
        // profile page.
        click(tab(main, 4));
        click(me.findViewById(R.id.iv_setting));
        assertNotNull(waitForStart(main, SettingActivity.class));
    }

    /** The user leaves the profile tab before its answer, and within the 200 ms delay of a tap. */
    @Test
    public void profileTabLeftBeforeItsAnswers() throws Exception {
        signIn("13800138000", "123456");
        // The controller is kept, unlike with launch, so the test can pause, stop and destroy the
        // activity itself.
        org.robolectric.android.controller.ActivityController<MainActivity> c = org.robolectric.Robolectric.buildActivity(MainActivity.class,
                new Intent().setClassName("com.soldevex.zcmsjy", MainActivity.class.getName())).setup();
        MainActivity main = c.get();
        Fragment me = main.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof MeFragment).findFirst().get();
        waitFor("profile", () -> text(me.requireView(), R.id.tv_name).equals("小明"));
        click(tab(main, 4));
        awaitCallsInFlight();
        View info = me.requireView().findViewById(R.id.info), privacy = me.requireView().findViewById(R.id.fl_ysxy);
        // A default handler records any uncaught throwable from any thread into died[0]. The
        // previous handler is put back in finally.
        Throwable[] died = new Throwable[1];
        Thread.UncaughtExceptionHandler old = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((t, e) -> died[0] = e);
        try {
            synchronized (server.model()) {
                // Detaching and reattaching recreates the fragment's view, and then the activity
                // is destroyed, all while the server model's monitor is held.
                main.getSupportFragmentManager().beginTransaction().detach(me).commitNow();
                main.getSupportFragmentManager().beginTransaction().attach(me).commitNow();
                c.pause().stop().destroy();
            }
            // the taps' delayed work runs after the user left (clicked here, so no timing decides it)
            click(info);
            // Utils.lastClickTime is a static field reset to zero through reflection, so the
            // second tap is not measured against the first one.
            java.lang.reflect.Field lastTap = com.soldevex.zcmsjy.utils.Utils.class.getDeclaredField("lastClickTime");
            lastTap.setAccessible(true);
            lastTap.setLong(null, 0L);
            click(privacy);
            // The sleep outlasts the 200 ms tap delay named above. The assertion then fails with
            // the recorded throwable's text if any thread died.
            Thread.sleep(500);
            awaitCallsInFlight();
            assertNull(String.valueOf(died[0]), died[0]);
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(old);
        }
    }

    @Test
    public void profileTabUnauthorizedGoesToLogin() throws Exception {
        // A token is stored without signing in. The main screen is then expected to open login,
        // show the not-logged-in toast and store "unlogin".
        AppUtils.INSTANCE.setString("token", "00000000000000000000000000000000");
        MainActivity main = launch(MainActivity.class);
        assertNotNull(waitForStart(main, LoginActivity.class));
        assertTrue(ShadowToast.showedToast("未登录，前往登录页面.."));
        assertEquals("unlogin", AppUtils.INSTANCE.getString("isLogin", ""));
    }

    @Test
    public void editNicknameRejectsEmptyAndSaves() throws Exception {
        signIn("13900139000", "654321");
        UpdateUserNameActivity a = launch(UpdateUserNameActivity.class);
        EditText name = a.findViewById(R.id.etUserName);
        // A name made only of spaces is refused like an empty one.
        name.setText("  ");
        click(a.findViewById(R.id.tvRightBtn));
        assertEquals("用户名不能为空", latestToast());
        name.setText("小红红");
        click(a.findViewById(R.id.tvRightBtn));
        waitFor("save", a::isFinishing);
        assertEquals("小红红", server.model().users.get("13900139000").nickname);
        // A save updates both the server model and the locally kept user_name.
        assertEquals("小红红", AppUtils.INSTANCE.getString("user_name", ""));
    }

    @Test
    public void editGenderNeedsAChoice() throws Exception {
        signIn("13900139000", "654321");
        UpdateSexActivity a = launch(UpdateSexActivity.class);
        click(a.findViewById(R.id.tvRightBtn));
        assertEquals("请选择一个性别", latestToast());
        click(a.findViewById(R.id.clmale));
        click(a.findViewById(R.id.tvRightBtn));
        waitFor("save", a::isFinishing);
        // Choosing clmale stores gender 1 on the server.
        assertEquals(1, server.model().users.get("13900139000").gender);
    }

    @Test
    public void settingsLogOut() throws Exception {
        signIn("13800138000", "123456");
        SettingActivity a = launch(SettingActivity.class);
        click(a.findViewById(R.id.clLogooutBtn));
        assertNotNull(waitForStart(a, LoginActivity.class));
        assertNotEquals("login", AppUtils.INSTANCE.getString("isLogin", ""));
        // The default "x" makes this prove that the token key was kept as an empty string, not
        // merely left unset.
        assertEquals("", AppUtils.INSTANCE.getString("token", "x"));
        assertTrue(a.isFinishing());
    }

    private static void type(BotKeyboardDialog d, String pin) {
        // Only digit characters work here: '1' - '0' is 1, so it picks DIGITS[1], while any other
        // character indexes out of range and throws.
        for (char c : pin.toCharArray()) click(d.findViewById(DIGITS[c - '0']));
        click(d.findViewById(R.id.tv_clean));
    }

    private static BotKeyboardDialog keyboard(UpdatePayPwdActivity a, String code) {
        ((EditText) a.findViewById(R.id.etCode)).setText(code);
        click(a.findViewById(R.id.clConfirm));
        BotKeyboardDialog d = (BotKeyboardDialog) ShadowDialog.getLatestDialog();
        // Digits are typed only after the keyboard has its public key, since the PIN is sent only
        // once the key is there.
        waitFor("public key", () -> !d.getPublicKey().isEmpty());
        return d;
    }

    @Test
    public void payPasswordSetWithSmsCodeAfterPinsThatDiffer() throws Exception {
        signIn("13900139000", "654321");
        UpdatePayPwdActivity a = launch(UpdatePayPwdActivity.class);
        click(a.findViewById(R.id.getCodeBtn));
        waitFor("sms", () -> "验证码发送成功".equals(latestToast()));
        // The code the fake server sent to this number is read back with lastSmsCode.
        BotKeyboardDialog d = keyboard(a, server.lastSmsCode("13900139000"));
        type(d, "123456");
        // After the first PIN, the keyboard switches its title to the confirmation step.
        assertEquals("确认支付密码", ((TextView) d.findViewById(R.id.tv_title)).getText().toString());
        type(d, "654321");
        // A confirmation that differs shows a toast and starts over, so 112233 is then entered
        // twice.
        assertEquals("设置的密码不一致，请重新设置", latestToast());
        type(d, "112233");
        type(d, "112233");
        waitFor("saved", a::isFinishing);
        assertEquals("112233", server.model().users.get("13900139000").payPassword);
        assertEquals("支付密码设置成功", latestToast());
    }

    @Test
    public void payPasswordWrongSmsCode() throws Exception {
        signIn("13800138000", "123456");
        UpdatePayPwdActivity a = launch(UpdatePayPwdActivity.class);
        // This code is one the server answers as wrong, so both PIN entries end in an error toast.
        BotKeyboardDialog d = keyboard(a, "000000");
        type(d, "999999");
        type(d, "999999");
        waitFor("answer", () -> "验证码错误".equals(latestToast()));
        // The pay password in the model keeps its earlier value, and the screen stays open.
        assertEquals("123456", server.model().users.get("13800138000").payPassword);
        assertFalse(a.isFinishing());
        // With the public key path answering 500, typing the PINs ends in a connection toast. The
        // finally block restores 200 for later tests.
        server.fail("/user/payment_password/public_key", 500);
        try {
            click(a.findViewById(R.id.clConfirm));
            BotKeyboardDialog k = (BotKeyboardDialog) ShadowDialog.getLatestDialog();
            awaitCallsInFlight();
            type(k, "999999");
            type(k, "999999");
            awaitCallsInFlight();
            assertEquals("未连接到主机", latestToast());
        } finally {
            server.fail("/user/payment_password/public_key", 200);
        }
    }

    @Test
    public void loginPasswordWithSmsCodeAfterPasswordsThatDiffer() throws Exception {
        signIn("13900139000", "654321");
        UpdatePwdActivity a = launch(UpdatePwdActivity.class);
        click(a.findViewById(R.id.getCodeBtn));
        waitFor("sms", () -> "验证码发送成功".equals(latestToast()));
        ((EditText) a.findViewById(R.id.etCode)).setText(server.lastSmsCode("13900139000"));
        ((EditText) a.findViewById(R.id.et_new_pwd)).setText("654321");
        ((EditText) a.findViewById(R.id.et_confir_pwd)).setText("654320");
        click(a.findViewById(R.id.cl_login_btn));
        // The mismatch is caught before any request is made, and the screen stays open for a
        // second try.
        assertEquals("输入的密码不一致，请重新输入", latestToast());
        ((EditText) a.findViewById(R.id.et_confir_pwd)).setText("654321");
        click(a.findViewById(R.id.cl_login_btn));
        waitFor("saved", a::isFinishing);
        assertEquals("密码修改成功", latestToast());
    }

    @Test
    public void coinBalance() throws Exception {
        signIn("13800138000", "123456");
        MyAcountActivity a = launch(MyAcountActivity.class);
        // The layout shows "0" until the answer comes.
        waitFor("balance 500", () -> new BigDecimal(text(a.getWindow().getDecorView(), R.id.tv_balance)).compareTo(new BigDecimal(500)) == 0);
    }

    @Test
    public void rechargeByAmountThroughAlipay() throws Exception {
        signIn("13800138000", "123456");
        MyAcountActivity a = launch(MyAcountActivity.class);
        ((EditText) a.findViewById(R.id.et_price)).setText("30");
        click(a.findViewById(R.id.tv_chrage_price));
        // An amount with no payment type chosen is refused with a toast.
        assertEquals("请选择一种支付类型", latestToast());
        Map<String, String> paid = new HashMap<>();
        paid.put("resultStatus", "9000");
        paid.put("result", "");
        paid.put("memo", "");
        // The canned PayTask answer is set before the tap and cleared in finally, so other tests
        // get PayTask's default behaviour.
        PayTask.setAnswer(paid);
        try {
            click(a.findViewById(R.id.tv_alipay));
            click(a.findViewById(R.id.tv_chrage_price));
            waitFor("paid", () -> ShadowToast.showedToast("支付宝支付成功"));
        } finally {
            PayTask.setAnswer(null);
        }
        assertNotNull(PayTask.getLastOrderInfo());
        List<Model.Recharge> recharges = server.model().users.get("13800138000").recharges;
        // The newest recharge in the model must equal 30, compared with compareTo so the scale
        // does not matter.
        assertEquals(0, recharges.get(recharges.size() - 1).price.compareTo(new BigDecimal(30)));
    }

    @Test
    public void avatarFromPickerUploadedAndSaved() throws Exception {
        signIn("13800138000", "123456");
        File image = new File(RuntimeEnvironment.getApplication().getCacheDir(), "me.png");
        // The image bytes come from the server model's data under placeholderPng, decoded from
        // Base64 and written to the cache directory.
        byte[] png = java.util.Base64.getDecoder().decode(server.model().data.get("placeholderPng").getAsString());
        Files.write(image.toPath(), png);
        MyInfoActivity a = launch(MyInfoActivity.class);
        click(a.findViewById(R.id.iv_tx));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.pop_text_pick_phone_album));
        Intent pick = waitForStart(a, MultiImageSelectorActivity.class);
        // The picker must be limited to one image.
        assertEquals(1, pick.getIntExtra("max_select_count", 0));
        ArrayList<String> picked = new ArrayList<>(List.of(image.getPath()));
        // The picker's result is delivered to the activity as if the chosen path came back from
        // MultiImageSelectorActivity.
        shadowOf(a).receiveResult(pick, Activity.RESULT_OK, new Intent().putStringArrayListExtra(MultiImageSelectorActivity.EXTRA_RESULT, picked));
        Model.User u = server.model().users.get("13800138000");
        // The isEmpty check matters because every string ends with "". The stored headportrait
        // must end with the model's new non-empty key.
        waitFor("saved", () -> AppUtils.INSTANCE.getString("headportrait", "").endsWith(u.headPortrait) && !u.headPortrait.isEmpty());
        // The object the server stored under that key must hold exactly the written PNG bytes.
        assertArrayEquals(png, server.object(u.headPortrait));
        waitFor("shown", () -> ((ImageView) a.findViewById(R.id.iv_tx)).getDrawable() != null);
    }

    private static void pickRow(Activity a, int shown, String name) {
        RecyclerView rv = a.findViewById(R.id.mRecyclerView);
        // Waits until exactly shown rows are bound, then scans them for a tv_grade text equal to
        // name and taps that row's clgrade. An AssertionError is thrown when no row matches.
        waitFor("list", () -> count(rv) == shown);
        for (int i = 0; i < shown; i++)
            if (text(row(rv, i), R.id.tv_grade).equals(name)) {
                click(row(rv, i).findViewById(R.id.clgrade));
                return;
            }
        throw new AssertionError("no row " + name);
    }

    /** A pick the server refuses (HTTP 500) stores nothing and leaves the screen open for another pick. */
    private void pickRejected(Activity a, int shown, String name, String pref) {
        server.fail("/user/update/school_grade", 500);
        try {
            pickRow(a, shown, name);
            // After the failed request completes, the preference must still read as empty and the
            // screen must stay open.
            awaitCallsInFlight();
            assertEquals("", AppUtils.INSTANCE.getString(pref, ""));
            assertFalse(a.isFinishing());
        } finally {
            server.fail("/user/update/school_grade", 200);
        }
    }

    @Test
    public void phoneWithSmsCodeSchoolBySearchGradeClass() throws Exception {
        // A fresh user keeps this test's phone, school, grade and class changes away from the
        // shared accounts.
        Model.User u = server.addUser("13600136000", "123456");
        signIn("13600136000", "123456");
        UpdatePhoneNumActivity p = launch(UpdatePhoneNumActivity.class);
        ((EditText) p.findViewById(R.id.etphone)).setText("13600136001");
        click(p.findViewById(R.id.getCodeBtn));
        waitFor("sms", () -> "验证码已发送".equals(latestToast()));
        ((EditText) p.findViewById(R.id.et_code)).setText("0");
        click(p.findViewById(R.id.tvRightBtn));
        waitFor("wrong code", () -> "验证码错误".equals(latestToast()));
        ((EditText) p.findViewById(R.id.et_code)).setText(server.lastSmsCode("13600136001"));
        click(p.findViewById(R.id.tvRightBtn));
        waitFor("phone saved", p::isFinishing);
        assertEquals("13600136001", u.phone);
        assertEquals("13600136001", AppUtils.INSTANCE.getString("user_phone", ""));
        UpdateSchoolActivity s = launch(UpdateSchoolActivity.class, new Intent().putExtra("type", "update"));
        RecyclerView schools = s.findViewById(R.id.mRecyclerView);
        // Three schools load first. The search narrows the list to the single matching school.
        waitFor("schools", () -> count(schools) == 3);
        EditText search = s.findViewById(R.id.textView11);
        search.setText("实验");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // The same row is picked twice: first while the server fails, then normally.
        pickRejected(s, 1, "实验中学", "schoolname");
        pickRow(s, 1, "实验中学");
        waitFor("school saved", s::isFinishing);
        assertEquals(2, u.schoolId);
        assertEquals("实验中学", AppUtils.INSTANCE.getString("schoolname", ""));
        UpdateUserGradeActivity g = launch(UpdateUserGradeActivity.class, new Intent().putExtra("type", "update"));
        pickRejected(g, 6, "初三", "grade");
        pickRow(g, 6, "初三");
        waitFor("grade saved", g::isFinishing);
        assertEquals(3, u.gradeId);
        // The grade is kept locally as an int under gradeid, so -1 would mean it was never stored.
        assertEquals(3, AppUtils.INSTANCE.getInt("gradeid", -1));
        UpdateUserClassActivity c = launch(UpdateUserClassActivity.class, new Intent().putExtra("type", "update"));
        // The class pick is not tried against a failing server first. It is saved on the first
        // tap.
        pickRow(c, 6, "3班");
        waitFor("class saved", c::isFinishing);
        assertEquals("3班", u.className);
    }

    @Test
    public void settingsAboutClearCacheWifiSwitchCancelAccount() throws Exception {
        server.addUser("13600136002", "123456");
        signIn("13600136002", "123456");
        File junk = new File(RuntimeEnvironment.getApplication().getCacheDir(), "junk.bin");
        Files.write(junk.toPath(), new byte[4096]);
        SettingActivity a = launch(SettingActivity.class);
        // 4096 bytes in the cache are shown as 4096 / 1024 = 4, formatted "4.00KB".
        assertEquals("4.00KB", text(a.getWindow().getDecorView(), R.id.tvCache));
        click(a.findViewById(R.id.flAboutMe));
        // The about entry opens WebActivity with the page path in its "answer" extra.
        assertEquals("pages/about.html", waitForStart(a, WebActivity.class).getStringExtra("answer"));
        click(a.findViewById(R.id.flCleanCache));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tvConfirm));
        assertFalse(junk.exists());
        // After confirming the dialog, the file is gone and the size reads "0K".
        assertEquals("0K", text(a.getWindow().getDecorView(), R.id.tvCache));
        click(a.findViewById(R.id.iv_open_btn));
        // The wifi switch stores the string "true", not a boolean.
        assertEquals("true", AppUtils.INSTANCE.getString("usewifi", ""));
        click(a.findViewById(R.id.clzhuxiao));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tvConfirm));
        assertNotNull(waitForStart(a, LoginActivity.class));
        // Cancelling the account, after its confirm dialog, removes the user from the server
        // model, clears the token and opens login.
        assertFalse(server.model().users.containsKey("13600136002"));
        assertEquals("", AppUtils.INSTANCE.getString("token", "x"));
    }

    private static void rechargePackage(MyAcountActivity a, int row, int payButton) {
        RecyclerView rv = a.findViewById(R.id.mRecyclerView);
        // Waits for all four packages to be bound, then taps the given row and payment button
        // before the charge button.
        waitFor("packages", () -> count(rv) == 4);
        click(row(rv, row));
        click(a.findViewById(payButton));
        click(a.findViewById(R.id.tv_chrage_price));
    }

    private static boolean balanceIs(Activity a, int coins) {
        String shown = text(a.getWindow().getDecorView(), R.id.tv_balance);
        // The empty-text check matters because new BigDecimal("") throws, and the text can be
        // empty before the answer arrives.
        return !shown.isEmpty() && new BigDecimal(shown).compareTo(new BigDecimal(coins)) == 0;
    }

    @Test
    public void rechargePackagesByUnionPayAndWechatThenHistory() throws Exception {
        server.addUser("13600136003", "123456");
        signIn("13600136003", "123456");
        MyAcountActivity a = launch(MyAcountActivity.class);
        // The UnionPay answer is set to "success" for this charge only. finally sets it back to
        // "cancel".
        UPPayAssistEx.setAnswer("success", null);
        try {
            rechargePackage(a, 0, R.id.tv_bank);
            waitFor("unionpay", () -> ShadowToast.showedToast("银行卡支付成功"));
        } finally {
            UPPayAssistEx.setAnswer("cancel", null);
        }
        // The transaction number handed to UnionPay must be exactly 21 digits.
        assertTrue(UPPayAssistEx.getLastTn().matches("\\d{21}"));
        // Each payment is confirmed on the server so that the recharge counts toward the balance.
        assertTrue(server.confirmPayment(server.lastPaymentId()));
        IWXAPI wx = MyApplication.wxapi;
        List<PayReq> sent = new ArrayList<>();
        // The proxy reports WeChat as installed and records each sendReq argument, returning add's
        // result. Every other method goes to the saved wxapi.
        MyApplication.wxapi = (IWXAPI) Proxy.newProxyInstance(IWXAPI.class.getClassLoader(), new Class<?>[] {IWXAPI.class}, (o, m, args) ->
                m.getName().equals("isWXAppInstalled") ? (Object) true : m.getName().equals("sendReq") ? (Object) sent.add((PayReq) args[0]) : m.invoke(wx, args));
        rechargePackage(a, 1, R.id.tv_wecat);
        waitFor("wechat", () -> sent.size() == 1);
        // The prepay id passed to WeChat must be 36 characters long.
        assertEquals(36, sent.get(0).prepayId.length());
        assertTrue(server.confirmPayment(server.lastPaymentId()));
        Bundle answer = new Bundle();
        new PayResp().toBundle(answer);
        String content = "weixin://sendresp", pkg = "com.tencent.mm";
        // An empty PayResp bundle plus the message extras is delivered to WXPayEntryActivity, the
        // way a WeChat reply would arrive.
        launch(WXPayEntryActivity.class, new Intent().putExtras(answer).putExtra("wx_token_key", "com.tencent.mm.openapi.token")
                .putExtra("_mmessage_content", content).putExtra("_mmessage_sdkVersion", 0).putExtra("_mmessage_appPackage", pkg)
                .putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.a.a(content, 0, pkg)));
        // The shown balance is compared numerically until it equals 360, the same total the
        // history header shows below.
        waitFor("balance", () -> balanceIs(a, 360));
        assertTrue(ShadowToast.showedToast("微信支付成功"));
        click(a.findViewById(R.id.tvRightBtn));
        TranctionDetailActivity t = launch(TranctionDetailActivity.class, waitForStart(a, TranctionDetailActivity.class));
        View[] pages = new View[3];
        RecyclerView[] lists = new RecyclerView[3];
        for (Fragment f : t.getSupportFragmentManager().getFragments()) {
            // Fragments are stored by their cntType argument, 0 to 2, so pages[1] is the recharge
            // page. A value outside that range would throw.
            pages[f.requireArguments().getInt("cntType")] = f.requireView();
            lists[f.requireArguments().getInt("cntType")] = f.requireView().findViewById(R.id.mRecyclerView);
        }
        // The "all" page lists both recharges, so its count is 2.
        waitFor("all", () -> count(lists[0]) == 2);
        assertEquals("总充值数：360", text(t.getWindow().getDecorView(), R.id.tv_income));
        TabLayout tabs = t.findViewById(R.id.mTabLayout);
        click(tabs.getTabAt(1).getCustomView());
        waitFor("recharges", () -> count(lists[1]) == 2);
        click(tabs.getTabAt(2).getCustomView());
        // The spending page has no rows and shows its iv_nodata view instead.
        waitFor("spending", () -> pages[2].findViewById(R.id.iv_nodata).getVisibility() == View.VISIBLE);
        assertEquals(0, count(lists[2]));
    }

    @Test
    public void billListOnServerErrorNetworkDownAndLateAnswer() throws Exception {
        signIn("13800138000", "123456");
        // The controller is kept so that the screen can be destroyed while a refresh is still
        // waiting for its answer.
        ActivityController<TranctionDetailActivity> c = Robolectric.buildActivity(TranctionDetailActivity.class).setup();
        awaitCallsInFlight();
        // The first fragment's refresh layout is the one driven by refreshEndsOnErrors.
        TwinklingRefreshLayout refresh = c.get().getSupportFragmentManager().getFragments().get(0).requireView().findViewById(R.id.mRefreshLayout);
        refreshEndsOnErrors(refresh, "/user/balance/bill/list");
        // The answer to a refresh comes after the user has left the screen.
        refresh.startRefresh();
        c.pause().stop().destroy();
        // Waiting for the late answer after destroy lets it arrive, and the test passes only if
        // handling it throws nothing.
        awaitCallsInFlight();
    }
}
