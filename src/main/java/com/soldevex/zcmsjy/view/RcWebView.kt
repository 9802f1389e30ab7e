package com.soldevex.zcmsjy.view

import android.content.Context
import android.util.AttributeSet
import com.tencent.smtt.sdk.WebView
import com.tencent.smtt.sdk.WebViewClient

/**
 * The X5 web view of the replay screen: scripts, DOM storage and media without a tap are on, and pages
 * opened from the replay page stay in this view.
 */
class RcWebView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : WebView(context, attrs) {

    init {
        settings.javaScriptEnabled = true
        settings.domStorageEnabled = true
        settings.useWideViewPort = true
        settings.loadWithOverviewMode = true
        settings.mediaPlaybackRequiresUserGesture = false
        setWebViewClient(WebViewClient())
    }
}
