package com.soldevex.zcmsjy;

import static org.junit.Assert.*;

import android.content.Intent;

import backend.Model;

import com.soldevex.zcmsjy.ui.main.me.order.MyOrderDetailActivity;

import java.math.BigDecimal;

import org.junit.Test;

public class OrderJobsTest extends AppTest {

    @Test
    public void unpaidOrderDetailIsCancelled() throws Exception {
        signIn("13900139000", "654321");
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
        waitFor("detail", () -> CourseJobsTest.text(d, R.id.tv_ordersn).length() > 0);
        assertEquals(order.id, CourseJobsTest.text(d, R.id.tv_ordersn));
        click(d.findViewById(R.id.tv_cancel_pay));
        CourseJobsTest.waitToast("订单已取消");
        assertEquals(3, order.status);
        assertTrue(d.isFinishing());
    }
}
