/*
 * Wraps one OSS client. init() builds the client from temporary STS credentials, up() uploads a
 * local file and blocks until the outcome is known, and down() starts an asynchronous download
 * that reports to a DownLoadListener. Because the client is a lateinit property, init() has to run
 * before either transfer.
 */
package com.soldevex.zcmsjy.data.oss

import com.alibaba.sdk.android.oss.ClientConfiguration
import com.alibaba.sdk.android.oss.ClientException
import com.alibaba.sdk.android.oss.OSSClient
import com.alibaba.sdk.android.oss.ServiceException
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider
import com.alibaba.sdk.android.oss.model.GetObjectRequest
import com.alibaba.sdk.android.oss.model.GetObjectResult
import com.alibaba.sdk.android.oss.model.PutObjectRequest
import com.soldevex.zcmsjy.manage.MyApplication
import com.soldevex.zcmsjy.ui.listener.DownLoadListener

/**
 * An OSS client at Config.OSS_ENDPOINT built from one set of temporary (STS) credentials.
 */
class AliOSS {
    private lateinit var oss: OSSClient

    fun init(accessKeyId: String, accessKeySecret: String, securityToken: String) {
        // Each call replaces the client; HTTPDNS resolution is turned off.
        oss = OSSClient(MyApplication.getContext(), Config.OSS_ENDPOINT,
            OSSStsTokenCredentialProvider(accessKeyId, accessKeySecret, securityToken),
            ClientConfiguration().apply { setHttpDnsEnable(false) })
    }

    /**
     * Uploads the local file and waits for the answer on a worker thread; true when the upload succeeded.
     */
    fun up(localPath: String, bucket: String, objectKey: String): Boolean {
        var ok = false
        val worker = Thread {
            ok = try {
                oss.putObject(PutObjectRequest(bucket, objectKey, localPath))
                true
            } catch (e: Exception) {
                e.printStackTrace()
                false
            }
        }
        // join() blocks the caller until the upload ends and makes the worker's write to ok
        // visible here.
        worker.start()
        worker.join()
        return ok
    }

    fun down(bucket: String, objectKey: String, listener: DownLoadListener) {
        oss.asyncGetObject(GetObjectRequest(bucket, objectKey), object : OSSCompletedCallback<GetObjectRequest, GetObjectResult> {
            override fun onSuccess(request: GetObjectRequest?, result: GetObjectResult?) {
                listener.downLoadSuccess(result)
            }

            // The listener learns only that the download failed, not which exception caused it.
            override fun onFailure(request: GetObjectRequest?, clientException: ClientException?, serviceException: ServiceException?) {
                listener.downLoadFailed()
            }
        })
    }
}
