// Stand-in for GSYVideoPlayer's ListGSYVideoPlayer: a player over a play list that can move to the next entry.
package com.shuyu.gsyvideoplayer.video;

import android.content.Context;
import android.util.AttributeSet;

import com.shuyu.gsyvideoplayer.model.GSYVideoModel;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer;

import java.util.ArrayList;
import java.util.List;

public class ListGSYVideoPlayer extends GSYVideoPlayer {
    protected List<GSYVideoModel> mUriList = new ArrayList<>();
    protected int mPlayPosition;

    public ListGSYVideoPlayer(Context context) {
        super(context);
    }

    public ListGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public boolean setUp(List<GSYVideoModel> url, boolean cacheWithPlay, int position) {
        mUriList = url;
        mPlayPosition = position;
        GSYVideoModel model = url.get(position);
        return setUp(model.getUrl(), cacheWithPlay, model.getTitle());
    }

    /**
     * In this stub playNext runs only when called by hand. The library also calls it when an entry
     * finishes playing, but this stub never reports completion.
     */
    public boolean playNext() {
        if (mPlayPosition >= mUriList.size() - 1) return false;
        setUp(mUriList, mCache, mPlayPosition + 1);
        startPlayLogic();
        return true;
    }

    @Override
    protected void cloneParams(GSYVideoPlayer to) {
        if (to instanceof ListGSYVideoPlayer && !mUriList.isEmpty()) {
            ((ListGSYVideoPlayer) to).setUp(mUriList, mCache, mPlayPosition);
        }
        super.cloneParams(to);
    }
}
