// Stand-in for TwinklingRefreshLayout's IHeaderView: the view shown above the list while it refreshes.
package com.lcodecore.tkrefreshlayout;

import android.view.View;

public interface IHeaderView {
    View getView();
}
