/*
 * Keeps the object storage endpoint, callback URL, STS server URL, bucket name and access key
 * values in a single shared object. Every class can read these values, but the private setters let
 * only this object assign them.
 */
package com.soldevex.zcmsjy.data.oss

/**
 * 线上需要替换为访问自己的STS服务的地址
 *
 * Step 1. 设置访问域名
 */
object Config {
    var OSS_ENDPOINT = "https://oss-cn-hangzhou.aliyuncs.com"
        private set
    var OSS_CALLBACK_URL = "https://oss-demo.aliyuncs.com:23450"
        private set
    var STS_SERVER_URL = "https://*.*.*.*:*/sts/getsts"
        private set
    // bucket名字
    var BUCKET_NAME = "zckdata"
        private set
    var OSS_ACCESS_KEY_ID="*************"
        private set
    var OSS_ACCESS_KEY_SECRET="*************"
        private set

    /**
     * Runs after the property initializers, in declaration order, so the values assigned here are
     * the ones callers read.
     */
    init {
        OSS_ENDPOINT = "https://oss-cn-hangzhou.aliyuncs.com"
        // Step 2. 在此填写上传回调地址。
        // 如果没有上传回调的需求，此项无需填写。
        OSS_CALLBACK_URL = "https://oss-demo.aliyuncs.com:23450"
        STS_SERVER_URL = "https://*.*.*.*:*/sts/getsts"
        // bucket名字
        BUCKET_NAME = "zckdata"
        // OSS_ACCESS_KEY_ID 和 OSS_ACCESS_KEY_SECRET
        // 明文存储在APP端具有安全风险，请开发者仅测试时使用，
        // 上线前应删除，并使用STS等方式替代。
        OSS_ACCESS_KEY_ID = "*************"
        OSS_ACCESS_KEY_SECRET = "*************"
    }
}
