/*
 * Robolectric tests of the app's support screens: coupons, learn cards, files with audio playback,
 * messages, help, feedback, contact, web pages and WeChat sharing. Most tests sign in or seed the
 * fake server's model through server.model() and server.addUser, launch a screen, and drive its
 * views with click and setText. They then wait for row counts, toasts, started intents or changes
 * in the model. ProfileJobsTest supplies the helpers that find a bottom tab of MainActivity and
 * the view of a given fragment. The learn-card test edits a course's teacher list in the shared
 * model and puts the removed entry back in a finally block.
 */
package com.soldevex.zcmsjy;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.os.Environment;
import android.os.Looper;
import android.os.Handler;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.soldevex.zcmsjy.manage.MyApplication;
import com.soldevex.zcmsjy.ui.dailog.WechatDialog;
import com.soldevex.zcmsjy.ui.main.MainActivity;
import com.soldevex.zcmsjy.ui.main.me.card.LearnCardActivity;
import com.soldevex.zcmsjy.ui.main.me.comment.FeedBackActivity;
import com.soldevex.zcmsjy.ui.main.me.contact.ContactusActivity;
import com.soldevex.zcmsjy.ui.main.me.help.HelpActivity;
import com.soldevex.zcmsjy.ui.main.me.myfile.MP3Activity;
import com.soldevex.zcmsjy.ui.main.me.myfile.MyFileActivity;
import com.soldevex.zcmsjy.ui.main.me.myfile.MyfileChildFragment;
import com.soldevex.zcmsjy.ui.main.me.quan.MyQuanActivity;
import com.soldevex.zcmsjy.ui.main.me.quan.MyQuanChildFragment;
import com.soldevex.zcmsjy.ui.main.message.MessageFragment;
import com.soldevex.zcmsjy.ui.main.selection.course.CourseDetailActivity;
import com.soldevex.zcmsjy.ui.main.webview.WebActivity;
import com.soldevex.zcmsjy.utils.AppUtils;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import backend.Model;

import java.io.File;
import java.lang.reflect.Proxy;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

/** Issue 18: coupons, learn cards, files, messages, help, feedback, contact, web pages. */
public class SupportJobsTest extends AppTest {

    @Test
    public void couponUseGoesToHomeTab() throws Exception {
        signIn("13800138000", "123456");
        MainActivity main = launch(MainActivity.class);
        ViewPager pager = main.findViewById(R.id.mViewPager);
        // MainActivity is moved off the home tab first, so returning to index 0 can only come from
        // using the coupon.
        click(ProfileJobsTest.tab(main, 4));
        MyQuanActivity a = launch(MyQuanActivity.class);
        RecyclerView rv = ProfileJobsTest.fragmentView(a, MyQuanChildFragment.class).findViewById(R.id.mRecyclerView);
        waitFor("coupons", () -> count(rv) == 1);
        // Using a coupon has to reach the MainActivity launched above: it switches that activity's
        // pager to tab 0 and finishes the coupon screen.
        click(row(rv, 0).findViewById(R.id.iv_use_quan));
        waitFor("home tab", () -> pager.getCurrentItem() == 0);
        assertTrue(a.isFinishing());
    }

    @Test
    public void couponTabsEndTheirRefreshOnServerErrorAndNetworkDown() throws Exception {
        signIn("13800138000", "123456");
        MyQuanActivity a = launch(MyQuanActivity.class);
        ViewPager pager = a.findViewById(R.id.mViewPager);
        List<Fragment> tabs = a.getSupportFragmentManager().getFragments();
        // The paths go in pager order: unused, used, expired. The loop also relies on getFragments
        // listing the tab fragments in that same order.
        String[] paths = {"/user/coupon/list/unused", "/user/coupon/list/used", "/user/coupon/list/expired"};
        for (int i = 0; i < paths.length; i++) {
            pager.setCurrentItem(i);
            // Selecting a tab starts its first load. Waiting for calls in flight keeps that load
            // apart from the error runs made by refreshEndsOnErrors.
            awaitCallsInFlight();
            refreshEndsOnErrors(tabs.get(i).requireView().findViewById(R.id.mRefreshLayout), paths[i]);
        }
    }

    @Test
    public void usedAndExpiredTabsListTheirCoupons() throws Exception {
        signIn("13800138000", "123456");
        MyQuanActivity a = launch(MyQuanActivity.class);
        ViewPager pager = a.findViewById(R.id.mViewPager);
        List<Fragment> tabs = a.getSupportFragmentManager().getFragments();
        pager.setCurrentItem(2);
        RecyclerView expired = tabs.get(2).requireView().findViewById(R.id.mRecyclerView);
        waitFor("expired", () -> count(expired) == 1);
        // The one expired coupon in the seeded model is shown with the price text "满50-10".
        assertEquals("满50-10", ((TextView) row(expired, 0).findViewById(R.id.tv_quan_price)).getText().toString());
        pager.setCurrentItem(1);
        View used = tabs.get(1).requireView();
        // The used tab has no coupons, so it shows the no-data image and an empty list.
        waitFor("used", () -> used.findViewById(R.id.iv_nodata).getVisibility() == View.VISIBLE);
        assertEquals(0, count(used.findViewById(R.id.mRecyclerView)));
    }

    @Test
    public void learnCardActivateRejectsEmptyAndUnknownAndOpensCourse() throws Exception {
        signIn("13800138000", "123456");
        LearnCardActivity a = launch(LearnCardActivity.class);
        RecyclerView rv = a.findViewById(R.id.mRecyclerView);
        // Row 0 of the learn-card list is a header holding the code field, the activate button and
        // the search box, so card rows start at 1. A count of 2 means the header plus one card.
        View head = row(rv, 0);
        EditText code = head.findViewById(R.id.et_learn_card_id);
        click(head.findViewById(R.id.change_view));
        // The toast is read right after the click with no wait, so the empty-code check is made
        // locally and never reaches the server.
        assertEquals("请输入正确的激活码", latestToast());
        code.setText("LC000");
        click(head.findViewById(R.id.change_view));
        // The server's error code is shown as the toast text as it is.
        waitFor("unknown card", () -> "LEARN_CARD_NOT_EXIST".equals(latestToast()));
        code.setText("LC202400000001");
        click(head.findViewById(R.id.change_view));
        waitFor("activated", () -> count(rv) == 2);
        assertEquals("学习卡激活成功", latestToast());
        click(row(rv, 1));
        // Tapping the activated card's row opens the course with id 102.
        assertEquals(102, waitForStart(a, CourseDetailActivity.class).getIntExtra("id", 0));
        // Removing the first teacher id of the course at index 1 in the model lets the test check
        // how a record with no teacher name is drawn.
        com.google.gson.JsonArray teachers = server.model().data.getAsJsonArray("courses").get(1).getAsJsonObject().getAsJsonArray("teacherIds");
        com.google.gson.JsonElement teacher = teachers.remove(0);
        try {
            RecyclerView none = launch(LearnCardActivity.class).findViewById(R.id.mRecyclerView);
            waitFor("records", () -> count(none) == 2);
            // With the teacher gone, only the label "讲师：" is shown, with no name after it.
            assertEquals("讲师：", ((TextView) row(none, 1).findViewById(R.id.tv_teacher)).getText().toString());
        } finally {
            teachers.add(teacher);
        }
    }

    @Test
    public void messageRefreshEndsOnAnErrorOrOffline() throws Exception {
        signIn("13800138000", "123456");
        MainActivity main = launch(MainActivity.class);
        click(ProfileJobsTest.tab(main, 3));
        View page = ProfileJobsTest.fragmentView(main, MessageFragment.class);
        // The seeded model gives this user three messages. The first load must finish before the
        // error runs begin.
        waitFor("messages", () -> count(page.findViewById(R.id.mRecyclerView)) == 3);
        refreshEndsOnErrors(page.findViewById(R.id.mRefreshLayout), "/message/list/user");
    }

    @Test
    public void learnCardListEndsItsRefreshOnServerErrorAndNetworkDown() throws Exception {
        signIn("13800138000", "123456");
        LearnCardActivity a = launch(LearnCardActivity.class);
        // The list's first load has to finish before refreshEndsOnErrors drives its own refreshes.
        awaitCallsInFlight();
        refreshEndsOnErrors(a.findViewById(R.id.mRefreshLayout), "/user/learn_card/list");
    }

    @Test
    public void messagesListAndReadMark() throws Exception {
        signIn("13800138000", "123456");
        MainActivity main = launch(MainActivity.class);
        click(ProfileJobsTest.tab(main, 3));
        RecyclerView rv = ProfileJobsTest.fragmentView(main, MessageFragment.class).findViewById(R.id.mRecyclerView);
        waitFor("messages", () -> count(rv) == 3);
        TextView title = ProfileJobsTest.tab(main, 3).findViewById(R.id.tvBotNavTitle);
        // While a message is unread, the message tab's title carries a trailing dot.
        waitFor("unread mark", () -> title.getText().toString().equals("消息•"));
        assertEquals(View.VISIBLE, row(rv, 0).findViewById(R.id.read).getVisibility());
        click(row(rv, 0));
        // Opening a message passes its stored page path to WebActivity as "answer".
        assertEquals("messages/1.html", waitForStart(main, WebActivity.class).getStringExtra("answer"));
        // Opening an unread message records it as read on the server, and its row then hides the
        // unread mark.
        waitFor("read", () -> server.model().users.get("13800138000").readMessages.contains(1));
        waitFor("read mark", () -> row(rv, 0).findViewById(R.id.read).getVisibility() == View.GONE);
        // The read record is removed on the server only. The row still shows as read, so a second
        // open must not post the read again, and the server set stays without id 1.
        server.model().users.get("13800138000").readMessages.remove(1);
        Thread.sleep(600);
        click(row(rv, 0));
        waitForStart(main, WebActivity.class);
        awaitCallsInFlight();
        assertFalse(server.model().users.get("13800138000").readMessages.contains(1));
    }

    @Test
    public void helpQuestionOpensItsPage() throws Exception {
        HelpActivity a = launch(HelpActivity.class);
        RecyclerView rv = a.findViewById(R.id.mRecyclerView);
        waitFor("groups", () -> count(rv) == 2);
        // Each help group row holds its own nested list of questions. The first question of the
        // first group maps to "help/11.html".
        RecyclerView questions = row(rv, 0).findViewById(R.id.mRecyclerView);
        click(row(questions, 0));
        Intent page = waitForStart(a, WebActivity.class);
        assertEquals("help/11.html", page.getStringExtra("answer"));
        assertEquals("如何修改密码？", page.getStringExtra("title"));
    }

    @Test
    public void feedbackRejectsEmptyTextAndSends() throws Exception {
        signIn("13800138000", "123456");
        FeedBackActivity a = launch(FeedBackActivity.class);
        click(a.findViewById(R.id.tv_submit));
        // An empty description is rejected locally; the toast is checked at once, without waiting
        // for the server.
        assertEquals("问题描述不能为空", latestToast());
        ((EditText) a.findViewById(R.id.et_problem)).setText("视频打不开");
        click(a.findViewById(R.id.tv_submit));
        waitFor("sent", a::isFinishing);
        // The sent text must be the "problem" field of the newest feedback entry in the model.
        assertEquals("视频打不开", server.model().feedback.get(server.model().feedback.size() - 1).get("problem"));
    }

    @Test
    public void contactShowsHoursAndCopiesQq() throws Exception {
        signIn("13800138000", "123456");
        ContactusActivity a = launch(ContactusActivity.class);
        // The service hours come from the server, so the test waits for them.
        waitFor("hours", () -> ((TextView) a.findViewById(R.id.tv_time)).getText().toString().equals("周一至周五 9:00-18:00"));
        click(a.findViewById(R.id.tv_qq));
        // Tapping the QQ number both shows the toast and puts the number on the clipboard.
        assertTrue(ShadowToast.showedToast("QQ号已复制"));
        ClipboardManager clip = (ClipboardManager) a.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("800000000", clip.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void webPageByUrlAndByStoredAnswer() throws Exception {
        String url = "http://static.example/pages/about.html";
        WebActivity byUrl = launch(WebActivity.class, new Intent().putExtra("url", url).putExtra("title", "关于我们"));
        assertEquals("关于我们", ((TextView) byUrl.findViewById(R.id.mTvTitle)).getText().toString());
        // With a "url" extra, the page is loaded straight from that URL and the "title" extra
        // fills the title bar.
        assertEquals(url, shadowOf((WebView) byUrl.findViewById(R.id.mWebView)).getLastLoadedUrl());
        WebActivity byAnswer = launch(WebActivity.class, new Intent().putExtra("answer", "help/11.html"));
        WebView web = byAnswer.findViewById(R.id.mWebView);
        // With an "answer" extra, the page content is fetched and then passed to
        // loadDataWithBaseURL, so the test must wait for it.
        waitFor("answer page", () -> shadowOf(web).getLastLoadDataWithBaseURL() != null);
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("短信验证码"));
    }

    @Test
    public void shareDialogTellsChatFromMoments() {
        WebActivity a = launch(WebActivity.class);
        List<Integer> codes = new ArrayList<>();
        for (int id : new int[] {R.id.towechat, R.id.topengyouquan}) {
            // A new dialog is made for each button. Its callback gets code 0 for the chat button
            // and 1 for the moments button.
            WechatDialog d = new WechatDialog(a, R.style.DialogStyle, (code, data) -> codes.add(code));
            d.show();
            click(d.findViewById(id));
        }
        assertEquals(List.of(0, 1), codes);
    }

    @Test
    public void learnCardSearchByKeyword() throws Exception {
        // A fresh user keeps this test's activated card apart from the cards of the shared test
        // account.
        server.addUser("13600136010", "123456");
        signIn("13600136010", "123456");
        LearnCardActivity a = launch(LearnCardActivity.class);
        RecyclerView rv = a.findViewById(R.id.mRecyclerView);
        ((EditText) row(rv, 0).findViewById(R.id.et_learn_card_id)).setText("LC202400000002");
        click(row(rv, 0).findViewById(R.id.change_view));
        waitFor("activated", () -> count(rv) == 2);
        EditText query = row(rv, 0).findViewById(R.id.edit_query_learn_card_id);
        query.setText("英语");
        click(row(rv, 0).findViewById(R.id.imageView3));
        // A keyword that matches no card leaves only the header row and shows the no-data image.
        waitFor("no match", () -> count(rv) == 1);
        assertEquals(View.VISIBLE, a.findViewById(R.id.iv_nodata).getVisibility());
        query.setText("化学");
        click(row(rv, 0).findViewById(R.id.imageView3));
        waitFor("match", () -> count(rv) == 2);
        assertTrue(texts(row(rv, 1)).contains("高二化学知识点精讲"));
    }

    /** The rows of the file tab that lists this type (1 doc, 2 ppt, 3 mp3). */
    private static RecyclerView files(MyFileActivity a, int type) {
        // requireArguments throws for a fragment without arguments, so every fragment in the
        // manager must carry a "cntType" argument.
        for (Fragment f : a.getSupportFragmentManager().getFragments())
            if (f.requireArguments().getInt("cntType") == type) return f.requireView().findViewById(R.id.mRecyclerView);
        throw new AssertionError("no tab " + type);
    }

    @Test
    public void filesOpenPlayAndDelete() throws Exception {
        // The user id 7 picks the download folder Download/7/course that the file screen scans.
        AppUtils.INSTANCE.setInt("user_id", 7);
        File dir = new File(Environment.getExternalStorageDirectory(), "Download/7/course");
        dir.mkdirs();
        File doc = new File(dir, "讲义.doc"), ppt = new File(dir, "课件.pptx"), mp3 = new File(dir, "音频.mp3");
        // A file received under tencent/TIMfile_recv is listed too. This is why the ppt tab
        // expects two rows: the .pptx from the course folder and this .ppt.
        File received = new File(Environment.getExternalStorageDirectory(), "tencent/TIMfile_recv/课件2.ppt");
        received.getParentFile().mkdirs();
        for (File f : new File[] {doc, ppt, mp3, received}) Files.write(f.toPath(), new byte[] {1});
        // Both the shadow player and the metadata retriever need the duration: 180000 ms is shown
        // as 03:00.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(mp3.getPath()), new ShadowMediaPlayer.MediaInfo(180000, 0));
        ShadowMediaMetadataRetriever.addMetadata(mp3.getPath(), MediaMetadataRetriever.METADATA_KEY_DURATION, "180000");
        MyFileActivity a = launch(MyFileActivity.class);
        RecyclerView docs = files(a, 1), audio = files(a, 3);
        waitFor("files", () -> count(docs) == 1 && count(files(a, 2)) == 2 && count(audio) == 1);
        click(row(docs, 0).findViewById(R.id.tvname));
        // The started intent carries the real view intent in EXTRA_INTENT. Its data is a
        // FileProvider content URI with the file name percent-encoded.
        Intent open = nextStarted(a).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals("content://com.soldevex.zcmsjy.fileprovider/external/Download/7/course/%E8%AE%B2%E4%B9%89.doc", open.getData().toString());
        click(row(audio, 0).findViewById(R.id.tvname));
        Intent play = waitForStart(a, MP3Activity.class);
        // The player title is the file name without its extension.
        assertEquals("音频", play.getStringExtra("title"));
        MP3Activity m = launch(MP3Activity.class, play);
        assertEquals("03:00", ((TextView) m.findViewById(R.id.tv_total_time)).getText().toString());
        click(m.findViewById(R.id.iv_play_btn));
        assertTrue(m.getMediaPlayer().isPlaying());
        // Advancing the shadow looper by 45 seconds plays 45000 ms, which the seek bar and the
        // "00:45" label must show.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(45));
        SeekBar bar = m.findViewById(R.id.seekBar);
        waitFor("progress", () -> bar.getProgress() >= 45000);
        assertEquals("00:45", ((TextView) m.findViewById(R.id.tv_curr_time)).getText().toString());
        click(m.findViewById(R.id.iv_play_btn));
        assertFalse(m.getMediaPlayer().isPlaying());
        Thread.sleep(1100);
        shadowOf(Looper.getMainLooper()).idle();
        // Moving the seek bar to 90000 must seek the player to the same position in milliseconds.
        bar.setProgress(90000);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(90000, m.getMediaPlayer().getCurrentPosition());
        click(row(docs, 0).findViewById(R.id.iv_delete));
        // Deleting asks for confirmation first, and only the confirm button removes both the file
        // and its row.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tvConfirm));
        assertFalse(doc.exists());
        waitFor("deleted", () -> count(docs) == 0);
        // A scan's second result that comes after the page's view is gone leaves the views alone.
        MyfileChildFragment page = (MyfileChildFragment) a.getSupportFragmentManager().getFragments().get(0);
        // commitNow removes the page at once, before the message is sent. The test has no
        // assertion after that, so it passes as long as handling message 2 throws nothing.
        a.getSupportFragmentManager().beginTransaction().remove(page).commitNow();
        Handler h = page.getHandler();
        h.sendMessage(h.obtainMessage(2, new ArrayList<>()));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void shareButtonAfterAPaidOrderSendsToChatAndMoments() throws Exception {
        Model.Order paid = new Model.Order();
        // A paid order, status 1, is what lets the web page show its share button for this user.
        paid.status = 1;
        Model.User me = server.addUser("13600136011", "123456");
        me.orders.add(paid);
        signIn("13600136011", "123456");
        launch(MainActivity.class);
        // Waiting until the stored user id equals the new user's id ensures the profile has
        // loaded. The shared link is built from that id.
        waitFor("profile", () -> AppUtils.INSTANCE.getInt("user_id", -1) == me.id);
        IWXAPI wx = MyApplication.wxapi;
        List<SendMessageToWX.Req> sent = new ArrayList<>();
        // The proxy records each sendReq and passes every other call to the original API object.
        MyApplication.wxapi = (IWXAPI) Proxy.newProxyInstance(IWXAPI.class.getClassLoader(), new Class<?>[] {IWXAPI.class}, (o, m, args) ->
                m.getName().equals("sendReq") ? (Object) sent.add((SendMessageToWX.Req) args[0]) : m.invoke(wx, args));
        String url = "http://static.example/activity/invite.html?from=share";
        WebActivity a = launch(WebActivity.class, new Intent().putExtra("url", url).putExtra("id", 3).putExtra("shareUrl", url));
        View share = a.findViewById(R.id.share);
        waitFor("share button", () -> share.getVisibility() == View.VISIBLE);
        for (int target : new int[] {R.id.towechat, R.id.topengyouquan}) {
            click(share);
            click(ShadowDialog.getLatestDialog().findViewById(target));
        }
        assertEquals(2, sent.size());
        // Scene 0 is a chat and scene 1 is moments in the WeChat SDK, in the order the buttons
        // were pressed.
        assertEquals(List.of(0, 1), List.of(sent.get(0).scene, sent.get(1).scene));
        // The URL already has a query, so the user id is appended with "&oldUserId=".
        assertTrue(((WXWebpageObject) sent.get(0).message.mediaObject).webpageUrl.equals(url + "&oldUserId=" + me.id));
    }
}
