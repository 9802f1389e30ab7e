package com.soldevex.zcmsjy;

import static org.junit.Assert.*;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.android.material.tabs.TabLayout;
import com.soldevex.zcmsjy.ui.dailog.BotKeyboardDialog;
import com.soldevex.zcmsjy.ui.main.MainActivity;
import com.soldevex.zcmsjy.ui.main.login.LoginActivity;
import com.soldevex.zcmsjy.ui.main.me.MeFragment;
import com.soldevex.zcmsjy.ui.main.me.acctount.MyAcountActivity;
import com.soldevex.zcmsjy.ui.main.me.setting.SettingActivity;
import com.soldevex.zcmsjy.ui.main.me.update.UpdatePayPwdActivity;
import com.soldevex.zcmsjy.ui.main.me.update.UpdatePwdActivity;
import com.soldevex.zcmsjy.ui.main.me.update.UpdateSexActivity;
import com.soldevex.zcmsjy.ui.main.me.update.UpdateUserNameActivity;
import com.soldevex.zcmsjy.utils.AppUtils;

import backend.Model;

import com.alipay.sdk.app.PayTask;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Issue 17: profile tab, nickname, settings, pay password, coin account. */
public class ProfileJobsTest extends AppTest {
    private static final int[] DIGITS = {R.id.tv0, R.id.tv1, R.id.tv2, R.id.tv3, R.id.tv4, R.id.tv5, R.id.tv6, R.id.tv7, R.id.tv8, R.id.tv9};

    static View fragmentView(FragmentActivity a, Class<?> type) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) if (type.isInstance(f)) return f.requireView();
        throw new AssertionError("no " + type.getSimpleName());
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The bottom bar's entry (a fragment's own mTabLayout would be found first by id). */
    static View tab(MainActivity main, int index) {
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
        waitFor("profile", () -> text(me, R.id.tv_name).equals("小明"));
        assertEquals("第一中学", text(me, R.id.tv_school));
        assertEquals("高一", text(me, R.id.tv_grade));
        assertEquals("1班", text(me, R.id.tv_class));
        assertEquals("ID：" + server.model().users.get("13800138000").id, text(me, R.id.tv_user_id));
        click(tab(main, 4));
        click(me.findViewById(R.id.iv_setting));
        assertNotNull(waitForStart(main, SettingActivity.class));
    }

    @Test
    public void profileTabUnauthorizedGoesToLogin() throws Exception {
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
        name.setText("  ");
        click(a.findViewById(R.id.tvRightBtn));
        assertEquals("用户名不能为空", latestToast());
        name.setText("小红红");
        click(a.findViewById(R.id.tvRightBtn));
        waitFor("save", a::isFinishing);
        assertEquals("小红红", server.model().users.get("13900139000").nickname);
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
        assertEquals(1, server.model().users.get("13900139000").gender);
    }

    @Test
    public void settingsLogOut() throws Exception {
        signIn("13800138000", "123456");
        SettingActivity a = launch(SettingActivity.class);
        click(a.findViewById(R.id.clLogooutBtn));
        assertNotNull(waitForStart(a, LoginActivity.class));
        assertNotEquals("login", AppUtils.INSTANCE.getString("isLogin", ""));
        assertEquals("", AppUtils.INSTANCE.getString("token", "x"));
        assertTrue(a.isFinishing());
    }

    private static void type(BotKeyboardDialog d, String pin) {
        for (char c : pin.toCharArray()) click(d.findViewById(DIGITS[c - '0']));
        click(d.findViewById(R.id.tv_clean));
    }

    private static BotKeyboardDialog keyboard(UpdatePayPwdActivity a, String code) {
        ((EditText) a.findViewById(R.id.etCode)).setText(code);
        click(a.findViewById(R.id.clConfirm));
        BotKeyboardDialog d = (BotKeyboardDialog) ShadowDialog.getLatestDialog();
        waitFor("public key", () -> !d.getPublicKey().isEmpty());
        return d;
    }

    @Test
    public void payPasswordSetWithSmsCodeAfterPinsThatDiffer() throws Exception {
        signIn("13900139000", "654321");
        UpdatePayPwdActivity a = launch(UpdatePayPwdActivity.class);
        click(a.findViewById(R.id.getCodeBtn));
        waitFor("sms", () -> "验证码发送成功".equals(latestToast()));
        BotKeyboardDialog d = keyboard(a, server.lastSmsCode("13900139000"));
        type(d, "123456");
        assertEquals("确认支付密码", ((TextView) d.findViewById(R.id.tv_title)).getText().toString());
        type(d, "654321");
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
        BotKeyboardDialog d = keyboard(a, "000000");
        type(d, "999999");
        type(d, "999999");
        waitFor("answer", () -> "验证码错误".equals(latestToast()));
        assertEquals("123456", server.model().users.get("13800138000").payPassword);
        assertFalse(a.isFinishing());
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
        waitFor("balance", () -> text(a.getWindow().getDecorView(), R.id.tv_balance).length() > 0);
        assertEquals(0, new BigDecimal(text(a.getWindow().getDecorView(), R.id.tv_balance)).compareTo(new BigDecimal(500)));
    }

    @Test
    public void rechargeByAmountThroughAlipay() throws Exception {
        signIn("13800138000", "123456");
        MyAcountActivity a = launch(MyAcountActivity.class);
        ((EditText) a.findViewById(R.id.et_price)).setText("30");
        click(a.findViewById(R.id.tv_chrage_price));
        assertEquals("请选择一种支付类型", latestToast());
        Map<String, String> paid = new HashMap<>();
        paid.put("resultStatus", "9000");
        paid.put("result", "");
        paid.put("memo", "");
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
        assertEquals(0, recharges.get(recharges.size() - 1).price.compareTo(new BigDecimal(30)));
    }
}
