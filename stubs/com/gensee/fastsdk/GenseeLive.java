// Stand-in for the Gensee fast SDK's GenseeLive: the live room is not rebuilt; a join request is recorded
// (getLastInitParam; reset clears it) where a test can read it.
package com.gensee.fastsdk;

import android.content.Context;

import com.gensee.entity.InitParam;
import com.gensee.fastsdk.core.GSFastConfig;

public class GenseeLive {
    private static InitParam lastInitParam;

    public static synchronized void startLive(Context context, GSFastConfig config, InitParam initParam) {
        lastInitParam = initParam;
    }

    public static synchronized InitParam getLastInitParam() {
        return lastInitParam;
    }

    public static synchronized void reset() {
        lastInitParam = null;
    }
}
