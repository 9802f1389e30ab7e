/*
 * Runs the sign-in screen. An agreement checkbox gates password, phone, WeChat and QQ sign-in, and
 * two links open the user agreement and the privacy policy in a web view. Before each server call,
 * the code sets the shared timestamp and Authorization fields from the stored token and a
 * signature over platform, timestamp, version and path. postMsg then turns those fields into
 * request headers, so they must be set before postMsg runs. A successful password or QQ sign-in
 * saves the returned token and a login flag through AppUtils and opens MainActivity, while an
 * unknown identity leads to registration or the phone login screen.
 */
package com.soldevex.zcmsjy.ui.main.login

import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast

import com.readystatesoftware.chuck.ChuckInterceptor
import com.tencent.connect.UserInfo
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.tauth.Tencent
import com.tencent.tauth.UiError
import com.soldevex.zcmsjy.R
import com.soldevex.zcmsjy.base.ActivityCollector
import com.soldevex.zcmsjy.base.BaseActivity
import com.soldevex.zcmsjy.data.bean.OssToken
import com.soldevex.zcmsjy.data.bean.RegisterBean
import com.soldevex.zcmsjy.data.bean.phoneLoginVo
import com.soldevex.zcmsjy.data.remote.ApiService
import com.soldevex.zcmsjy.data.remote.retrofit.ReceivedCookiesInterceptor
import com.soldevex.zcmsjy.data.remote.retrofit.RetrofitWork
import com.soldevex.zcmsjy.manage.MyApplication
import com.soldevex.zcmsjy.ui.main.MainActivity
import com.soldevex.zcmsjy.ui.main.webview.WebActivity
import com.soldevex.zcmsjy.utils.AppUtils
import com.soldevex.zcmsjy.utils.Base64Util
import com.soldevex.zcmsjy.utils.HamcSha1Util
import com.soldevex.zcmsjy.utils.SPUtils
import com.soldevex.zcmsjy.utils.ToastUtil
import com.soldevex.zcmsjy.utils.Utils
import com.soldevex.zcmsjy.wxapi.QQIUiListener

import java.util.Calendar

import kotlinx.android.synthetic.main.activity_login.*

import okhttp3.OkHttpClient

import org.json.JSONObject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class LoginActivity : BaseActivity() {

    /**
     * Agreement checkbox state. initViews resets it to false, iv_select toggles it, and the phone,
     * password, WeChat and QQ entry points each show a toast and stop while it is false.
     */
    var select: Boolean = false
    /**
     * Minimum gap in milliseconds between accepted login-button presses, compared against
     * lastClickTime.
     */
    val MIN_CLICK_DELAY_TIME = 2000
    private var lastClickTime: Long = 0
    /**
     * Rebuilt before each request as the Base64 of token + ":" + lowercase signature. postMsg
     * sends it as the Authorization header.
     */
    var Authorization = ""
    /**
     * Milliseconds since the epoch, as text. The same value is signed and sent as
     * Authorization-Timestamp, so it must not change between signing and the postMsg call.
     */
    var timestamp = ""
    /**
     * Holds the access token from the latest QQ login callback.
     */
    var qqtoken = ""
    /**
     * Read once when the activity object is created, so a token that login() saves later does not
     * reach this instance's signatures.
     */
    var token = AppUtils.getString("token","")
    /**
     * Time of the last back press that showed the exit hint. Because it starts at 0, the first
     * press always takes the hint branch.
     */
    private var mExitTime: Long = 0

    override fun getViewLayoutId(): Int {
        return R.layout.activity_login
    }

    /**
     * Wires every listener on the screen, and unchecks the agreement box each time it runs.
     */
    override fun initViews() {
        setNeedSearch(false)
        setNeedCheck(false)
        select = false
        iv_select.setImageResource(R.drawable.ic_register_no_select)
        // Flips select and the icon together, so the image always matches the state.
        iv_select.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                if (!select) {
                    select = true
                    iv_select.setImageResource(R.drawable.ic_register_select)
                } else {
                    select = false
                    iv_select.setImageResource(R.drawable.ic_register_no_select)
                }

            }
        })
        tv_user_known.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                // Taps that Utils.isFastDoubleClick reports as repeats are dropped, so a burst of
                // taps does not queue several agreement requests.
                if (Utils.isFastDoubleClick()) {
                    return
                }
                getUserAgreement()
            }
        })
        tv_private.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                if (Utils.isFastDoubleClick()) {
                    return
                }
                getPrivacyPolicy()
            }
        })

        tvlog.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                // 点击无操作
            }
        })

        iv_phone.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                if (!select) {
                    ToastUtil.getInstance().showToast("请查看并同意勾选协议")
                    return
                }
                // The extra from=login separates this entry from the QQ path in loginqq, which
                // sends from=qq.
                startActivity(
                    Intent(MyApplication.getContext(), PhoneLoginActivity::class.java)
                        .putExtra("from", "login")
                )
            }
        })

        tv_forgetpwd_btn.setOnClickListener {
            // The screen opens 200 ms later from a worker thread. Unlike the register link, this
            // link has no double-click check.
            Thread(Runnable {
                Thread.sleep(200)
                startActivity(Intent(MyApplication.getContext(), ForgetPwdActivity::class.java))
            }).start()

        }


        tv_register.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                if (Utils.isFastDoubleClick()) {
                    return
                }
                Thread(Runnable {
                    Thread.sleep(200)
                    startActivity(
                        Intent(
                            MyApplication.getContext(),
                            RegisterActivity::class.java
                        )
                    )
                }).start()

            }
        })

        cl_login_btn.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                // Checks run in this order: empty account, empty password, password shorter than 6
                // after trimming, then the agreement. The first failure shows a toast and returns.
                var account = findViewById<EditText>(R.id.account).text.toString()
                if (account.trim().equals("")) {
                    ToastUtil.getInstance().showToast("账号不能为空")
                    return
                }
                var pwd = findViewById<EditText>(R.id.et_pwd).text.toString()
                if (pwd.trim().equals("")) {
                    ToastUtil.getInstance().showToast("密码不能为空")
                    return
                }
                // Example: "12345 " trims to 5 characters and is rejected. login() sends the
                // untrimmed field text.
                if (pwd.trim().length < 6) {
                    ToastUtil.getInstance().showToast("密码长度不能少于6位数")
                    return
                }

                if (!select) {
                    ToastUtil.getInstance().showToast("请查看并同意勾选协议")
                    return
                }

                // The throttle runs after validation, so rejected attempts never move
                // lastClickTime. Example: if a press is accepted at t, a press at t+1500 ms is
                // ignored and one at t+2100 ms calls login().
                val current: Long = Calendar.getInstance().timeInMillis
                if ((current - lastClickTime) > MIN_CLICK_DELAY_TIME) {
                    lastClickTime = current
                    login()
                }
            }
        })


        iv_wetcat.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                if (!select) {
                    ToastUtil.getInstance().showToast("请查看并同意勾选协议")
                    return
                }
                wechatLogin()
            }
        })

        iv_qq.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                if (!select) {
                    ToastUtil.getInstance().showToast("请查看并同意勾选协议")
                    return
                }
                QQLogin()
            }
        })


        et_pwd.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(view: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                // Only the IME "next" action is handled: focus moves down, the keyboard hides and
                // the button gets its active background. Other actions return false and fall
                // through to default handling.
                if (actionId == EditorInfo.IME_ACTION_NEXT) {
                    var nextview = view?.focusSearch(View.FOCUS_DOWN)
                    nextview?.requestFocus(View.FOCUS_DOWN)
                    AppUtils.hideInputBoard(this@LoginActivity, et_pwd)
                    cl_login_btn.setBackgroundResource(R.drawable.shape_setting_outlogin)
                    return true
                } else {
                    return false
                }

            }
        })

        // All three callbacks apply the same button background on any edit.
        et_pwd.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                cl_login_btn.setBackgroundResource(R.drawable.shape_setting_outlogin)
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                cl_login_btn.setBackgroundResource(R.drawable.shape_setting_outlogin)
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                cl_login_btn.setBackgroundResource(R.drawable.shape_setting_outlogin)
            }

        })
    }

    /**
     * Checks that the QQ app is installed, then starts QQ authorization. The SDK delivers the
     * result to this listener through onActivityResult.
     */
    private fun QQLogin() {
        // 未安装QQ时提示并返回
        if (!MyApplication.getmTencent()!!.isQQInstalled(MyApplication.getContext())) {
            val text = getString(R.string.no_tencent_tip)
            showToastMsg(text)
            return
        }
        //参数2: "all"代表所有操作
        // 参数3: 登录后的回调
        MyApplication.getmTencent()!!.login(this@LoginActivity, "all", object : QQIUiListener() {
            // 登录成功后回调给我们此方法
            override fun onComplete(response: Any?) {
                Log.i("QQ登录", "onComplete: 回调成功！")
                // 获取OpenId
                val jsonObject: JSONObject = response as JSONObject
                // The response must hold openid and access_token as strings and expires_in as an
                // Int, or these casts throw.
                val openId = jsonObject.get("openid") as String
                val accessToken = jsonObject.get("access_token") as String
                val expiresIn = jsonObject.get("expires_in") as Int
                // Saved under qqcode before loginqq() runs, because loginqq reads the credential
                // back from AppUtils rather than taking it as a parameter.
                AppUtils.setString("qqcode", accessToken)
                // Giving the Tencent instance the openid and token lets the UserInfo below build
                // its request from getQQToken().
                MyApplication.getmTencent()!!.setOpenId(openId)
                MyApplication.getmTencent()!!
                    .setAccessToken(accessToken, expiresIn.toString());
                val info = UserInfo(MyApplication.getContext(), MyApplication.getmTencent()!!.getQQToken());

                qqtoken = accessToken;
                // The server login starts at once, alongside the profile fetch, whose result is
                // only logged.
                loginqq()
                info.getUserInfo(object : QQIUiListener() {
                    override fun onComplete(userInfo: Any?) {
                        Log.i("QQ登录", "onComplete: 回调成功2！")
                        Log.i("用户信息", userInfo.toString())
                    }

                    override fun onCancel() {
                    }

                    override fun onError(error: UiError?) {
                    }
                })
            }

            // 登录失败后回调给我们此方法
            override fun onError(error: UiError?) {
                Log.i("QQonError", "onError: 回调成功！")
                ToastUtil.getInstance().showToast("授权失败")

            }

            // 登录取消后回调给我们此方法
            override fun onCancel() {
                Log.i("QQonCancel", "onCancel: 回调成功！")
                ToastUtil.getInstance().showToast("授权取消")
            }


        })
    }

    /**
     * Signs the /user/agreement path and fetches the agreement through the shared RetrofitWork
     * client. On SUCCESS it opens WebActivity with the returned resource as the "answer" extra.
     */
    private fun getUserAgreement() {
        timestamp = System.currentTimeMillis().toString()
        var signature: String =
            HamcSha1Util.getSignature(
                "android\n" + timestamp + "\n" + AppUtils.getVersionName(), "/user/agreement"
            )
        // The signature is lowercased before it is paired with the token.
        signature = signature.toLowerCase()
        Authorization =
            Base64Util.base64Encode(token + ":" + signature, "UTF-8")
        // Removes any line breaks the encoder emits, since a header value must be a single line.
        Authorization = Authorization.replace("\n", "")
        val apiService = RetrofitWork.getRetrofit().create(ApiService::class.java)
        // postMsg() reads Authorization and timestamp at this point, so it must follow the
        // assignments above.
        val call = apiService.agreement(postMsg())
        call.enqueue(object : Callback<OssToken> {
            override fun onResponse(call: Call<OssToken>, response: Response<OssToken>) {

                // Retrofit's body() is null for unsuccessful HTTP statuses, and such replies end
                // here with no message.
                val res = response.body()
                if (res != null) {
                    if (res!!.event.equals("SUCCESS")) {
                        //跳转
                        startActivity(
                            Intent(
                                MyApplication.getContext(),
                                WebActivity::class.java
                            )
                                .putExtra("title", "用户协议")
                                .putExtra("answer", res.data.resource)
                        )
                    } else {
                        // For a non-SUCCESS event, the server's describe text is shown only when
                        // it is non-empty.
                        if (!res.describe.equals("")){
                            showToastMsg(res.describe)
                            Log.i("aass", res.data.credentials.accessKeyId)
                        }
                    }
                }
            }

            // Runs on transport failures such as no connection, not on server error events.
            override fun onFailure(call: Call<OssToken>, t: Throwable) {
                Toast.makeText(MyApplication.getContext(), "未连接到主机", Toast.LENGTH_SHORT).show()
            }
        })
    }

    /**
     * Follows the same flow as getUserAgreement, but signs /privacy_policy, calls privacy_policy
     * and titles the page as the privacy agreement.
     */
    private fun getPrivacyPolicy() {
        timestamp = System.currentTimeMillis().toString()
        var signature: String =
            HamcSha1Util.getSignature(
                "android\n" + timestamp + "\n" + AppUtils.getVersionName(), "/privacy_policy"
            )
        signature = signature.toLowerCase()
        Authorization =
            Base64Util.base64Encode(token + ":" + signature, "UTF-8")
        Authorization = Authorization.replace("\n", "")
        val apiService = RetrofitWork.getRetrofit().create(ApiService::class.java)
        val call = apiService.privacy_policy(postMsg())
        call.enqueue(object : Callback<OssToken> {
            override fun onResponse(call: Call<OssToken>, response: Response<OssToken>) {
                val res = response.body()
                if (res != null) {
                    if (res!!.event.equals("SUCCESS")) {
                        //跳转
                        startActivity(
                            Intent(
                                MyApplication.getContext(),
                                WebActivity::class.java
                            )
                                .putExtra("title", "隐私协议")
                                .putExtra("answer", res.data.resource)
                        )
                    } else {
                        if (!res.describe.equals("")){
                            showToastMsg(res.describe)
                            Log.i("aass", res.data.credentials.accessKeyId)
                        }
                    }
                }
            }

            override fun onFailure(call: Call<OssToken>, t: Throwable) {
                Toast.makeText(MyApplication.getContext(), "未连接到主机", Toast.LENGTH_SHORT).show()
            }
        })
    }

    /**
     * Repeats the click handler's agreement check, then sends a WeChat authorization request for
     * the snsapi_userinfo scope. Nothing in this class receives the reply.
     */
    private fun wechatLogin() {
        if (!select) {
            ToastUtil.getInstance().showToast("请查看并同意勾选协议")
            return
        }
        if (!MyApplication.getWXAPI()!!.isWXAppInstalled) {
            val text = getString(R.string.no_wechat_tip)
            showToastMsg(text)
            return
        }
        val req = SendAuth.Req()
        req.scope = "snsapi_userinfo"
        req.state = "diandi_wx_login"
        MyApplication.getWXAPI()!!.sendReq(req)

    }

    /**
     * Password login: signs /user/login and posts the account and password with type 1 through its
     * own Retrofit client.
     */
    private fun login() {
        timestamp = System.currentTimeMillis().toString()
        var signature: String =
            HamcSha1Util.getSignature(
                "android\n" + timestamp + "\n" + AppUtils.getVersionName(), "/user/login"
            )
        signature = signature.toLowerCase()
        Authorization =
            Base64Util.base64Encode(token + ":" + signature, "UTF-8")
        Authorization = Authorization.replace("\n", "")
        // The client adds ChuckInterceptor and ReceivedCookiesInterceptor. The base URL comes from
        // the SPUtils "BaseUrl" value when present, otherwise from the built-in default.
        val retrofit = Retrofit.Builder()
            .client(
                OkHttpClient().newBuilder()
                    .addInterceptor(ChuckInterceptor(MyApplication.getContext()))
                    .addInterceptor(ReceivedCookiesInterceptor())
                    .build()
            ).baseUrl(SPUtils.getString("BaseUrl") ?: "https://203.0.113.10:8081/")
            .addConverterFactory(GsonConverterFactory.create())
            .build()
        val apiService = retrofit.create(ApiService::class.java)
        // The account and password are read again from the views when the request is sent, without
        // trimming.
        val call = apiService.userLogin(
            postMsg(),
            phoneLoginVo(
                1,
                findViewById<EditText>(R.id.account).text.toString(),
                findViewById<EditText>(R.id.et_pwd).text.toString(),
                ""
            )
        )
        call.enqueue(object : Callback<RegisterBean> {
            override fun onResponse(call: Call<RegisterBean>, response: Response<RegisterBean>) {
                val res = response.body()

                if (res != null) {
                    // When data has content (not null, not empty text, not "[]"), the describe
                    // text is shown here whatever the event is.
                    if (res.data != null && !res.data.toString().equals("") && !res.data.toString().equals("[]") ) {
                        if (!res.describe.equals("")) {
                            showToastMsg(res.describe)
                        }
                    }
                    if (res!!.event.equals("SUCCESS")) {
                        if (!res.describe.equals("")) {
                            showToastMsg(res.describe)
                        }
                        var data = res.data.toString()
                        // data prints as "{token=..., id=10001.0}": each value runs from its
                        // marker to the next "," or "}"; the id, a number read as a Double, also
                        // ends at its ".".
                        var loginToken = data.substringAfter("token=", "").split(',', '}')[0]
                        // Trace: the text after "id=" is "10001.0}", and splitting on ',', '}' or
                        // '.' leaves "10001". If "token=" or "id=" is missing, the default "" is
                        // used and an empty value is stored.
                        var id = data.substringAfter("id=", "").split(',', '}', '.')[0]

                        // Token, login flag and user id are saved before MainActivity starts.
                        // finish() then drops the login screen from the back stack.
                        AppUtils.setString("token", loginToken);
                        AppUtils.setString("isLogin", "login")
                        AppUtils.setString("userId",id)
                        var intent = Intent(MyApplication.getContext(), MainActivity::class.java)
                        startActivity(intent)
                        finish()
                        ToastUtil.getInstance().showToast("登录成功")

                    } else {
                        if (!res.describe.equals("")) {
                            showToastMsg(res.describe)
                        }
                        // An unknown account opens RegisterActivity, passing the typed account as
                        // the "phone" extra.
                        if (res.event.equals("IDENTITY_DOES_NOT_EXIST")){
                            startActivity(
                                Intent(
                                    MyApplication.getContext(),
                                    RegisterActivity::class.java
                                ).putExtra("phone", findViewById<EditText>(R.id.account).text.toString())
                            )
                        }
                    }
                }
            }

            override fun onFailure(call: Call<RegisterBean>, t: Throwable) {
                Toast.makeText(MyApplication.getContext(), "未连接到主机", Toast.LENGTH_SHORT).show()
            }
        })
    }

    /**
     * QQ login: signs the same /user/login path and posts type 3 with the saved qqcode as the
     * credential. Its client has ChuckInterceptor but not the cookie interceptor that login()
     * adds.
     */
    private fun loginqq() {

        timestamp = System.currentTimeMillis().toString()
        var signature: String =
            HamcSha1Util.getSignature(
                "android\n" + timestamp + "\n" + AppUtils.getVersionName(), "/user/login"
            )
        signature = signature.toLowerCase()
        Authorization =
            Base64Util.base64Encode(token + ":" + signature, "UTF-8")
        Authorization = Authorization.replace("\n", "")
        val retrofit = Retrofit.Builder()
            .client(
                OkHttpClient().newBuilder()
                    .addInterceptor(ChuckInterceptor(MyApplication.getContext()))
                    .build()
            ).baseUrl(SPUtils.getString("BaseUrl") ?: "https://203.0.113.10:8081/")
            .addConverterFactory(GsonConverterFactory.create())
            .build()
        val apiService = retrofit.create(ApiService::class.java)
        val call = apiService.userLogin(
            postMsg(),
            phoneLoginVo(3, "",AppUtils.getString("qqcode", ""), "")
        )
        call.enqueue(object : Callback<RegisterBean> {
            override fun onFailure(call: Call<RegisterBean>, t: Throwable) {
                // Prints the failure to standard output and shows the no-connection toast.
                System.out.println(t)
                ToastUtil.getInstance().showToast("未连接到主机")
            }

            override fun onResponse(call: Call<RegisterBean>, response: Response<RegisterBean>) {
                val res = response.body()
                if (res != null) {
                    if (res.data != null && !res.data.toString().equals("") && !res.data.toString().equals("[]") ) {
                        if (!res.describe.equals("")) {
                            showToastMsg(res.describe)
                        }
                    }
                    if (res!!.event.equals("SUCCESS")) {
                        if (!res.describe.equals("")) {
                            showToastMsg(res.describe)
                        }
                        var loginToken: String = res.data.toString()
                        // A data string of seven characters or fewer, such as "[]" or "{}", is
                        // stored unchanged. Longer text is parsed for the token as in login().
                        if (loginToken.length>7){
                            loginToken = loginToken.substringAfter("token=", "").split(',', '}')[0]
                        }

                        // Unlike login(), this path saves no userId and does not finish the
                        // activity.
                        res.token = loginToken
                        AppUtils.setString("token", res.token);
                        AppUtils.setString("isLogin", "login")
                        var intent = Intent(MyApplication.getContext(), MainActivity::class.java)
                        startActivity(intent)
                        ToastUtil.getInstance().showToast("登录成功")

                    } else {
                        if (!res.describe.equals("")) {
                            showToastMsg(res.describe)
                        }

                        if (res.event.equals("IDENTITY_DOES_NOT_EXIST")){
                            var data: String = res.data.toString()
                            // The auth token is the 32 characters starting 12 past where
                            // "Authtoken=" begins, so the text must run at least 44 characters
                            // beyond that index.
                            if (data.length>11 ){
                                var authToken = res.data.toString()
                                    .substring(
                                        data.indexOf("Authtoken=") + 12,
                                        data.indexOf("Authtoken=") + 44
                                    )
                                AppUtils.setString("authtoken", authToken);
                                res.token = token
                            }

                            // PhoneLoginActivity opens with from=qq whether or not an auth token
                            // was found.
                            startActivity(
                                Intent(
                                    MyApplication.getContext(),
                                    PhoneLoginActivity::class.java
                                ).putExtra("from", "qq")
                            )
                        }

                    }
                }
            }
        })

    }

    /**
     * Builds a new header map on each call from the current Authorization and timestamp fields,
     * plus fixed values for device, app version and the zh-CN language.
     */
    private fun postMsg(): Map<String, String> {
        return hashMapOf<String, String>(
            Pair("Authorization", Authorization),
            Pair("Authorization-Device", "android"),
            Pair("Authorization-Version", AppUtils.getVersionName()),
            Pair("Authorization-Timestamp", timestamp),
            Pair("Accept-Language", "zh-CN")
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Passes the activity result to the QQ SDK, which is how the listener given in QQLogin
        // receives its callback.
        Tencent.onActivityResultData(requestCode, resultCode, data, object : QQIUiListener() {

        })
    }

    /**
     * Back needs two presses within 2000 ms to exit. Example: a press at t shows the hint; a press
     * at t+1500 finishes every activity through ActivityCollector and ends the process, while one
     * at t+2500 only shows the hint again. Returning true stops the default back handling.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (System.currentTimeMillis() - mExitTime > 2000) {
                ToastUtil.getInstance().showToast("再按一次退出程序")
                mExitTime = System.currentTimeMillis()
            } else {
                ActivityCollector.getAcitivityCollector().finishAll()
                System.exit(0)
            }
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

}
