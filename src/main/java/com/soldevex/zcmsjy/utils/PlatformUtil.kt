/*
 * Shares plain text straight to QQ or WeChat by pinning the send intent to that app's package.
 * Both public methods go through one helper, which checks that the target can receive the intent
 * before starting it.
 */
package com.soldevex.zcmsjy.utils

import android.content.Context
import android.content.Intent

object PlatformUtil {
    private const val PACKAGE_QQ = "com.tencent.mobileqq"
    private const val PACKAGE_WECHAT = "com.tencent.mm"

    fun shareQQ(context: Context, content: String) {
        shareText(context, PACKAGE_QQ, content, "您需要安装QQ客户端")
    }

    fun shareWechatFriend(context: Context, content: String) {
        shareText(context, PACKAGE_WECHAT, content, "您需要安装微信客户端")
    }

    /**
     * Sends the text to the given app, or toasts the hint when that app is not installed.
     */
    private fun shareText(context: Context, packageName: String, content: String, notInstalled: String) {
        // NEW_TASK lets the start work when the given context is not an activity, such as the
        // application context.
        val intent = Intent(Intent.ACTION_SEND)
            .setType("text/plain")
            .putExtra(Intent.EXTRA_TEXT, content)
            .setPackage(packageName)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // With no matching activity, the package is missing or cannot take text, so the hint is
        // toasted instead of starting.
        if (intent.resolveActivity(context.packageManager) == null) {
            ToastUtil.getInstance().showToast(notInstalled)
            return
        }
        context.startActivity(intent)
    }
}
