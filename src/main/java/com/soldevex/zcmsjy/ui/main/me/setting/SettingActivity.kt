/*
 * Shows the account settings screen: the app version, cache size and a Wi-Fi switch, with clicks
 * routed by view id through one data-binding listener. About-us and account cancellation both sign
 * the same three-line text (device, timestamp, version) with an endpoint path, store the result in
 * the shared Authorization and timestamp fields, and then call postMsg, which reads those fields.
 * So signing must happen before postMsg within each call. Logout is purely local, while
 * cancellation clears the token only after the server answers SUCCESS; both post a "selecttype"
 * event on RxBus.
 */
package com.soldevex.zcmsjy.ui.main.me.setting

import android.Manifest
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import com.hwangjr.rxbus.RxBus
import com.soldevex.zcmsjy.R
import com.soldevex.zcmsjy.base.BaseActivity
import com.soldevex.zcmsjy.data.bean.OssToken
import com.soldevex.zcmsjy.data.bean.RegisterBean
import com.soldevex.zcmsjy.data.remote.ApiService
import com.soldevex.zcmsjy.data.remote.retrofit.RetrofitWork
import com.soldevex.zcmsjy.databinding.ActivitySettingBinding
import com.soldevex.zcmsjy.manage.MyApplication
import com.soldevex.zcmsjy.ui.dailog.ConfirmTipDialog
import com.soldevex.zcmsjy.ui.listener.OnClickListener
import com.soldevex.zcmsjy.ui.main.login.LoginActivity
import com.soldevex.zcmsjy.ui.main.me.update.UpdatePayPwdActivity
import com.soldevex.zcmsjy.ui.main.me.update.UpdatePwdActivity
import com.soldevex.zcmsjy.ui.main.webview.WebActivity
import com.soldevex.zcmsjy.utils.AppUtils
import com.soldevex.zcmsjy.utils.Base64Util
import com.soldevex.zcmsjy.utils.DataCleanManager
import com.soldevex.zcmsjy.utils.HamcSha1Util

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

public class SettingActivity : BaseActivity() {

    /**
     * Set in initViews and read later by the cache dialog and both response handlers, so those
     * paths depend on initViews having run.
     */
    var mContext: Context? = null
    /**
     * Mirrors the stored "usewifi" string; the switch branch flips it and the stored value
     * together so they stay in step.
     */
    var useWifi: Boolean = false

    // Need to check the permissions
    private val needPermissions = arrayOf(
            Manifest.permission.ACCESS_WIFI_STATE
    )


    override fun initViews() {
        mContext = this

        findViewById<TextView>(R.id.tv_version).text = AppUtils.getVersionName()

        initToolBar()
        initClickEvent()
        initAppCacheSize()

        // Only the exact stored string "true" turns the switch on; the empty default or any other
        // value leaves it off.
        if(AppUtils.getString("usewifi","") == "true"){
            useWifi = true
            findViewById<ImageView>(R.id.iv_open_btn).setImageResource(R.drawable.ic_select_setting)
        }else{
            useWifi = false
            findViewById<ImageView>(R.id.iv_open_btn).setImageResource(R.drawable.ic_noselect_setting)
        }

    }

    private fun initToolBar() {
        findViewById<ImageView>(R.id.ivBack).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // Returns result code 15 only on this back-arrow path; other ways of finishing set
                // no result here.
                setResult(15, Intent())
                finish()
            }
        })
        findViewById<TextView>(R.id.mTvTitle).text = "设置"
    }


    private fun initClickEvent() {
        (getMViewDataBinding() as ActivitySettingBinding).setListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                // A null view yields a null id, which matches no branch, so nothing happens.
                when (view?.id) {
                    R.id.flAboutMe -> {
                        openAboutUs()
                    }
                    R.id.flPayPwd -> {
                        startActivity(Intent(MyApplication.getContext(), UpdatePayPwdActivity::class.java))
                    }
                    R.id.fl_update_pwd -> {
                        startActivity(Intent(MyApplication.getContext(), UpdatePwdActivity::class.java))
                    }
                    R.id.flCleanCache -> {
                        // The dialog reports its outcome through click, and only code 1 clears the
                        // cache.
                        ConfirmTipDialog("确认清除缓存?", mContext!!, R.style.DialogStyle, object : OnClickListener {
                            override fun click(code: Int, value: Any) {
                                if (code == 1) {
                                    DataCleanManager.clearAllCache(MyApplication.getContext())
                                    // Re-reads the size after clearing so the label reflects the
                                    // new total.
                                    initAppCacheSize()
                                    showToastMsg("缓存清除成功")
                                }
                            }
                        }).show()
                    }
                    // Logout makes no server call: it opens login, posts "outlogin" under the
                    // "selecttype" tag, marks isLogin and empties the stored token.
                    R.id.clLogooutBtn -> {
                        startActivity(Intent(MyApplication.getContext(), LoginActivity::class.java))
                        RxBus.get().post("selecttype","outlogin")
                        AppUtils.setString("isLogin", "outlogin")
                        AppUtils.setString("token", "")
                        finish()
                    }
                    R.id.clzhuxiao -> {
                        // Inside the anonymous listener, this@SettingActivity is needed because a
                        // bare this would be the listener, not a Context.
                        ConfirmTipDialog("注销会清除该账号数据并且无法恢复，确认注销该账号吗？", this@SettingActivity, R.style.DialogStyle, object : OnClickListener {
                            override fun click(code: Int, value: Any) {
                                if (code == 1) {
                                    cancelAccount()
                                }
                            }
                        }).show()
                    }

                    // Updates the image, the field and the stored string in one step; the choice
                    // is stored as the text "true" or "false", not as a boolean.
                    R.id.iv_open_btn -> {
                        if (!useWifi) {
                            (getMViewDataBinding() as ActivitySettingBinding).ivOpenBtn.setImageResource(R.drawable.ic_select_setting)
                            useWifi = true
                            AppUtils.setString("usewifi","true")
                        } else {
                            (getMViewDataBinding() as ActivitySettingBinding).ivOpenBtn.setImageResource(R.drawable.ic_noselect_setting)
                            useWifi = false
                            AppUtils.setString("usewifi","false")
                        }
                    }

                }
            }
        })
    }

    /**
     * Written by openAboutUs and cancelAccount just before postMsg reads them; a second request
     * started before the first builds its map would overwrite both values.
     */
    var Authorization = ""
    var timestamp = ""
    /**
     * Read once when the activity is created, so a token stored later during this screen's life is
     * not seen here.
     */
    var token = AppUtils.getString("token", "")

    fun openAboutUs() {
        //获取关于我们链接
        timestamp = System.currentTimeMillis().toString()
        // The text has three lines; with timestamp 1234 and version V it is "android\n1234\nV".
        // The same timestamp must be sent in the Authorization-Timestamp entry.
        val signedText =
                "android" + "\n" + timestamp + "\n" + "${AppUtils.getVersionName()}"
        val path = "/about_us"

        // The path is part of the signature input, so each endpoint gets a different signature for
        // the same text.
        val signature = HamcSha1Util.getSignature(signedText, path).toLowerCase()
        // Encodes "token:signature"; line breaks are stripped so the value stays on one line as a
        // header value.
        Authorization = Base64Util.base64Encode(token + ":" + signature, "UTF-8")
        Authorization = Authorization.replace("\n", "")


        RetrofitWork.getRetrofit().create(ApiService::class.java)
                .aboutus(postMsg())
                .enqueue(object : Callback<OssToken> {
                    override fun onResponse(call: Call<OssToken>, response: Response<OssToken>) {
                        // A null body, for example from a non-success HTTP status, falls through
                        // with no message.
                        val result = response.body()
                        if (result != null) {
                            if (result.event == "SUCCESS") {
                                // Passes result.data.resource to WebActivity under the "answer"
                                // key, together with a fixed title.
                                startActivity(Intent(mContext, WebActivity::class.java).putExtra("title", "关于我们").putExtra("answer", result.data.resource))
                            } else {
                                // An empty describe means the error is dropped without a toast.
                                if (result.describe != "") {
                                    showToastMsg(result.describe)
                                }
                            }
                        }
                    }

                    override fun onFailure(call: Call<OssToken>, t: Throwable) {
                        // Any transport failure shows the same fixed toast, using the application
                        // context.
                        Toast.makeText(MyApplication.getContext(), "未连接到主机", Toast.LENGTH_SHORT).show()
                    }


                })

    }

    /**
     * Signs like openAboutUs but for "/user/cancel". Only on a SUCCESS event is the token cleared
     * and the user sent to login; any other result leaves the session as it was.
     */
    fun cancelAccount() {
        timestamp = System.currentTimeMillis().toString()
        val signedText =
                "android" + "\n" + timestamp + "\n" + "${AppUtils.getVersionName()}"
        val path = "/user/cancel"

        val signature = HamcSha1Util.getSignature(signedText, path).toLowerCase()
        Authorization = Base64Util.base64Encode(token + ":" + signature, "UTF-8")
        Authorization = Authorization.replace("\n", "")


        RetrofitWork.getRetrofit().create(ApiService::class.java)
                .usercancel(postMsg())
                .enqueue(object : Callback<RegisterBean> {
                    override fun onResponse(call: Call<RegisterBean>, response: Response<RegisterBean>) {
                        val result = response.body()
                        if (result != null) {
                            if (result.event == "SUCCESS") {
                                // 取消绑定，改rx值，退出到登录页
                                RxBus.get().post("selecttype", "unlogin")
                                AppUtils.setString("token", "")
                                startActivity(Intent(mContext, LoginActivity::class.java))
                                finish()
                            } else {
                                if (result.describe != "") {
                                    showToastMsg(result.describe)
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
     * Builds a new map on each call from the current Authorization and timestamp, so it must be
     * called after they are set; device and language are fixed values.
     */
    private fun postMsg(): Map<String, String> {
        val map: MutableMap<String, String> = HashMap()
        map["Authorization"] = Authorization
        map["Authorization-Device"] = "android"
        map["Authorization-Version"] = AppUtils.getVersionName()
        map["Authorization-Timestamp"] = timestamp
        map["Accept-Language"] = "zh-CN"
        return map
    }

    fun initAppCacheSize() {
        // If the size lookup throws, the error is printed and the label keeps its previous text.
        try {
            findViewById<TextView>(R.id.tvCache).text = DataCleanManager.getTotalCacheSize(this)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onResume() {
        super.onResume()
        // Only when isNeedCheck is set is ACCESS_WIFI_STATE checked again on each resume;
        // isNeedSearch runs on every resume.
        if (isNeedCheck) {
            checkPermissions(needPermissions)
        }
        isNeedSearch()
    }

    override fun getViewLayoutId(): Int {
        return R.layout.activity_setting
    }
}
