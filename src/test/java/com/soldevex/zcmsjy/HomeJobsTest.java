/*
 * Robolectric tests of the home tab and its entry points: the course feed and its grade filter,
 * the banners and shortcut buttons that start other screens, a rejected login sending the user to
 * the login screen, the two-press exit, and the new-user gift. Most tests sign in, launch
 * MainActivity, find the SelectionFragment's view, and then wait for texts, a dialog or a started
 * intent before asserting. The tests marked h2000dp run on a 2000 dp tall screen.
 */
package com.soldevex.zcmsjy;

import static org.junit.Assert.*;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.soldevex.zcmsjy.ui.dailog.NewUserDialog;
import com.soldevex.zcmsjy.ui.dailog.SelectDialog;
import com.soldevex.zcmsjy.ui.main.MainActivity;
import com.soldevex.zcmsjy.ui.main.login.LoginActivity;
import com.soldevex.zcmsjy.ui.main.selection.SelectionFragment;
import com.soldevex.zcmsjy.ui.main.selection.course.CourseActivity;
import com.soldevex.zcmsjy.ui.main.selection.course.CourseDetailActivity;
import com.soldevex.zcmsjy.ui.main.selection.course.NewUserCourseActivity;
import com.soldevex.zcmsjy.ui.main.selection.shop.ShoppingCartActivity;
import com.soldevex.zcmsjy.ui.main.webview.WebActivity;
import com.soldevex.zcmsjy.utils.AppUtils;

import java.util.Arrays;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

public class HomeJobsTest extends AppTest {
    private static View home(MainActivity a) {
        // The home tab is found by fragment type, not by its pager position.
        for (Fragment f : a.getSupportFragmentManager().getFragments())
            if (f instanceof SelectionFragment) return f.getView();
        throw new AssertionError("no home tab");
    }

    private static View dialogShowing(Class<? extends Dialog> type, String text) {
        // The check waits until the newest dialog is of the given type and shows the text. The
        // dialog's decor view is returned so clickText can tap inside it.
        waitFor(type.getSimpleName(), () -> type.isInstance(ShadowDialog.getLatestDialog())
                && texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains(text));
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    /**
     * The tall screen lets the feed sections and their filter bar be laid out together.
     */
    @Config(qualifiers = "h2000dp")
    @Test public void feedLoadsAndGradeFilterCanEmptyIt() throws Exception {
        signIn("13800138000", "123456");
        MainActivity a = launch(MainActivity.class);
        View home = home(a);
        waitFor("feed", () -> texts(home).containsAll(Arrays.asList("直播课程", "点播课程", "体验课", "高一数学同步直播课", "初二物理精讲点播课")));
        // The "学科" label must appear once, inside the filter bar's layout.
        assertEquals("one filter bar", 1, java.util.Collections.frequency(texts(home), "学科"));
        assertTrue(texts(home.findViewById(R.id.constraintLayout19)).contains("学科"));
        ViewPager banners = (ViewPager) ((ViewGroup) home.findViewById(R.id.mBanner)).getChildAt(0);
        waitFor("banners", () -> banners.getAdapter() != null && banners.getAdapter().getCount() == 3);
        click(home.findViewById(R.id.tv_grade));
        // Neither sample course is for the 初三 grade, so choosing it empties the feed and the grade
        // button shows the choice.
        clickText(dialogShowing(SelectDialog.class, "初三"), "初三");
        waitFor("empty feed", () -> !texts(home).contains("高一数学同步直播课"));
        assertFalse(texts(home).contains("初二物理精讲点播课"));
        assertEquals("初三", ((TextView) home.findViewById(R.id.tv_grade)).getText().toString());
    }

    @Test public void unauthorizedAnswerSendsToLogin() {
        // A saved token that the sample server does not accept, with the login flag set, makes the
        // first answer unauthorized.
        AppUtils.INSTANCE.setString("token", "0123456789abcdef0123456789abcdef");
        AppUtils.INSTANCE.setString("isLogin", "login");
        MainActivity a = launch(MainActivity.class);
        waitForStart(a, LoginActivity.class);
        assertEquals("未登录，前往登录页面..", latestToast());
        // The unauthorized answer also resets the login flag to "unlogin".
        assertEquals("unlogin", AppUtils.INSTANCE.getString("isLogin", ""));
        waitFor("home closed", a::isFinishing);
    }

    @Test public void backTwiceClosesEveryScreen() throws Exception {
        signIn("13800138000", "123456");
        MainActivity a = launch(MainActivity.class);
        ShoppingCartActivity cart = launch(ShoppingCartActivity.class);
        android.view.KeyEvent back = new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_BACK);
        // The first back press only shows the toast. The second finishes the home screen and the
        // cart screen started after it.
        assertTrue(a.onKeyDown(android.view.KeyEvent.KEYCODE_BACK, back));
        assertEquals("再按一次退出程序", latestToast());
        assertFalse(a.isFinishing());
        a.onKeyDown(android.view.KeyEvent.KEYCODE_BACK, back);
        assertTrue(a.isFinishing() && cart.isFinishing());
    }

    @Test public void newUserGiftClaimedOnce() throws Exception {
        // This second sample user is new, so the gift offer dialog appears on launch.
        signIn("13900139000", "654321");
        MainActivity a = launch(MainActivity.class);
        waitFor("gift offer", () -> ShadowDialog.getLatestDialog() instanceof NewUserDialog);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_getBtn));
        clickText(dialogShowing(SelectDialog.class, "初一"), "初一");
        Intent next = waitForStart(a, NewUserCourseActivity.class);
        // Choosing 初一 sends grade id 1, and the gift list then holds only courses of that grade.
        assertEquals(1, next.getIntExtra("gradeid", -1));
        NewUserCourseActivity g = launch(NewUserCourseActivity.class, next);
        View root = g.getWindow().getDecorView();
        waitFor("gift courses", () -> texts(root).contains("初一语文阅读入门"));
        assertFalse(texts(root).contains("高一物理公开课"));
        click(g.findViewById(R.id.tv_freeget_btn));
        waitFor("claimed", () -> "课程领取成功".equals(latestToast()));
        // A second claim gets the "already claimed" toast.
        click(g.findViewById(R.id.tv_freeget_btn));
        waitFor("second claim refused", () -> "您已领取过新人礼包".equals(latestToast()));
    }

    /** Taps v after the app's double-tap window and returns what it starts. */
    private static Intent opens(MainActivity a, View v, Class<?> type) throws InterruptedException {
        // Each opens() call waits 600 ms, so back-to-back calls are each taken as a fresh tap.
        Thread.sleep(600);
        click(v);
        return waitForStart(a, type);
    }

    @Config(qualifiers = "h2000dp")
    @Test public void searchCartMoreAndBannersOpenTheirScreens() throws Exception {
        signIn("13800138000", "123456");
        MainActivity a = launch(MainActivity.class);
        View home = home(a);
        waitFor("feed", () -> texts(home).contains("初二物理精讲点播课"));
        assertEquals("all", opens(a, home.findViewById(R.id.et_search), CourseActivity.class).getStringExtra("type"));
        opens(a, home.findViewById(R.id.iv_shopping_cart), ShoppingCartActivity.class);
        RecyclerView feed = home.findViewById(R.id.mRecyclerView);
        // Feed positions 1 and 2 hold the live and on-demand sections, each with its own "more"
        // link.
        View liveMore = feed.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_more);
        assertEquals("live", opens(a, liveMore, CourseActivity.class).getStringExtra("type"));
        View clickMore = feed.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.tv_more);
        assertEquals("click", opens(a, clickMore, CourseActivity.class).getStringExtra("type"));
        assertEquals("free", opens(a, home.findViewById(R.id.iv_class_free), CourseActivity.class).getStringExtra("type"));

        ViewPager banners = (ViewPager) ((ViewGroup) home.findViewById(R.id.mBanner)).getChildAt(0);
        waitFor("banners", () -> banners.getAdapter() != null && banners.getAdapter().getCount() == 3);
        // instantiateItem builds a banner page view to tap. The three banners lead to a web page,
        // the detail of course 101 and an invite page URL.
        Intent page = opens(a, (View) banners.getAdapter().instantiateItem(banners, 0), WebActivity.class);
        assertEquals("开学季活动", page.getStringExtra("title"));
        assertEquals("banners/1.html", page.getStringExtra("answer"));
        assertEquals(101, opens(a, (View) banners.getAdapter().instantiateItem(banners, 1), CourseDetailActivity.class).getIntExtra("id", -1));
        assertEquals("http://static.example/activity/invite.html",
                opens(a, (View) banners.getAdapter().instantiateItem(banners, 2), WebActivity.class).getStringExtra("url"));
    }

    /**
     * Same lookup as home(), but returns the fragment so it can be removed.
     */
    private static Fragment homeTab(MainActivity a) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) if (f instanceof SelectionFragment) return f;
        throw new AssertionError("no home tab");
    }

    @Config(qualifiers = "h2000dp")
    @Test public void cartTapThenLeavingTheTabIsQuiet() throws Exception {
        signIn("13800138000", "123456");
        MainActivity a = launch(MainActivity.class);
        waitFor("feed", () -> texts(home(a)).contains("初二物理精讲点播课"));
        Throwable[] thrown = new Throwable[1];
        Thread.UncaughtExceptionHandler old = Thread.getDefaultUncaughtExceptionHandler();
        // The handler catches exceptions from the cart tap's delayed work that would otherwise be
        // lost.
        Thread.setDefaultUncaughtExceptionHandler((t, e) -> thrown[0] = e);
        try {
            Thread.sleep(600);
            click(home(a).findViewById(R.id.iv_shopping_cart));
            // The tab is removed right after the tap. The 400 ms pause lets the tap's delayed work
            // run against the removed fragment.
            a.getSupportFragmentManager().beginTransaction().remove(homeTab(a)).commitNow();
            Thread.sleep(400);
            assertNull(thrown[0]);
        } finally {
            // The previous handler is put back so later tests report their own uncaught
            // exceptions.
            Thread.setDefaultUncaughtExceptionHandler(old);
        }
    }
}
