// Stand-in for TwinklingRefreshLayout (com.lcodecore:tkrefreshlayout): a container around a list that calls
// onRefresh when the user pulls down at the top (or on startRefresh()) and onLoadMore when the user pulls up
// at the end (or, with auto load-more, scrolls to the end); finishRefreshing()/finishLoadmore() end them.
package com.lcodecore.tkrefreshlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

public class TwinklingRefreshLayout extends FrameLayout {
    private final int touchSlop;
    private final int triggerDistance;
    private final int barHeight;
    private RefreshListenerAdapter listener;
    /**
     * When none is set, the library puts in a default header and footer. Here both stay null until
     * setHeaderView or setBottomView is called, so nothing is shown above or below the list.
     */
    private View header;
    private View bottom;
    private View target;
    private boolean floatRefresh;
    private boolean autoLoadMore;
    private boolean enableLoadmore = true;
    private boolean enableOverScroll = true;
    private boolean pureScroll;
    private boolean refreshing;
    private boolean loading;
    private float downY;
    private int drag;
    private final ViewTreeObserver.OnScrollChangedListener autoLoad = new ViewTreeObserver.OnScrollChangedListener() {
        @Override
        public void onScrollChanged() {
            View t = getTarget();
            if (autoLoadMore && t != null && t.canScrollVertically(-1) && !t.canScrollVertically(1)) startLoadMore();
        }
    };

    public TwinklingRefreshLayout(Context context) {
        this(context, null);
    }

    /**
     * The library reads its tr_* XML attributes, such as auto load-more or pure-scroll mode, when
     * it is built. This stub ignores them, so only the setters change these options.
     */
    public TwinklingRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        triggerDistance = (int) (60 * density);
        barHeight = (int) (56 * density);
    }

    public void setOnRefreshListener(RefreshListenerAdapter listener) {
        this.listener = listener;
    }

    public void setHeaderView(IHeaderView headerView) {
        header = swap(header, headerView.getView(), Gravity.TOP);
    }

    public void setBottomView(IBottomView bottomView) {
        bottom = swap(bottom, bottomView.getView(), Gravity.BOTTOM);
    }

    public void setTargetView(View targetView) {
        target = targetView;
    }

    public void setFloatRefresh(boolean floatRefresh) {
        this.floatRefresh = floatRefresh;
    }

    public void setAutoLoadMore(boolean autoLoadMore) {
        this.autoLoadMore = autoLoadMore;
    }

    public void setEnableLoadmore(boolean enableLoadmore) {
        this.enableLoadmore = enableLoadmore;
    }

    public void setEnableOverScroll(boolean enableOverScroll) {
        this.enableOverScroll = enableOverScroll;
    }

    /** Only the overscroll bounce: pulls neither refresh nor load more. */
    public void setPureScrollModeOn() {
        pureScroll = true;
        enableOverScroll = true;
    }

    public void startRefresh() {
        if (refreshing || loading || pureScroll) return;
        refreshing = true;
        show(header, true);
        View t = getTarget();
        if (t != null) t.animate().translationY(floatRefresh || header == null ? 0 : barHeight);
        if (listener != null) listener.onRefresh(this);
    }

    public void finishRefreshing() {
        refreshing = false;
        show(header, false);
        View t = getTarget();
        if (t != null) t.animate().translationY(0);
    }

    public void finishLoadmore() {
        loading = false;
        show(bottom, false);
    }

    /**
     * The library's startLoadMore is public. Here it is private, and loading starts only from a
     * far pull-up or from auto load-more.
     */
    private void startLoadMore() {
        if (refreshing || loading || pureScroll || !enableLoadmore) return;
        loading = true;
        show(bottom, true);
        if (listener != null) listener.onLoadMore(this);
    }

    private View swap(View old, View view, int gravity) {
        if (old != null) removeView(old);
        if (view.getParent() == null) addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, barHeight, gravity));
        view.setVisibility(gravity == Gravity.TOP ? (refreshing ? VISIBLE : GONE) : (loading ? VISIBLE : GONE));
        return view;
    }

    private static void show(View v, boolean visible) {
        if (v != null) {
            v.setVisibility(visible ? VISIBLE : GONE);
            if (visible) v.bringToFront();
        }
    }

    private View getTarget() {
        if (target != null) return target;
        for (int i = 0; i < getChildCount(); i++) {
            View c = getChildAt(i);
            if (c != header && c != bottom) return c;
        }
        return null;
    }

    /** Starts a drag when the list cannot scroll further in the pull direction; returns whether it did. */
    private boolean beginDrag(float dy) {
        View t = getTarget();
        if (t == null || refreshing || loading) return false;
        if (dy > touchSlop && !t.canScrollVertically(-1) && (!pureScroll || enableOverScroll)) drag = 1;
        else if (dy < -touchSlop && !t.canScrollVertically(1) && (pureScroll ? enableOverScroll : enableLoadmore || enableOverScroll)) drag = -1;
        return drag != 0;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
            drag = 0;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && drag == 0) {
            return beginDrag(ev.getY() - downY);
        }
        return drag != 0;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        float dy = ev.getY() - downY;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                drag = 0;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (drag == 0 && !beginDrag(dy)) return true;
                View t = getTarget();
                float pulled = Math.min(Math.abs(dy) / 2, triggerDistance * 2);
                if (t != null) t.setTranslationY(drag * pulled);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (drag != 0) {
                    View v = getTarget();
                    if (v != null) v.animate().translationY(0);
                    boolean far = ev.getActionMasked() == MotionEvent.ACTION_UP && Math.abs(dy) / 2 >= triggerDistance;
                    if (far && drag == 1) startRefresh();
                    else if (far) startLoadMore();
                    drag = 0;
                }
                return true;
            default:
                return super.onTouchEvent(ev);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        getViewTreeObserver().addOnScrollChangedListener(autoLoad);
    }

    @Override
    protected void onDetachedFromWindow() {
        getViewTreeObserver().removeOnScrollChangedListener(autoLoad);
        super.onDetachedFromWindow();
    }
}
