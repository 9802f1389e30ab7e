/*
 * Drives a password-reset screen. The user enters a phone number, requests an SMS code, then
 * submits the code with a new password entered twice. Before each of the two network calls,
 * timestamp and authorization are rebuilt from the stored token and a signature made for that
 * endpoint's path. postMsg then packs these into request headers, so the signing steps must run
 * before it. Responses are branched on their event string: a missing identity opens registration,
 * success on the code request updates the code button, and success on reset saves the returned
 * token, marks login and opens the main screen.
 */
package com.soldevex.zcmsjy.ui.main.login

import android.content.Intent
import android.util.Log
import android.widget.Toast

import com.soldevex.zcmsjy.R
import com.soldevex.zcmsjy.base.BaseActivity
import com.soldevex.zcmsjy.data.bean.FogetPwdUpdateVo
import com.soldevex.zcmsjy.data.bean.RegisterBean
import com.soldevex.zcmsjy.data.bean.SendSmsBean
import com.soldevex.zcmsjy.data.bean.phoneVo
import com.soldevex.zcmsjy.data.remote.ApiService
import com.soldevex.zcmsjy.data.remote.retrofit.RetrofitWork
import com.soldevex.zcmsjy.manage.MyApplication
import com.soldevex.zcmsjy.ui.main.MainActivity
import com.soldevex.zcmsjy.utils.AppUtils
import com.soldevex.zcmsjy.utils.Base64Util
import com.soldevex.zcmsjy.utils.HamcSha1Util
import com.soldevex.zcmsjy.utils.ToastUtil

import java.util.HashMap

import kotlinx.android.synthetic.main.activity_forget_pwd.*

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * 找回密码页
 */
class ForgetPwdActivity : BaseActivity() {
    /**
     * The signing steps in sendCode and forgetPwdUpdatePwd fill authorization and timestamp, and
     * postMsg reads them; both stay empty until a request is made.
     */
    var authorization = ""
    var timestamp: String = ""
    /**
     * Read once when the activity is constructed; it falls back to an empty string if no token is
     * stored.
     */
    var token: String = AppUtils.getString("token","")

    override fun getViewLayoutId() = R.layout.activity_forget_pwd
    override fun initViews() {
        setNeedSearch(false)
        setNeedCheck(false)
        initToolBar()
        // The phone text is checked for blank first and then with AppUtils.isMobile; only a number
        // that passes both reaches sendCode.
        getCodeBtn.setOnClickListener {
            if(et_new_phone.text.toString().trim()==""){
                ToastUtil.getInstance().showToast("手机号不能为空")
                return@setOnClickListener
            }
            Log.i("aas",AppUtils.isMobile(et_new_phone.text.toString().trim()).toString())
            if (AppUtils.isMobile(et_new_phone.text.toString().trim())) {
                sendCode()
            } else {
                ToastUtil.getInstance().showToast("请输入正确的手机号")
            }
        }
        // Checks run in order and stop at the first failure: blank phone, phone format, blank
        // code, blank password, password under 6 characters after trimming, then mismatch with the
        // confirmation. For example, "12345" fails the length check before the two fields are
        // compared.
        cl_login_btn.setOnClickListener {
            if(et_new_phone.text.toString().trim()==""){
                ToastUtil.getInstance().showToast("手机号不能为空")
                return@setOnClickListener
            }
            Log.i("aas",AppUtils.isMobile(et_new_phone.text.toString().trim()).toString())
            if (!AppUtils.isMobile(et_new_phone.text.toString().trim())) {
                ToastUtil.getInstance().showToast("请输入正确的手机号")
                return@setOnClickListener
            }
            if(etCode.text.toString().trim()==""){
                ToastUtil.getInstance().showToast("验证码不能为空")
                return@setOnClickListener
            }
            if(et_new_pwd.text.toString().trim()==""){
                ToastUtil.getInstance().showToast("新密码不能为空")
                return@setOnClickListener
            }
            if(et_new_pwd.text.toString().trim().length<6){
                ToastUtil.getInstance().showToast("新密码长度不能少于6位数")
                return@setOnClickListener
            }
            if(et_new_pwd.text.toString().trim() !=et_confir_pwd.text.toString().trim() ){
                ToastUtil.getInstance().showToast("输入的密码不一致，请重新输入")
                return@setOnClickListener
            }
            forgetPwdUpdatePwd()
        }
    }

    /**
     * 初始化toolbar
     */
    private fun initToolBar() {
        ivBack.setOnClickListener { finish() }
        mTvTitle.text="忘记密码"
    }

    /**
     * 发送验证码
     */
    private fun sendCode() {
        // This one value is both signed below and sent as Authorization-Timestamp by postMsg, so
        // the header matches what was signed.
        timestamp = System.currentTimeMillis().toString()
        // The signed text is "android", the timestamp and the version name joined by newlines; the
        // endpoint path is passed as the second argument.
        var signature = HamcSha1Util.getSignature("android\n" + timestamp + "\n" + AppUtils.getVersionName(), "/user/password/reset/sms/send");
        signature = signature.toLowerCase()
        // Authorization is the base64 form of "token:signature". Newlines are then removed so the
        // value stays on one header line.
        authorization = Base64Util.base64Encode("$token:$signature", "UTF-8")
        authorization = authorization.replace("\n", "")
        val apiService= RetrofitWork.getRetrofit().create(ApiService::class.java)
        // The request body carries the phone text as typed, without trimming.
        apiService.ForgetPwdcode(postMsg(),phoneVo(et_new_phone.text.toString()))
            .enqueue(object : Callback<SendSmsBean> {
                override fun onResponse(
                    call: Call<SendSmsBean>,
                    response: Response<SendSmsBean>
                ) {
                    val body = response.body()
                    body?.let {
                        // For IDENTITY_DOES_NOT_EXIST the server's describe is shown if present,
                        // then RegisterActivity is opened and this screen closes.
                        if(it.event=="IDENTITY_DOES_NOT_EXIST"){
                            if(it.describe!=""){
                                showToastMsg(it.describe)
                            }
                            startActivity(Intent(MyApplication.getContext(), RegisterActivity::class.java))
                            finish()
                        }else if(it.event=="SUCCESS"){
                            if(it.describe!=""){
                                showToastMsg(it.describe)
                            }
                            // updateCode on the button is called only for a SUCCESS event.
                            getCodeBtn.updateCode()
                        }else {
                            if(it.describe!=""){
                                showToastMsg(it.describe)
                            }
                        }
                    }
                }

                // Transport failures show a fixed toast through the application context; the
                // Throwable is not inspected.
                override fun onFailure(call: Call<SendSmsBean>, t: Throwable) {
                    Toast.makeText(MyApplication.getContext(),"未连接到主机",Toast.LENGTH_SHORT).show()
                }

            })
    }

    /**
     * 找回密码-修改密码
     */
    private fun forgetPwdUpdatePwd() {
        timestamp = System.currentTimeMillis().toString()
        // Signing matches sendCode but uses the path "/user/password/reset". A fresh timestamp
        // gives this request its own signature.
        var signature = HamcSha1Util.getSignature("android\n" + timestamp + "\n" + AppUtils.getVersionName(), "/user/password/reset");
        signature = signature.toLowerCase()
        authorization = Base64Util.base64Encode("$token:$signature", "UTF-8")
        authorization = authorization.replace("\n", "")
        val apiService= RetrofitWork.getRetrofit().create(ApiService::class.java)
        // The password sent is the confirmation field, which the earlier checks required to equal
        // the new password after trimming.
        apiService.ForgetPwdUpdatePwd(postMsg(),FogetPwdUpdateVo(et_new_phone.text.toString(),etCode.text.toString(),et_confir_pwd.text.toString()))
            .enqueue(object : Callback<RegisterBean> {
                override fun onResponse(
                    call: Call<RegisterBean>,
                    response: Response<RegisterBean>
                ) {
                    val body = response.body()
                    body?.let {
                        // describe is shown here when data is non-null and its text is neither
                        // empty nor "[]".
                        if(it.data!=null&&it.data.toString()!=""&&it.data.toString()!="[]"){
                            if (it.describe != "") {
                                showToastMsg(it.describe)
                            }
                        }
                        if(it.event=="SUCCESS"){
                            if(it.describe!=""){
                                showToastMsg(it.describe)
                            }else{
                                showToastMsg("密码修改成功")
                            }
                            // 从返回数据中截取 "token=" 之后的 token
                            val data = it.data.toString()
                            // Takes what follows "token=" in the text form of data (a map printed
                            // as "{token=..., id=...}") up to the next "," or "}"; an empty token
                            // if "token=" is absent.
                            val token = data.substringAfter("token=", "").split(',', '}')[0]
                            // The extracted token replaces the bean's token. It is stored together
                            // with isLogin = "login" before MainActivity is started.
                            it.token = token
                            AppUtils.setString("token", it.token)
                            AppUtils.setString("isLogin", "login")
                            startActivity(Intent(MyApplication.getContext(), MainActivity::class.java))
                            finish()
                        }else {
                            if(it.describe!=""){
                                showToastMsg(it.describe)
                            }
                        }
                    }
                }

                override fun onFailure(call: Call<RegisterBean>, t: Throwable) {
                    Toast.makeText(MyApplication.getContext(),"未连接到主机",Toast.LENGTH_SHORT).show()
                }

            })
    }

    /**
     * Builds the header map from the current authorization and timestamp. Each request calls it
     * only after its signing step; called earlier, it would send the empty initial values.
     */
    private fun postMsg(): HashMap<String, String> {
        val msgMap = HashMap<String, String>()
        msgMap["Authorization"] = authorization
        msgMap["Authorization-Device"] = "android"
        msgMap["Authorization-Version"] = AppUtils.getVersionName()
        msgMap["Authorization-Timestamp"] = timestamp
        msgMap["Accept-Language"] = "zh-CN"
        return msgMap
    }

}
