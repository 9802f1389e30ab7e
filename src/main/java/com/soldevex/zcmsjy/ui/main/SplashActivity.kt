/*
 * Shows a splash screen that fetches the server base URL, then an optional timed startup image,
 * and then sends the user on to the next screen. getBaseUrl signs a request and sends it through a
 * client whose logging interceptor saves the reply body as BaseUrl and starts a thread running
 * getdata. getdata signs a second request; a startup image with state 0 is shown while a
 * one-second Timer posts ticks to a Handler that calls goAhead when the countdown ends, and every
 * other outcome calls goAhead at once. The timestamp and authorization fields are shared, so each
 * request method must set them before postMsg copies them into headers.
 */
package com.soldevex.zcmsjy.ui.main

import android.content.Intent
import android.os.Handler
import android.os.Message
import android.util.Log
import android.widget.ImageView
import android.widget.Toast

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.readystatesoftware.chuck.ChuckInterceptor
import com.soldevex.zcmsjy.R
import com.soldevex.zcmsjy.base.BaseActivity
import com.soldevex.zcmsjy.data.bean.StartupPageBean
import com.soldevex.zcmsjy.data.remote.ApiService
import com.soldevex.zcmsjy.data.remote.retrofit.AddCookiesInterceptor
import com.soldevex.zcmsjy.data.remote.retrofit.RetrofitWork
import com.soldevex.zcmsjy.manage.MyApplication
import com.soldevex.zcmsjy.ui.WelcomeGuideActivity
import com.soldevex.zcmsjy.ui.main.login.LoginActivity
import com.soldevex.zcmsjy.utils.AppUtils
import com.soldevex.zcmsjy.utils.Base64Util
import com.soldevex.zcmsjy.utils.HamcSha1Util
import com.soldevex.zcmsjy.utils.SPUtils
import com.soldevex.zcmsjy.utils.SharedPreferencesUtil
import com.soldevex.zcmsjy.utils.ToastUtil

import java.io.IOException
import java.nio.charset.Charset
import java.nio.charset.UnsupportedCharsetException
import java.util.HashMap
import java.util.Timer
import java.util.TimerTask

import okhttp3.Interceptor
import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.Response
import okhttp3.ResponseBody

import okio.Buffer

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class SplashActivity : BaseActivity() {
    //倒计时
    var recLen = 0
    /**
     * Display length in seconds from the server, used to seed recLen.
     */
    var displaytime: Long? = null
    /**
     * Arrival time of the startup-page reply in epoch milliseconds, tested against the server's
     * start and end window.
     */
    var useClickTime: Long? = null
    override fun getViewLayoutId(): Int {
        return R.layout.activity_splash
    }

    override fun initViews() {

        getBaseUrl()

    }

    private fun getBaseUrl() {

        // The signed text joins device, timestamp and version with newlines, and the HMAC also
        // takes the endpoint path, so each endpoint needs its own signature and this same
        // timestamp must go out in the Authorization-Timestamp header.
        timestamp = System.currentTimeMillis().toString()
        val sig =
            "android" + '\n' + timestamp + '\n' + AppUtils.getVersionName()
        val signature = HamcSha1Util.getSignature(sig, "/configuration/getDomain").toLowerCase()
        // The header value is the Base64 of "token:signature", with an empty token when none is
        // stored.
        authorization = Base64Util.base64Encode("$token:$signature", "UTF-8")
        // Any line breaks are removed so the encoded value stays on one header line.
        authorization = authorization.replace("\n", "")
        // logInterceptor does the real work for this call: it reads the reply body, stores it and
        // triggers the next step.
        val client = OkHttpClient().newBuilder()
            .addInterceptor(ChuckInterceptor(MyApplication.getContext()))
            .addInterceptor(AddCookiesInterceptor())
            .addInterceptor(logInterceptor)
            .build()

        var retrofit = Retrofit.Builder()
            .client(client)
            .baseUrl("https://domain.edu-app.example")
            .addConverterFactory(GsonConverterFactory.create())
            .build()
        var apiService = retrofit.create(ApiService::class.java)


        // onResponse only logs, because the base URL is handled inside logInterceptor before this
        // callback runs.
        apiService.getBaseUrl(postMsg()).enqueue(object : Callback<ResponseBody?> {

            override fun onResponse(
                call: Call<ResponseBody?>,
                response: retrofit2.Response<ResponseBody?>
            ) {
                Log.e("info", "----------------------------" + response.message())

            }

            // A failure only shows a toast; goAhead is not called here, so the splash stays open.
            override fun onFailure(call: Call<ResponseBody?>, t: Throwable) {
                Toast.makeText(MyApplication.getContext(), "未连接到主机", Toast.LENGTH_SHORT)
                    .show()
            }
        })

    }

    /**
     * 日志拦截器
     */
    var logInterceptor: Interceptor = object : Interceptor {
        private val TAG = "tag"


        @Throws(IOException::class)
        override
        // Logs the outgoing request, lets the call proceed, then reads the whole reply body as
        // text and stores it as the base URL.
        fun intercept(chain: Interceptor.Chain): Response {

            val UTF8 = Charset.forName("UTF-8")

            // 请求日志拦截
            val request = chain.request()
            val requestBody = request.body()
            var requestBodyString: String? = null
            if (requestBody != null) {
                val buffer = Buffer()
                requestBody.writeTo(buffer)
                var charset = UTF8
                val contentType: MediaType? = requestBody.contentType()
                if (contentType != null) {
                    // charset(UTF8) returns UTF-8 when the content type names no charset.
                    charset = contentType.charset(UTF8)
                }
                requestBodyString = buffer.readString(charset!!)
            }
            e(
                TAG, String.format(
                    "http:====>发送请求\nmethod：%s\nurl：%s\nheaders: %s\nbody：%s", request.method(),
                    request.url(), request.headers(), requestBodyString
                )
            )
            val response = chain.proceed(request)

            // 响应日志拦截
            var responseBodyString: String? = null
            val responseBody = response.body()
            if (responseBody != null) {
                val source = responseBody.source()
                // Asks the source to buffer the whole body so it can be read here without
                // consuming the stream.
                source.request(Long.MAX_VALUE) // Buffer the entire body.
                val buffer = source.buffer()
                var charset = UTF8
                val contentType = responseBody.contentType()
                try {
                    if (contentType != null) {
                        charset = contentType.charset(UTF8)
                    }
                } catch (e: UnsupportedCharsetException) {
                    e.printStackTrace()
                }
                // Reading from a clone leaves the original buffer intact for Retrofit to read
                // later.
                responseBodyString = buffer.clone().readString(charset!!)
            }
            // Every stored SPUtils value is cleared before the new BaseUrl is written.
            SPUtils.clear()
            if (responseBodyString.toString().length > 0) {
                SPUtils.putString("BaseUrl", "https://$responseBodyString")
                // This runs on the HTTP call's thread, and startActivityData then starts a further
                // thread for the startup-page request.
                startActivityData()
            }


            Log.e("info", "----------------------------" + responseBodyString)
            return response
        }
    }

    /**
     * The body is empty, so the formatted request log above produces no output.
     */
    fun e(tag: String?, msg: String) {
    }

    var authorization = ""
    var timestamp = ""
    /**
     * Read once when the activity is constructed; both signing methods use this value.
     */
    var token = AppUtils.getString("token", "")
    private fun getdata() {

        timestamp = System.currentTimeMillis().toString()
        val sig =
            "android" + '\n' + timestamp + '\n' + AppUtils.getVersionName()
        val signature = HamcSha1Util.getSignature(sig, "/startup_page/app").toLowerCase()
        authorization = Base64Util.base64Encode("$token:$signature", "UTF-8")
        authorization = authorization.replace("\n", "")
        // This request uses the shared RetrofitWork instance, unlike getBaseUrl, which builds its
        // own client.
        RetrofitWork.getRetrofit().create(ApiService::class.java).startup_page(postMsg())
            .enqueue(object : Callback<StartupPageBean> {
                override fun onResponse(
                    call: Call<StartupPageBean>,
                    response: retrofit2.Response<StartupPageBean>
                ) {
                    val data = response.body()
                    if (data != null) {
                        if (data.event == "SUCCESS") {
                            if (data.describe != "") {
                                ToastUtil.getInstance().showToast(data.describe)
                            }
                            useClickTime = System.currentTimeMillis()
                            displaytime = data.data.displayTime!!.toLong()
                            val state: Int = data.data.state!!.toInt()
                            // Only state 0 shows the image and countdown; any other state moves on
                            // right away.
                            if (state == 0) {
                                recLen = displaytime!!.toInt()
                                Log.i("recLen", recLen.toString())
                                // With no delay and a 1000 ms period, the first tick fires at
                                // once: with displayTime 3, recLen goes 2, 1, 0 at 0 s, 1 s and 2
                                // s, so goAhead runs after about two seconds.
                                timer.schedule(task, 0, 1000)

                                // The image is clickable only when the arrival time falls strictly
                                // between startTime and endTime, both compared as epoch
                                // milliseconds.
                                if (data.data.startTime!!.toLong() < useClickTime!! && useClickTime!! < data.data.endTime!!.toLong()) {
                                    findViewById<ImageView>(R.id.iv_start_bg).isClickable = true
                                } else {
                                    findViewById<ImageView>(R.id.iv_start_bg).isClickable = false
                                }
                                Glide.with(MyApplication.getContext()).asBitmap()
                                    .apply(RequestOptions())
                                    .load("http://static.edu-app.example/" + data.data.pic)
                                    .into(findViewById<ImageView>(R.id.iv_start_bg))
                            } else {
                                goAhead()
                            }


                        } else {
                            goAhead()
                        }

                    } else {
                        goAhead()
                    }
                }

                override fun onFailure(call: Call<StartupPageBean>, t: Throwable) {
                    Toast.makeText(MyApplication.getContext(), "未连接到主机", Toast.LENGTH_SHORT)
                        .show()
                    // Unlike the base-URL call, a failure here still moves the user on.
                    goAhead()
                }
            })

    }

    /**
     * Builds the header map from the current authorization and timestamp fields, so it must be
     * called after they are set.
     */
    private fun postMsg(): Map<String, String> {
        val map = HashMap<String, String>()
        map["Authorization"] = authorization
        map["Authorization-Device"] = "android"
        map["Authorization-Version"] = AppUtils.getVersionName()
        map["Authorization-Timestamp"] = timestamp
        map["Accept-Language"] = "zh-CN"
        return map
    }

    override fun onResume() {
        // Both flags are set before super.onResume() runs.
        setNeedSearch(false)
        setNeedCheck(false)
        super.onResume()
    }

    var timer = Timer()
    var task: TimerTask = object : TimerTask() {
        // Runs on the Timer's own thread; it decrements recLen and then posts message 1 so the
        // check runs on the handler's thread.
        override fun run() {
            val message = Message()
            message.what = 1
            recLen--
            handler.sendMessage(message)
        }
    }
    /**
     * A Handler built with no looper uses the looper of the thread that constructs the activity,
     * so handleMessage runs there.
     */
    val handler: Handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            if (msg.what == 1) {
                Log.i("asdsad", "$recLen")
                // The timer is cancelled once the count drops below 1, so goAhead is reached from
                // the countdown once.
                if (recLen < 1) {
                    timer.cancel()
                    goAhead()
                }
            }
        }
    }

    private fun goAhead() {
        // first_open defaults to true, so the guide screen opens whenever no value has been saved
        // yet.
        val isFirstOpen = SharedPreferencesUtil.getBoolean(
            MyApplication.getContext(),
            "first_open",
            true
        )
        if (isFirstOpen) {
            startActivity(Intent(MyApplication.getContext(), WelcomeGuideActivity::class.java))
            finish()
        } else {
            // Only an isLogin value of "login" opens the main screen; anything else clears the
            // stored token and opens login.
            if (AppUtils.getString("isLogin", "") == "login") {
                startActivity(
                    Intent(
                        MyApplication.getContext(),
                        MainActivity::class.java
                    )
                )
                finish()
            } else {
                AppUtils.setString("token", "")
                startActivity(
                    Intent(
                        MyApplication.getContext(),
                        LoginActivity::class.java
                    ).setFlags(
                        Intent.FLAG_ACTIVITY_NEW_TASK
                    )
                )
                finish()
            }
        }
    }


    override fun onDestroy() {
        // Stopping the timer and removing pending message 1 keeps a late tick from calling goAhead
        // after the activity is destroyed.
        timer.cancel()
        handler.removeMessages(1)
        super.onDestroy()

    }

    /**
     * Runs getdata on a new thread; its request is still enqueued asynchronously, so its callbacks
     * arrive separately.
     */
    private fun startActivityData() {
        //子线程，可以用来请求接口
        Thread(Runnable { getdata() }).start()

    }

    override fun allPermAllow() {
    }
}
