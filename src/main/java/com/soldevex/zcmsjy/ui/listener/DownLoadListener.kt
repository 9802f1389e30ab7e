/*
 * Callbacks that end an OSS object download: the result, which may be null, or a failure.
 */
package com.soldevex.zcmsjy.ui.listener

import com.alibaba.sdk.android.oss.model.GetObjectResult

interface DownLoadListener {
    fun downLoadSuccess(objectContent: GetObjectResult?)
    fun downLoadFailed()
}
