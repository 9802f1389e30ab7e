// Stand-in for GSYVideoPlayer's VideoAllCallBack: the player events the stand-in reports; objects[0] is the
// title and objects[1] the player concerned.
package com.shuyu.gsyvideoplayer.listener;

public interface VideoAllCallBack {
    void onPrepared(String url, Object... objects);

    void onEnterFullscreen(String url, Object... objects);

    void onQuitFullscreen(String url, Object... objects);
}
