/*
 * Robolectric tests of the order screens against a fake server whose in-memory model the tests
 * edit directly before launching activities and read back after UI actions. The order helper adds
 * a one-line order to a user's list. orderRow finds the child fragment for the shown tab and
 * returns its page or one of its recycler rows. payLater drives the pay dialog of an open detail
 * screen. The tests cover cancelling from the detail, opening details and deleting from the list,
 * paying later by three methods, the pull ending when the server fails, and reviewing a bought
 * course.
 */
package com.soldevex.zcmsjy;

import static org.junit.Assert.*;

import android.content.Intent;

import backend.Model;

import com.soldevex.zcmsjy.ui.main.me.order.MyOrderDetailActivity;

import android.view.View;
import android.widget.RatingBar;

import androidx.recyclerview.widget.RecyclerView;

import com.alipay.sdk.app.PayTask;
import com.soldevex.zcmsjy.ui.dailog.CourseCommentDialog;
import com.soldevex.zcmsjy.ui.dailog.OrderPayDialog;
import com.soldevex.zcmsjy.ui.main.me.comment.CommentActivity;
import com.soldevex.zcmsjy.ui.main.me.order.MyOrderActivity;
import com.soldevex.zcmsjy.ui.main.me.order.MyOrderChildFragment;

import java.math.BigDecimal;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/**
 * signIn, launch, click, waitFor, row, the server and the other helpers used here come from
 * AppTest.
 */
public class OrderJobsTest extends AppTest {

    @Test
    public void unpaidOrderDetailIsCancelled() throws Exception {
        signIn("13900139000", "654321");
        // The user is taken from the server's model, so orders added to it are what the app's
        // requests see.
        Model.User u = server.model().users.get("13900139000");
        Model.Order order = new Model.Order();
        order.id = "202612130001";
        order.createTime = System.currentTimeMillis();
        order.actualAmount = new BigDecimal("69.00");
        Model.Line l = new Model.Line();
        l.courseId = 103;
        l.classifyIds.add(1031);
        order.lines.add(l);
        u.orders.add(order);
        MyOrderDetailActivity d = launch(MyOrderDetailActivity.class, new Intent().putExtra("id", order.id).putExtra("type", "cancel"));
        // The detail fills tv_ordersn only after the server answers, so the test waits for
        // non-empty text before comparing the order number.
        waitFor("detail", () -> CourseJobsTest.text(d, R.id.tv_ordersn).length() > 0);
        assertEquals(order.id, CourseJobsTest.text(d, R.id.tv_ordersn));
        click(d.findViewById(R.id.tv_cancel_pay));
        CourseJobsTest.waitToast("订单已取消");
        // The cancel call sets status 3 in the server model, the same value the order helper is
        // given below for a cancelled order.
        assertEquals(3, order.status);
        assertTrue(d.isFinishing());
    }

    /**
     * Builds an order with one line, appends it to the user's orders and returns it.
     * userOrderCourseId is 79000 plus the classify id, so classify 1031 gives 80031 and classify
     * 1041 gives 80041.
     */
    static Model.Order order(Model.User u, String id, int status, int course, int classify, String amount) {
        Model.Order o = new Model.Order();
        o.id = id;
        o.status = status;
        o.createTime = System.currentTimeMillis();
        o.actualAmount = new BigDecimal(amount);
        Model.Line l = new Model.Line();
        l.courseId = course;
        l.userOrderCourseId = 79000 + classify;
        l.classifyIds.add(classify);
        o.lines.add(l);
        u.orders.add(o);
        return o;
    }

    /** The row at the position of the order list on the shown tab (position -1: the tab's page). */
    static View orderRow(MyOrderActivity a, int position) {
        // Each child fragment carries cntType equal to the pager's tab index plus one, so tab 0
        // matches cntType 1. findFirst().get() throws if no matching fragment is attached.
        int tab = ((androidx.viewpager.widget.ViewPager) a.findViewById(R.id.mViewPager)).getCurrentItem();
        View page = a.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof MyOrderChildFragment
                && f.getArguments().getInt("cntType") == tab + 1).findFirst().get().getView();
        if (position < 0) return page;
        return row((RecyclerView) page.findViewById(R.id.mRecyclerView), position);
    }

    @Test
    public void orderRowOpensItsDetailAndCancelledOrderIsDeletedAfterConfirming() throws Exception {
        signIn("13900139000", "654321");
        Model.User u = server.model().users.get("13900139000");
        // Clearing the seeded orders first makes the row counts below exact.
        u.orders.clear();
        Model.Order unpaid = order(u, "202612130011", 0, 103, 1031, "69.00");
        order(u, "202612130013", 1, 103, 1031, "69.00");
        Model.Order cancelled = order(u, "202612130012", 3, 104, 1041, "99.00");
        MyOrderActivity a = launch(MyOrderActivity.class, new Intent().putExtra("type", "wait"));
        View row = orderRow(a, 0);
        // Of the three orders (status 0, 1 and 3), only the status-0 one shows on the "wait" list,
        // so the count is 1.
        assertEquals(1, ((RecyclerView) orderRow(a, -1).findViewById(R.id.mRecyclerView)).getAdapter().getItemCount());
        assertEquals(unpaid.id, ((android.widget.TextView) row.findViewById(R.id.sn_num)).getText().toString());
        assertEquals("待支付", ((android.widget.TextView) row.findViewById(R.id.tv_waitPay)).getText().toString());
        click(row.findViewById(R.id.tv_pay));
        assertEquals(unpaid.id, waitForStart(a, MyOrderDetailActivity.class).getStringExtra("id"));
        MyOrderActivity c = launch(MyOrderActivity.class, new Intent().putExtra("type", "all"));
        // The first row of the "all" list shows a delete button. The dialog's tvConfirm must be
        // tapped before the server is asked to delete.
        click(orderRow(c, 0).findViewById(R.id.tv_detele));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tvConfirm));
        CourseJobsTest.waitToast("订单已删除");
        // After the delete the list reloads, and two of the three orders remain.
        waitFor("reloaded", () -> ((RecyclerView) orderRow(c, -1).findViewById(R.id.mRecyclerView)).getAdapter().getItemCount() == 2);
        assertEquals(View.INVISIBLE, orderRow(c, 0).findViewById(R.id.tv_detele).getVisibility());
        click(orderRow(c, 0).findViewById(R.id.clview));
        // The new first row shows its delete button as invisible, and tapping its body starts no
        // activity, so nextStarted returns null.
        assertNull(nextStarted(c));
        // Only the cancelled order left the model. The unpaid one is still there.
        assertFalse(u.orders.contains(cancelled));
        assertTrue(u.orders.contains(unpaid));
    }

    @Test
    public void unpaidOrderIsPaidLaterThroughPayDialog() throws Exception {
        signIn("13800138000", "123456");
        Model.User u = server.model().users.get("13800138000");
        u.courses.removeIf(c -> c.courseId == 104);
        u.orders.clear();
        Model.Order o = order(u, "202612130021", 0, 104, 1041, "99.00");
        MyOrderActivity list = launch(MyOrderActivity.class, new Intent().putExtra("type", "wait"));
        // Reading a row here needs the list fragment to exist. The same list is checked again at
        // the end, after the payment has reloaded it.
        orderRow(list, 0);
        MyOrderDetailActivity d = launch(MyOrderDetailActivity.class, new Intent().putExtra("id", o.id).putExtra("type", "cancel"));
        waitFor("detail", () -> CourseJobsTest.text(d, R.id.tv_wait_pay).equals("待支付"));
        click(d.findViewById(R.id.ty_topay));
        OrderPayDialog p = (OrderPayDialog) ShadowDialog.getLatestDialog();
        click(p.findViewById(R.id.tv_order_pay));
        // Tapping pay before any method is chosen only shows a toast, and the dialog stays on
        // screen.
        assertEquals("请选择一种支付方式", latestToast());
        payLater(d, R.id.iv_alipay);
        // String.valueOf avoids a null before the first PayTask call. The order info must carry
        // the order id as out_trade_no and the amount as total_amount, here 99.00.
        waitFor("alipay", () -> String.valueOf(PayTask.getLastOrderInfo()).contains("out_trade_no=" + o.id + "&total_amount=99.00"));
        assertEquals(o.id, server.lastPaymentId());
        payLater(d, R.id.iv_bank_pay);
        // The UnionPay path answers with an AlertDialog and leaves the detail open, so the balance
        // method can still be tried.
        waitFor("unionpay answer", () -> ShadowDialog.getLatestDialog() instanceof android.app.AlertDialog);
        assertFalse(d.isFinishing());
        payLater(d, R.id.iv_ye);
        // The password keyboard fetches a public key first, so digits are typed only after it is
        // non-empty.
        waitFor("public key", () -> !((com.soldevex.zcmsjy.ui.dailog.InputTraPwdBotKeyboardDialog) ShadowDialog.getLatestDialog()).getPublicKey().isEmpty());
        for (int key : new int[] {R.id.tv1, R.id.tv2, R.id.tv3, R.id.tv4, R.id.tv5, R.id.tv6}) click(ShadowDialog.getLatestDialog().findViewById(key));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.rl_confirm));
        waitFor("closed", d::isFinishing);
        assertEquals(1, o.status);
        // Once paid, the order becomes status 1 and drops off the "wait" list, which reloads to
        // zero rows.
        waitFor("list reloaded", () -> ((RecyclerView) orderRow(list, -1).findViewById(R.id.mRecyclerView)).getAdapter().getItemCount() == 0);
    }

    @Test
    public void orderListPullEndsWhenTheServerFailsOrIsDown() throws Exception {
        signIn("13900139000", "654321");
        MyOrderActivity a = launch(MyOrderActivity.class, new Intent().putExtra("type", "all"));
        com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout pull = orderRow(a, -1).findViewById(R.id.mRefreshLayout);
        // The page's first load finishes before refreshEndsOnErrors makes the order list path
        // fail.
        awaitCallsInFlight();
        refreshEndsOnErrors(pull, "/user/order/list");
    }

    /** Opens the detail's pay dialog and pays by the given method. */
    static void payLater(MyOrderDetailActivity d, int method) {
        // Each call reopens the dialog through ty_topay and takes the latest dialog, so it can be
        // called several times on the same detail.
        click(d.findViewById(R.id.ty_topay));
        OrderPayDialog p = (OrderPayDialog) ShadowDialog.getLatestDialog();
        click(p.findViewById(method));
        click(p.findViewById(R.id.tv_order_pay));
    }

    @Test
    public void boughtCourseIsReviewedWithStars() throws Exception {
        signIn("13800138000", "123456");
        Model.User u = server.model().users.get("13800138000");
        u.orders.clear();
        Model.Order o = order(u, "202612130031", 1, 103, 1031, "69.00");
        // The "finish" list shows the status-1 order with its comment button.
        MyOrderActivity a = launch(MyOrderActivity.class, new Intent().putExtra("type", "finish"));
        click(orderRow(a, 0).findViewById(R.id.tv_comment));
        CourseCommentDialog dialog = (CourseCommentDialog) ShadowDialog.getLatestDialog();
        View course = row((RecyclerView) dialog.findViewById(R.id.mRecyclerView), 0);
        // The course title comes from the server model's course 103, which the order line points
        // at.
        assertEquals("初二物理精讲点播课", ((android.widget.TextView) course.findViewById(R.id.tv_title)).getText().toString());
        click(course);
        // The started intent is relaunched as a real activity so the review can be filled in. It
        // carries the order id under "orderid".
        Intent i = waitForStart(a, CommentActivity.class);
        assertEquals(o.id, i.getStringExtra("orderid"));
        CommentActivity c = launch(CommentActivity.class, i);
        click(c.findViewById(R.id.tv_sure));
        // A review sent with no stars is refused with a toast before any request is made.
        assertEquals("未进行评分", latestToast());
        ((RatingBar) c.findViewById(R.id.rb_star)).setRating(4);
        ((android.widget.EditText) c.findViewById(R.id.et_commet)).setText("讲得清楚");
        Thread.sleep(600);
        click(c.findViewById(R.id.tv_sure));
        CourseJobsTest.waitToast("感谢您的评价！");
        // The model stores the star count as the string "4", next to the review text.
        assertEquals("4", o.lines.get(0).star);
        assertEquals("讲得清楚", o.lines.get(0).content);
        assertTrue(c.isFinishing());
        // After the review, the reloaded list hides the row's comment button.
        waitFor("reloaded", () -> orderRow(a, 0).findViewById(R.id.tv_comment).getVisibility() == View.INVISIBLE);
    }
}
