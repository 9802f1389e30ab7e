// Stand-in for GSYVideoPlayer's player view (com.shuyu:GSYVideoPlayer): keeps the URL, the title and the play
// state, shows title, back, play/pause and full-screen controls, opens a full-screen copy of itself over the
// activity, and calls the registered callbacks. Nothing is decoded or rendered.
package com.shuyu.gsyvideoplayer.video.base;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.shuyu.gsyvideoplayer.listener.LockClickListener;
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;

public class GSYVideoPlayer extends FrameLayout {
    /**
     * Only three of the library's play states exist in this stub. startPlayLogic goes straight
     * from normal to playing, with no preparing, buffering, completed or error state in between.
     */
    public static final int CURRENT_STATE_NORMAL = 0;
    public static final int CURRENT_STATE_PLAYING = 2;
    public static final int CURRENT_STATE_PAUSE = 5;

    protected String mUrl = "";
    protected String mTitle = "";
    protected boolean mCache;
    protected int mCurrentState = CURRENT_STATE_NORMAL;
    protected VideoAllCallBack mVideoAllCallBack;
    protected LockClickListener mLockClickListener;
    protected boolean mLockLand;
    protected boolean mNeedLockFull;
    private boolean locked;
    private GSYVideoPlayer fullPlayer;
    private final TextView titleView;
    private final ImageView backButton;
    private final ImageView startButton;
    private final ImageView fullscreenButton;
    private final ImageView lockButton;

    public GSYVideoPlayer(Context context) {
        this(context, null);
    }

    public GSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        int bar = (int) (48 * getResources().getDisplayMetrics().density);
        backButton = button(android.R.drawable.ic_menu_revert, bar, Gravity.TOP | Gravity.START);
        titleView = new TextView(context);
        titleView.setTextColor(Color.WHITE);
        titleView.setGravity(Gravity.CENTER_VERTICAL);
        LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, bar, Gravity.TOP);
        lp.leftMargin = bar;
        addView(titleView, lp);
        startButton = button(android.R.drawable.ic_media_play, bar, Gravity.CENTER);
        fullscreenButton = button(android.R.drawable.ic_menu_zoom, bar, Gravity.BOTTOM | Gravity.END);
        lockButton = button(android.R.drawable.ic_lock_idle_lock, bar, Gravity.CENTER_VERTICAL | Gravity.START);
        lockButton.setVisibility(GONE);
        startButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCurrentState == CURRENT_STATE_PLAYING) onVideoPause();
                else if (mCurrentState == CURRENT_STATE_PAUSE) onVideoResume();
                else startPlayLogic();
            }
        });
        lockButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                locked = !locked;
                lockButton.setImageResource(locked ? android.R.drawable.ic_lock_lock : android.R.drawable.ic_lock_idle_lock);
                int others = locked ? GONE : VISIBLE;
                backButton.setVisibility(others);
                startButton.setVisibility(others);
                fullscreenButton.setVisibility(others);
                if (mLockClickListener != null) mLockClickListener.onClick(v, locked);
            }
        });
    }

    private ImageView button(int icon, int size, int gravity) {
        ImageView b = new ImageView(getContext());
        b.setImageResource(icon);
        b.setScaleType(ImageView.ScaleType.CENTER);
        addView(b, new LayoutParams(size, size, gravity));
        return b;
    }

    public boolean setUp(String url, boolean cacheWithPlay, String title) {
        mUrl = url;
        mCache = cacheWithPlay;
        mTitle = title;
        titleView.setText(title);
        setState(CURRENT_STATE_NORMAL);
        return true;
    }

    public void startPlayLogic() {
        if (fullPlayer != null) {
            fullPlayer.startPlayLogic();
            return;
        }
        setState(CURRENT_STATE_PLAYING);
        // Here onPrepared fires at once, inside startPlayLogic. The library calls it only after
        // the media has finished its asynchronous prepare.
        if (mVideoAllCallBack != null) mVideoAllCallBack.onPrepared(mUrl, mTitle, this);
    }

    public void onVideoPause() {
        if (fullPlayer != null) fullPlayer.onVideoPause();
        else if (mCurrentState == CURRENT_STATE_PLAYING) setState(CURRENT_STATE_PAUSE);
    }

    public void onVideoResume() {
        if (fullPlayer != null) fullPlayer.onVideoResume();
        else if (mCurrentState == CURRENT_STATE_PAUSE) setState(CURRENT_STATE_PLAYING);
    }

    private void setState(int state) {
        mCurrentState = state;
        startButton.setImageResource(state == CURRENT_STATE_PLAYING ? android.R.drawable.ic_media_pause : android.R.drawable.ic_media_play);
    }

    public String getUrl() {
        return mUrl;
    }

    public TextView getTitleTextView() {
        return titleView;
    }

    public ImageView getBackButton() {
        return backButton;
    }

    public ImageView getFullscreenButton() {
        return fullscreenButton;
    }

    public GSYVideoPlayer getFullWindowPlayer() {
        return fullPlayer;
    }

    public GSYVideoPlayer getCurrentPlayer() {
        return fullPlayer != null ? fullPlayer : this;
    }

    public void setVideoAllCallBack(VideoAllCallBack callBack) {
        mVideoAllCallBack = callBack;
    }

    public void setLockClickListener(LockClickListener listener) {
        mLockClickListener = listener;
    }

    /** Full screen turns the activity to landscape. */
    public void setLockLand(boolean lockLand) {
        mLockLand = lockLand;
    }

    /** Full screen shows the lock button. */
    public void setNeedLockFull(boolean needLockFull) {
        mNeedLockFull = needLockFull;
    }

    // Gestures, sensor rotation, animation and size fitting belong to the renderer, which is not rebuilt.
    public void setIsTouchWiget(boolean isTouchWiget) {
    }

    public void setRotateViewAuto(boolean rotateViewAuto) {
    }

    public void setShowFullAnimation(boolean showFullAnimation) {
    }

    public void setAutoFullWithSize(boolean autoFullWithSize) {
    }

    /** Copies what this player holds onto another one (the full-screen copy, and back). */
    protected void cloneParams(GSYVideoPlayer to) {
        to.setUp(mUrl, mCache, mTitle);
        to.setState(mCurrentState);
        to.mVideoAllCallBack = mVideoAllCallBack;
        to.mLockClickListener = mLockClickListener;
        to.mLockLand = mLockLand;
        to.mNeedLockFull = mNeedLockFull;
    }

    public GSYVideoPlayer startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        if (fullPlayer != null) return fullPlayer;
        Activity activity = activityOf(context);
        GSYVideoPlayer full;
        try {
            full = getClass().getConstructor(Context.class).newInstance(activity);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        cloneParams(full);
        full.lockButton.setVisibility(mNeedLockFull ? VISIBLE : GONE);
        OnClickListener quit = new OnClickListener() {
            @Override
            public void onClick(View v) {
                clearFullscreen();
            }
        };
        full.fullscreenButton.setOnClickListener(quit);
        full.backButton.setOnClickListener(quit);
        ((ViewGroup) activity.findViewById(android.R.id.content)).addView(full,
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        fullPlayer = full;
        // This stub ignores the actionBar argument, so the action bar stays visible. The library
        // hides it when that argument is true.
        if (statusBar) activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        if (mLockLand) activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        if (mVideoAllCallBack != null) mVideoAllCallBack.onEnterFullscreen(mUrl, mTitle, full);
        return full;
    }

    /** Leaves full screen: the copy hands its state back and is removed. */
    public void clearFullscreen() {
        if (fullPlayer == null) return;
        GSYVideoPlayer full = fullPlayer;
        fullPlayer = null;
        VideoAllCallBack callBack = mVideoAllCallBack;
        full.cloneParams(this);
        mVideoAllCallBack = callBack;
        ((ViewGroup) full.getParent()).removeView(full);
        Activity activity = activityOf(getContext());
        activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        if (mLockLand) activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
        if (mVideoAllCallBack != null) mVideoAllCallBack.onQuitFullscreen(mUrl, mTitle, this);
    }

    private static Activity activityOf(Context context) {
        while (!(context instanceof Activity) && context instanceof ContextWrapper) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return (Activity) context;
    }
}
