/*
 * Plays the video lessons of a course section in a GSY-based player and reminds the viewer to turn
 * on eye-care mode after a server-set viewing limit. onCreate fills the header texts from intent
 * extras, then fires two signed Retrofit requests: one for the section's video URLs and one for
 * the viewing-time limit. The video response fills urls and only then configures the player
 * through init, which enters fullscreen and wires orientation handling. The limit response starts
 * a background counter that posts one toast through mHandler. onDestroy stops that counter, and
 * onBackPressed leaves landscape before it closes the screen.
 */
package com.soldevex.zcmsjy.ui.main.selection.course.live;

import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.text.TextUtils;
import android.transition.Transition;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.ViewCompat;

import com.readystatesoftware.chuck.ChuckInterceptor;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.soldevex.zcmsjy.R;
import com.soldevex.zcmsjy.data.bean.HuyanBean;
import com.soldevex.zcmsjy.data.bean.RootViedoBean;
import com.soldevex.zcmsjy.data.bean.SwitchVideoModel;
import com.soldevex.zcmsjy.data.bean.downloadVo;
import com.soldevex.zcmsjy.data.bean.huyanVo;
import com.soldevex.zcmsjy.data.remote.ApiService;
import com.soldevex.zcmsjy.manage.MyApplication;
import com.soldevex.zcmsjy.ui.listener.OnTransitionListener;
import com.soldevex.zcmsjy.utils.AppUtils;
import com.soldevex.zcmsjy.utils.Base64Util;
import com.soldevex.zcmsjy.utils.HamcSha1Util;
import com.soldevex.zcmsjy.utils.SPUtils;
import com.soldevex.zcmsjy.utils.ToastUtil;
import com.soldevex.zcmsjy.view.SmartPickVideo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.OkHttpClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class PlayerActivity extends AppCompatActivity {
    private Retrofit retrofit;
    /**
     * Read once when the activity is constructed, so a token stored later is not seen by this
     * instance; it is the user part of both Authorization headers.
     */
    private String token = AppUtils.INSTANCE.getString("token","");

    SmartPickVideo videoPlayer;
    OrientationUtils orientationUtils;
    private boolean isTransition;
    private Transition transition;
    private String userCourseid;
    private String courseSectionId;
    private String teacher;
    private String title;
    private String ctitle;
    private String livetime;
    private String pic;
    private ApiService apiService;
    ImageView startpivc;
    private HuyanBean huyanBean;
    private String timestamp;
    private String Authorization;
    private static final int MSG_EYE_CARE_TIP = 1001;
    /**
     * Grows by one entry per returned video URL and is handed as a whole to the player's setUp;
     * nothing clears it.
     */
    List<SwitchVideoModel> urls = new ArrayList<>();
    /**
     * Volatile because the counter thread reads it while the UI thread clears it in onDestroy;
     * false ends the loop within about a second.
     */
    private volatile boolean doTime = true;
    /**
     * Touched only by the counter thread, so it needs no synchronisation.
     */
    private int watchSeconds = 0;
    ImageView ivback;
    TextView tv_teacher, tvTitle, tv_ctitle, next, tv_time, tv_live_again;
    public static final String TRANSITION = "TRANSITION";
    public static final String IMG_TRANSITION = "IMG_TRANSITION";


    /**
     * Built during activity construction on the main thread, so it uses the main looper and the
     * toast is shown on the UI thread even though the counter thread posts the message.
     */
    private final Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_EYE_CARE_TIP:
                    Toast.makeText(PlayerActivity.this, "请打开护眼模式！", Toast.LENGTH_SHORT).show();
                    break;
            }
        }
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Log.i("clecely", "onCreate");
        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_vedio_item);
        tv_teacher = findViewById(R.id.tv_teacher);
        tvTitle = findViewById(R.id.tvTitle);
        ivback = findViewById(R.id.iv_back);
        ivback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tv_ctitle = findViewById(R.id.tv_ctitle);
        next = findViewById(R.id.next);
        tv_time = findViewById(R.id.tv_time);
        tv_live_again = findViewById(R.id.tv_live_again);
        startpivc = findViewById(R.id.startpivc);
        // These extras are read without null checks; courseid must hold a decimal integer because
        // getVideoCredentials parses it.
        userCourseid = getIntent().getStringExtra("userCourseid");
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
        videoPlayer = findViewById(R.id.video_player);
        // Both requests are asynchronous and share the timestamp, Authorization, retrofit and
        // apiService fields. The second overwrites them, but each call has already captured its
        // own header map.
        getVideoCredentials();
        gethuyan();
    }


    /**
     * Runs only from the video response and only when at least one URL was added. If no URL comes
     * back, orientationUtils stays null, which is why onDestroy and onBackPressed check it.
     */
    private void init() {
        Log.i("asdasd", String.valueOf(urls));
        videoPlayer.getTitleTextView().setVisibility(View.VISIBLE);
        videoPlayer.getBackButton().setVisibility(View.VISIBLE);
        videoPlayer.setIsTouchWiget(true);
        // Ties rotation handling to the player view; releaseListener in onDestroy undoes it.
        orientationUtils = new OrientationUtils(this, videoPlayer);
        videoPlayer.setRotateViewAuto(true);
        //锁屏状态
        videoPlayer.setLockLand(true);
        videoPlayer.setShowFullAnimation(false);
        videoPlayer.setNeedLockFull(true);
        videoPlayer.setAutoFullWithSize(true);
        // Enters fullscreen at once rather than waiting for a tap; the button listener below only
        // repeats the same call.
        videoPlayer.startWindowFullscreen(this, true, true);
        videoPlayer.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                videoPlayer.startWindowFullscreen(PlayerActivity.this, true, true);
            }
        });

        videoPlayer.setIsTouchWiget(true);
        videoPlayer.getBackButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        initTransition();
    }

    private void gethuyan() {
        // The millisecond timestamp is both signed and sent as Authorization-Timestamp, so the two
        // must come from this one value.
        timestamp = String.valueOf(System.currentTimeMillis());
        String signedText = "android" + "\n"
                + timestamp + "\n"
                + AppUtils.INSTANCE.getVersionName();
        // The signed text is three lines, for example android, 1700000000000 and 2.1.0 joined by
        // newlines. It is passed with the endpoint path, so each endpoint gets a different
        // signature for the same text.
        String sha1 = HamcSha1Util.getSignature(signedText,"/configuration/view_time_limit");
        String signature = sha1.toLowerCase();
        // The header is Base64 of token:signature. With an empty token it still encodes, with
        // nothing before the colon.
        Authorization = Base64Util.base64Encode(token + ":" + signature, "UTF-8");
        // Removes any line breaks the encoder inserted, so the header value stays on one line.
        Authorization = Authorization.replace("\n", "");
        Map<String, String> map = new HashMap<>();
        map.put("Authorization", Authorization);
        map.put("Authorization-Device", "android");
        map.put("Authorization-Version", AppUtils.INSTANCE.getVersionName());
        map.put("Authorization-Timestamp", timestamp);
        map.put("Accept-Language", "zh-CN");
        String baseurl;
        // A base URL saved under BaseUrl overrides the built-in default. Retrofit requires it to
        // end with a slash.
        if (TextUtils.isEmpty(SPUtils.getString("BaseUrl"))) {
            baseurl = "https://203.0.113.10:8081/";
        } else {
            baseurl = SPUtils.getString("BaseUrl");
        }
        // Each request builds its own OkHttp client and Retrofit instance. The interceptor records
        // traffic for in-app inspection.
        retrofit = new Retrofit.Builder()
                .client(new OkHttpClient().newBuilder()
                        .addInterceptor(new ChuckInterceptor(MyApplication.getContext()))
                        .build())
                .baseUrl(baseurl)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        apiService = retrofit.create(ApiService.class);
        String userId = AppUtils.INSTANCE.getString("userId","");
        Call<HuyanBean> huyanCall = apiService.gethuyan(map,new huyanVo(userId));
        huyanCall.enqueue(new Callback<HuyanBean>() {
            @Override
            public void onResponse(Call<HuyanBean> call, Response<HuyanBean> response) {
                // A non-2xx status or an empty body gives a null body, and then no counter starts.
                if (response.body() == null) return;
                Log.e("response", response.body().toString());
                huyanBean = response.body();
                // The return value is discarded; the limit is parsed again inside the loop on
                // every tick.
                huyanBean.getData().getValue();
                // Counts viewing seconds and shows the eye-protection hint once the limit is exceeded
                new Thread(new Runnable() {
                    @Override
                    public void run() {

                        while (doTime) {
                            watchSeconds++;
                            // The limit is in seconds. With a value of 600, the tip fires on the
                            // 601st tick, about ten minutes after the response arrives. A
                            // non-numeric value throws on the counter thread.
                            if (watchSeconds > Integer.parseInt(huyanBean.getData().getValue())) {
                                // Clearing the flag first makes the tip post only once; the loop
                                // exits after this last sleep.
                                doTime = false;
                                Log.e("", "弹窗10086");
                                mHandler.sendMessage(mHandler.obtainMessage(MSG_EYE_CARE_TIP, ""));
                            }
                            SystemClock.sleep(1000);
                        }

                    }
                }).start();
            }

            @Override
            public void onFailure(Call call, Throwable t) {
                Log.i("message", String.valueOf(t));
                ToastUtil.Companion.getInstance().showToast("未连到主机");
            }
        });
    }

    /**
     * Same signing scheme as gethuyan, but with the credentials path.
     */
    private void getVideoCredentials() {
        timestamp = String.valueOf(System.currentTimeMillis());
        String signedText = "android" + "\n"
                + timestamp + "\n"
                + AppUtils.INSTANCE.getVersionName();
        String sha1 = HamcSha1Util.getSignature(signedText,"/user/course/section/credentials/video");
        String signature = sha1.toLowerCase();
        Authorization = Base64Util.base64Encode(token + ":" + signature, "UTF-8");
        Authorization = Authorization.replace("\n", "");
        Map<String, String> map = new HashMap<>();
        map.put("Authorization", Authorization);
        map.put("Authorization-Device", "android");
        map.put("Authorization-Version", AppUtils.INSTANCE.getVersionName());
        map.put("Authorization-Timestamp", timestamp);
        map.put("Accept-Language", "zh-CN");
        String baseurl;
        if (TextUtils.isEmpty(SPUtils.getString("BaseUrl"))) {
            baseurl = "https://203.0.113.10:8081/";
        } else {
            baseurl = SPUtils.getString("BaseUrl");
        }
        retrofit = new Retrofit.Builder()
                .client(new OkHttpClient().newBuilder()
                        .addInterceptor(new ChuckInterceptor(MyApplication.getContext()))
                        .build())
                .baseUrl(baseurl)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        apiService = retrofit.create(ApiService.class);
        // Integer.parseInt throws NumberFormatException before any request if the courseid extra
        // is missing or not numeric.
        Call<RootViedoBean> videoCall = apiService.credentialsvideo(map,new downloadVo(userCourseid,Integer.parseInt(courseSectionId)));
        videoCall.enqueue(new Callback<RootViedoBean>() {
            @Override
            public void onResponse(Call<RootViedoBean> call, Response<RootViedoBean> response) {
                RootViedoBean rootViedoBean = response.body();
                if (rootViedoBean == null) return;
                Log.i("asdasd", rootViedoBean.getData().getVideo().toString());
                // Each URL gets a one-based label, so three URLs become 第1讲, 第2讲 and 第3讲 in server
                // order.
                for (int i = 0; i < rootViedoBean.getData().getVideo().size(); i++) {
                    Integer lessonNumber = i+1;
                    SwitchVideoModel switchVideoModel = new SwitchVideoModel("第" + lessonNumber + "讲", rootViedoBean.getData().getVideo().get(i));
                    urls.add(switchVideoModel);
                }
                // init is skipped when the list is empty, so the player stays unconfigured and
                // only a toast explains why.
                if (urls.size()>0){
                    videoPlayer.setUp(urls, true, title);
                    init();
                }else {
                    ToastUtil.Companion.getInstance().showToast("暂无视频数据");
                }


            }

            @Override
            public void onFailure(Call call, Throwable t) {
                Log.i("message", String.valueOf(t));
                ToastUtil.Companion.getInstance().showToast("未连到主机");
            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        // videoPlayer is bound in onCreate, so these lifecycle calls work even before the video
        // response arrives.
        videoPlayer.onVideoPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        videoPlayer.onVideoResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the counter thread so it does not post to a destroyed activity on its next tick.
        doTime = false;
        if (orientationUtils != null) {
            orientationUtils.releaseListener();
        }
    }

    @Override
    public void onBackPressed() {
        // While the screen is in landscape, back is turned into a fullscreen-button click and the
        // activity stays open.
        if (orientationUtils != null && orientationUtils.getScreenType() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            videoPlayer.getFullscreenButton().performClick();
            return;
        }
        //释放所有
        videoPlayer.setVideoAllCallBack(null);
        if (isTransition && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            super.onBackPressed();
        } else {
            // Finishes 500 ms later with a fade animation instead of the default window animation.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    finish();
                    overridePendingTransition(R.anim.abc_fade_in, R.anim.abc_fade_out);
                }
            }, 500);
        }
    }

    private void initTransition() {
        if (isTransition && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Postponing and then restarting around setting the transition name lets the
            // shared-element animation target the player view.
            postponeEnterTransition();
            ViewCompat.setTransitionName(videoPlayer, IMG_TRANSITION);
            addTransitionListener();
            startPostponedEnterTransition();
        }
    }

    /**
     * Returns true only when the window has a shared-element enter transition to listen to;
     * callers here ignore the result.
     */
    private boolean addTransitionListener() {
        transition = getWindow().getSharedElementEnterTransition();
        if (transition != null) {
            transition.addListener(new OnTransitionListener() {
                @Override
                public void onTransitionEnd(Transition transition) {
                    super.onTransitionEnd(transition);
                    // The listener removes itself when the transition ends, so it acts once per
                    // transition.
                    transition.removeListener(this);
                }
            });
            return true;
        }
        return false;
    }


}
