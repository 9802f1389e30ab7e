/*
 * Robolectric tests of the app's start-up path, run against the fake server that the AppTest base
 * class holds as server. They check four cases: a first start goes from the splash to the
 * three-page guide and then to login, a signed-in start opens MainActivity, an unreachable host
 * keeps the splash open with a toast, and a failing startup-page call still moves on. The last
 * test also checks that a splash destroyed mid-countdown starts nothing.
 */
package com.soldevex.zcmsjy;

import static org.junit.Assert.*;

import android.app.Activity;

import com.soldevex.zcmsjy.ui.WelcomeGuideActivity;
import com.soldevex.zcmsjy.ui.main.MainActivity;
import com.soldevex.zcmsjy.ui.main.SplashActivity;
import com.soldevex.zcmsjy.ui.main.login.LoginActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class StartJobsTest extends AppTest {
    @Test public void firstStartShowsGuideThenLogin() {
        SplashActivity splash = launch(SplashActivity.class);
        waitForStart(splash, WelcomeGuideActivity.class);
        // The splash stores the server base URL under "BaseUrl", and the test expects it to point
        // at a local HTTPS port.
        assertTrue(com.soldevex.zcmsjy.utils.SPUtils.getString("BaseUrl").startsWith("https://127.0.0.1:"));
        WelcomeGuideActivity guide = launch(WelcomeGuideActivity.class);
        waitFor("guide pages", () -> guide.<androidx.viewpager.widget.ViewPager>findViewById(R.id.vp_guide).getAdapter().getCount() == 3);
        click(guide.findViewById(R.id.btn_enter));
        waitForStart(guide, LoginActivity.class);
        // A second splash after the guide has been passed goes straight to login, so the
        // passed-guide state outlives the guide activity.
        waitForStart(launch(SplashActivity.class), LoginActivity.class);
    }

    @Test public void loggedInStartOpensHome() throws Exception {
        signIn("13800138000", "123456");
        // Clearing "first_open" skips the guide, so a signed-in splash can only end on
        // MainActivity.
        com.soldevex.zcmsjy.utils.SharedPreferencesUtil.INSTANCE.putBoolean(
                org.robolectric.RuntimeEnvironment.getApplication(), "first_open", false);
        waitForStart(launch(SplashActivity.class), MainActivity.class);
    }

    @Test public void serverDownSplashStays() throws Exception {
        // The try/finally turns the hosts back on even when an assertion fails.
        server.hostsDown(true);
        try {
            Activity splash = launch(SplashActivity.class);
            waitFor("toast", () -> "未连接到主机".equals(latestToast()));
            assertNull(nextStarted(splash));
            assertFalse(splash.isFinishing());
        } finally {
            server.hostsDown(false);
        }
    }

    @Test public void startupPageFailureGoesOnAndBackStopsTheCountdown() throws Exception {
        // The failure set on this path is cleared by the fail(path, 200) call in the finally
        // block.
        server.fail("/startup_page/app", 0);
        try {
            waitForStart(launch(SplashActivity.class), WelcomeGuideActivity.class);
        } finally {
            server.fail("/startup_page/app", 200);
        }
        ActivityController<SplashActivity> c = Robolectric.buildActivity(SplashActivity.class).setup();
        waitFor("countdown", () -> c.get().getDisplaytime() != null);
        c.pause().stop().destroy();
        // The wait uses wall-clock time: three real seconds for the destroyed splash's countdown
        // to fire if it had not been stopped.
        long end = System.currentTimeMillis() + 3000;
        waitFor("countdown's end", () -> System.currentTimeMillis() > end);
        assertNull(nextStarted(c.get()));
    }
}
