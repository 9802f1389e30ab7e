// Stand-in for the Gensee fast SDK's GenseeLive: the live room is not rebuilt; a join request is recorded
// (getLastInitParam / getLastConfig; reset clears it) where a test can read it.
package com.gensee.fastsdk;

import android.content.Context;

import com.gensee.entity.InitParam;
import com.gensee.fastsdk.core.GSFastConfig;

public class GenseeLive {
    private static InitParam lastInitParam;
    private static GSFastConfig lastConfig;

    public static synchronized void startLive(Context context, GSFastConfig config, InitParam initParam) {
        lastConfig = config;
        lastInitParam = initParam;
    }

    public static synchronized InitParam getLastInitParam() {
        return lastInitParam;
    }

    public static synchronized GSFastConfig getLastConfig() {
        return lastConfig;
    }

    public static synchronized void reset() {
        lastConfig = null;
        lastInitParam = null;
    }
}
