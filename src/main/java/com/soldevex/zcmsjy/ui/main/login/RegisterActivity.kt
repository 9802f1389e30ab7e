/*
 * Runs phone-number sign-up. The screen collects a phone number, an SMS code, school, grade and
 * class picks, a password typed twice and an agreement tick, then registers and at once logs in
 * with the same phone and password. Each network call first rebuilds the shared timestamp and
 * Authorization fields from the stored token and a HamcSha1Util signature over the endpoint path,
 * and only then calls postMsg to copy them into the header map, so that order must be kept.
 * School, grade and class labels are filled from preferences when a "selecttype" bus event
 * arrives.
 */
package com.soldevex.zcmsjy.ui.main.login

import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.constraintlayout.widget.ConstraintLayout

import com.hwangjr.rxbus.annotation.Subscribe
import com.hwangjr.rxbus.annotation.Tag
import com.soldevex.zcmsjy.R
import com.soldevex.zcmsjy.base.BaseActivity
import com.soldevex.zcmsjy.data.bean.OssToken
import com.soldevex.zcmsjy.data.bean.RegisterBean
import com.soldevex.zcmsjy.data.bean.RegisterVo
import com.soldevex.zcmsjy.data.bean.SendSmsBean
import com.soldevex.zcmsjy.data.bean.phoneLoginVo
import com.soldevex.zcmsjy.data.bean.phoneVo
import com.soldevex.zcmsjy.data.remote.ApiService
import com.soldevex.zcmsjy.data.remote.retrofit.ReceivedCookiesInterceptor
import com.soldevex.zcmsjy.data.remote.retrofit.RetrofitWork
import com.soldevex.zcmsjy.manage.MyApplication
import com.soldevex.zcmsjy.ui.main.MainActivity
import com.soldevex.zcmsjy.ui.main.me.update.UpdateSchoolActivity
import com.soldevex.zcmsjy.ui.main.me.update.UpdateUserClassActivity
import com.soldevex.zcmsjy.ui.main.me.update.UpdateUserGradeActivity
import com.soldevex.zcmsjy.ui.main.webview.WebActivity
import com.soldevex.zcmsjy.utils.AppUtils
import com.soldevex.zcmsjy.utils.Base64Util
import com.soldevex.zcmsjy.utils.HamcSha1Util
import com.soldevex.zcmsjy.utils.SPUtils
import com.soldevex.zcmsjy.utils.ToastUtil
import com.soldevex.zcmsjy.view.CodeButton

import java.util.Calendar
import java.util.HashMap

import okhttp3.OkHttpClient

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * All requests run through Retrofit enqueue, so every response handler runs later. Each handler
 * calls back into this activity with findViewById, startActivity or finish.
 */
class RegisterActivity :BaseActivity(){

    /**
     * Agreement checkbox state. It is false on entry and flipped by each tap on iv_select, and the
     * register click is refused while it is false.
     */
    var select = false
    /**
     * Header value rebuilt before every request as the Base64 of "token:signature". It is shared
     * by all request methods, so postMsg sends whichever value was built last.
     */
    var Authorization: String = ""
    /**
     * Millisecond time of the request being built. The same string is signed and sent in the
     * Authorization-Timestamp header, so both must come from one assignment.
     */
    var timestamp: String = ""
    /**
     * Read once when the activity object is created. The token that login later stores under the
     * same key does not change this field.
     */
    var token= AppUtils.getString("token", "")
    override fun getViewLayoutId(): Int = R.layout.activity_register
    /**
     * Time in milliseconds of the last accepted click. The SMS-code button and the register button
     * share it, so accepting one also holds off the other for MIN_CLICK_DELAY_TIME.
     */
    private var lastClickTime: Long = 0
    /**
     * Debounce window in milliseconds, compared with a strict greater-than. With lastClickTime at
     * 10000, a click at 11500 (gap 1500) is ignored, a click at 12000 (gap 2000) is ignored, and a
     * click at 12001 is accepted.
     */
    val MIN_CLICK_DELAY_TIME = 2000
    override fun initViews() {
        needSearch = false
        needCheck = false
        initToolBar()
        // Any edit to the code field, in any of the three callbacks, sets the register button to
        // the same background drawable.
        findViewById<EditText>(R.id.etCode).addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                findViewById<ConstraintLayout>(R.id.cl_register_btn).setBackgroundResource(R.drawable.shape_setting_outlogin)
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                findViewById<ConstraintLayout>(R.id.cl_register_btn).setBackgroundResource(R.drawable.shape_setting_outlogin)
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                findViewById<ConstraintLayout>(R.id.cl_register_btn).setBackgroundResource(R.drawable.shape_setting_outlogin)
            }

        })

        // A phone number passed in by the caller pre-fills the field, and a missing extra leaves
        // it empty.
        if (intent.getStringExtra("phone")!=null){
            findViewById<EditText>(R.id.et_new_phone).setText(intent.getStringExtra("phone"))
        }
        // Resets the tick and its image together, so the flag and the picture start out matching.
        select = false
        findViewById<ImageView>(R.id.iv_select).setImageResource(R.drawable.ic_register_no_select)
        findViewById<ImageView>(R.id.iv_select).setOnClickListener(object : View.OnClickListener{
            override fun onClick(view: View?) {
             if (!select)
             {
                 select = true
                 findViewById<ImageView>(R.id.iv_select).setImageResource(R.drawable.ic_register_select)
             }else {
                 select = false
                 findViewById<ImageView>(R.id.iv_select).setImageResource(R.drawable.ic_register_no_select)
             }
            }
        })
        // The pickers are opened with type "register". Their results come back only through
        // scrollTask, not through an activity result.
        findViewById<ConstraintLayout>(R.id.cl_shcool).setOnClickListener(object : View.OnClickListener{
            override fun onClick(view: View?) {
                startActivity(Intent(MyApplication.getContext(), UpdateSchoolActivity::class.java).putExtra("type","register"))
            }
        })
        // Grade can be picked only after the school label is non-blank, and class only after the
        // grade label is non-blank. This enforces the order school, then grade, then class.
        findViewById<ConstraintLayout>(R.id.cl_grade).setOnClickListener(object : View.OnClickListener{
            override fun onClick(view: View?) {
                var school = findViewById<TextView>(R.id.tv_school).text.toString()
                if (school.trim().equals("")){
                    ToastUtil.getInstance().showToast("所选学校不能为空")
                    return
                }
                startActivity(Intent(MyApplication.getContext(), UpdateUserGradeActivity::class.java).putExtra("type","register"))
            }
        })
        findViewById<ConstraintLayout>(R.id.cl_class).setOnClickListener(object : View.OnClickListener{
            override fun onClick(view: View?) {
                var grade = findViewById<TextView>(R.id.tv_grade).text.toString()
                if (grade.trim().equals("")){
                    ToastUtil.getInstance().showToast("所选年级不能为空")
                    return
                }
                startActivity(Intent(MyApplication.getContext(), UpdateUserClassActivity::class.java).putExtra("type","register"))
            }
        })
        findViewById<TextView>(R.id.tv_user_known).setOnClickListener(object : View.OnClickListener{
            override fun onClick(view: View?) {
            getUserAgreement()
            }
        })
        findViewById<TextView>(R.id.tv_private).setOnClickListener(object : View.OnClickListener{
            override fun onClick(view: View?) {
                getPrivacyPolicy()
            }
        })
        // Checks the phone for blank and for the AppUtils.isMobile format before the debounce. An
        // invalid number is therefore rejected without using up the 2-second window.
        findViewById<CodeButton>(R.id.getCodeBtn).setOnClickListener(object : View.OnClickListener{
            override fun onClick(view: View?) {
                var phone = findViewById<EditText>(R.id.et_new_phone).text.toString()
                if (phone.trim().equals("")){
                    ToastUtil.getInstance().showToast("手机号不能为空")
                    return
                }
                if (!AppUtils.isMobile(findViewById<EditText>(R.id.et_new_phone).text.toString().trim())){
                    ToastUtil.getInstance().showToast("请输入正确的手机号")
                    return
                }
                val calendar = Calendar.getInstance()
                val time = calendar.timeInMillis
                if (time - lastClickTime > MIN_CLICK_DELAY_TIME) {
                    lastClickTime = time
                    registerCode()
                }

            }
        })
        // The checks run in a fixed order and the first one that fails shows its toast and stops.
        // The order is phone, SMS code, school, grade, class, password present, password length,
        // passwords matching, and agreement ticked.
        findViewById<ConstraintLayout>(R.id.cl_register_btn).setOnClickListener(object : View.OnClickListener{
            override fun onClick(view: View?) {
                var phone = findViewById<EditText>(R.id.et_new_phone).text.toString()
                if (phone.trim().equals("")){
                    ToastUtil.getInstance().showToast("手机号不能为空")
                    return
                }
                if (!AppUtils.isMobile(findViewById<EditText>(R.id.et_new_phone).text.toString().trim())){
                    ToastUtil.getInstance().showToast("请输入正确的手机号")
                    return
                }
                var code = findViewById<EditText>(R.id.etCode).text.toString()
                if (code.trim().equals("")){
                    ToastUtil.getInstance().showToast("验证码不能为空")
                    return
                }
                var school = findViewById<TextView>(R.id.tv_school).text.toString()
                if (school.trim().equals("")){
                    ToastUtil.getInstance().showToast("所选学校不能为空")
                    return
                }
                var grade = findViewById<TextView>(R.id.tv_grade).text.toString()
                if (grade.trim().equals("")){
                    ToastUtil.getInstance().showToast("所选年级不能为空")
                    return
                }
                var className = findViewById<TextView>(R.id.tv_class).text.toString()
                if (className.trim().equals("")){
                    ToastUtil.getInstance().showToast("所选班级不能为空")
                    return
                }
                var pwd = findViewById<EditText>(R.id.et_pwd).text.toString()
                if (pwd.trim().equals("")){
                    ToastUtil.getInstance().showToast("密码不能为空")
                    return
                }
                // The length is measured after trimming. "  abc12 " trims to "abc12", which has 5
                // characters, so it is rejected.
                if (findViewById<EditText>(R.id.et_pwd).text.toString().trim().length < 6){
                    ToastUtil.getInstance().showToast("密码长度不能少于6位数")
                    return
                }

                // Both fields are trimmed before comparing, so "abc123 " and "abc123" count as
                // matching.
                if (!findViewById<EditText>(R.id.et_pwd).text.toString().trim()
                        .equals(findViewById<EditText>(R.id.et_confir_pwd).text.toString()
                            .trim())){
                    ToastUtil.getInstance().showToast("输入的密码不一致，请重新输入")
                    return
                }
                if (!select){
                    ToastUtil.getInstance().showToast("请同意勾选协议后再进行注册")
                    return
                }
                // The debounce is applied only after every field is valid, so failed validation
                // never updates lastClickTime.
                val calendar = Calendar.getInstance()
                val time = calendar.timeInMillis
                if (time - lastClickTime > MIN_CLICK_DELAY_TIME) {
                    lastClickTime = time
                    register()
                }

            }
        })
    }
    /**
     * Wires the shared toolbar. Back simply finishes this screen, and the title is set in code
     * rather than from the layout.
     */
    private fun initToolBar() {
        findViewById<ImageView>(R.id.ivBack).setOnClickListener(object : View.OnClickListener{
            override fun onClick(view: View?) {
                finish()
            }
        })
        findViewById<TextView>(R.id.mTvTitle).text = "注册"
    }
    /**
     * Fetches the privacy-policy text and shows it. The signature covers the platform, the
     * timestamp and the app version, each on its own line, and is keyed to the "/privacy_policy"
     * path.
     */
    private fun getPrivacyPolicy(){
        timestamp = System.currentTimeMillis().toString()
        val signature = HamcSha1Util.getSignature(
            "android\n${timestamp}\n${AppUtils.getVersionName()}", "/privacy_policy"
        ).toLowerCase()
        // The signature is lowercased before encoding, and any line breaks the encoder adds are
        // then removed so the value fits in a single header.
        Authorization =
            Base64Util.base64Encode("${token}:${signature}", "UTF-8")
        Authorization =
            Authorization.replace("\n", "")

        val apiService = RetrofitWork.getRetrofit().create(ApiService::class.java)

        // A null body is ignored silently. On event SUCCESS, resp.data.resource is passed to
        // WebActivity as "answer". Any other event shows describe unless it is empty.
        apiService.privacy_policy(postMsg()).enqueue(object : Callback<OssToken> {
            override fun onResponse(call: Call<OssToken>, response: Response<OssToken>) {
                val resp = response.body()
                if (response.body() != null) {
                    if (resp == null) {
                        throw NullPointerException()
                    }
                    if (resp.event.equals("SUCCESS")) {
                        startActivity(Intent(MyApplication.getContext(), WebActivity::class.java).putExtra("title","隐私协议").putExtra("answer",resp.data.resource))
                    } else {
                        if (!resp.describe.equals("")) {
                            showToastMsg(resp.describe)
                        }
                    }
                }
            }

            // Transport failures of every request in this class end in the same connection toast,
            // with no retry.
            override fun onFailure(call: Call<OssToken>, t: Throwable) {
                Toast.makeText(MyApplication.getContext(), "未连接到主机", Toast.LENGTH_SHORT).show()
            }
        })
    }

    /**
     * Same flow as getPrivacyPolicy, but signed for "/user/agreement" and calling the agreement
     * endpoint. The result opens WebActivity under the user-agreement title.
     */
    private fun getUserAgreement(){
        timestamp = System.currentTimeMillis().toString()
        val signature = HamcSha1Util.getSignature(
            "android\n${timestamp}\n${AppUtils.getVersionName()}", "/user/agreement"
        ).toLowerCase()
        Authorization =
            Base64Util.base64Encode("${token}:${signature}", "UTF-8")
        Authorization =
            Authorization.replace("\n", "")

        val apiService = RetrofitWork.getRetrofit().create(ApiService::class.java)

        apiService.agreement(postMsg()).enqueue(object : Callback<OssToken> {
            override fun onResponse(call: Call<OssToken>, response: Response<OssToken>) {
                val resp = response.body()
                if (response.body() != null) {
                    if (resp == null) {
                        throw NullPointerException()
                    }
                    if (resp.event.equals("SUCCESS")) {
                        startActivity(Intent(MyApplication.getContext(),WebActivity::class.java).putExtra("title","用户协议").putExtra("answer",resp.data.resource))
                    } else {
                        if (!resp.describe.equals("")) {
                            showToastMsg(resp.describe)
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
     * Sends the registration and chains straight into login on success. The phone and password
     * fields must still hold the values used here, because login reads them again.
     */
    private fun register(){
        timestamp = System.currentTimeMillis().toString()
        val signature = HamcSha1Util.getSignature(
            "android\n${timestamp}\n${AppUtils.getVersionName()}", "/user/register"
        ).toLowerCase()
        Authorization =
            Base64Util.base64Encode("${token}:${signature}", "UTF-8")
        Authorization =
            Authorization.replace("\n", "")

        val apiService = RetrofitWork.getRetrofit().create(ApiService::class.java)

        // School and grade are sent as ids, and class as a name, all read from preferences rather
        // than from the labels. Unset ids go out as -1. The confirmation field is sent as the
        // password, which the click handler has already matched to et_pwd after trimming.
        apiService.userRegister(postMsg(),RegisterVo(findViewById<EditText>(R.id.et_new_phone).text.toString(),findViewById<EditText>(R.id.etCode).text.toString(),
            AppUtils.getInt("schoolid",-1),AppUtils.getInt("gradeid",-1),AppUtils.getString("class",""),
            findViewById<EditText>(R.id.et_confir_pwd).text.toString(),AppUtils.getString("authtoken",""))).enqueue(object : Callback<RegisterBean>{
            override fun onResponse(call: Call<RegisterBean>, response: Response<RegisterBean>) {
                val resp = response.body()
                if (response.body() != null) {
                    if (resp == null) {
                        throw NullPointerException()
                    }
                    // A describe message is shown whenever data is non-null and its string form is
                    // neither empty nor "[]". This is independent of the event check below.
                    if (resp.data != null && !resp.data.toString().equals("") && !resp.data.toString().equals("[]")){
                        if (!resp.describe.equals("")){
                            showToastMsg(resp.describe)
                        }
                    }

                    if (resp.event.equals("SUCCESS")) {
                        if (!resp.describe.equals("")){
                            showToastMsg(resp.describe)
                        }
                        login()

                    } else {
                        if (!resp.describe.equals("")) {
                            showToastMsg(resp.describe)
                            // When the server reports the expired-credential message, the stored
                            // "authtoken" is cleared so the next attempt sends an empty one.
                            if ( resp.describe.equals("授权凭证不存在或已失效")){
                                AppUtils.setString("authtoken","")
                            }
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
     * Logs in with the phone and password that were just registered.
     */
    private fun login(){
        timestamp  = System.currentTimeMillis().toString()
        val signature = HamcSha1Util.getSignature("android\n${timestamp}\n${AppUtils.getVersionName()}","/user/login").toLowerCase()
        Authorization = Base64Util.base64Encode("${token}:${signature}","UTF-8")
        Authorization = Authorization.replace("\n","")
        // Builds its own Retrofit client with ReceivedCookiesInterceptor instead of the shared
        // RetrofitWork instance. The base URL comes from the "BaseUrl" preference, and a fixed
        // default is used only when that preference is null.
        val apiService = Retrofit.Builder()
            .client(
                OkHttpClient().newBuilder()
                    .addInterceptor(ReceivedCookiesInterceptor()).build()
            ).baseUrl(SPUtils.getString("BaseUrl") ?: "https://203.0.113.10:8081/").addConverterFactory(GsonConverterFactory.create())
            .build().create(ApiService::class.java)
        // The password comes from et_pwd untrimmed, and the last argument is an empty string.
        apiService.userLogin(postMsg(),phoneLoginVo(1,findViewById<EditText>(R.id.et_new_phone).text.toString(),
            findViewById<EditText>(R.id.et_pwd).text.toString(),"")).enqueue(object : Callback<RegisterBean> {
            override fun onResponse(call: Call<RegisterBean>, response: Response<RegisterBean>) {
                val resp = response.body()
                if (response.body() != null) {
                    if (resp == null) {
                        throw NullPointerException()
                    }
                    if (resp.data != null && !resp.data.toString().equals("") && !resp.data.toString().equals("[]")){
                        if (!resp.describe.equals("")){
                            showToastMsg(resp.describe)
                        }
                    }

                    if (resp.event.equals("SUCCESS")) {
                        if (!resp.describe.equals("")){
                            showToastMsg(resp.describe)
                        }
                        // The token is cut by position from the string form of data. If "token="
                        // starts at index 10, the substring runs from 16 to 48. If the marker is
                        // absent, indexOf returns -1 and the range becomes 5 to 37.
                        var data = resp.data.toString()
                        // the token is the 32 characters following "token="
                        var start = data.indexOf("token=") + 6
                        var end = data.indexOf("token=") + 38
                        var loginToken = data.substring(start, end)
                        // Both preference writes happen before MainActivity starts, so the next
                        // screen sees the stored token and the "login" flag. This screen then
                        // finishes.
                        AppUtils.setString("token", loginToken)
                        AppUtils.setString("isLogin", "login")
                        val intent = Intent(MyApplication.getContext(), MainActivity::class.java)
                        startActivity(intent)
                        finish()
                        ToastUtil.getInstance().showToast("登录成功")

                    } else {
                        if (!resp.describe.equals("")) {
                            showToastMsg(resp.describe)

                        }
                        // For this event, another RegisterActivity is started on top, and the
                        // current one is left open.
                        if (resp.event.equals("IDENTITY_DOES_NOT_EXIST")) {
                            val intent =
                                Intent(MyApplication.getContext(), RegisterActivity::class.java)
                            startActivity(intent)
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
     * Asks the server to send a registration SMS to the entered phone, signed for the
     * "/user/register/sms/send" path.
     */
    private fun registerCode(){
        timestamp = System.currentTimeMillis().toString()
        val signature = HamcSha1Util.getSignature(
            "android\n${timestamp}\n${AppUtils.getVersionName()}", "/user/register/sms/send"
        ).toLowerCase()
        Authorization =
            Base64Util.base64Encode("${token}:${signature}", "UTF-8")
        Authorization =
            Authorization.replace("\n", "")
        val apiService = RetrofitWork.getRetrofit().create(ApiService::class.java)

        apiService.userRegSms(postMsg(),phoneVo(findViewById<EditText>(R.id.et_new_phone).text.toString())).enqueue(object : Callback<SendSmsBean> {
            override fun onResponse(call: Call<SendSmsBean>, response: Response<SendSmsBean>) {
                val resp = response.body()
                if (response.body() != null) {
                    if (resp == null) {
                        throw NullPointerException()
                    }
                    if (resp.event.equals("SUCCESS")) {
                        if (!resp.describe.equals("")){
                            ToastUtil.getInstance().showToast(resp.describe)
                        }
                        // The code button's updateCode is called only after the server accepts the
                        // request. A rejected request leaves the button as it was.
                        findViewById<CodeButton>(R.id.getCodeBtn).updateCode()

                    } else {
                        if (!resp.describe.equals("")) {
                            showToastMsg(resp.describe)
                        }
                    }
                }
            }

            override fun onFailure(call: Call<SendSmsBean>, t: Throwable) {
                Toast.makeText(MyApplication.getContext(), "未连接到主机", Toast.LENGTH_SHORT).show()
            }
        })
    }


    /**
     * Builds the header map for every request from the current Authorization and timestamp. It
     * must be called after those fields are rebuilt for the same endpoint. The version header uses
     * the same AppUtils version name that was signed.
     */
    private fun postMsg(): MutableMap<String, String> {
        val map: MutableMap<String, String> = HashMap()
        map.put("Authorization", Authorization)
        map.put("Authorization-Device", "android")
        map.put("Authorization-Version", AppUtils.getVersionName())
        map.put("Authorization-Timestamp", timestamp)
        map.put("Accept-Language", "zh-CN")
        return map
    }


    /**
     * Bus subscriber for the "selecttype" tag. "school", "grade" and "class" each refresh their
     * label from the matching preference key, and any other string is ignored. The register button
     * validates these labels, while the request itself reads the separate preference ids.
     */
    @Subscribe(tags = [Tag("selecttype")])
    fun scrollTask(type: String) {
        when(type){
            "school"->  findViewById<TextView>(R.id.tv_school).text = (AppUtils.getString("schoolname",""))
            "grade"-> findViewById<TextView>(R.id.tv_grade).text = (AppUtils.getString("grade",""))
             "class"->  findViewById<TextView>(R.id.tv_class).text = (AppUtils.getString("class",""))

        }
    }
}
