// Stand-in for BannerViewPager (com.lzj.gallery.library): a ViewPager of Glide-loaded banner images with
// page dots, an optional gallery look (neighbour pages peeking in), auto-advance and a page-click callback.
package com.lzj.gallery.library.views;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

public class BannerViewPager extends FrameLayout {
    public interface OnClickBannerListener {
        void onBannerClick(int position);
    }

    private final ViewPager pager;
    private final LinearLayout points;
    private final float density;
    private List<String> urls = new ArrayList<>();
    private boolean gallery;
    private int pointSize = 8;
    private int timerSeconds;
    private OnClickBannerListener listener;
    private final Runnable advance = new Runnable() {
        @Override
        public void run() {
            if (urls.size() > 1) pager.setCurrentItem((pager.getCurrentItem() + 1) % urls.size());
            postDelayed(this, timerSeconds * 1000L);
        }
    };

    public BannerViewPager(Context context) {
        this(context, null);
    }

    public BannerViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = getResources().getDisplayMetrics().density;
        pager = new ViewPager(context);
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        points = new LinearLayout(context);
        addView(points, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                markPoint(position);
            }
        });
    }

    public BannerViewPager initBanner(List<String> urls, boolean isGallery) {
        this.urls = new ArrayList<>(urls);
        gallery = isGallery;
        return this;
    }

    /** Space between pages and, in gallery mode, the side room where the neighbour pages show (dp). */
    public BannerViewPager addPageMargin(int pageMargin, int sideMargin) {
        pager.setPageMargin(dp(pageMargin));
        if (gallery) {
            pager.setClipToPadding(false);
            pager.setPadding(dp(sideMargin), 0, dp(sideMargin), 0);
        }
        return this;
    }

    public BannerViewPager addPoint(int size) {
        pointSize = size;
        return this;
    }

    public BannerViewPager addStartTimer(int seconds) {
        timerSeconds = seconds;
        return this;
    }

    public BannerViewPager addPointBottom(int bottom) {
        ((LayoutParams) points.getLayoutParams()).bottomMargin = dp(bottom);
        points.requestLayout();
        return this;
    }

    public BannerViewPager finishConfig() {
        pager.setAdapter(new Adapter());
        points.removeAllViews();
        for (int i = 0; i < urls.size(); i++) {
            View p = new View(getContext());
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(dp(pointSize), dp(pointSize));
            lp.setMargins(dp(3), 0, dp(3), 0);
            points.addView(p, lp);
        }
        markPoint(pager.getCurrentItem());
        restartTimer();
        return this;
    }

    public BannerViewPager addBannerListener(OnClickBannerListener listener) {
        this.listener = listener;
        return this;
    }

    private void markPoint(int selected) {
        for (int i = 0; i < points.getChildCount(); i++) {
            GradientDrawable dot = new GradientDrawable();
            dot.setShape(GradientDrawable.OVAL);
            dot.setColor(i == selected ? 0xFFFFFFFF : 0x80FFFFFF);
            points.getChildAt(i).setBackground(dot);
        }
    }

    private void restartTimer() {
        removeCallbacks(advance);
        if (timerSeconds > 0 && isAttachedToWindow()) postDelayed(advance, timerSeconds * 1000L);
    }

    private int dp(int v) {
        return (int) (v * density);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        restartTimer();
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(advance);
        super.onDetachedFromWindow();
    }

    private class Adapter extends PagerAdapter {
        @Override
        public int getCount() {
            return urls.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            ImageView image = new ImageView(container.getContext());
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            image.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) listener.onBannerClick(position);
                }
            });
            container.addView(image, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            Glide.with(image).load(urls.get(position)).into(image);
            return image;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
