/*
 * Drives a phone-number login screen: the user enters a number, requests an SMS code, then submits
 * number and code to log in, or to bind the number to an earlier third-party sign-in. Both button
 * handlers validate input and share one two-second click throttle before calling sendCode or
 * login. Each of those first refreshes the timestamp and Authorization fields, which postMsg then
 * copies into the request headers, so that order must hold. A successful login stores the token
 * and login flag through AppUtils and moves to MainActivity, while an unknown number on a code
 * request moves to RegisterActivity.
 */
package com.soldevex.zcmsjy.ui.main.login

import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.widget.Toast

import com.readystatesoftware.chuck.ChuckInterceptor
import com.soldevex.zcmsjy.R
import com.soldevex.zcmsjy.base.BaseActivity
import com.soldevex.zcmsjy.data.bean.RegisterBean
import com.soldevex.zcmsjy.data.bean.SendSmsBean
import com.soldevex.zcmsjy.data.bean.phoneLoginVo
import com.soldevex.zcmsjy.data.bean.phoneVo
import com.soldevex.zcmsjy.data.remote.ApiService
import com.soldevex.zcmsjy.data.remote.retrofit.ReceivedCookiesInterceptor
import com.soldevex.zcmsjy.data.remote.retrofit.RetrofitWork
import com.soldevex.zcmsjy.manage.MyApplication
import com.soldevex.zcmsjy.ui.main.MainActivity
import com.soldevex.zcmsjy.utils.AppUtils
import com.soldevex.zcmsjy.utils.Base64Util
import com.soldevex.zcmsjy.utils.HamcSha1Util
import com.soldevex.zcmsjy.utils.SPUtils
import com.soldevex.zcmsjy.utils.ToastUtil

import java.util.Calendar
import java.util.HashMap

import kotlinx.android.synthetic.main.activity_phone_login.*

import okhttp3.OkHttpClient

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class PhoneLoginActivity : BaseActivity(){
    /**
     * Time of the last accepted tap in milliseconds, shared by both buttons. Example: a login tap
     * at 11500 after a code tap at 10000 is dropped, since 1500 is not above 2000.
     */
    private var lastClickTime: Long = 0L
    /**
     * Header values rebuilt by login and sendCode before each request and read by postMsg. They
     * hold nothing meaningful before the first request.
     */
    var Authorization = ""
    var timestamp = ""
    /**
     * Read once when the activity object is created, and used as the token part of every
     * Authorization header sent from here.
     */
    var token = AppUtils.getString("token", "")
    /**
     * Minimum gap in milliseconds between accepted taps. The check is strictly greater, so a tap
     * exactly 2000 ms later is still ignored.
     */
    val MIN_CLICK_DELAY_TIME = 2000

    override fun getViewLayoutId() = R.layout.activity_phone_login
    override fun initViews() {
        initToolBar()
        setNeedSearch(false)
        setNeedCheck(false)
        actpwdBtn.setOnClickListener {
            finish()
        }
        // Every edit callback sets the login button to the same background drawable, and no state
        // depends on the text.
        etCode.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                cl_login_btn.setBackgroundResource(R.drawable.shape_setting_outlogin)
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                cl_login_btn.setBackgroundResource(R.drawable.shape_setting_outlogin)

            }

            override fun afterTextChanged(s: Editable?) {
                cl_login_btn.setBackgroundResource(R.drawable.shape_setting_outlogin)

            }

        })
        // Checks run in order (empty phone, phone format, empty code) and stop at the first
        // failure with a toast. Only after they pass is the throttle consulted, so rejected taps
        // do not move lastClickTime.
        cl_login_btn.setOnClickListener {
            if (etPhone.text.toString().trim().equals("")) {
                ToastUtil.getInstance().showToast("手机号不能为空")
                return@setOnClickListener
            }
            if (!AppUtils.isMobile(etPhone.text.toString().trim())) {
                ToastUtil.getInstance().showToast("请输入正确的手机号")
                return@setOnClickListener
            }
            if (etCode.text.toString().trim().equals("")) {
                ToastUtil.getInstance().showToast("验证码不能为空")
                return@setOnClickListener
            }
            val currentTime = Calendar.getInstance().timeInMillis
            if (currentTime - lastClickTime > MIN_CLICK_DELAY_TIME) {
                lastClickTime = currentTime
                login()
            }

        }
        // Same validation as login minus the code check, so a code is requested only after the
        // number passes AppUtils.isMobile.
        getCodeBtn.setOnClickListener {
            if (etPhone.text.toString().trim().equals("")) {
                ToastUtil.getInstance().showToast("手机号不能为空")
                return@setOnClickListener
            }
            if (!AppUtils.isMobile(etPhone.text.toString().trim())) {
                ToastUtil.getInstance().showToast("请输入正确的手机号")
                return@setOnClickListener
            }
            val currentTime = Calendar.getInstance().timeInMillis
            if (currentTime - lastClickTime > MIN_CLICK_DELAY_TIME) {
                lastClickTime = currentTime
                sendCode()
            }
        }
    }

    private fun initToolBar() {
        ivBack.setOnClickListener {
            finish()
        }
        // The title depends on the from extra. wecat and qq both mean binding the phone to a
        // third-party login, while a missing or other value leaves the layout's title unchanged.
        when (intent.getStringExtra("from")) {
            "login" -> mTvTitle.setText("手机号快速登录")
            "wecat" -> mTvTitle.setText("绑定手机号")
            "qq" -> mTvTitle.setText("绑定手机号")
        }
    }

    private fun login() {
        // 设置时间戳
        timestamp = System.currentTimeMillis().toString()
        //设置签名
        val signature = HamcSha1Util.getSignature(
            "android" + "\n" +
                    timestamp + "\n" +
                    AppUtils.getVersionName(), "/user/login"
        ).toLowerCase()
        // Base64 of token, colon, signature, with any line breaks stripped so the header value
        // stays on one line.
        Authorization = Base64Util.base64Encode("$token:$signature", "UTF-8").replace("\n", "")
        // Builds a fresh client for each login with Chuck and cookie interceptors, unlike
        // sendCode, which uses RetrofitWork's instance. The base URL comes from SPUtils, with a
        // fallback when none is stored.
        val retrofit = Retrofit.Builder()
            .client(
                OkHttpClient()
                    .newBuilder()
                    .addInterceptor(ChuckInterceptor(MyApplication.getContext()))
                    .addInterceptor(ReceivedCookiesInterceptor())
                    .build()
            )
            .baseUrl(SPUtils.getString("BaseUrl") ?: "https://203.0.113.10:8081/")  //设置远程地址
            .addConverterFactory(GsonConverterFactory.create())
            .build()

        val apiService = retrofit.create(ApiService::class.java)
        var authToken = ""
        // Plain login sends an empty authToken, while wecat and qq send the stored authtoken so
        // the request carries that account. Any other from value also leaves it empty.
        when (intent.getStringExtra("from")) {
            "login" -> authToken = ""
            "wecat" -> authToken = AppUtils.getString("authtoken", "")
            "qq" -> authToken = AppUtils.getString("authtoken", "")
        }
        // type is always 0 here. Phone and code are sent untrimmed, although validation used the
        // trimmed text.
        apiService.userLogin(
            postMsg(),
            phoneLoginVo(
                type = 0,
                phoneNumber = etPhone.text.toString(),
                credential = etCode.text.toString(),
                authToken = authToken
            )
        ).enqueue(object : Callback<RegisterBean> {
            override fun onResponse(
                call: Call<RegisterBean>,
                response: Response<RegisterBean>
            ) {

                // A null body, which Retrofit gives for non-2xx replies, falls through with no
                // message.
                response.body()?.let {
                    // Shows describe whenever data is present and its text is neither empty nor
                    // the [] form of an empty list.
                    if (it.data != null && !it.data.toString().equals("") && !it.data.toString()
                            .equals("[]") && !it.describe.equals("")
                    ) {
                        showToastMsg(it.describe)
                    }
                    if (it.event.equals("SUCCESS")) {
                        if (!it.describe.equals("")) {
                            showToastMsg(it.describe)
                        }
                        var loginToken = it.data.toString()
                        // Example: data text starting with "token=" followed by 32 or more
                        // characters gives indexOf 0 and substring(6, 38). Text of 7 characters or
                        // fewer is stored as it stands.
                        if (loginToken.length > 7) {
                            // the token is the 32 characters following "token="
                            loginToken = loginToken.substring(
                                loginToken.indexOf("token=") + 6,
                                loginToken.indexOf("token=") + 38
                            )
                        }
                        // The token and login flag are saved before the screen switches to
                        // MainActivity and finishes.
                        it.token = loginToken
                        AppUtils.setString("token", it.token)
                        AppUtils.setString("isLogin", "login")
                        startActivity(Intent(MyApplication.getContext(), MainActivity::class.java))
                        finish()
                        ToastUtil.getInstance().showToast("登录成功")
                    } else {
                        if (!it.describe.equals("")) {
                            showToastMsg(it.describe)
                        }
                    }
                }
            }

            // Network or conversion failures only show a toast. lastClickTime has already moved,
            // so a retry must wait past the throttle.
            override fun onFailure(call: Call<RegisterBean>, t: Throwable) {
                Toast.makeText(
                    MyApplication.getContext(),
                    "未连接到主机",
                    Toast.LENGTH_SHORT
                ).show()
            }

        })


    }

    /**
     * Signs the same way as login but passes the SMS-send path as the second argument, so the
     * signature differs per endpoint.
     */
    private fun sendCode() {
        // 设置时间戳
        timestamp = System.currentTimeMillis().toString()
        //设置签名
        val signature = HamcSha1Util.getSignature(
            "android" + "\n" +
                    timestamp + "\n" +
                    AppUtils.getVersionName(), "/user/login/sms/send"
        ).toLowerCase()
        Authorization = Base64Util.base64Encode("$token:$signature", "UTF-8").replace("\n", "")
        val apiService = RetrofitWork.getRetrofit().create(ApiService::class.java)
        apiService.mobilecode(
            postMsg(),
            phoneVo(
                phoneNumber = etPhone.text.toString()
            )
        ).enqueue(object : Callback<SendSmsBean> {
            override fun onResponse(
                call: Call<SendSmsBean>,
                response: Response<SendSmsBean>
            ) {

                response.body()?.let {
                    // An unregistered number leaves this screen for RegisterActivity, passing the
                    // untrimmed phone as the phone extra.
                    if (it.event.equals("IDENTITY_DOES_NOT_EXIST")) {
                        if (!it.describe.equals("")) {
                            showToastMsg(it.describe)
                        }
                        startActivity(
                            Intent(
                                MyApplication.getContext(),
                                RegisterActivity::class.java
                            ).putExtra("phone", etPhone.text.toString())
                        )
                        finish()
                    } else {
                        if (it.event.equals("SUCCESS")) {
                            if (!it.describe.equals("")) {
                                showToastMsg(it.describe)
                            }
                            // Only a SUCCESS reply reaches updateCode on the code button.
                            getCodeBtn.updateCode()
                        } else {
                            if (!it.describe.equals("")) {
                                showToastMsg(it.describe)
                            }
                        }
                    }
                }
            }

            // Failure shows the same toast as login.
            override fun onFailure(call: Call<SendSmsBean>, t: Throwable) {
                Toast.makeText(MyApplication.getContext(), "未连接到主机", Toast.LENGTH_SHORT).show()
            }

        })


    }

    /**
     * Header map for both endpoints. It reads Authorization and timestamp as they stand, so it
     * must run after login or sendCode sets them; both do so because it is evaluated as a call
     * argument after those assignments.
     */
    private fun postMsg(): MutableMap<String, String> {
        var headers = HashMap<String, String>()

        headers.put("Authorization", Authorization)
        headers.put("Authorization-Device", "android")
        headers.put("Authorization-Version", AppUtils.getVersionName())
        headers.put("Authorization-Timestamp", timestamp)
        headers.put("Accept-Language", "zh-CN")
        return headers
    }


}
