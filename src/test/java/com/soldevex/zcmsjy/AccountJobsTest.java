package com.soldevex.zcmsjy;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.soldevex.zcmsjy.base.BaseActivity;
import com.soldevex.zcmsjy.ui.main.MainActivity;
import com.soldevex.zcmsjy.ui.main.login.ForgetPwdActivity;
import com.soldevex.zcmsjy.ui.main.login.LoginActivity;
import com.soldevex.zcmsjy.ui.main.login.PhoneLoginActivity;
import com.soldevex.zcmsjy.ui.main.login.RegisterActivity;
import com.soldevex.zcmsjy.ui.main.me.update.UpdateSchoolActivity;
import com.soldevex.zcmsjy.ui.main.me.update.UpdateUserClassActivity;
import com.soldevex.zcmsjy.ui.main.me.update.UpdateUserGradeActivity;
import com.soldevex.zcmsjy.ui.main.webview.WebActivity;
import com.soldevex.zcmsjy.utils.AppUtils;
import com.soldevex.zcmsjy.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.tauth.Tencent;

import java.security.Permission;

import backend.Model;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** Log in (password, SMS, QQ, WeChat), register, reset the password, the agreement pages, leaving the app. */
public class AccountJobsTest extends AppTest {

    @After
    public void noQqAnswer() {
        Tencent.setLoginAnswer(null);
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    private static String pref(String key) {
        return AppUtils.INSTANCE.getString(key, "");
    }

    private static void assertSignedIn() {
        assertEquals("login", pref("isLogin"));
        assertEquals(32, pref("token").length());
    }

    /** Asks the screen for an SMS code and returns the one the server sent. */
    private static String requestCode(Activity a, String phone) {
        server.model().lastSms.remove(phone);
        click(a.findViewById(R.id.getCodeBtn));
        waitFor("SMS code", () -> server.lastSmsCode(phone) != null);
        return server.lastSmsCode(phone);
    }

    /** The screens ignore a second tap within 2 s of the code request. */
    private static void userPause() throws InterruptedException {
        Thread.sleep(2100);
    }

    private static LoginActivity loginScreen(boolean agree) {
        LoginActivity a = launch(LoginActivity.class);
        if (agree) {
            click(a.findViewById(R.id.iv_select));
        }
        return a;
    }

    private static LoginActivity passwordLogin(String phone, String pwd, boolean agree) {
        LoginActivity a = loginScreen(agree);
        type(a, R.id.account, phone);
        type(a, R.id.et_pwd, pwd);
        click(a.findViewById(R.id.cl_login_btn));
        return a;
    }

    private static void smsLogin(PhoneLoginActivity p, String phone) throws Exception {
        type(p, R.id.etPhone, phone);
        String code = requestCode(p, phone);
        userPause();
        type(p, R.id.etCode, code);
        click(p.findViewById(R.id.cl_login_btn));
        waitForStart(p, MainActivity.class);
    }

    @Test
    public void passwordLoginStoresTokenAndOpensHome() {
        LoginActivity a = passwordLogin("13800138000", "123456", true);
        waitForStart(a, MainActivity.class);
        assertSignedIn();
        assertEquals(String.valueOf(server.model().users.get("13800138000").id), pref("userId"));
        assertTrue(a.isFinishing());
    }

    @Test
    public void passwordLoginStoresAnIdOfAnyLength() {
        server.addUser("13700000042", "123456").id = 42;
        waitForStart(passwordLogin("13700000042", "123456", true), MainActivity.class);
        assertEquals("42", pref("userId"));
    }

    @Test
    public void passwordLoginErrors() {
        LoginActivity a = passwordLogin("13800138000", "654321", true);
        waitFor("wrong password answer", () -> "账号或密码错误".equals(latestToast()));
        assertNull(nextStarted(a));
        assertEquals("", pref("isLogin"));

        passwordLogin("13800138000", "123456", false);
        assertEquals("请查看并同意勾选协议", latestToast());
        passwordLogin("13800138000", "12345", true);
        assertEquals("密码长度不能少于6位数", latestToast());
        assertEquals("", pref("token"));
    }

    @Test
    public void unknownPhoneGoesToRegistration() {
        LoginActivity a = passwordLogin("13700137999", "123456", true);
        assertEquals("13700137999", waitForStart(a, RegisterActivity.class).getStringExtra("phone"));
    }

    @Test
    public void smsLoginStoresLoginState() throws Exception {
        LoginActivity a = loginScreen(true);
        click(a.findViewById(R.id.iv_phone));
        PhoneLoginActivity p = launch(PhoneLoginActivity.class, waitForStart(a, PhoneLoginActivity.class));
        assertEquals("手机号快速登录", ((TextView) p.findViewById(R.id.mTvTitle)).getText().toString());
        smsLogin(p, "13800138000");
        assertSignedIn();
    }

    @Test
    public void smsLoginErrors() {
        PhoneLoginActivity p = launch(PhoneLoginActivity.class, new Intent().putExtra("from", "login"));
        type(p, R.id.etPhone, "12345678901");
        click(p.findViewById(R.id.getCodeBtn));
        assertEquals("请输入正确的手机号", latestToast());
        type(p, R.id.etPhone, "13800138000");
        type(p, R.id.etCode, "000000");
        click(p.findViewById(R.id.cl_login_btn));
        waitFor("wrong code answer", () -> "验证码错误".equals(latestToast()));
        assertNull(nextStarted(p));
        assertEquals("", pref("token"));
    }

    /** Opens the picker the register screen starts and taps its first row. */
    private static String pick(RegisterActivity r, int row, Class<? extends Activity> picker, int shown) {
        click(r.findViewById(row));
        Intent i = waitForStart(r, picker);
        assertEquals("register", i.getStringExtra("type"));
        Activity a = launch(picker, i);
        View first = row((RecyclerView) a.findViewById(R.id.mRecyclerView), 0);
        String name = ((TextView) first.findViewById(R.id.tv_grade)).getText().toString();
        click(first.findViewById(R.id.clgrade));
        assertTrue(a.isFinishing());
        TextView field = r.findViewById(shown);
        waitFor("picked " + name, () -> name.equals(field.getText().toString()));
        return name;
    }

    @Test
    public void registerThenSignedIn() throws Exception {
        String phone = "13700137001";
        RegisterActivity r = launch(RegisterActivity.class, new Intent().putExtra("phone", phone));
        String code = requestCode(r, phone);
        pick(r, R.id.cl_shcool, UpdateSchoolActivity.class, R.id.tv_school);
        pick(r, R.id.cl_grade, UpdateUserGradeActivity.class, R.id.tv_grade);
        String cls = pick(r, R.id.cl_class, UpdateUserClassActivity.class, R.id.tv_class);
        type(r, R.id.etCode, code);
        type(r, R.id.et_pwd, "abc123");
        type(r, R.id.et_confir_pwd, "abc123");
        click(r.findViewById(R.id.iv_select));
        userPause();
        click(r.findViewById(R.id.cl_register_btn));
        waitForStart(r, MainActivity.class);
        assertSignedIn();
        Model.User u = server.model().users.get(phone);
        assertEquals("abc123", u.password);
        assertEquals(cls, u.className);
        assertEquals(AppUtils.INSTANCE.getInt("schoolid", -1), u.schoolId);
        assertEquals(AppUtils.INSTANCE.getInt("gradeid", -1), u.gradeId);
    }

    @Test
    public void resetPasswordThenSignedIn() throws Exception {
        String phone = "13900139000";
        LoginActivity a = loginScreen(false);
        click(a.findViewById(R.id.tv_forgetpwd_btn));
        ForgetPwdActivity f = launch(ForgetPwdActivity.class, waitForStart(a, ForgetPwdActivity.class));
        type(f, R.id.et_new_phone, phone);
        String code = requestCode(f, phone);
        type(f, R.id.etCode, code);
        type(f, R.id.et_new_pwd, "abcdef");
        type(f, R.id.et_confir_pwd, "abcdef");
        try {
            click(f.findViewById(R.id.cl_login_btn));
            waitForStart(f, MainActivity.class);
            assertEquals("abcdef", server.model().users.get(phone).password);
        } finally {
            server.model().users.get(phone).password = "654321";
        }
        assertSignedIn();
    }

    @Test
    public void qqSignInBindsPhoneThenGoesHome() throws Exception {
        PackageInfo qq = new PackageInfo();
        qq.packageName = "com.tencent.mobileqq";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(qq);
        String access = "qq-access-" + System.nanoTime();
        Tencent.setLoginAnswer(new JSONObject().put("openid", "openid-1").put("access_token", access).put("expires_in", 7776000));
        LoginActivity a = loginScreen(true);
        click(a.findViewById(R.id.iv_qq));
        Intent bind = waitForStart(a, PhoneLoginActivity.class);
        assertEquals("qq", bind.getStringExtra("from"));
        assertEquals(32, pref("authtoken").length());

        PhoneLoginActivity p = launch(PhoneLoginActivity.class, bind);
        assertEquals("绑定手机号", ((TextView) p.findViewById(R.id.mTvTitle)).getText().toString());
        smsLogin(p, "13900139000");
        assertEquals("qq:" + access, server.model().users.get("13900139000").qq);

        AppUtils.INSTANCE.setString("isLogin", "");
        click(a.findViewById(R.id.iv_qq));
        waitForStart(a, MainActivity.class);
        assertSignedIn();
    }

    @Test
    public void weChatAnswerOfUnknownAccountAsksForPhone() throws Exception {
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.code = "wx-code-" + System.nanoTime();
        resp.state = "diandi_wx_login";
        Bundle b = new Bundle();
        resp.toBundle(b);
        String content = "weixin://sendresp?appid=app", pkg = "com.tencent.mm";
        int sdk = 0x27000D00;
        Intent i = new Intent().putExtras(b).putExtra("wx_token_key", "com.tencent.mm.openapi.token")
                .putExtra("_mmessage_content", content).putExtra("_mmessage_sdkVersion", sdk)
                .putExtra("_mmessage_appPackage", pkg).putExtra("_wxapi_command_type", 1)
                .putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.a.a(content, sdk, pkg));
        WXEntryActivity w = launch(WXEntryActivity.class, i);
        assertEquals("wecat", waitForStart(w, PhoneLoginActivity.class).getStringExtra("from"));
        assertEquals(32, pref("authtoken").length());
        assertTrue(w.isFinishing());
    }

    private static void readPage(LoginActivity a, int link, String title, String text) {
        click(a.findViewById(link));
        Intent i = waitForStart(a, WebActivity.class);
        assertEquals(title, i.getStringExtra("title"));
        WebActivity w = launch(WebActivity.class, i);
        assertEquals(title, ((TextView) w.findViewById(R.id.mTvTitle)).getText().toString());
        WebView page = w.findViewById(R.id.mWebView);
        waitFor(title, () -> shadowOf(page).getLastLoadDataWithBaseURL() != null);
        assertTrue(shadowOf(page).getLastLoadDataWithBaseURL().data.contains(text));
    }

    @Test
    public void agreementAndPrivacyPages() throws Exception {
        LoginActivity a = loginScreen(false);
        readPage(a, R.id.tv_user_known, "用户协议", "使用本应用即表示同意本协议");
        Thread.sleep(600);
        readPage(a, R.id.tv_private, "隐私协议", "我们仅为提供服务收集必要的信息");
    }

    @Test
    public void backTwiceLeavesTheApp() {
        LoginActivity a = loginScreen(false);
        BaseActivity other = launch(PhoneLoginActivity.class, new Intent().putExtra("from", "login"));
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        assertTrue(a.onKeyDown(KeyEvent.KEYCODE_BACK, back));
        assertEquals("再按一次退出程序", latestToast());
        assertFalse(a.isFinishing());
        SecurityManager before = System.getSecurityManager();
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkPermission(Permission perm, Object context) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        try {
            a.onKeyDown(KeyEvent.KEYCODE_BACK, back);
            fail("the app did not exit");
        } catch (SecurityException e) {
            assertEquals("exit 0", e.getMessage());
        } finally {
            System.setSecurityManager(before);
        }
        assertTrue(a.isFinishing());
        assertTrue(other.isFinishing());
    }
}
