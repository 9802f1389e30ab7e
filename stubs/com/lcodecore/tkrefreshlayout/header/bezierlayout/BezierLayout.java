// Stand-in for TwinklingRefreshLayout's BezierLayout header: a plain header (the screens that use it are in
// pure-scroll mode, where no refresh shows a header).
package com.lcodecore.tkrefreshlayout.header.bezierlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.lcodecore.tkrefreshlayout.IHeaderView;

public class BezierLayout extends FrameLayout implements IHeaderView {
    public BezierLayout(Context context) {
        this(context, null);
    }

    public BezierLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public View getView() {
        return this;
    }
}
