// Stand-in for GSYVideoPlayer's GSYVideoOptionBuilder: carries the callback onto the player it builds.
package com.shuyu.gsyvideoplayer.builder;

import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer;

public class GSYVideoOptionBuilder {
    private VideoAllCallBack callBack;

    public GSYVideoOptionBuilder setVideoAllCallBack(VideoAllCallBack callBack) {
        this.callBack = callBack;
        return this;
    }

    public void build(GSYVideoPlayer player) {
        player.setVideoAllCallBack(callBack);
    }
}
