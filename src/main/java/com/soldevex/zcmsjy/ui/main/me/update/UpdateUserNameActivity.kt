/*
 * Shows a form for changing the user name and submits it to the server. Tapping the toolbar's
 * right button rejects blank input, then calls updateNickName. That method first sets the shared
 * timestamp and Authorization fields, and postMsg copies those fields into the request headers. A
 * SUCCESS reply broadcasts "username" on the "selecttype" RxBus tag, saves the new name locally
 * and closes the screen.
 */
package com.soldevex.zcmsjy.ui.main.me.update

import android.content.Context
import android.view.View
import android.widget.Toast

import com.hwangjr.rxbus.RxBus
import com.soldevex.zcmsjy.R
import com.soldevex.zcmsjy.base.BaseActivity
import com.soldevex.zcmsjy.data.bean.RegisterBean
import com.soldevex.zcmsjy.data.bean.UserNameVo
import com.soldevex.zcmsjy.data.remote.ApiService
import com.soldevex.zcmsjy.data.remote.retrofit.RetrofitWork
import com.soldevex.zcmsjy.manage.MyApplication
import com.soldevex.zcmsjy.utils.AppUtils
import com.soldevex.zcmsjy.utils.Base64Util
import com.soldevex.zcmsjy.utils.HamcSha1Util
import com.soldevex.zcmsjy.utils.ToastUtil

import java.util.HashMap

import kotlinx.android.synthetic.main.activity_update_username.*

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class UpdateUserNameActivity : BaseActivity() {
    var mContext: Context? = null
    override fun getViewLayoutId(): Int {
        return R.layout.activity_update_username
    }

    override fun initViews() {
        mContext = MyApplication.getContext()
        initToolBar()
    }

    private fun initToolBar() {
        ivBack.setOnClickListener { finish() }
        tvRightBtn.visibility = View.VISIBLE
        mTvTitle.text = "用户名"
        tvRightBtn.setOnClickListener {
            val name = etUserName.text.toString()
            // Input made only of whitespace, such as "   ", counts as empty after trim, so no
            // request is sent.
            if (name.trim().equals("")) {
                ToastUtil.getInstance().showToast("用户名不能为空")
            } else {
                updateNickName()
            }
        }
    }
    /**
     * The init block reads the saved token once, when the activity object is constructed.
     */
    var token = ""
    init {
        token = AppUtils.getString("token", "")
    }

    private fun updateNickName() {
        // This one timestamp goes into both the signature and the Authorization-Timestamp header,
        // so it must be set before either is built.
        timestamp = System.currentTimeMillis().toString()
        //签名
        var signature = HamcSha1Util.getSignature(
                "android" + "\n" + timestamp + "\n" + AppUtils.getVersionName(),
                "/user/update/nickname")
        // The header value is Base64 of "token:signature", with the signature lowercased first.
        Authorization = Base64Util.base64Encode("$token:${signature.toLowerCase()}", "UTF-8")
        //java工具类转base64 加密，竟然有换行符
        Authorization = Authorization.replace("\n", "")
        val apiService = RetrofitWork.getRetrofit().create(ApiService::class.java)
        // postMsg() runs only after Authorization and timestamp are assigned above, so the headers
        // carry this call's values.
        apiService.updateNickName(postMsg(), UserNameVo(etUserName.text.toString())).enqueue(object : Callback<RegisterBean> {
            override fun onResponse(call: Call<RegisterBean>, response: Response<RegisterBean>) {
                val bean = response.body()
                // When the body is null, the callback does nothing, so the screen stays open with
                // no message.
                if (response.body() != null) {
                    if (bean!!.event == "SUCCESS") {
                        // An empty describe skips the toast, but the rest of the success path
                        // still runs.
                        if (bean.describe != "") {
                            showToastMsg(bean.describe)
                        }
                        // Subscribers on "selecttype" receive "username".
                        // IntroduceFragment.scrollTask acts only on "introduce", so it ignores
                        // this value.
                        RxBus.get().post("selecttype", "username")
                        // The saved name is read from the field again at response time, not taken
                        // from the value checked before sending.
                        AppUtils.setString("user_name", etUserName.text.toString())
                        finish()
                    }else {
                        if (bean.describe != "") {
                            showToastMsg(bean.describe)
                        }
                    }
                }
            }

            // Network or conversion failures show a fixed message, and the screen stays open for a
            // retry.
            override fun onFailure(call: Call<RegisterBean>, t: Throwable) {
                Toast.makeText(MyApplication.getContext(), "未连接到主机", Toast.LENGTH_SHORT).show()
            }
        })
    }

    var timestamp = "" //时间戳

    var Authorization = ""

    /**
     * Builds the header map from the current field values, so it depends on the assignments made
     * in updateNickName.
     */
    private fun postMsg(): Map<String, String> {
        val map = HashMap<String, String>()
        map["Authorization"] = Authorization
        map["Authorization-Device"] = "android"
        map["Authorization-Version"] = AppUtils.getVersionName()
        map["Authorization-Timestamp"] = timestamp
        map["Accept-Language"] = "zh-CN"
        return map
    }
}
