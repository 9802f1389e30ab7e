/*
 * Process-wide holder for the live class's InitParam. The synchronized getIns creates it lazily,
 * so concurrent first calls get one instance, and the param stays null until it is set.
 */
package com.soldevex.zcmsjy.ui.main.learn.live.config;

import com.gensee.entity.InitParam;

/**
 * Keeps the join parameters of the live class being opened.
 */
public class ConfigApp {
    private static ConfigApp ins;
    private InitParam initParam;

    public static synchronized ConfigApp getIns() {
        if (ins == null) {
            ins = new ConfigApp();
        }
        return ins;
    }

    public InitParam getInitParam() {
        return initParam;
    }

    public void setInitParam(InitParam initParam) {
        this.initParam = initParam;
    }
}
