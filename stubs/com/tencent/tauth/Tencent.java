// Stand-in for the QQ SDK's Tencent (sign-in): no QQ is reached; login answers onCancel unless a test hands it
// an answer with setLoginAnswer (a JSONObject with openid, access_token, expires_in goes to onComplete, a
// UiError to onError). isQQInstalled asks the package manager for the QQ app.
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

import com.tencent.connect.auth.QQToken;

public class Tencent {
    private static Object loginAnswer;
    private final QQToken token;

    private Tencent(String appId) {
        token = new QQToken(appId);
    }

    public static Tencent createInstance(String appId, Context context) {
        return new Tencent(appId);
    }

    public boolean isQQInstalled(Context context) {
        try {
            context.getPackageManager().getPackageInfo("com.tencent.mobileqq", 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * The scope is ignored here; the QQ SDK asks the user for the permissions it names.
     */
    public int login(Activity activity, String scope, final IUiListener listener) {
        final Object answer;
        synchronized (Tencent.class) {
            answer = loginAnswer;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (answer == null) listener.onCancel();
                else if (answer instanceof UiError) listener.onError((UiError) answer);
                else listener.onComplete(answer);
            }
        });
        return 0;
    }

    /** The stand-in keeps no QQ session: the app's own server call carries the open id and token. */
    public void setOpenId(String openId) {
    }

    public void setAccessToken(String accessToken, String expiresIn) {
    }

    public QQToken getQQToken() {
        return token;
    }

    /** The login answer is delivered by login itself, so no activity result belongs to the stand-in. */
    public static boolean onActivityResultData(int requestCode, int resultCode, Intent data, IUiListener listener) {
        return false;
    }

    /** What every later login answers; null restores onCancel. */
    public static synchronized void setLoginAnswer(Object answer) {
        loginAnswer = answer;
    }
}
