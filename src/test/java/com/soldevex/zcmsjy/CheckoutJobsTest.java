/*
 * Drives checkout paths against the in-JVM server model. Each test first edits a user's cart,
 * courses, coins or coupons in the model, then opens the cart or a course detail through the UI.
 * It takes the order screen's intent from the started activity and relaunches it, pays, and checks
 * the order status and side effects in the model. The helper checkout chains CourseJobsTest's
 * detail and first-section pick into a loaded order screen. The helper pay waits, then picks a
 * payment method and taps pay.
 */
package com.soldevex.zcmsjy;

import static org.junit.Assert.*;

import android.content.Intent;

import backend.Model;

import com.soldevex.zcmsjy.ui.main.me.acctount.MyAcountActivity;
import com.soldevex.zcmsjy.ui.main.me.update.UpdatePayPwdActivity;
import com.soldevex.zcmsjy.ui.main.selection.course.CourseDetailActivity;
import com.soldevex.zcmsjy.ui.main.selection.order.MyCourseOrderDetailActivity;
import com.soldevex.zcmsjy.ui.main.selection.shop.ShoppingCartActivity;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.alipay.sdk.app.PayTask;
import com.soldevex.zcmsjy.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.unionpay.UPPayAssistEx;

import java.math.BigDecimal;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class CheckoutJobsTest extends AppTest {

    @Test
    public void cartChecksOutPickedItemsAndAsksForPayPasswordFirst() throws Exception {
        signIn("13900139000", "654321");
        Model.User u = server.model().users.get("13900139000");
        // Empties the cart and drops any owned copy of course 104, so an order for it can be
        // created. The single entry holds section 1041.
        u.cart.clear();
        u.courses.removeIf(c -> c.courseId == 104);
        Model.CartEntry e = new Model.CartEntry();
        e.id = 69001;
        e.courseId = 104;
        e.classifyIds.add(1041);
        u.cart.add(e);
        ShoppingCartActivity a = launch(ShoppingCartActivity.class);
        CourseJobsTest.row(a, R.id.mRecyclerView, 0);
        // Nothing is picked yet, so paying is refused with a toast and no order screen starts.
        click(a.findViewById(R.id.tv_pay_btn));
        assertEquals("没有课程无法生成订单", latestToast());
        click(a.findViewById(R.id.iv_all_select));
        // Select-all picks the one entry, so the total is that section's price, 99.
        assertEquals("￥99.00", CourseJobsTest.text(a, R.id.tv_all_price));
        click(a.findViewById(R.id.tv_pay_btn));
        Intent next = waitForStart(a, MyCourseOrderDetailActivity.class);
        // The order screen is told the order comes from the cart.
        assertEquals("cart", next.getStringExtra("from"));
        MyCourseOrderDetailActivity o = launch(MyCourseOrderDetailActivity.class, next);
        CourseJobsTest.payByCoins(o, "123456");
        CourseJobsTest.waitToast("为保证虚拟财产交易安全，请先设置支付密码");
        // The server reports that no pay password is set, so the app opens the password screen
        // titled for setting one.
        assertEquals("设置支付密码", waitForStart(o, UpdatePayPwdActivity.class).getStringExtra("title"));
        // The order stays unpaid (status 0), yet the cart is already empty: creating the order
        // took the entries out.
        assertEquals(0, u.orders.get(u.orders.size() - 1).status);
        assertTrue(u.cart.isEmpty());
    }

    @Test
    public void coinsBelowPriceLeadToAccountScreen() throws Exception {
        signIn("13800138000", "123456");
        Model.User u = server.model().users.get("13800138000");
        u.courses.removeIf(c -> c.courseId == 104);
        // Ten coins are below the 99 that the picked section costs, so coin payment is refused and
        // the account screen opens.
        u.coins = new BigDecimal(10);
        CourseDetailActivity a = CourseJobsTest.detail(104, "高二化学知识点精讲");
        CourseJobsTest.pickFirst(a);
        click(a.findViewById(R.id.tv_libm_btn));
        MyCourseOrderDetailActivity o = launch(MyCourseOrderDetailActivity.class, waitForStart(a, MyCourseOrderDetailActivity.class));
        CourseJobsTest.payByCoins(o, "123456");
        CourseJobsTest.waitToast("金币余额不足");
        waitForStart(o, MyAcountActivity.class);
        // The balance is unchanged and the order is unpaid, so nothing was charged.
        assertEquals(0, new BigDecimal(10).compareTo(u.coins));
        assertEquals(0, u.orders.get(u.orders.size() - 1).status);
    }

    /**
     * Builds a cart entry with one picked section. For example, entry(69011, 104, 1041) is section
     * 1041 of course 104 under cart id 69011.
     */
    static Model.CartEntry entry(int id, int course, int classify) {
        Model.CartEntry e = new Model.CartEntry();
        e.id = id;
        e.courseId = course;
        e.classifyIds.add(classify);
        return e;
    }

    @Test
    public void cartDeletesPickedItemsAfterConfirming() throws Exception {
        signIn("13900139000", "654321");
        Model.User u = server.model().users.get("13900139000");
        u.cart.clear();
        u.cart.add(entry(69011, 104, 1041));
        u.cart.add(entry(69012, 103, 1031));
        ShoppingCartActivity a = launch(ShoppingCartActivity.class);
        // Waiting for row 1 makes sure both entries are shown.
        CourseJobsTest.row(a, R.id.mRecyclerView, 1);
        // The right title button switches the cart to edit mode, where the delete button shows.
        click(a.findViewById(R.id.tvRightBtn));
        assertEquals(View.VISIBLE, a.findViewById(R.id.tv_delete_btn).getVisibility());
        click(a.findViewById(R.id.tv_delete_btn));
        assertEquals("请选择要删除的商品", latestToast());
        click(CourseJobsTest.row(a, R.id.mRecyclerView, 0).findViewById(R.id.iv_select));
        click(CourseJobsTest.row(a, R.id.mRecyclerView, 1).findViewById(R.id.iv_select));
        // Both entries are picked: 99 + 69 = 168.
        assertEquals("￥168.00", CourseJobsTest.text(a, R.id.tv_all_price));
        click(CourseJobsTest.row(a, R.id.mRecyclerView, 1).findViewById(R.id.iv_select));
        // Unpicking row 1 leaves 168 - 69 = 99.
        assertEquals("￥99.00", CourseJobsTest.text(a, R.id.tv_all_price));
        ((RecyclerView) a.findViewById(R.id.mRecyclerView)).getAdapter().notifyItemChanged(0);
        // Row 0 was rebound just before this click, which unpicks it (0.00). The next click picks
        // it back (99.00).
        click(CourseJobsTest.row(a, R.id.mRecyclerView, 0).findViewById(R.id.iv_select));
        assertEquals("￥0.00", CourseJobsTest.text(a, R.id.tv_all_price));
        click(CourseJobsTest.row(a, R.id.mRecyclerView, 0).findViewById(R.id.iv_select));
        assertEquals("￥99.00", CourseJobsTest.text(a, R.id.tv_all_price));
        click(a.findViewById(R.id.tv_delete_btn));
        // Delete first asks in a dialog, and only its confirm button removes the picked entries.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tvConfirm));
        RecyclerView rv = a.findViewById(R.id.mRecyclerView);
        waitFor("reloaded", () -> rv.getAdapter().getItemCount() == 1);
        assertEquals(1, u.cart.size());
        // Only the picked entry 69011 went; 69012 remains.
        assertEquals(69012, u.cart.get(0).id);
        // After the reload nothing is picked, so the total is zero and delete is refused again.
        assertEquals("￥0.00", CourseJobsTest.text(a, R.id.tv_all_price));
        click(a.findViewById(R.id.tv_delete_btn));
        assertEquals("请选择要删除的商品", latestToast());
    }

    /**
     * Opens the course detail, picks its first section and follows the buy button to the order
     * screen. It waits for the coin balance line to load, so payment can start at once.
     */
    static MyCourseOrderDetailActivity checkout(int course, String title) {
        CourseDetailActivity a = CourseJobsTest.detail(course, title);
        CourseJobsTest.pickFirst(a);
        click(a.findViewById(R.id.tv_libm_btn));
        MyCourseOrderDetailActivity o = launch(MyCourseOrderDetailActivity.class, waitForStart(a, MyCourseOrderDetailActivity.class));
        waitFor("balance", () -> CourseJobsTest.text(o, R.id.tv_sy_ye).startsWith("可用金币"));
        return o;
    }

    static void pay(MyCourseOrderDetailActivity o, int method) throws Exception {
        // Waits 600 ms before tapping so the clicks that follow pass the app's double-tap guard.
        Thread.sleep(600);
        click(o.findViewById(method));
        click(o.findViewById(R.id.tv_pay));
    }

    @Test
    public void learnCardPaysOnlyItsOwnCourse() throws Exception {
        signIn("13900139000", "654321");
        Model.User u = server.model().users.get("13900139000");
        u.courses.removeIf(c -> c.courseId == 104);
        MyCourseOrderDetailActivity o = checkout(104, "高二化学知识点精讲");
        ((EditText) o.findViewById(R.id.et_learn_card_id)).setText("LC202400000001");
        pay(o, R.id.iv_xxk);
        // With the learning card chosen, the shown pay price drops to 0.00 before the server
        // answers.
        assertEquals("￥0.00", CourseJobsTest.text(o, R.id.tv_pay_price));
        CourseJobsTest.waitToast("该学习卡不适用于此订单");
        Model.Order order = u.orders.get(u.orders.size() - 1);
        assertEquals(0, order.status);
        ((EditText) o.findViewById(R.id.et_learn_card_id)).setText("LC202400000002");
        // The second card pays: the screen closes, the order becomes status 1, the card is marked
        // used and the course is owned.
        pay(o, R.id.iv_xxk);
        waitFor("closed", o::isFinishing);
        assertEquals(1, order.status);
        assertTrue(server.model().cards.get("LC202400000002").used);
        assertTrue(u.courses.stream().anyMatch(c -> c.courseId == 104));
    }

    @Test
    public void couponThenAlipayUnionPayAndWeChatThroughTheirStandIns() throws Exception {
        signIn("13800138000", "123456");
        Model.User u = server.model().users.get("13800138000");
        u.courses.removeIf(c -> c.courseId == 104);
        // A 5-off coupon with no minimum, valid for one more day (86,400,000 ms).
        Model.Coupon five = new Model.Coupon();
        five.id = 59001;
        five.amount = new BigDecimal(5);
        five.amountLimit = BigDecimal.ZERO;
        five.expirationDate = System.currentTimeMillis() + 86_400_000L;
        u.coupons.add(five);
        MyCourseOrderDetailActivity o = checkout(104, "高二化学知识点精讲");
        click(o.findViewById(R.id.cl_quan));
        RecyclerView quan = o.findViewById(R.id.mRecyclerViewquan);
        // The list shows two coupons. Row 0 has an unmet minimum, and row 1 is the 5-off one.
        waitFor("coupons", () -> count(quan) == 2);
        click(row(quan, 0));
        assertEquals("未达到满减要求，换一张优惠券试试", latestToast());
        click(row(quan, 1));
        // 129 minus the 30 activity discount is 99, and the coupon takes 5 more, so 94.
        assertEquals("￥94.00", CourseJobsTest.text(o, R.id.tv_need_pay));
        assertEquals("￥129.00 -￥30.00", CourseJobsTest.text(o, R.id.tv_prouct_price) + " " + CourseJobsTest.text(o, R.id.tv_activity_price));
        // Removing the coupon puts the price back at 99. The coupon is then picked again for the
        // payments below.
        click(o.findViewById(R.id.tv_delete_quan));
        assertEquals("￥99.00", CourseJobsTest.text(o, R.id.tv_pay_price));
        click(o.findViewById(R.id.cl_quan));
        click(row(quan, 1));

        pay(o, R.id.iv_alipay);
        waitFor("alipay", () -> PayTask.getLastOrderInfo() != null);
        Model.Order order = u.orders.get(u.orders.size() - 1);
        assertSame(five, order.coupon);
        // The Alipay order info ends with the order id and the discounted total, and the order
        // keeps the chosen coupon.
        assertTrue(PayTask.getLastOrderInfo().endsWith("out_trade_no=" + order.id + "&total_amount=94.00"));

        pay(o, R.id.iv_bank_pay);
        waitFor("unionpay answer", () -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        // UnionPay receives a 21-character transaction number, its answer shows in an AlertDialog,
        // and the order screen stays open.
        assertEquals(21, UPPayAssistEx.getLastTn().length());
        assertFalse(o.isFinishing());

        pay(o, R.id.iv_wecat);
        // WeChat is not installed here, so the app only toasts. The result is then delivered by
        // launching WXPayEntryActivity with a success PayResp (errCode 0) in the SDK's message
        // extras and checksum.
        CourseJobsTest.waitToast("请先安装微信");
        PayResp resp = new PayResp();
        resp.errCode = 0;
        Bundle b = new Bundle();
        resp.toBundle(b);
        String content = "weixin://sendresp?appid=app", pkg = "com.tencent.mm";
        int sdk = 0x27000D00;
        launch(WXPayEntryActivity.class, new Intent().putExtras(b).putExtra("wx_token_key", "com.tencent.mm.openapi.token")
                .putExtra("_mmessage_content", content).putExtra("_mmessage_sdkVersion", sdk)
                .putExtra("_mmessage_appPackage", pkg).putExtra("_wxapi_command_type", 5)
                .putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.a.a(content, sdk, pkg)));
        // The screen closes, but the order stays at 0 until the server confirms the last payment
        // id it saw. After that, the payment type is 3 and the course is owned.
        waitFor("closed", o::isFinishing);
        assertEquals(0, order.status);
        assertEquals(order.id, server.lastPaymentId());
        assertTrue(server.confirmPayment(order.id));
        assertEquals(3, order.paymentType.intValue());
        assertTrue(u.courses.stream().anyMatch(c -> c.courseId == 104));
    }
}
