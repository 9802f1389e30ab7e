package com.soldevex.zcmsjy;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;


import backend.BackendServer;

import com.readystatesoftware.chuck.internal.data.ChuckContentProvider;
import com.soldevex.zcmsjy.data.bean.RegisterBean;
import com.soldevex.zcmsjy.data.bean.phoneLoginVo;
import com.soldevex.zcmsjy.data.remote.retrofit.RetrofitWork;
import com.soldevex.zcmsjy.utils.AppUtils;
import com.soldevex.zcmsjy.utils.SPUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowToast;

/**
 * Base of the job tests: the replacement server runs in this JVM (one for the whole run, so the API's
 * port that the app keeps in RetrofitWork stays valid) and the app's BaseUrl setting points at it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = AppTest.NumericAddresses.class)
public abstract class AppTest {
    /**
     * Started by the first test and never stopped, so every test class shares one server and its
     * model.
     */
    protected static BackendServer server;

    static {
        // Retrofit answers on the main thread only where java.vm.name says Android; OkHttp keeps its JVM platform.
        String vm = System.getProperty("java.vm.name");
        // Must run before anything loads Retrofit, which picks its platform once, when
        // retrofit2.Platform is loaded. The finally puts the real name back even if loading fails.
        System.setProperty("java.vm.name", "Dalvik");
        try {
            Class.forName("retrofit2.Platform");
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        } finally {
            System.setProperty("java.vm.name", vm);
        }
    }

    /** Android parses only numeric addresses here; Robolectric's shadow resolves host names too (the OSS SDK then refuses https). */
    @Implements(className = "libcore.net.InetAddressUtils", isInAndroidSdk = false)
    public static class NumericAddresses {
        @Implementation
        protected static java.net.InetAddress parseNumericAddressNoThrow(String address) {
            try {
                // Digits and dots, or anything with a colon, go to getByName as a literal address.
                // Any other string, such as a host name, gives null instead of a lookup.
                return address.matches("[0-9.]+|.*:.*") ? java.net.InetAddress.getByName(address) : null;
            } catch (java.net.UnknownHostException e) {
                return null;
            }
        }
    }

    @Before
    public void pointAppAtServer() throws Exception {
        if (server == null) {
            server = BackendServer.start();
        }
        // Robolectric clears preferences between tests, so the base URL is written again before
        // each one.
        SPUtils.putString("BaseUrl", "https://" + server.domain());
        // The app's double-tap guard keeps its last tap for the process; each test starts as a fresh app does.
        java.lang.reflect.Field lastTap = com.soldevex.zcmsjy.utils.Utils.class.getDeclaredField("lastClickTime");
        lastTap.setAccessible(true);
        // The field is static, so null is the target. Setting it to 0 makes the first tap of a
        // test count as a fresh one.
        lastTap.setLong(null, 0L);
        // Android installs the providers the manifest declares; Robolectric leaves it to the host.
        Robolectric.setupContentProvider(ChuckContentProvider.class, "com.soldevex.zcmsjy.chuck.provider");
    }

    /** Lets the calls a test started answer before Robolectric resets the app under them. */
    @After
    public void awaitCallsInFlight() {
        // Only calls made through the app's own client are waited for.
        okhttp3.Dispatcher calls = ((okhttp3.OkHttpClient) RetrofitWork.INSTANCE.getRetrofit().callFactory()).dispatcher();
        // Idling can deliver answers whose callbacks start new calls, so the wait repeats until no
        // call runs after an idle.
        do {
            waitFor("calls in flight", () -> calls.runningCallsCount() == 0);
            shadowOf(Looper.getMainLooper()).idle();
        } while (calls.runningCallsCount() > 0);
    }

    /** Runs the main looper until the condition holds; fails after 20 s. */
    protected static void waitFor(String what, BooleanSupplier condition) {
        // Wall-clock deadline: idle runs posted work without moving time, and OkHttp answers on
        // its own threads.
        long end = System.currentTimeMillis() + 20000;
        while (true) {
            // Idles before each check, so the last try before the timeout still runs pending work.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for " + what);
            }
            try {
                // Gives background network threads real time to answer.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Signs in through the app's own ApiService and stores the token as the login screens do. */
    protected static String signIn(String phone, String password) throws Exception {
        Map<String, String> headers = new HashMap<>();
        // Login is sent with an empty Authorization header.
        headers.put("Authorization", "");
        RegisterBean res = RetrofitWork.INSTANCE.getRetrofit().create(com.soldevex.zcmsjy.data.remote.ApiService.class)
                .userLogin(headers, new phoneLoginVo(1, phone, password, "")).execute().body();
        String data = String.valueOf(res.getData());
        // Takes the 32 characters after "token=" in the data's string form. With "token=" at index
        // 10, the token spans 16 to 48.
        String token = data.substring(data.indexOf("token=") + 6, data.indexOf("token=") + 38);
        AppUtils.INSTANCE.setString("token", token);
        AppUtils.INSTANCE.setString("isLogin", "login");
        return token;
    }

    protected static <T extends Activity> T launch(Class<T> type) {
        return launch(type, new Intent());
    }

    protected static <T extends Activity> T launch(Class<T> type, Intent intent) {
        // An intent passed in keeps its extras, but its component is set to type.
        intent.setClassName("com.soldevex.zcmsjy", type.getName());
        // setup takes the activity through create, start and resume. The idle then runs what those
        // steps posted.
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return controller.get();
    }

    /** The next activity the given one started, or null. */
    protected static Intent nextStarted(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Waits until the activity has started one of the given class, and returns its intent. */
    protected static Intent waitForStart(Activity activity, Class<?> type) {
        Intent[] found = new Intent[1];
        waitFor("start of " + type.getSimpleName(), () -> {
            Intent next;
            // Drains the recorded starts. Starts of other classes are consumed and skipped, so a
            // later call cannot find them.
            while ((next = nextStarted(activity)) != null) {
                if (next.getComponent() != null && type.getName().equals(next.getComponent().getClassName())) {
                    found[0] = next;
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }

    /** Waits for the row, lays the list out (the paused clock sends no frames) and returns the row's view. */
    protected static View row(androidx.recyclerview.widget.RecyclerView rv, int position) {
        waitFor("row " + position, () -> rv.getAdapter() != null && count(rv) > position);
        // Moves the paused clock 100 ms so delayed adapter work runs before the layout.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
        // Fixed 1080 by 4000 px. Only rows inside that height get a view holder, so a row below it
        // makes the last line fail on null.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 4000);
        shadowOf(Looper.getMainLooper()).idle();
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Pulls the list to refresh while its path answers HTTP 500, then while the network is down: the refresh ends each time. */
    protected static void refreshEndsOnErrors(com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout refresh, String path) {
        // 500 is a server error; 0 is the network-down case.
        for (int status : new int[] {500, 0}) {
            server.fail(path, status);
            try {
                refresh.startRefresh();
                waitFor(path + " " + status + " refresh end", () -> !spinning(refresh));
            } finally {
                // Reset in finally, so a timeout does not leave the path failing for later tests
                // on the shared server.
                server.fail(path, 200);
            }
        }
    }

    /** Whether the list's pull-to-refresh header shows. */
    protected static boolean spinning(android.view.ViewGroup refresh) {
        // Only the first ProgressLayout child is looked at; no such child fails the test.
        for (int i = 0; i < refresh.getChildCount(); i++)
            if (refresh.getChildAt(i) instanceof com.lcodecore.tkrefreshlayout.header.progresslayout.ProgressLayout)
                return refresh.getChildAt(i).getVisibility() == View.VISIBLE;
        throw new AssertionError("no refresh header");
    }

    protected static int count(androidx.recyclerview.widget.RecyclerView rv) {
        return rv.getAdapter().getItemCount();
    }

    protected static String latestToast() {
        return ShadowToast.getTextOfLatestToast();
    }

    protected static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The texts of the shown TextViews under root, in tree order. */
    protected static java.util.List<String> texts(View root) {
        java.util.List<String> out = new java.util.ArrayList<>();
        // A hidden view hides its whole subtree, so nothing under it is listed.
        if (root.getVisibility() != View.VISIBLE) return out;
        // Empty texts are left out.
        if (root instanceof android.widget.TextView && ((android.widget.TextView) root).getText().length() > 0)
            out.add(((android.widget.TextView) root).getText().toString());
        if (root instanceof android.view.ViewGroup)
            for (int i = 0; i < ((android.view.ViewGroup) root).getChildCount(); i++)
                out.addAll(texts(((android.view.ViewGroup) root).getChildAt(i)));
        return out;
    }

    /** Clicks the shown view with this text (or its nearest clickable parent); fails if none. */
    protected static void clickText(View root, String text) {
        View v = withText(root, text);
        if (v == null) throw new AssertionError("no view shows " + text);
        while (!v.isClickable() && v.getParent() instanceof View) v = (View) v.getParent();
        click(v);
    }

    protected static View withText(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) return null;
        // Depth-first: the first match in tree order wins.
        if (root instanceof android.widget.TextView && text.equals(((android.widget.TextView) root).getText().toString())) return root;
        if (root instanceof android.view.ViewGroup)
            for (int i = 0; i < ((android.view.ViewGroup) root).getChildCount(); i++) {
                View v = withText(((android.view.ViewGroup) root).getChildAt(i), text);
                if (v != null) return v;
            }
        return null;
    }
}
