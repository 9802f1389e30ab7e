package com.soldevex.zcmsjy;

import static org.junit.Assert.*;

import android.content.Intent;

import backend.Model;

import com.soldevex.zcmsjy.ui.main.me.acctount.MyAcountActivity;
import com.soldevex.zcmsjy.ui.main.me.update.UpdatePayPwdActivity;
import com.soldevex.zcmsjy.ui.main.selection.course.CourseDetailActivity;
import com.soldevex.zcmsjy.ui.main.selection.order.MyCourseOrderDetailActivity;
import com.soldevex.zcmsjy.ui.main.selection.shop.ShoppingCartActivity;

import java.math.BigDecimal;

import org.junit.Test;

public class CheckoutJobsTest extends AppTest {

    @Test
    public void cartChecksOutPickedItemsAndAsksForPayPasswordFirst() throws Exception {
        signIn("13900139000", "654321");
        Model.User u = server.model().users.get("13900139000");
        u.cart.clear();
        u.courses.removeIf(c -> c.courseId == 104);
        Model.CartEntry e = new Model.CartEntry();
        e.id = 69001;
        e.courseId = 104;
        e.classifyIds.add(1041);
        u.cart.add(e);
        ShoppingCartActivity a = launch(ShoppingCartActivity.class);
        CourseJobsTest.row(a, R.id.mRecyclerView, 0);
        click(a.findViewById(R.id.tv_pay_btn));
        assertEquals("没有课程无法生成订单", latestToast());
        click(a.findViewById(R.id.iv_all_select));
        assertEquals("￥99.00", CourseJobsTest.text(a, R.id.tv_all_price));
        click(a.findViewById(R.id.tv_pay_btn));
        Intent next = waitForStart(a, MyCourseOrderDetailActivity.class);
        assertEquals("cart", next.getStringExtra("from"));
        MyCourseOrderDetailActivity o = launch(MyCourseOrderDetailActivity.class, next);
        CourseJobsTest.payByCoins(o, "123456");
        CourseJobsTest.waitToast("为保证虚拟财产交易安全，请先设置支付密码");
        assertEquals("设置支付密码", waitForStart(o, UpdatePayPwdActivity.class).getStringExtra("title"));
        assertEquals(0, u.orders.get(u.orders.size() - 1).status);
        assertTrue(u.cart.isEmpty());
    }

    @Test
    public void coinsBelowPriceLeadToAccountScreen() throws Exception {
        signIn("13800138000", "123456");
        Model.User u = server.model().users.get("13800138000");
        u.courses.removeIf(c -> c.courseId == 104);
        u.coins = new BigDecimal(10);
        CourseDetailActivity a = CourseJobsTest.detail(104, "高二化学知识点精讲");
        CourseJobsTest.pickFirst(a);
        click(a.findViewById(R.id.tv_libm_btn));
        MyCourseOrderDetailActivity o = launch(MyCourseOrderDetailActivity.class, waitForStart(a, MyCourseOrderDetailActivity.class));
        CourseJobsTest.payByCoins(o, "123456");
        CourseJobsTest.waitToast("金币余额不足");
        waitForStart(o, MyAcountActivity.class);
        assertEquals(0, new BigDecimal(10).compareTo(u.coins));
        assertEquals(0, u.orders.get(u.orders.size() - 1).status);
    }
}
