/*
 * Tests the course screens through the UI against the in-JVM server: the course detail (prices,
 * section picking, cart, free claims, owned courses, coin payment) and the course list (paging,
 * search, filters, error refresh). The static helpers are shared with CheckoutJobsTest. detail
 * launches a course and waits for its title to bind, pickFirst taps the first section row,
 * payByCoins drives the pay-password keypad dialog, and titles and waitTitles read the list after
 * laying it out at a fixed size. Each test edits the server model first, so it starts from a known
 * cart, course and coin state.
 */
package com.soldevex.zcmsjy;

import static org.junit.Assert.*;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import backend.Model;

import com.soldevex.zcmsjy.ui.dailog.InputTraPwdBotKeyboardDialog;
import com.soldevex.zcmsjy.ui.dailog.SelectDialog;
import com.soldevex.zcmsjy.ui.main.selection.course.CourseActivity;
import com.soldevex.zcmsjy.ui.main.selection.course.CourseDetailActivity;
import com.soldevex.zcmsjy.ui.main.selection.course.CourseRootActivity;
import com.soldevex.zcmsjy.ui.main.selection.order.MyCourseOrderDetailActivity;

import java.math.BigDecimal;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowDialog;

public class CourseJobsTest extends AppTest {

    static String text(Activity a, int id) {
        // Throws ClassCastException if the id names a view that is not a TextView.
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Lays the list out and returns the row at the position. */
    static View row(Activity a, int listId, int position) {
        return row((RecyclerView) a.findViewById(listId), position);
    }

    static CourseDetailActivity detail(int id, String title) {
        CourseDetailActivity a = launch(CourseDetailActivity.class, new Intent().putExtra("id", id));
        // The title shows only after the detail request has answered and bound, so later reads see
        // the loaded page.
        waitFor("detail", () -> text(a, R.id.tv_name).equals(title));
        return a;
    }

    static void pickFirst(CourseDetailActivity a) {
        click(row(a, R.id.mRecyclerViewdetail, 0).findViewById(R.id.detail_name));
    }

    static void waitToast(String text) {
        // Compares only the newest toast, so an earlier toast with the same text does not count
        // once another has shown.
        waitFor("toast " + text, () -> text.equals(latestToast()));
    }

    /** Pays on the checkout screen by coins with the given pay password. */
    static void payByCoins(MyCourseOrderDetailActivity a, String pwd) throws Exception {
        Thread.sleep(600);
        click(a.findViewById(R.id.iv_ye));
        click(a.findViewById(R.id.tv_pay));
        // Tapping pay opens the keypad dialog, which fetches a public key. Digits are typed only
        // after the key arrives.
        InputTraPwdBotKeyboardDialog d = (InputTraPwdBotKeyboardDialog) ShadowDialog.getLatestDialog();
        waitFor("public key", () -> !d.getPublicKey().isEmpty());
        int[] keys = {R.id.tv0, R.id.tv1, R.id.tv2, R.id.tv3, R.id.tv4, R.id.tv5, R.id.tv6, R.id.tv7, R.id.tv8, R.id.tv9};
        // Each digit picks its key id by c - '0', so '3' maps to tv3. A non-digit character falls
        // outside the array and throws.
        for (char c : pwd.toCharArray()) click(d.findViewById(keys[c - '0']));
        click(d.findViewById(R.id.rl_confirm));
    }

    @Test
    public void detailFillsPageAndAddsPickedSectionsToCart() throws Exception {
        signIn("13900139000", "654321");
        Model.User u = server.model().users.get("13900139000");
        u.cart.clear();
        CourseDetailActivity a = detail(102, "高三英语冲刺直播课");
        // An unowned paid course shows the sign-up label and the add-to-cart button.
        assertEquals("立即报名", text(a, R.id.tv_libm_btn));
        assertEquals("讲师：张丽", text(a, R.id.tv_teacher));
        assertEquals(View.VISIBLE, a.findViewById(R.id.tv_add_cart).getVisibility());
        click(a.findViewById(R.id.tv_add_cart));
        // With nothing picked, adding to the cart is refused.
        assertEquals("请先选择课程", latestToast());
        pickFirst(a);
        assertEquals("x1", text(a, R.id.tv_pay_number));
        click(a.findViewById(R.id.tv_add_cart));
        waitToast("加入购物车成功");
        // The model's cart is polled rather than asserted, because the toast can show before the
        // test reads the model.
        waitFor("cart", () -> u.cart.size() == 1 && u.cart.get(0).courseId == 102);
    }

    @Test
    public void signInFromDetailThenAddToCart() throws Exception {
        // No sign-in comes first, so the buy button leads to the login screen. After signIn stores
        // the token, the same screen adds to the cart.
        Model.User u = server.model().users.get("13900139000");
        u.cart.clear();
        CourseDetailActivity a = detail(102, "高三英语冲刺直播课");
        pickFirst(a);
        click(a.findViewById(R.id.tv_libm_btn));
        waitForStart(a, com.soldevex.zcmsjy.ui.main.login.LoginActivity.class);
        signIn("13900139000", "654321");
        click(a.findViewById(R.id.tv_add_cart));
        waitToast("加入购物车成功");
        assertEquals(1, u.cart.size());
    }

    @Test
    public void examButtonsPickEverySection() {
        CourseDetailActivity a = detail(102, "高三英语冲刺直播课");
        for (String label : new String[]{"增加考试", "顺延考试"}) {
            // Each exam label is set on the buy button with the picked id list cleared. The click
            // must fill the list even though no section was tapped.
            a.getIdList().clear();
            ((TextView) a.findViewById(R.id.tv_libm_btn)).setText(label);
            click(a.findViewById(R.id.tv_libm_btn));
            assertFalse(label, a.getIdList().isEmpty());
        }
    }

    @Test
    public void ownedCourseGoesToClassAndIsNotAddedToCart() throws Exception {
        signIn("13800138000", "123456");
        CourseDetailActivity a = detail(103, "初二物理精讲点播课");
        // Course 103 is owned, so the button reads go-to-class and adding it to the cart is
        // refused with a toast.
        assertEquals("去听课", text(a, R.id.tv_libm_btn));
        click(a.findViewById(R.id.tv_add_cart));
        assertEquals("课程已购买，可以点击去听课前往学习...", latestToast());
        int orders = server.model().users.get("13800138000").orders.size();
        click(a.findViewById(R.id.tv_libm_btn));
        // Buying an owned course opens the class room with type 1 and the user's course id, and it
        // creates no order.
        Intent room = waitForStart(a, CourseRootActivity.class);
        assertEquals(1, room.getIntExtra("type", -1));
        assertEquals(a.getUserCourseId(), room.getStringExtra("id"));
        assertEquals(orders, server.model().users.get("13800138000").orders.size());
        CourseDetailActivity part = detail(101, "高一数学同步直播课");
        click(row(part, R.id.mRecyclerViewdetail, 1).findViewById(R.id.detail_name));
        click(part.findViewById(R.id.tv_libm_btn));
        // For course 101 the second section is picked. The room gets the id of the user's owned
        // record for course 101, not the course id.
        assertEquals(String.valueOf(server.model().users.get("13800138000").courses.stream().filter(c -> c.courseId == 101).findFirst().get().id),
                waitForStart(part, CourseRootActivity.class).getStringExtra("id"));
    }

    @Test
    public void freeCourseIsClaimedNotOrdered() throws Exception {
        signIn("13900139000", "654321");
        Model.User u = server.model().users.get("13900139000");
        u.courses.removeIf(c -> c.courseId == 106);
        int orders = u.orders.size();
        CourseDetailActivity a = detail(106, "高一物理公开课");
        // A free course shows the claim label and a free price. Claiming it adds the course
        // without creating an order.
        assertEquals("免费领取", text(a, R.id.tv_libm_btn));
        assertEquals("免费", text(a, R.id.tv_now_price));
        pickFirst(a);
        click(a.findViewById(R.id.tv_libm_btn));
        waitToast("课程领取成功");
        waitFor("owned", () -> text(a, R.id.tv_libm_btn).equals("去听课"));
        assertTrue(u.courses.stream().anyMatch(c -> c.courseId == 106));
        assertEquals(orders, u.orders.size());
    }

    @Test
    public void buyNowPreviewsAndPaysByCoinsAfterWrongPassword() throws Exception {
        signIn("13800138000", "123456");
        Model.User u = server.model().users.get("13800138000");
        u.courses.removeIf(c -> c.courseId == 102);
        // 500 coins against the 299 price.
        u.coins = new BigDecimal(500);
        CourseDetailActivity a = detail(102, "高三英语冲刺直播课");
        click(a.findViewById(R.id.tv_libm_btn));
        assertEquals("请先选择课程", latestToast());
        pickFirst(a);
        click(a.findViewById(R.id.tv_libm_btn));
        MyCourseOrderDetailActivity o = launch(MyCourseOrderDetailActivity.class, waitForStart(a, MyCourseOrderDetailActivity.class));
        waitFor("balance", () -> text(o, R.id.tv_sy_ye).contains("500"));
        assertEquals("￥299.00", text(o, R.id.tv_need_pay));
        // With the public key request failing, the keypad has no key, and confirming shows the
        // connection error toast.
        server.fail("/user/payment_password/public_key", 500);
        try {
            Thread.sleep(600);
            click(o.findViewById(R.id.iv_ye));
            click(o.findViewById(R.id.tv_pay));
            // Lets the key request finish before the digits are typed.
            awaitCallsInFlight();
            for (int key : new int[] {R.id.tv1, R.id.tv2, R.id.tv3, R.id.tv4, R.id.tv5, R.id.tv6}) click(ShadowDialog.getLatestDialog().findViewById(key));
            click(ShadowDialog.getLatestDialog().findViewById(R.id.rl_confirm));
            awaitCallsInFlight();
            assertEquals("未连接到主机", latestToast());
        } finally {
            // Restores the key endpoint even if the block fails, so later steps and tests get
            // keys.
            server.fail("/user/payment_password/public_key", 200);
        }
        // A wrong password is refused and the order stays unpaid.
        payByCoins(o, "111111");
        waitToast("支付密码错误");
        assertEquals(0, u.orders.get(u.orders.size() - 1).status);
        payByCoins(o, "123456");
        waitFor("paid", () -> u.orders.get(u.orders.size() - 1).status == 1);
        // 500 - 299 = 201 coins are left.
        assertEquals(0, new BigDecimal(201).compareTo(u.coins));
        waitFor("closed", o::isFinishing);
        waitFor("detail reloaded", () -> text(a, R.id.tv_libm_btn).equals("去听课"));
    }

    /**
     * Lays the list out at 1080x4000 and reads each bound row's title. It stops at the first
     * position with no bound holder, so only laid-out rows are returned.
     */
    static java.util.List<String> titles(CourseActivity a) {
        java.util.List<String> out = new java.util.ArrayList<>();
        RecyclerView rv = a.findViewById(R.id.mRecyclerView);
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 4000);
        for (int i = 0; i < rv.getAdapter().getItemCount() && rv.findViewHolderForAdapterPosition(i) != null; i++)
            out.add(text(rv.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.tv_title)));
        return out;
    }

    static String text(View v) {
        return ((TextView) v).getText().toString();
    }

    static void waitTitles(CourseActivity a, String... expected) {
        // Passes only when the titles match in order and in count.
        waitFor("titles " + java.util.Arrays.toString(expected), () -> titles(a).equals(java.util.Arrays.asList(expected)));
    }

    /** Drags the list's refresh layout by dy pixels (down pulls to refresh, up loads more). */
    static void drag(CourseActivity a, int dy) {
        View l = a.findViewById(R.id.mRefreshLayout);
        // Upward drags start low (y 1000) and downward drags start high (y 100), then move in
        // three integer steps. For dy = -400 the moves go to 867, 734 and 600, and the finger
        // lifts at 600.
        int y = dy > 0 ? 100 : 1000;
        l.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, 100, y, 0));
        for (int i = 1; i <= 3; i++) l.dispatchTouchEvent(android.view.MotionEvent.obtain(0, i, android.view.MotionEvent.ACTION_MOVE, 100, y + dy * i / 3, 0));
        l.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 4, android.view.MotionEvent.ACTION_UP, 100, y + dy, 0));
    }

    static void pick(View opener, String name) {
        click(opener);
        // Waits until the select dialog is up and lists the option, then clicks it.
        waitFor(name, () -> ShadowDialog.getLatestDialog() instanceof SelectDialog
                && texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains(name));
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), name);
    }

    @Config(qualifiers = "h2000dp")
    @Test
    public void courseListPagesSearchesFiltersAndOpensACourse() throws Exception {
        signIn("13900139000", "654321");
        // With a page size of 4 and six courses, the first page shows four and loading more adds
        // the last two. The finally block restores 10 for other tests.
        server.model().pageSize = 4;
        try {
            CourseActivity a = launch(CourseActivity.class, new Intent().putExtra("type", "all"));
            assertEquals("全部课程", text(a, R.id.mTvTitle));
            waitTitles(a, "高一数学同步直播课", "高三英语冲刺直播课", "初二物理精讲点播课", "高二化学知识点精讲");
            // Dragging up loads the next page. Pulling down reloads page one only.
            drag(a, -400);
            waitTitles(a, "高一数学同步直播课", "高三英语冲刺直播课", "初二物理精讲点播课", "高二化学知识点精讲", "初一语文阅读入门", "高一物理公开课");
            drag(a, 400);
            waitFor("page 1 again", () -> titles(a).size() == 4);
            drag(a, -400);
            waitFor("page 2 again", () -> titles(a).size() == 6);
            TextView search = a.findViewById(R.id.et_search);
            // The search action keeps only the two titles containing the query.
            search.setText("物理");
            search.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
            waitTitles(a, "初二物理精讲点播课", "高一物理公开课");
            // The grade filter narrows the search result to one course.
            pick(a.findViewById(R.id.tv_grade), "高一");
            waitTitles(a, "高一物理公开课");
            Thread.sleep(600);
            // Tapping the row opens the detail of course 106.
            row(a, R.id.mRecyclerView, 0).performClick();
            assertEquals(106, waitForStart(a, CourseDetailActivity.class).getIntExtra("id", -1));
            // A subject filter with no match empties the list and shows the no-data view.
            pick(a.findViewById(R.id.tv_course), "数学");
            waitFor("nothing found", () -> a.findViewById(R.id.iv_nodata).getVisibility() == View.VISIBLE);
            assertEquals(0, ((RecyclerView) a.findViewById(R.id.mRecyclerView)).getAdapter().getItemCount());
        } finally {
            server.model().pageSize = 10;
        }
    }

    @Test
    public void freeLiveAndRecordedListsHoldTheirKind() throws Exception {
        signIn("13900139000", "654321");
        // Each list type is paired with its screen title and the two courses it must list, in
        // order.
        String[][] kinds = {{"live", "直播课程", "高一数学同步直播课", "高三英语冲刺直播课"},
                {"click", "点播课程", "初二物理精讲点播课", "高二化学知识点精讲"}, {"free", "体验课", "初一语文阅读入门", "高一物理公开课"}};
        for (String[] k : kinds) {
            CourseActivity a = launch(CourseActivity.class, new Intent().putExtra("type", k[0]));
            assertEquals(k[1], text(a, R.id.mTvTitle));
            waitTitles(a, k[2], k[3]);
        }
    }

    @Test
    public void courseListsSurviveAServerError() {
        // Each list type is paired with the server path it loads. The refresh must end on both an
        // HTTP 500 and a dropped connection.
        String[][] kinds = {{"all", "/course/list"}, {"free", "/course/list/free"}, {"live", "/course/list/live"}, {"click", "/course/list/demand"}};
        for (String[] k : kinds)
            refreshEndsOnErrors(launch(CourseActivity.class, new Intent().putExtra("type", k[0])).findViewById(R.id.mRefreshLayout), k[1]);
    }

    @Test
    public void sectionAlreadyInCartIsRefused() throws Exception {
        signIn("13900139000", "654321");
        Model.User u = server.model().users.get("13900139000");
        u.cart.clear();
        CourseDetailActivity a = detail(104, "高二化学知识点精讲");
        pickFirst(a);
        click(a.findViewById(R.id.tv_add_cart));
        waitToast("加入购物车成功");
        // Waits one second of wall time for the detail to reload after adding, before picking
        // again.
        long reloaded = System.currentTimeMillis() + 1000;
        waitFor("detail reloaded", () -> System.currentTimeMillis() > reloaded);
        pickFirst(a);
        click(a.findViewById(R.id.tv_add_cart));
        waitToast("加入购物车失败");
        // The second add is refused, the server's refusal code also shows as a toast, and the cart
        // keeps its single entry.
        assertTrue(ShadowToast.showedToast("ALREADY_IN_CART"));
        assertEquals(1, u.cart.size());
    }
}
