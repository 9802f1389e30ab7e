package com.soldevex.zcmsjy.wxapi

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.soldevex.zcmsjy.data.bean.RegisterBean
import com.soldevex.zcmsjy.data.bean.phoneLoginVo
import com.soldevex.zcmsjy.data.remote.ApiService
import com.soldevex.zcmsjy.data.remote.retrofit.ReceivedCookiesInterceptor
import com.soldevex.zcmsjy.manage.Contacts
import com.soldevex.zcmsjy.manage.MyApplication
import com.soldevex.zcmsjy.ui.main.MainActivity
import com.soldevex.zcmsjy.ui.main.login.PhoneLoginActivity
import com.soldevex.zcmsjy.utils.AppUtils
import com.soldevex.zcmsjy.utils.Base64Util
import com.soldevex.zcmsjy.utils.HamcSha1Util
import com.soldevex.zcmsjy.utils.SPUtils
import com.soldevex.zcmsjy.utils.ToastUtil
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import okhttp3.OkHttpClient
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Receives WeChat's answers. A sign-in code logs in the way the QQ login does (type 2): a known account goes
 * home, an unknown one goes to phone binding (PhoneLoginActivity, from "wecat") with its "authtoken".
 */
class WXEntryActivity : Activity(), IWXAPIEventHandler {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        MyApplication.getWXAPI()!!.handleIntent(intent, this)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        MyApplication.getWXAPI()!!.handleIntent(intent, this)
    }

    override fun onReq(req: BaseReq?) {
        finish()
    }

    override fun onResp(resp: BaseResp?) {
        if (resp is SendAuth.Resp) {
            when (resp.errCode) {
                BaseResp.ErrCode.ERR_OK -> {
                    login(resp.code)
                    return
                }
                BaseResp.ErrCode.ERR_USER_CANCEL -> ToastUtil.getInstance().showToast("授权取消")
                else -> ToastUtil.getInstance().showToast("授权失败")
            }
        }
        finish()
    }

    private fun login(code: String) {
        val timestamp = System.currentTimeMillis().toString()
        val signature = HamcSha1Util.getSignature("android\n" + timestamp + "\n" + AppUtils.getVersionName(), "/user/login").toLowerCase()
        val token = AppUtils.getString("token", "")
        val headers = hashMapOf(
            Pair("Authorization", Base64Util.base64Encode("$token:$signature", "UTF-8").replace("\n", "")),
            Pair("Authorization-Device", "android"),
            Pair("Authorization-Version", AppUtils.getVersionName()),
            Pair("Authorization-Timestamp", timestamp),
            Pair("Accept-Language", "zh-CN")
        )
        Retrofit.Builder()
            .client(OkHttpClient().newBuilder().addInterceptor(ReceivedCookiesInterceptor()).build())
            .baseUrl(SPUtils.getString("BaseUrl") ?: Contacts.BASEURL)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(ApiService::class.java)
            .userLogin(headers, phoneLoginVo(2, "", code, ""))
            .enqueue(object : Callback<RegisterBean> {
                override fun onResponse(call: Call<RegisterBean>, response: Response<RegisterBean>) {
                    val res = response.body()
                    if (res != null) {
                        if (res.describe != "") ToastUtil.getInstance().showToast(res.describe)
                        val data = res.data.toString()
                        if (res.event == "SUCCESS") {
                            val start = data.indexOf("token=") + "token=".length
                            AppUtils.setString("token", data.substring(start, start + 32))
                            AppUtils.setString("isLogin", "login")
                            startActivity(Intent(MyApplication.getContext(), MainActivity::class.java))
                            ToastUtil.getInstance().showToast("登录成功")
                        } else if (res.event == "IDENTITY_DOES_NOT_EXIST") {
                            // The same offsets as the QQ login (LoginActivity.loginqq).
                            if (data.length > 11) {
                                val start = data.indexOf("Authtoken=")
                                AppUtils.setString(Contacts.AuthToken, data.substring(start + 12, start + 44))
                            }
                            startActivity(Intent(MyApplication.getContext(), PhoneLoginActivity::class.java).putExtra("from", "wecat"))
                        }
                    }
                    finish()
                }

                override fun onFailure(call: Call<RegisterBean>, t: Throwable) {
                    ToastUtil.getInstance().showToast("未连接到主机")
                    finish()
                }
            })
    }
}
