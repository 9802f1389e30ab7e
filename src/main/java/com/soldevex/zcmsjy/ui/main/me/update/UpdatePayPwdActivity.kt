/*
 * Lets the user change the payment password after SMS verification. On open it fetches the
 * account's bound phone number and shows it; the code button asks the server to send an SMS code;
 * confirm passes a six-digit code to BotKeyboardDialog and closes the screen when that dialog
 * reports code 1. Each request signs a text made of device, timestamp and version name with its
 * endpoint path and stores the result in the Authorization and timestamp fields. postMsg reads
 * those fields to build the headers, so signing must run before postMsg. A response with a null
 * body is ignored, and one whose event is not "SUCCESS" only shows its describe text.
 */
package com.soldevex.zcmsjy.ui.main.me.update

import android.content.Context
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import com.soldevex.zcmsjy.R
import com.soldevex.zcmsjy.base.BaseActivity
import com.soldevex.zcmsjy.data.bean.SendSmsBean
import com.soldevex.zcmsjy.data.bean.UserPhoneBean
import com.soldevex.zcmsjy.data.remote.ApiService
import com.soldevex.zcmsjy.data.remote.retrofit.RetrofitWork
import com.soldevex.zcmsjy.databinding.ActivityUpdatePaypwdBinding
import com.soldevex.zcmsjy.manage.MyApplication
import com.soldevex.zcmsjy.utils.AppUtils
import com.soldevex.zcmsjy.utils.Base64Util
import com.soldevex.zcmsjy.utils.HamcSha1Util
import com.soldevex.zcmsjy.utils.ToastUtil
import com.soldevex.zcmsjy.view.CodeButton
import com.soldevex.zcmsjy.ui.dailog.BotKeyboardDialog
import com.soldevex.zcmsjy.ui.listener.OnClickListener
import java.util.Calendar
import java.util.HashMap
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * 钱包密码设置加验证码
 */
class UpdatePayPwdActivity : BaseActivity() {
    /**
     * Set in initViews and later used with !! when the dialog is built, so it must not be read
     * before initViews runs.
     */
    var mContext: Context? = null
    /**
     * Shared by sendCode and getPhone, and each request overwrites it; postMsg reads whatever
     * value was written last.
     */
    var Authorization = ""
    var timestamp = ""
    /**
     * Read once when the activity is created, so a token saved later is not picked up by this
     * instance.
     */
    var token = AppUtils.getString("token", "")
    var phoneNum = ""
    private var lastClickTime: Long = 0
    /**
     * Milliseconds that must pass between accepted taps on the code button; because lastClickTime
     * starts at 0, the first tap always passes.
     */
    val MIN_CLICK_DELAY_TIME = 2000

    override fun getViewLayoutId(): Int {
        return R.layout.activity_update_paypwd
    }

    override fun initViews() {
        mContext = this@UpdatePayPwdActivity
        initToolBar()
        initClickEvent()
        // Runs after initToolBar, so a "title" extra replaces the default title set there.
        if (intent.getStringExtra("title") != null) {
            findViewById<TextView>(R.id.mTvTitle).text = intent.getStringExtra("title")
        }
        // Starts the phone lookup at once, so the bound number appears without any user action.
        getPhone()
    }

    private fun initToolBar() {
        findViewById<ImageView>(R.id.ivBack).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                finish()
            }
        })
        findViewById<TextView>(R.id.mTvTitle).text = "更改支付密码"
        findViewById<CodeButton>(R.id.getCodeBtn).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
            }
        })

    }

    //设置点击事件
    private fun initClickEvent() {
        // Assumes BaseActivity's binding is this layout's binding; any other type makes this cast
        // throw.
        val binding = mViewDataBinding as ActivityUpdatePaypwdBinding
        binding.listener = object : View.OnClickListener {
            override fun onClick(v: View?) {
                when (v!!.id) {
                    R.id.getCodeBtn -> {//发送手机号获取验证码
                        val currentTime = Calendar.getInstance().timeInMillis
                        // Example: a tap at 10000 followed by one at 11500 differs by 1500, which
                        // is not above 2000, so the second is dropped; a tap at 12001 differs by
                        // 2001 and sends again.
                        if (currentTime - lastClickTime > MIN_CLICK_DELAY_TIME) {
                            lastClickTime = currentTime
                            sendCode()
                        }
                    }
                    R.id.clConfirm -> {//完成
                        // Only the length is checked, so a five-character entry is rejected here
                        // but six characters of any kind pass.
                        if (findViewById<EditText>(R.id.etCode).text.length != 6) {
                            ToastUtil.getInstance().showToast("请输入正确的验证码")
                            return
                        }
                        val smsCode = findViewById<EditText>(R.id.etCode).text.toString()
                        BotKeyboardDialog(smsCode, mContext!!, R.style.DialogStyle,
                                object : OnClickListener {
                                    override fun click(code: Int, data: Any) {
                                        // Any code other than 1 leaves this screen open.
                                        if (code == 1) {//点击了完成的情况,关闭界面
                                            finish()
                                        }
                                    }

                                }).show()
                    }
                }
            }

        }
    }

    fun sendCode() {
        // The timestamp goes into both the signed text and the Authorization-Timestamp header, so
        // the two always carry the same value.
        timestamp = System.currentTimeMillis().toString() + ""
        val signedText = "android" + "\n" +
                "$timestamp" + "\n" +
                AppUtils.getVersionName()
        // The second argument is the endpoint path; the lowercased signature is joined to the
        // token with ":", then the pair is Base64-encoded.
        var signature = HamcSha1Util.getSignature(signedText, "/user/payment_password/sms/send")
        Authorization = token + ":" + signature.toLowerCase()
        Authorization = Base64Util.base64Encode(Authorization, "UTF-8")
        // Line breaks that a Base64 encoder may insert would corrupt the single-line header value,
        // so they are removed.
        Authorization = Authorization.replace("\n", "")
        val apiService = RetrofitWork.getRetrofit().create(ApiService::class.java)
        // postMsg is evaluated here, right after the fields above are set, so the headers carry
        // this request's signature.
        apiService.UpdatePayPwdcode(postMsg()).enqueue(object : Callback<SendSmsBean> {
            override fun onResponse(call: Call<SendSmsBean>, response: Response<SendSmsBean>) {
                val bean = response.body()
                if (response.body() != null) {
                    when {
                        bean!!.event == "SUCCESS" -> {
                            if (bean.describe != "") {
                                showToastMsg(bean.describe)
                            }
                            ToastUtil.getInstance().showToast("验证码发送成功")
                            // Called only on success, so a failed send does not touch the button.
                            findViewById<CodeButton>(R.id.getCodeBtn).updateCode()

                        }
                        else -> {
                            if (bean.describe != "") {
                                showToastMsg(bean.describe)
                            }
                        }
                    }
                }
            }

            // Uses the application context, so the toast can still show if the activity has been
            // closed.
            override fun onFailure(call: Call<SendSmsBean>, t: Throwable) {
                Toast.makeText(MyApplication.getContext(), "未连接到主机", Toast.LENGTH_SHORT).show()
            }
        })
    }

    /**
     * Signs the same way as sendCode, but against the phone-number path.
     */
    private fun getPhone() {
        timestamp = System.currentTimeMillis().toString() + ""
        val signedText = "android" + "\n" +
                "$timestamp" + "\n" +
                AppUtils.getVersionName()
        var signature = HamcSha1Util.getSignature(signedText, "/user/phone_number/cipher")
        Authorization = token + ":" + signature.toLowerCase()
        Authorization = Base64Util.base64Encode(Authorization, "UTF-8")
        Authorization = Authorization.replace("\n", "")
        val apiService = RetrofitWork.getRetrofit().create(ApiService::class.java)
        apiService.getCipher(postMsg()).enqueue(object : Callback<UserPhoneBean> {
            override fun onResponse(call: Call<UserPhoneBean>, response: Response<UserPhoneBean>) {
                val bean = response.body()
                if (response.body() != null) {
                    when {
                        bean!!.event == "SUCCESS" -> {
                            if (bean.describe != "") {
                                showToastMsg(bean.describe)
                            }
                            // Assumes a successful response always has data; a null data here
                            // would throw.
                            findViewById<TextView>(R.id.tv_phone).text = "此账号绑定手机号：" + bean.data.phoneNumber
                            phoneNum = bean.data.phoneNumber

                        }
                        else -> {
                            if (bean.describe != "") {
                                showToastMsg(bean.describe)
                            }
                        }
                    }
                }
            }

            override fun onFailure(call: Call<UserPhoneBean>, t: Throwable) {
                Toast.makeText(MyApplication.getContext(), "未连接到主机", Toast.LENGTH_SHORT).show()
            }
        })
    }

    /***
     * 请求头
     */
    private fun postMsg(): Map<String, String> {
        // All values come from the shared fields or fixed strings; the language is always set to
        // zh-CN.
        val map = HashMap<String, String>()
        map.put("Authorization", Authorization)
        map.put("Authorization-Device", "android")
        map.put("Authorization-Version", AppUtils.getVersionName())
        map.put("Authorization-Timestamp", timestamp)
        map.put("Accept-Language", "zh-CN")
        return map
    }

}
