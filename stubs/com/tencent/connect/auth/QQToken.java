// Stand-in for the QQ SDK's QQToken: the signed-in session that UserInfo is built with; the stand-in keeps none.
package com.tencent.connect.auth;

public class QQToken {
    public QQToken(String appId) {
    }
}
