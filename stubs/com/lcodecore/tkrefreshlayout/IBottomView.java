// Stand-in for TwinklingRefreshLayout's IBottomView: the view shown below the list while more is loaded.
package com.lcodecore.tkrefreshlayout;

import android.view.View;

public interface IBottomView {
    View getView();
}
