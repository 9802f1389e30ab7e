/*
 * Shows the support contact details. On start it signs a request with the current time and app
 * version, and fetches the contact data asynchronously. A successful reply shows the working hours
 * and stores the phone, QQ and WeChat values in fields. Later taps on the bound listener read
 * those fields to show or dial the number, or to copy an ID and pass it to PlatformUtil. The
 * fields start empty, so taps made before that reply see empty strings. Permissions are requested
 * from onResume through BaseActivity helpers.
 */
package com.soldevex.zcmsjy.ui.main.me.contact

import android.Manifest
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import com.soldevex.zcmsjy.R
import com.soldevex.zcmsjy.base.BaseActivity
import com.soldevex.zcmsjy.data.bean.ContactsBean
import com.soldevex.zcmsjy.data.remote.ApiService
import com.soldevex.zcmsjy.data.remote.retrofit.RetrofitWork
import com.soldevex.zcmsjy.databinding.ActivityContactUsBinding
import com.soldevex.zcmsjy.manage.MyApplication
import com.soldevex.zcmsjy.utils.AppUtils
import com.soldevex.zcmsjy.utils.Base64Util
import com.soldevex.zcmsjy.utils.HamcSha1Util
import com.soldevex.zcmsjy.utils.PlatformUtil

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * 联系我们
 */
class ContactusActivity : BaseActivity() {
    var mContext: Context? = null
    /**
     * These are checked on each resume; CALL_PHONE is the one that the ACTION_CALL intent in the
     * phone tap depends on.
     */
    private val needPermissions = arrayOf(
        Manifest.permission.READ_PHONE_STATE,
        Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.CALL_PHONE
    )
    /**
     * getdata builds this value and postMsg reads it, so both it and timestamp must be set before
     * postMsg runs.
     */
    var Authorization: String = ""
    var timestamp: String = ""
    /**
     * This is read once when the activity object is constructed, so a token saved afterwards is
     * not seen by this instance.
     */
    var token: String = AppUtils.getString("token", "")

    override fun initViews() {
        // The request is sent first, but its Retrofit callback arrives later on the main thread,
        // after the toolbar and listener below are already set up.
        getdata()
        mContext = MyApplication.getContext()
        initToolBar()
        initClickEvent()
    }

    override fun getViewLayoutId(): Int {
        return R.layout.activity_contact_us
    }

    private fun initToolBar() {
        this.findViewById<ImageView>(R.id.ivBack).setOnClickListener {
            // Hands result code 15 with an empty Intent back to the caller before closing.
            setResult(15, Intent())
            finish()
        }
        this.findViewById<TextView>(R.id.mTvTitle).text = "联系我们"
    }

    var tel: String = ""

    var qq: String = ""

    var wechat: String = ""

    private fun initClickEvent() {
        (mViewDataBinding as ActivityContactUsBinding).listener = object : View.OnClickListener {
            override fun onClick(v: View?) {
                when (v!!.id) {
                    // A stored width above 600 shows the number as text instead of calling. For
                    // example, 720 shows "联系电话：" plus tel, while the default -1 (nothing stored)
                    // starts a call.
                    R.id.iv_call -> if (AppUtils.getInt("windowwdith", -1) > 600) {
                        findViewById<TextView>(R.id.tv_phone).visibility = (View.VISIBLE)
                        findViewById<TextView>(R.id.tv_phone).text = ("联系电话：$tel")
                    } else {
                        val intent = Intent()
                        // ACTION_CALL places the call directly rather than opening the dialer, and
                        // it needs the CALL_PHONE entry from needPermissions.
                        intent.action = Intent.ACTION_CALL
                        intent.data = Uri.parse("tel:$tel")
                        startActivity(intent)
                    }
                    R.id.tv_qq -> {
                        // qq is an empty string until a successful response fills it, so a tap
                        // before then gets the error toast.
                        if (qq != "") {
                            copyToClipboard(qq)
                            showToastMsg("QQ号已复制")
                            PlatformUtil.shareQQ(MyApplication.getContext(), qq)
                        } else {
                            showToastMsg("QQ号错误，请重试")
                        }
                    }
                    R.id.tv_wechat -> {
                        if (wechat != "") {
                            copyToClipboard(wechat)
                            showToastMsg("微信号已复制")
                            PlatformUtil.shareWechatFriend(MyApplication.getContext(), wechat)
                        } else {
                            showToastMsg("微信号错误，请重试")
                        }
                    }
                }
            }
        }
    }

    private fun getdata() {
        // The same timestamp string is signed below and also sent as Authorization-Timestamp by
        // postMsg, so both carry one value.
        timestamp = System.currentTimeMillis().toString()

        // The signed text has three lines, e.g. "android\nT\nV" for timestamp T and version V. The
        // second argument is the path string for this request; HelpActivity passes its own.
        var signedText = "android" + "\n" + timestamp + "\n" + AppUtils.getVersionName()
        Authorization = HamcSha1Util.getSignature(signedText, "/contact_information/app")
        Authorization = Authorization.toLowerCase()
        // The token and the lowercased signature are joined with a colon; for example, token "abc"
        // and signature "s" encode "abc:s". Newlines are then removed from the encoded result so
        // it stays on one line.
        Authorization = Base64Util.base64Encode(token + ":" + Authorization, "UTF-8")
        Authorization = Authorization.replace("\n", "")


        val call = RetrofitWork.retrofit.create(ApiService::class.java).contact_information(
            postMsg()
        )

        call.enqueue(object : Callback<ContactsBean> {
            override fun onResponse(call: Call<ContactsBean>?, response: Response<ContactsBean>?) {
                val bean = response!!.body()

                // A null body is ignored without any message. For a non-null body, a non-empty
                // describe is toasted in both the success and failure branches.
                if (response!!.body() != null) {
                    if (bean!!.event.equals("SUCCESS")) {//请求成功
                        if (!bean.describe.equals("")) {
                            showToastMsg(bean.describe)
                        }
                        // Only this SUCCESS branch fills tel, wechat and qq, which the click
                        // handlers read later.
                        findViewById<TextView>(R.id.tv_time).text = ((bean.data.workTime))
                        tel = bean.data.phone
                        wechat = bean.data.wechat
                        qq = bean.data.qq
                    } else {//请求失败
                        if (!bean.describe.equals("")) {
                            showToastMsg(bean.describe)
                        }
                    }
                }

            }

            override fun onFailure(call: Call<ContactsBean>?, t: Throwable?) {
                Toast.makeText(MyApplication.getContext(), "未连接到主机", Toast.LENGTH_SHORT).show()
            }
        })

    }

    private fun copyToClipboard(text: String) {
        // This replaces the current primary clip; "Label" is only the clip's description, not the
        // copied text.
        val clipboard: ClipboardManager = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.setPrimaryClip(
            ClipData.newPlainText("Label", text)
        )
    }

    private fun postMsg(): MutableMap<String, String> {
        // The map takes Authorization and timestamp as they are when it is called, so getdata must
        // compute them before building the call.
        val params = java.util.HashMap<String, String>()
        params["Authorization"] = Authorization
        params["Authorization-Device"] = "android"
        params["Authorization-Version"] = AppUtils.getVersionName()
        params["Authorization-Timestamp"] = timestamp
        params["Accept-Language"] = "zh-CN"

        return params
    }

    override fun onResume() {
        super.onResume()
        // isNeedCheck and checkPermissions come from BaseActivity. The three needPermissions
        // entries are requested on each resume that passes the check, and isNeedSearch runs on
        // every resume.
        if (isNeedCheck()) {
            checkPermissions(needPermissions)
        }
        isNeedSearch()
    }


}
