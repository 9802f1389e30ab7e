/*
 * Plays back a recorded live course: the launching intent supplies the header texts, the cover
 * image and the ids for a signed credentials request, whose asynchronous reply fills a list of
 * playable sections. Two parallel lists, urls and lessonNumbers, are filled together in that reply
 * and then shared by the list player, the lesson strip and the next button. Playback does not
 * start when the sources arrive; the player is only set up, and the replay button starts it once
 * the network check passes. Orientation handling comes from the base class through
 * orientationUtils, which the lock listener and onConfigurationChanged toggle.
 */
package com.soldevex.zcmsjy.ui.main.selection.course.live;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.readystatesoftware.chuck.ChuckInterceptor;
import com.shuyu.gsyvideoplayer.GSYBaseActivityDetail;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.listener.LockClickListener;
import com.shuyu.gsyvideoplayer.model.GSYVideoModel;
import com.shuyu.gsyvideoplayer.video.ListGSYVideoPlayer;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer;
import com.soldevex.zcmsjy.R;
import com.soldevex.zcmsjy.data.bean.RootViedoBean;
import com.soldevex.zcmsjy.data.bean.downloadVo;
import com.soldevex.zcmsjy.data.remote.ApiService;
import com.soldevex.zcmsjy.manage.MyApplication;
import com.soldevex.zcmsjy.ui.adpter.TVListAdapter;
import com.soldevex.zcmsjy.ui.listener.OnClickListener;
import com.soldevex.zcmsjy.utils.AppUtils;
import com.soldevex.zcmsjy.utils.Base64Util;
import com.soldevex.zcmsjy.utils.HamcSha1Util;
import com.soldevex.zcmsjy.utils.SPUtils;
import com.soldevex.zcmsjy.utils.ToastUtil;
import com.soldevex.zcmsjy.utils.WifiUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.OkHttpClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The base detail activity drives the player through getGSYVideoPlayer and sends player events to
 * the overridden callbacks below, such as onEnterFullscreen and onQuitFullscreen.
 */
public class CourseClickAgainActivity extends GSYBaseActivityDetail<ListGSYVideoPlayer> {

    ListGSYVideoPlayer detailPlayer;
    private String userCourseid;
    private String courseSectionId;
    private String teacher;
    private String Authorization;
    /**
     * Read once when the activity is constructed, so a token stored later is not seen by this
     * instance.
     */
    private String token = AppUtils.INSTANCE.getString("token", "");
    private String timestamp;
    private ApiService apiService;
    private Retrofit retrofit;
    /**
     * Parallel to lessonNumbers: entry i has the title "第(i+1)节" and lessonNumbers holds i+1 at
     * the same index, so with three videos the numbers are [1, 2, 3].
     */
    ArrayList<GSYVideoModel> urls = new ArrayList<>();
    ArrayList<Integer> lessonNumbers = new ArrayList<>();
    private TVListAdapter tvListAdapter;
    private RecyclerView recyclerView;
    TextView next;
    private Context context;
    TextView tv_teacher, tvTitle, tv_ctitle, tv_time, tv_live_again;    //屏幕上的文字
    private String title;
    private String ctitle;
    private String livetime;
    private String pic;
    ImageView startpivc;
    ImageView ivback;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Log.i("clecely", "onCreate");
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.my_vedio_item);
        tv_teacher = findViewById(R.id.tv_teacher);
        tvTitle = findViewById(R.id.tv_title);
        ivback = findViewById(R.id.iv_back);
        tv_ctitle = findViewById(R.id.tv_ctitle);
        context = this;
        detailPlayer = findViewById(R.id.detail_player);
        next = findViewById(R.id.next);
        tv_time = findViewById(R.id.tv_time);
        tv_live_again = findViewById(R.id.tv_live_again);
        startpivc = findViewById(R.id.startpivc);

        userCourseid = getIntent().getStringExtra("userCourseid");
        // The "courseid" extra must be a decimal integer string, because getVideoCredentials
        // passes it to Integer.parseInt.
        courseSectionId = getIntent().getStringExtra("courseid");
        teacher = getIntent().getStringExtra("teacher");
        title = getIntent().getStringExtra("title");
        ctitle = getIntent().getStringExtra("ctitle");
        livetime = getIntent().getStringExtra("livetime");
        pic = getIntent().getStringExtra("pic");

        tvTitle.setText(title);
        tv_ctitle.setText(ctitle);
        tv_teacher.setText("讲师：" + teacher);
        tv_time.setText("直播时间：" + livetime);
        Log.i("asdasd", teacher);

        //搜索id进行视频播放
        getVideoCredentials();
        //视频
        initVideo();
        // The cover image stays over the player until the replay button hides it. It is loaded
        // with the application context rather than the activity.
        Log.i("sdasd", pic);
        Glide.with(MyApplication.getContext()).asBitmap().load(pic).into(startpivc);
        //增加title
        resolveNormalVideoUI();

        //是否可以滑动调整
        detailPlayer.setIsTouchWiget(true);

        //设置旋转
        detailPlayer.setRotateViewAuto(true);

        detailPlayer.setLockLand(true);
        detailPlayer.setShowFullAnimation(true);
        detailPlayer.setNeedLockFull(true);

        detailPlayer.setAutoFullWithSize(true);
        // The activity itself receives the player's callbacks, which is how the fullscreen
        // overrides below are reached.
        detailPlayer.setVideoAllCallBack(this);
        detailPlayer.setLockClickListener(new LockClickListener() {
            @Override
            public void onClick(View view, boolean lock) {
                // Locking the screen stops automatic rotation; onConfigurationChanged turns it
                // back on after any configuration change.
                if (orientationUtils != null) {
                    //配合下方的onConfigurationChanged
                    orientationUtils.setEnable(!lock);
                }
            }
        });
        ivback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        tv_live_again.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A stored "usewifi" value of "true" allows playback on any network. Only this
                // branch shows the next button, and only when there are at least two sections.
                if (AppUtils.INSTANCE.getString("usewifi","").equals("true")){
                        ((ListGSYVideoPlayer) detailPlayer.getCurrentPlayer()).startPlayLogic();
                        startpivc.setVisibility(View.GONE);
                    if (urls.size()>1){
                        next.setVisibility(View.VISIBLE);
                    }
                }else {
                    // Without that preference, playback starts only when getAPNType returns 1; any
                    // other value shows the not-on-Wi-Fi toast and leaves the cover in place.
                    if (WifiUtil.getAPNType(MyApplication.getContext()) == 1) {
                        ((ListGSYVideoPlayer) detailPlayer.getCurrentPlayer()).startPlayLogic();
                        startpivc.setVisibility(View.GONE);
                    } else {
                        ToastUtil.Companion.getInstance().showToast("现在网络正处在非Wi-fi状态");
                    }
                }
            }
        });
        // playNext moves to the following entry of the urls list given to setUp.
        next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((ListGSYVideoPlayer) detailPlayer.getCurrentPlayer()).playNext();
            }
        });
    }

    @Override
    public ListGSYVideoPlayer getGSYVideoPlayer() {
        return detailPlayer;
    }

    @Override
    public GSYVideoOptionBuilder getGSYVideoOptionBuilder() {
        return null;
    }

    @Override
    public void clickForFullScreen() {

    }


    /**
     * 是否启动旋转横屏，true表示启动
     */
    @Override
    public boolean getDetailOrientationRotateAuto() {
        return false;
    }


    @Override
    public void onEnterFullscreen(String url, Object... objects) {
        super.onEnterFullscreen(url, objects);
        // objects[1] is the fullscreen player
        ((GSYVideoPlayer) objects[1]).getBackButton().setVisibility(View.GONE);
    }

    private void resolveNormalVideoUI() {
        //增加title
        detailPlayer.getTitleTextView().setVisibility(View.VISIBLE);
        // The player's own back button is hidden because ivback closes the page.
        detailPlayer.getBackButton().setVisibility(View.GONE);
    }

    private GSYVideoPlayer getCurPlay() {
        if (detailPlayer.getFullWindowPlayer() != null) {
            return detailPlayer.getFullWindowPlayer();
        }
        return detailPlayer;
    }

    @Override
    public void initVideo() {
        super.initVideo();

        // Checked for null because the layout may not include a fullscreen button. When it exists,
        // its default handler is replaced so that a tap opens this player's window fullscreen.
        if (getGSYVideoPlayer().getFullscreenButton() != null) {
            getGSYVideoPlayer().getFullscreenButton().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    getGSYVideoPlayer().startWindowFullscreen(CourseClickAgainActivity.this, true, true);
                }
            });
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Re-enables orientation tracking on every configuration change, including one that
        // follows a lock that had disabled it.
        orientationUtils.setEnable(true);

        int orientation = newConfig.orientation;

        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            Log.i("asdasd", "-------------横屏-------------");
        } else {
            Log.i("asdasd", "-------------竖屏-------------");
        }
        Log.i("asdasd", "onConfigurationChanged: "+ orientation);
    }

    @Override
    public void onQuitFullscreen(String url, Object... objects) {
        super.onQuitFullscreen(url, objects);
    }

    private void getVideoCredentials() {
        // The same millisecond value is signed here and sent in the Authorization-Timestamp
        // header, so both must come from this single field.
        timestamp = String.valueOf(System.currentTimeMillis());
        // Three newline-separated parts: the device name, the timestamp and the app version name,
        // which is also sent as Authorization-Version.
        String baseString = "android\n" + timestamp + "\n" + AppUtils.INSTANCE.getVersionName();
        String path = "/user/course/section/credentials/video";
        // The signature covers the base string and the request path, so changing the endpoint path
        // requires changing this string too. It is lowercased before use.
        String signature = HamcSha1Util.getSignature(baseString, path);
        signature = signature.toLowerCase();
        // The credential has the form token:signature and is Base64 encoded. Newlines are stripped
        // afterwards so the encoded value fits in a single header line.
        String credential = token + ":" + signature;
        Authorization = Base64Util.base64Encode(credential, "UTF-8");
        Authorization = Authorization.replace("\n", "");
        Map<String, String> hashMap = new HashMap<>();
        hashMap.put("Authorization", Authorization);
        hashMap.put("Authorization-Device", "android");
        hashMap.put("Authorization-Version", AppUtils.INSTANCE.getVersionName());
        hashMap.put("Authorization-Timestamp", timestamp);
        hashMap.put("Accept-Language", "zh-CN");
        String baseUrl;
        // A stored "BaseUrl" overrides the built-in default; an empty or missing value falls back
        // to the default.
        if (TextUtils.isEmpty(SPUtils.getString("BaseUrl"))) {
            baseUrl = "https://203.0.113.10:8081/";
        } else {
            baseUrl = SPUtils.getString("BaseUrl");
        }
        // Chuck's interceptor records each request and response of this client for in-app
        // inspection.
        OkHttpClient client = new OkHttpClient().newBuilder()
                .addInterceptor(new ChuckInterceptor(MyApplication.getContext()))
                .build();
        retrofit = new Retrofit.Builder().client(client).baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create()).build();
        apiService = retrofit.create(ApiService.class);
        // Throws NumberFormatException before any request is sent if the "courseid" extra is null
        // or not numeric.
        downloadVo sectionVo = new downloadVo(userCourseid, Integer.parseInt(courseSectionId));
        Call<RootViedoBean> call = apiService.credentialsvideo(hashMap, sectionVo);
        call.enqueue(new Callback<RootViedoBean>() {
            @Override
            public void onResponse(Call<RootViedoBean> call, Response<RootViedoBean> response) {
                // Retrofit leaves body() null for unsuccessful HTTP responses, so those return
                // without changing the lists or the UI.
                RootViedoBean body = response.body();
                if (body == null) return;
                Log.i("asdasd", body.getData().getVideo().toString());
                // Each returned video becomes one section model, and its 1-based lesson number
                // goes into lessonNumbers at the same index.
                for (int i = 0; i < body.getData().getVideo().size(); i++) {
                    Integer lessonNumber = i + 1;
                    urls.add(new GSYVideoModel(body.getData().getVideo().get(i), "第" + lessonNumber + "节"));
                    lessonNumbers.add(lessonNumber);
                }
                Log.i("sadasd", String.valueOf(lessonNumbers.size()));

                // The adapter is built only after both lists are filled, so the lesson strip shows
                // one item per section.
                initRecyclerView();

                if (detailPlayer != null) {
                    if (urls.size() > 0) {
                        // Loads the whole list positioned at the first section without starting
                        // playback; the replay button starts it.
                        detailPlayer.setUp(urls, true, 0);
                    } else {
                        // A successful reply with no videos leaves the player unset and only shows
                        // this toast.
                        ToastUtil.Companion.getInstance().showToast("暂无视频数据");
                    }
                }
            }

            @Override
            public void onFailure(Call call, Throwable t) {
                Log.i("message", String.valueOf(t));
                ToastUtil.Companion.getInstance().showToast("未连到主机");
            }
        });
    }

    private void initRecyclerView() {
        // Click code 1 carries a lesson number, and subtracting one turns it into an index into
        // urls: tapping lesson 3 reloads the list at index 2. Other codes are ignored.
        tvListAdapter = new TVListAdapter(MyApplication.getContext(), lessonNumbers, new OnClickListener() {
            @Override
            public void click(int code, Object item) {
                switch (code) {
                    case 1:
                        Integer lessonNumber = (Integer) item;
                        detailPlayer.setUp(urls, true, lessonNumber - 1);
                        break;
                }

            }
        });

        recyclerView = findViewById(R.id.vertical_recycler);

        // Lays the lesson numbers out as a horizontal strip.
        LinearLayoutManager layoutManager = new LinearLayoutManager(MyApplication.getContext(), LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(tvListAdapter);

    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Restores the fullscreen window flag each time the activity comes back from being
        // stopped.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        Log.i("clecely", "onRestart");

    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onResume() {
        Log.i("clecely", "onRestart");
        super.onResume();
    }

    @Override
    protected void onStop() {
        Log.i("clecely", "onRestart");
        super.onStop();
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
