/*
 * Robolectric tests that drive the course-room flows: opening a course from the learning tabs,
 * joining a live lesson, downloading lesson documents, playing recorded lessons and replays, the
 * lesson calendar, and the player screens when the sample server answers with errors. Most tests
 * sign in as the sample user 13800138000, open a screen with an intent built from the server
 * model, and then wait on the main looper for text, a toast or a started intent before asserting.
 * Tests that edit the shared server model, or make an endpoint fail, put it back in a finally
 * block so later tests see the usual data. The static helpers expand, waitForText and up find a
 * row by its text in lists that were never laid out, and tapDay and tapArrow turn a day or a
 * column into touch points on the custom calendar.
 */
package com.soldevex.zcmsjy;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import backend.Model;

import com.gensee.entity.InitParam;
import com.gensee.fastsdk.GenseeLive;
import com.soldevex.zcmsjy.data.bean.LearnCourseBean;
import com.soldevex.zcmsjy.ui.adpter.LearnLiveItemListAdapter;
import com.soldevex.zcmsjy.ui.main.MainActivity;
import com.soldevex.zcmsjy.ui.main.learn.calendar.CourseCalendarActivity;
import com.soldevex.zcmsjy.view.CustomCalendar;
import com.soldevex.zcmsjy.ui.main.selection.course.CourseRootActivity;
import com.soldevex.zcmsjy.ui.main.selection.course.live.CourseClickAgainActivity;
import com.soldevex.zcmsjy.ui.main.selection.course.live.CourseLiveAgainActivity;
import com.soldevex.zcmsjy.ui.main.selection.course.live.PlayerActivity;
import com.soldevex.zcmsjy.ui.main.webview.PlayerWebActivity;
import com.soldevex.zcmsjy.utils.AppUtils;

import java.io.File;

import org.junit.Test;

public class CourseRoomJobsTest extends AppTest {

    /** Lays every list under v out at full height, so all its rows exist. */
    static void expand(View v) {
        if (v instanceof RecyclerView) {
            // The width is fixed at 1080 px and the height may grow to 8000 px, so the list
            // measures to the height of its content. Laying it out at that height makes the
            // RecyclerView bind a holder for every row that fits. Rows below 8000 px would still
            // not exist.
            v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.AT_MOST));
            v.layout(v.getLeft(), v.getTop(), v.getLeft() + 1080, v.getTop() + v.getMeasuredHeight());
        }
        // The recursion also walks into a RecyclerView's own rows, so lists nested inside rows are
        // expanded too.
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) expand(((ViewGroup) v).getChildAt(i));
    }

    /** Waits for a view showing the text under root, laying root out on each pass. */
    static View waitForText(View root, String text) {
        // A one-element array lets the lambda hand back the view it found, because a lambda may
        // only capture effectively final locals.
        View[] found = new View[1];
        waitFor(text, () -> {
            // Layout is redone on each pass because rows bound after data arrives only appear once
            // the list is laid out again.
            expand(root);
            return (found[0] = withText(root, text)) != null;
        });
        return found[0];
    }

    /** The ancestor of v with the given id, or the row of the nearest RecyclerView. */
    static View up(View v, int id) {
        while (v.getId() != id && !(v.getParent() instanceof RecyclerView)) v = (View) v.getParent();
        // The loop ends at the first view that has the id, or at a direct child of a RecyclerView,
        // which is its row. The tests pass -2 as an id that no view matches, so with -2 the walk
        // only ends at the row.
        return v;
    }

    /**
     * Maps a catalogue course id to the id of the user's enrolment in the server model, as the
     * string the course room reads from its "id" extra. The first matching enrolment wins, and the
     * test fails when the user has none.
     */
    static String userCourseId(String phone, int courseId) {
        for (Model.UserCourse uc : server.model().users.get(phone).courses) if (uc.courseId == courseId) return String.valueOf(uc.id);
        throw new AssertionError("no course " + courseId);
    }

    /** Opens the course room of the first sample user's course, as the learning tabs do. */
    static CourseRootActivity room(int courseId, int type) throws Exception {
        // The user id and name make up the live nickname ("小明-10001"). With "usewifi" set to
        // "true", playing a lesson does not ask about Wi-Fi first.
        signIn("13800138000", "123456");
        AppUtils.INSTANCE.setInt("user_id", 10001);
        AppUtils.INSTANCE.setString("user_name", "小明");
        AppUtils.INSTANCE.setString("usewifi", "true");
        // Type 0 is used for the live course and 1 for the on-demand course, matching what the two
        // learning tabs put in this extra.
        return launch(CourseRootActivity.class, new Intent().putExtra("id", userCourseId("13800138000", courseId)).putExtra("type", type));
    }

    @Test
    public void learnTabsOpenTheCourseRoom() throws Exception {
        signIn("13800138000", "123456");
        MainActivity main = launch(MainActivity.class);
        ViewPager pager = main.findViewById(R.id.mViewPager);
        // Page 1 of the pager is the live learning list, and its fragment is at index 1 of the
        // manager's list.
        pager.setCurrentItem(1, false);
        Fragment live = main.getSupportFragmentManager().getFragments().get(1);
        up(waitForText(live.getView(), "高一数学同步直播课"), -2).performClick();
        Intent room = waitForStart(main, CourseRootActivity.class);
        assertEquals(0, room.getIntExtra("type", -1));
        assertEquals(userCourseId("13800138000", 101), room.getStringExtra("id"));

        pager.setCurrentItem(2, false);
        Fragment click = main.getSupportFragmentManager().getFragments().get(2);
        // The pause puts this second row tap past the app's double-tap window, so it is not taken
        // as a repeat of the first tap.
        Thread.sleep(600);
        up(waitForText(click.getView(), "初二物理精讲点播课"), -2).performClick();
        Intent room2 = waitForStart(main, CourseRootActivity.class);
        assertEquals(1, room2.getIntExtra("type", -1));

        // The intent fired by the live tab is launched for real, to check that the room loads the
        // lessons and the title of that course.
        CourseRootActivity a = launch(CourseRootActivity.class, room);
        waitForText(a.getWindow().getDecorView(), "函数的表示");
        assertEquals("高一数学同步直播课", ((TextView) a.findViewById(R.id.tv_title)).getText().toString());
    }

    @Test
    public void learnTabsUseALaterLoginAndEndARefreshOnErrors() throws Exception {
        // With an empty token the home screen starts signed out, and signIn only runs afterwards.
        // The tabs must then load their lists with the later login.
        AppUtils.INSTANCE.setString("token", "");
        MainActivity main = launch(MainActivity.class);
        signIn("13800138000", "123456");
        ((ViewPager) main.findViewById(R.id.mViewPager)).setCurrentItem(1, false);
        View live = main.getSupportFragmentManager().getFragments().get(1).getView();
        waitForText(live, "高一数学同步直播课");
        // Both tabs load from the same /user/course/list endpoint, so the same error check runs
        // against each tab's refresh layout.
        refreshEndsOnErrors(live.findViewById(R.id.mRefreshLayout), "/user/course/list");
        ((ViewPager) main.findViewById(R.id.mViewPager)).setCurrentItem(2, false);
        View click = main.getSupportFragmentManager().getFragments().get(2).getView();
        waitForText(click, "初二物理精讲点播课");
        refreshEndsOnErrors(click.findViewById(R.id.mRefreshLayout), "/user/course/list");
    }

    @Test
    public void joinLiveWithNicknameOtherwiseAskForOne() throws Exception {
        // Clearing the SDK's last init parameters makes the null check below reflect only this
        // test's taps.
        GenseeLive.reset();
        CourseRootActivity a = room(101, 0);
        View row = up(waitForText(a.getWindow().getDecorView(), "函数的表示"), R.id.cl_class);
        // With no nickname, the join stops at the toast before the live SDK is initialised.
        AppUtils.INSTANCE.setString("user_name", "");
        row.performClick();
        waitFor("nickname check", () -> "检测到昵称未设置，请先设置昵称".equals(latestToast()));
        assertNull(GenseeLive.getLastInitParam());

        AppUtils.INSTANCE.setString("user_name", "小明");
        row.performClick();
        waitFor("live join", () -> GenseeLive.getLastInitParam() != null);
        InitParam p = GenseeLive.getLastInitParam();
        // The nickname is user_name and user_id joined by "-", both set by room().
        assertEquals("小明-10001", p.getNickName());
        assertEquals("10112001", p.getNumber());
        // A successful join closes the course room.
        assertTrue(a.isFinishing());

        CourseRootActivity b = room(101, 0);
        up(waitForText(b.getWindow().getDecorView(), "函数的单调性"), R.id.cl_class).performClick();
        // This lesson has not started yet, so tapping it only shows the "not started" toast.
        assertEquals("直播未开始", latestToast());

        // The third section of the first course's first group is that same lesson. Without
        // startMinutes, its row shows "暂未开始" instead of a time.
        com.google.gson.JsonObject unset = server.model().data.getAsJsonArray("courses").get(0).getAsJsonObject()
                .getAsJsonArray("classifies").get(0).getAsJsonObject().getAsJsonArray("sections").get(2).getAsJsonObject();
        com.google.gson.JsonElement start = unset.remove("startMinutes");
        try {
            CourseRootActivity c = room(101, 0);
            View later = up(waitForText(c.getWindow().getDecorView(), "函数的单调性"), R.id.cl_class);
            assertEquals("暂未开始", ((TextView) later.findViewById(R.id.tv_learn_state)).getText().toString());
        } finally {
            // The start time is put back even when an assertion fails, so the shared model stays
            // as the other tests expect.
            unset.add("startMinutes", start);
        }
    }

    @Test
    public void downloadDocIntoUsersFolderOnce() throws Exception {
        CourseRootActivity a = room(103, 1);
        View row = up(waitForText(a.getWindow().getDecorView(), "力的概念"), -2);
        // The path is Download/<user id>/<course title>·<lesson title>.<extension> under external
        // storage. User id 10001 comes from room().
        File file = new File(Environment.getExternalStorageDirectory(), "Download/10001/初二物理精讲点播课·力的概念.doc");
        // Deleting first keeps a file from an earlier run from turning the first tap into the
        // "already exists" case.
        file.delete();
        row.findViewById(R.id.tv_word_down).performClick();
        // The success toast comes at once, but the file is written later, so the test then waits
        // for it to have content.
        assertEquals("已下载,请到我的课件查看", latestToast());
        waitFor("file", () -> file.length() > 0);
        row.findViewById(R.id.tv_word_down).performClick();
        assertEquals("文件已存在", latestToast());
        View newton = up(withText(a.getWindow().getDecorView(), "牛顿第一定律"), -2);
        File pptx = new File(file.getParentFile(), "初二物理精讲点播课·牛顿第一定律.pptx");
        pptx.delete();
        newton.findViewById(R.id.tv_ppt_down).performClick();
        waitFor("pptx", () -> pptx.length() > 0);
        newton.findViewById(R.id.tv_ppt_down).performClick();
        assertEquals("文件已存在", latestToast());
        // The third lesson has no slide link, so the tap ends at the "no download link" toast.
        up(withText(a.getWindow().getDecorView(), "光的反射"), -2).findViewById(R.id.tv_ppt_down).performClick();
        assertEquals("无下载链接", latestToast());
    }

    @Test
    public void learnedHighlightLeavesAReusedLessonRow() throws Exception {
        Model.UserCourse uc = server.model().users.get("13800138000").courses.stream().filter(c -> c.courseId == 103).findFirst().get();
        // The learned set is copied so it can be restored exactly in the finally block.
        java.util.Set<Integer> before = new java.util.HashSet<>(uc.learned);
        // Only the first lesson is learned, whichever test played the second before.
        uc.learned.clear();
        // 10311 is the id of the first lesson, "力的概念".
        uc.learned.add(10311);
        try {
            CourseRootActivity a = room(103, 1);
            View learned = up(waitForText(a.getWindow().getDecorView(), "力的概念"), -2);
            RecyclerView list = (RecyclerView) learned.getParent();
            // Rebinding the learned row's holder to position 1, the unlearned second lesson, is
            // what recycling does. The background must then drop the learned highlight and go back
            // to the plain white shape.
            list.getAdapter().onBindViewHolder(list.getChildViewHolder(learned), 1);
            assertEquals(R.drawable.shape_white_r10, shadowOf(learned.findViewById(R.id.cl_root).getBackground()).getCreatedFromResId());
        } finally {
            uc.learned.clear();
            uc.learned.addAll(before);
        }
    }

    @Test
    public void playRecordedLesson() throws Exception {
        CourseRootActivity a = room(103, 1);
        View row = up(waitForText(a.getWindow().getDecorView(), "牛顿第一定律"), -2);
        row.findViewById(R.id.tv_course_name).performClick();
        Intent play = waitForStart(a, PlayerActivity.class);
        // The player receives the lesson id as a string extra, unlike the web replay player, which
        // receives an int.
        assertEquals("10312", play.getStringExtra("courseid"));
        PlayerActivity p = launch(PlayerActivity.class, play);
        com.soldevex.zcmsjy.view.SmartPickVideo video = p.findViewById(R.id.video_player);
        waitFor("video", () -> "http://static.example/video/10312.mp4".equals(video.getUrl()));
        // Playing the lesson records it as learned for the user in the server model.
        waitFor("learned", () -> server.model().users.get("13800138000").courses.stream().anyMatch(c -> c.learned.contains(10312)));
    }

    @Test
    public void nonWifiAsksBeforePlaying() throws Exception {
        CourseRootActivity a = room(103, 1);
        // The Wi-Fi allowance is turned off after the room has opened. The tap below still asks,
        // and confirming carries on to the player with the tapped lesson's id.
        AppUtils.INSTANCE.setString("usewifi", "false");
        up(waitForText(a.getWindow().getDecorView(), "力的概念"), -2).findViewById(R.id.tv_course_name).performClick();
        android.app.Dialog d = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertEquals("允许在非Wi-Fi下播放？", ((TextView) d.findViewById(R.id.textView8)).getText().toString());
        d.findViewById(R.id.tvConfirm).performClick();
        assertEquals("10311", waitForStart(a, PlayerActivity.class).getStringExtra("courseid"));
    }

    @Test
    public void replayOrNothingToReplay() throws Exception {
        CourseRootActivity a = room(101, 0);
        up(waitForText(a.getWindow().getDecorView(), "集合的概念"), R.id.cl_class).performClick();
        Intent web = waitForStart(a, PlayerWebActivity.class);
        // An ended live lesson opens the web replay player, and the lesson id is passed as an int.
        assertEquals(10111, web.getIntExtra("courseid", -1));
        PlayerWebActivity w = launch(PlayerWebActivity.class, web);
        waitFor("replay title", () -> "集合的概念".contentEquals(((TextView) w.findViewById(R.id.mTvTitle)).getText()));
        assertEquals(View.GONE, w.findViewById(R.id.iv_nodata).getVisibility());
        View list = w.findViewById(R.id.mRefreshLayout);
        // The menu shows the replay list. Picking row 1 hides the list again and loads the replay
        // page whose URL ends in "-2", with the nickname as a query parameter.
        click(w.findViewById(R.id.menu));
        assertEquals(View.VISIBLE, list.getVisibility());
        click(row(w.findViewById(R.id.mRecyclerView), 1).findViewById(R.id.clgrade));
        assertEquals(View.GONE, list.getVisibility());
        assertTrue(((com.tencent.smtt.sdk.WebView) w.findViewById(R.id.x5webView)).getUrl().startsWith("http://static.example/replay/10111-2.html?nickname="));

        // Lesson 10112 has no replay, so the "no data" image appears instead.
        PlayerWebActivity none = launch(PlayerWebActivity.class, new Intent(web).putExtra("courseid", 10112));
        waitFor("no replay", () -> none.findViewById(R.id.iv_nodata).getVisibility() == View.VISIBLE);
    }

    static Object field(Object o, String name) throws Exception {
        // getDeclaredField only searches the object's own class, not its superclasses. Here it
        // reaches private state of CustomCalendar.
        java.lang.reflect.Field f = o.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(o);
    }

    /** Taps the calendar's cell of the day the server places minutes from its start. */
    static void tapDay(CustomCalendar c, int minutes) throws Exception {
        java.util.Calendar d = java.util.Calendar.getInstance();
        d.setTimeInMillis(server.model().started + minutes * 60000L);
        // The weekday of the calendar's month field, minus 1, counts the blank cells before the
        // first day with Sunday first, and the day of the month minus 1 is added. For example, a
        // month field on a Wednesday (DAY_OF_WEEK 4) and a target of the 10th give cell 3 + 9 =
        // 12, which is column 5 of row 1.
        int cell = ((java.util.Calendar) field(c, "month")).get(java.util.Calendar.DAY_OF_WEEK) - 1 + d.get(java.util.Calendar.DAY_OF_MONTH) - 1;
        float x = (cell % 7 + 0.5f) * c.getWidth() / 7f;
        // The row grid starts below the title band and the week header. Adding half a column or
        // row puts the touch in the middle of the cell.
        float y = (float) field(c, "titleHeight") + (float) field(c, "weekHeight") + (cell / 7 + 0.5f) * (float) field(c, "rowHeight");
        c.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        c.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, y, 0));
        // Idling runs the work the tap posted, so the day's lesson list is loaded before the
        // caller looks for rows.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void calendarMarksLessonDaysAndOpensThem() throws Exception {
        GenseeLive.reset();
        signIn("13800138000", "123456");
        AppUtils.INSTANCE.setInt("user_id", 10001);
        AppUtils.INSTANCE.setString("user_name", "小明");
        CourseCalendarActivity a = launch(CourseCalendarActivity.class);
        CustomCalendar c = a.findViewById(R.id.mcalendar);
        // The marks map is keyed by day of the month, as the containsKey checks below use it.
        java.util.Map<?, ?> marks = (java.util.Map<?, ?>) field(c, "marks");
        waitFor("marks", () -> !marks.isEmpty());
        java.util.Calendar d = java.util.Calendar.getInstance();
        // -2880 minutes is two days before the server's start time, the day of the ended lesson
        // with a replay.
        d.setTimeInMillis(server.model().started - 2880 * 60000L);
        assertTrue(marks.containsKey(d.get(java.util.Calendar.DAY_OF_MONTH)));

        tapDay(c, -2880);
        up(waitForText(a.findViewById(R.id.mRecyclerView), "集合的概念"), -2).performClick();
        Intent web = waitForStart(a, PlayerWebActivity.class);
        assertEquals(10111, web.getIntExtra("courseid", -1));

        Thread.sleep(1100);
        // -30 minutes is a lesson that began half an hour before the server's start time, so
        // tapping it joins the live lesson.
        tapDay(c, -30);
        up(waitForText(a.findViewById(R.id.mRecyclerView), "函数的表示"), -2).performClick();
        waitFor("live join", () -> GenseeLive.getLastInitParam() != null);
        assertEquals("小明-10001", GenseeLive.getLastInitParam().getNickName());

        // 1440 minutes is a day after the start time, so that lesson has not begun yet.
        tapDay(c, 1440);
        up(waitForText(a.findViewById(R.id.mRecyclerView), "函数的单调性"), -2).performClick();
        assertEquals("直播未开始", latestToast());

        // A tap in the rightmost column of the title band moves to another month, which has no
        // marks. A tap in the leftmost column moves back and loads the marks again.
        tapArrow(c, 6);
        assertTrue(marks.isEmpty());
        tapArrow(c, 0);
        waitFor("marks again", () -> marks.containsKey(d.get(java.util.Calendar.DAY_OF_MONTH)));
    }

    @Test
    public void learnListHolderShowsTheStateOfTheRowItNowHolds() throws Exception {
        signIn("13800138000", "123456");
        MainActivity main = launch(MainActivity.class);
        ((ViewPager) main.findViewById(R.id.mViewPager)).setCurrentItem(1, false);
        View learn = main.getSupportFragmentManager().getFragments().get(1).getView();
        waitForText(learn, "高一数学同步直播课");
        // This is the first course of the live learning tab, taken from that tab's adapter.
        LearnCourseBean.DataBean course = (LearnCourseBean.DataBean) ((LearnLiveItemListAdapter) ((RecyclerView) learn.findViewById(R.id.mRecyclerView)).getAdapter()).getList().get(0);
        // Setting expiry a minute before the server's start time makes this course expired.
        course.getCourse().setExpirationDate(server.model().started - 60000L);
        CourseCalendarActivity a = launch(CourseCalendarActivity.class);
        CustomCalendar c = a.findViewById(R.id.mcalendar);
        java.util.Map<?, ?> marks = (java.util.Map<?, ?>) field(c, "marks");
        waitFor("marks", () -> !marks.isEmpty());
        tapDay(c, 1440);
        RecyclerView rv = a.findViewById(R.id.mRecyclerView);
        RecyclerView.ViewHolder holder = rv.getChildViewHolder(up(waitForText(rv, "函数的单调性"), -2));
        LearnLiveItemListAdapter adapter = (LearnLiveItemListAdapter) rv.getAdapter();
        // The expired course is appended and bound into the holder that showed "函数的单调性", as
        // recycling would do.
        adapter.getList().add(course);
        adapter.onBindViewHolder(holder, 1);
        // The 100 ms of idling lets work posted during the bind run before the views are checked.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
        assertEquals(View.GONE, holder.itemView.findViewById(R.id.tv_again_state).getVisibility());
        // Toasts are reset first, so the null check shows that tapping the expired row raised no
        // toast of its own.
        org.robolectric.shadows.ShadowToast.reset();
        click(holder.itemView);
        assertNull(latestToast());
        // Rebinding the holder to the original lesson must not keep the expired course's state on
        // this icon.
        adapter.onBindViewHolder(holder, 0);
        assertEquals(View.INVISIBLE, holder.itemView.findViewById(R.id.iv_quan_state).getVisibility());
    }

    static void tapArrow(CustomCalendar c, int column) {
        float x = (column + 0.5f) * c.getWidth() / 7f;
        c.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, 10, 0));
        c.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, 10, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void eyeCareReminderAfterTheViewTimeLimit() throws Exception {
        CourseRootActivity a = room(103, 1);
        // The pause puts this row tap past the app's double-tap window.
        Thread.sleep(600);
        up(waitForText(a.getWindow().getDecorView(), "力的概念"), -2).findViewById(R.id.tv_course_name).performClick();
        long start = android.os.SystemClock.uptimeMillis();
        PlayerActivity p = launch(PlayerActivity.class, waitForStart(a, PlayerActivity.class));
        waitFor("video", () -> ((com.soldevex.zcmsjy.view.SmartPickVideo) p.findViewById(R.id.video_player)).getUrl() != null);
        waitFor("eye care", () -> "请打开护眼模式！".equals(latestToast()));
        // 2 700 000 ms is 45 minutes of uptime, so the reminder did not come before the view-time
        // limit had passed.
        assertTrue(android.os.SystemClock.uptimeMillis() - start >= 2700_000L);
    }

    @Test
    public void calendarSaysWhenAnEndedLessonHasNoReplay() throws Exception {
        // The first section of the first group is the ended lesson shown two days before the
        // server's start time.
        com.google.gson.JsonObject section = server.model().data.getAsJsonArray("courses").get(0).getAsJsonObject()
                .getAsJsonArray("classifies").get(0).getAsJsonObject().getAsJsonArray("sections").get(0).getAsJsonObject();
        com.google.gson.JsonElement replay = section.remove("replay");
        try {
            signIn("13800138000", "123456");
            CourseCalendarActivity a = launch(CourseCalendarActivity.class);
            CustomCalendar c = a.findViewById(R.id.mcalendar);
            java.util.Map<?, ?> marks = (java.util.Map<?, ?>) field(c, "marks");
            waitFor("marks", () -> !marks.isEmpty());
            tapDay(c, -2880);
            Thread.sleep(600);
            up(waitForText(a.findViewById(R.id.mRecyclerView), "集合的概念"), -2).performClick();
            waitFor("no replay", () -> "暂无录播视频".equals(latestToast()));
            // Every intent started since the tap is drained, to check that the toast came instead
            // of the web replay player.
            for (Intent next; (next = nextStarted(a)) != null; ) assertFalse(String.valueOf(next.getComponent()).contains("PlayerWebActivity"));
        } finally {
            section.add("replay", replay);
        }
    }

    /** Waits for the app's calls in flight to end without running their callbacks. */
    static void callsEnd() throws InterruptedException {
        // The dispatcher of Retrofit's OkHttp client counts the calls that are running, not the
        // queued ones. Polling here on the test thread never idles the main looper, so the answers
        // posted there wait.
        okhttp3.Dispatcher d = ((okhttp3.OkHttpClient) com.soldevex.zcmsjy.data.remote.retrofit.RetrofitWork.INSTANCE.getRetrofit().callFactory()).dispatcher();
        while (d.runningCallsCount() > 0) Thread.sleep(20);
    }

    /** Runs the main looper for a second, so the answers of the players' own clients arrive. */
    static void answers() {
        // The condition turns true only after a second of wall-clock time, so waitFor keeps
        // running the looper until then.
        long end = System.currentTimeMillis() + 1000;
        waitFor("answers", () -> System.currentTimeMillis() > end);
    }

    @Test
    public void roomSurvivesAnErrorAnswer() throws Exception {
        // The detail endpoint answers 500 while the room loads. The title must still be visible
        // afterwards, and in finally the endpoint is set back to 200.
        server.fail("/user/course/detail", 500);
        try {
            CourseRootActivity a = room(103, 1);
            awaitCallsInFlight();
            assertEquals(View.VISIBLE, a.findViewById(R.id.mTvTitle).getVisibility());
        } finally {
            server.fail("/user/course/detail", 200);
        }
    }

    @Test
    public void roomTipSurvivesAnErrorAnswer() throws Exception {
        CourseRootActivity a = room(103, 1);
        // The first detail load finishes normally before the endpoint is changed.
        awaitCallsInFlight();
        server.fail("/user/course/detail", 0);
        try {
            a.CourseDetail(a.getId());
            // Only the network side is waited for, so this call's answer is still undelivered when
            // the endpoint is switched to 500 below.
            callsEnd();
            server.fail("/user/course/detail", 500);
            awaitCallsInFlight();
        } finally {
            server.fail("/user/course/detail", 200);
        }
    }

    static Intent lesson() {
        // Builds the extras the player screens read: the user's enrolment id, lesson 10312 as a
        // string, the teacher, the course and lesson titles, a live time and a picture URL.
        return new Intent().putExtra("userCourseid", userCourseId("13800138000", 103)).putExtra("courseid", "10312").putExtra("teacher", "王强")
                .putExtra("title", "初二物理精讲点播课").putExtra("ctitle", "牛顿第一定律").putExtra("livetime", "2026-12-31").putExtra("pic", "http://static.example/p.png");
    }

    @Test
    public void playerSurvivesAnErrorOnTheViewLimit() throws Exception {
        signIn("13800138000", "123456");
        // The view-time-limit endpoint fails, yet the player must still set up its video.
        // answers() then gives the failing reply time to arrive.
        server.fail("/configuration/view_time_limit", 500);
        try {
            PlayerActivity p = launch(PlayerActivity.class, lesson());
            waitFor("video", () -> ((com.soldevex.zcmsjy.view.SmartPickVideo) p.findViewById(R.id.video_player)).getUrl() != null);
            answers();
        } finally {
            server.fail("/configuration/view_time_limit", 200);
        }
    }

    @Test
    public void playerSurvivesAnErrorOnTheVideo() throws Exception {
        signIn("13800138000", "123456");
        server.fail("/user/course/section/credentials/video", 500);
        try {
            launch(PlayerActivity.class, lesson());
            answers();
        } finally {
            server.fail("/user/course/section/credentials/video", 200);
        }
    }

    @Test
    public void clickAgainPlaysAndComesBack() throws Exception {
        signIn("13800138000", "123456");
        org.robolectric.android.controller.ActivityController<CourseClickAgainActivity> c = org.robolectric.Robolectric.buildActivity(CourseClickAgainActivity.class,
                lesson().setClassName("com.soldevex.zcmsjy", CourseClickAgainActivity.class.getName())).setup();
        com.shuyu.gsyvideoplayer.video.ListGSYVideoPlayer v = c.get().findViewById(R.id.detail_player);
        waitFor("video", () -> "http://static.example/video/10312.mp4".equals(v.getUrl()));
        // A full pause-to-resume cycle must not close the screen.
        c.pause().stop().restart().start().resume();
        assertFalse(c.get().isFinishing());
    }

    @Test
    public void clickAgainSurvivesAnErrorOnTheVideo() throws Exception {
        signIn("13800138000", "123456");
        server.fail("/user/course/section/credentials/video", 500);
        try {
            launch(CourseClickAgainActivity.class, lesson());
            answers();
        } finally {
            server.fail("/user/course/section/credentials/video", 200);
        }
    }

    @Test
    public void liveAgainPlaysItsLessonsInTurn() throws Exception {
        signIn("13800138000", "123456");
        com.google.gson.JsonArray videos = null;
        // This finds the video list of section 10312 in the server model.
        for (com.google.gson.JsonElement c : server.model().data.getAsJsonArray("courses"))
            for (com.google.gson.JsonElement k : c.getAsJsonObject().getAsJsonArray("classifies"))
                for (com.google.gson.JsonElement s : k.getAsJsonObject().getAsJsonArray("sections"))
                    if (s.getAsJsonObject().get("id").getAsInt() == 10312) videos = s.getAsJsonObject().getAsJsonArray("video");
        // A second URL is added, so the lesson has two videos to play in turn.
        videos.add("http://static.example/video/10312-2.mp4");
        try {
            CourseLiveAgainActivity a = launch(CourseLiveAgainActivity.class, lesson());
            com.soldevex.zcmsjy.view.SmartPickVideo v = a.findViewById(R.id.detail_player);
            assertNotNull("player laid out", v);
            waitFor("first lesson", () -> "http://static.example/video/10312.mp4".equals(v.getUrl()));
            // Tapping "again" moves the player straight to the second video.
            click(a.findViewById(R.id.tv_again));
            assertEquals("http://static.example/video/10312-2.mp4", v.getUrl());
        } finally {
            // Index 1 is the URL added above, so removing it restores the model.
            videos.remove(1);
        }
    }
}
