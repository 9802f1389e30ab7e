package com.soldevex.zcmsjy.wxapi

import com.tencent.tauth.IUiListener
import com.tencent.tauth.UiError

/**
 * A QQ answer listener with empty callbacks, so users override only what they need.
 */
open class QQIUiListener : IUiListener {
    override fun onComplete(response: Any?) {}
    override fun onError(error: UiError?) {}
    override fun onCancel() {}
}
