/*
 * Lets a signed-in user change their password after SMS verification. On start it asks the server
 * for the phone number bound to the account and shows it in tvphone. The get-code button asks the
 * server to send an SMS code, and the submit button checks the inputs locally before sending the
 * code and the confirmed password. Each request first sets the shared timestamp and Authorization
 * fields, which postMsg then reads into its map, so those fields must be assigned before postMsg
 * is called. A successful password change closes the activity.
 */
package com.soldevex.zcmsjy.ui.main.me.update

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast

import androidx.databinding.ViewDataBinding

import com.soldevex.zcmsjy.R
import com.soldevex.zcmsjy.base.BaseActivity
import com.soldevex.zcmsjy.data.bean.RegisterBean
import com.soldevex.zcmsjy.data.bean.SendSmsBean
import com.soldevex.zcmsjy.data.bean.UpPwdVo
import com.soldevex.zcmsjy.data.bean.UserPhoneBean
import com.soldevex.zcmsjy.data.remote.ApiService
import com.soldevex.zcmsjy.data.remote.retrofit.RetrofitWork
import com.soldevex.zcmsjy.databinding.ActivityUpdatePwdBinding
import com.soldevex.zcmsjy.manage.MyApplication
import com.soldevex.zcmsjy.utils.AppUtils
import com.soldevex.zcmsjy.utils.Base64Util
import com.soldevex.zcmsjy.utils.HamcSha1Util
import com.soldevex.zcmsjy.utils.ToastUtil
import com.soldevex.zcmsjy.view.CodeButton

import java.util.Locale

import kotlinx.android.synthetic.main.activity_update_pwd.*

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class UpdatePwdActivity : BaseActivity() {
    var mContext: Context? = null
    /**
     * Base64 text of "token:signature" with newlines removed; each request method overwrites it
     * just before calling postMsg.
     */
    var Authorization: String = ""
    /**
     * Current time in milliseconds as a string. The same value goes into the signed string and
     * into the Authorization-Timestamp entry.
     */
    var timestamp: String = ""
    /**
     * Read once when the activity is constructed, with "" as the default, so a token stored later
     * during this activity's life is not seen.
     */
    var token = AppUtils.getString("token", "")
    /**
     * Holds the number returned by getPhone; it stays "" until that request succeeds.
     */
    var phoneNum: String = ""

    override fun getViewLayoutId(): Int = R.layout.activity_update_pwd

    /**
     * Sets up the toolbar and click routing before getPhone starts its asynchronous request, so
     * the views exist when the response arrives.
     */
    override fun initViews() {
        mContext = MyApplication.getContext()
        initToolBar()
        initClickEvent()
        getPhone()

    }

    private fun initToolBar() {
        ivBack.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                finish()
            }
        })
        mTvTitle.setText("修改密码")
        // When the keyboard's Next action fires on the confirm field, focus moves to the next view
        // below and the keyboard is hidden. Returning true consumes the action; any other action
        // returns false and keeps its default handling.
        et_confir_pwd.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView, actionId: Int, event: KeyEvent?): Boolean {
                if (actionId == EditorInfo.IME_ACTION_NEXT) {
                    val view = v.focusSearch(View.FOCUS_DOWN)
                    if (null != view) {
                        view.requestFocus(View.FOCUS_DOWN)
                    }
                    AppUtils.hideInputBoard(this@UpdatePwdActivity, et_confir_pwd)
                    cl_login_btn.setBackgroundResource(R.drawable.shape_setting_outlogin)
                    return true
                }
                return false
            }
        })
        // Every text change on the confirm field, in all three callbacks, sets the submit button
        // to the same background drawable.
        et_confir_pwd.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                charSequence: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
                cl_login_btn.setBackgroundResource(R.drawable.shape_setting_outlogin)
            }

            override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {
                cl_login_btn.setBackgroundResource(R.drawable.shape_setting_outlogin)
            }

            override fun afterTextChanged(editable: Editable?) {
                cl_login_btn.setBackgroundResource(R.drawable.shape_setting_outlogin)
            }
        })

    }

    /**
     * A single listener is handed to the binding, and clicks are routed by view id.
     */
    private fun initClickEvent() {
        (getMViewDataBinding<ViewDataBinding>() as ActivityUpdatePwdBinding).setListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                when (v.id) {
                    R.id.getCodeBtn -> {
                        sendCode()
                    }
                    R.id.cl_login_btn -> {
                        // Checks run in order and stop at the first failure: code not blank,
                        // password not blank, trimmed password at least 6 characters, then trimmed
                        // password equal to trimmed confirmation. For example, "  abc12  " trims
                        // to "abc12" (5 characters) and is rejected.
                        val code = findViewById<EditText>(R.id.etCode).text.toString()
                        if (code.trim() == "") {
                            ToastUtil.getInstance().showToast("验证码不能为空")
                            return
                        }
                        val newPwd = findViewById<EditText>(R.id.et_new_pwd).text.toString()
                        if (newPwd.trim() == "") {
                            ToastUtil.getInstance().showToast("密码不能为空")
                            return
                        }
                        // Reads the same et_new_pwd field again, so pwd and newPwd hold the same
                        // text.
                        val pwd = findViewById<EditText>(R.id.et_new_pwd).text.toString()
                        if (pwd.trim().length < 6) {
                            ToastUtil.getInstance().showToast("密码长度不能少于6位数")
                            return
                        }
                        val pwdsure = findViewById<EditText>(R.id.et_new_pwd).text.toString()
                        // The comparison uses trimmed values, but updatePwd sends the untrimmed
                        // text of et_confir_pwd.
                        val confirmPwd = findViewById<EditText>(R.id.et_confir_pwd).text.toString()
                        // 比对密码与确认密码
                        if (pwdsure.trim() != confirmPwd.trim()) {
                            ToastUtil.getInstance().showToast("输入的密码不一致，请重新输入")
                            return
                        }
                        //修改密码
                        updatePwd()
                    }
                }
            }
        })
    }

    // 获取当前账号绑定的手机号
    private fun getPhone() {
        // The string "android\n<timestamp>\n<version>" is signed together with this endpoint's
        // path. The result is lowercased and joined to the token as "token:signature", then
        // Base64-encoded.
        timestamp = System.currentTimeMillis().toString()
        var signature = HamcSha1Util.getSignature(
            "android" + "\n" + timestamp + "\n" + AppUtils.getVersionName(),
            "/user/phone_number/cipher"
        )
        signature = signature.lowercase(Locale.getDefault())
        Authorization = Base64Util.base64Encode(token + ":" + signature, "UTF-8")
        // Strips any newline the encoder inserts, so the value stays on one header line.
        Authorization = Authorization.replace("\n", "")
        val retrofitService: ApiService = RetrofitWork.getRetrofit().create(ApiService::class.java)
        // postMsg builds its map from the timestamp and Authorization just set above.
        retrofitService.getCipher(postMsg()).enqueue(object : Callback<UserPhoneBean> {
            override fun onResponse(
                call: Call<UserPhoneBean>,
                response: Response<UserPhoneBean>
            ) {
                // Retrofit returns a null body for unsuccessful HTTP responses, and in that case
                // nothing is shown.
                if (response.body() != null) {
                    val baseResponse: UserPhoneBean = response.body() as UserPhoneBean
                    // Only the literal event "SUCCESS" counts as success. A non-empty describe is
                    // shown as a toast in both branches.
                    if (baseResponse.event == "SUCCESS") {
                        if (baseResponse.describe != "") {
                            showToastMsg(baseResponse.describe)
                        }
                        findViewById<TextView>(R.id.tvphone).text =
                            "此账号绑定手机号：" + baseResponse.data.phoneNumber
                        phoneNum = baseResponse.data.phoneNumber
                    } else {
                        if (baseResponse.describe != "") {
                            showToastMsg(baseResponse.describe)
                        }
                    }
                }

            }

            // Called for network errors or a response that can't be converted; only a toast is
            // shown.
            override fun onFailure(call: Call<UserPhoneBean>, t: Throwable) {
                // 链接不上
                Toast.makeText(MyApplication.getContext(), "未连接到主机", Toast.LENGTH_SHORT).show()
            }
        })
    }

    //发送验证码
    private fun sendCode() {
        // Uses the same signing scheme as getPhone, but with the SMS-send path.
        timestamp = System.currentTimeMillis().toString()
        var signature = HamcSha1Util.getSignature(
            "android" + "\n" + timestamp + "\n" + AppUtils.getVersionName(),
            "/user/update/password/sms/send"
        )
        signature = signature.lowercase(Locale.getDefault())
        Authorization = Base64Util.base64Encode(token + ":" + signature, "UTF-8")
        Authorization = Authorization.replace("\n", "")
        val retrofitService: ApiService = RetrofitWork.getRetrofit().create(ApiService::class.java)
        retrofitService.UpdatePwdcode(postMsg()).enqueue(object : Callback<SendSmsBean> {
            override fun onResponse(
                call: Call<SendSmsBean>,
                response: Response<SendSmsBean>
            ) {
                if (response.body() != null) {
                    val baseResponse: SendSmsBean = response.body() as SendSmsBean
                    if (baseResponse.event == "SUCCESS") {
                        if (baseResponse.describe != "") {
                            showToastMsg(baseResponse.describe)
                        }
                        ToastUtil.getInstance().showToast("验证码发送成功")
                        // btn 发送验证码
                        (findViewById<CodeButton>(R.id.getCodeBtn)).updateCode()
                    } else {
                        if (baseResponse.describe != "") {
                            showToastMsg(baseResponse.describe)
                        }
                    }
                }

            }

            override fun onFailure(call: Call<SendSmsBean>, t: Throwable) {
                // 链接不上
                Toast.makeText(MyApplication.getContext(), "未连接到主机", Toast.LENGTH_SHORT).show()
            }
        })
    }

    //修改密码
    private fun updatePwd() {
        // Uses the same signing scheme, with the password-update path.
        timestamp = System.currentTimeMillis().toString()
        var signature = HamcSha1Util.getSignature(
            "android" + "\n" + timestamp + "\n" + AppUtils.getVersionName(),
            "/user/update/password"
        )
        signature = signature.lowercase(Locale.getDefault())
        Authorization = Base64Util.base64Encode(token + ":" + signature, "UTF-8")
        Authorization = Authorization.replace("\n", "")
        val retrofitService: ApiService = RetrofitWork.getRetrofit().create(ApiService::class.java)
        // The request body pairs the raw etCode text with the raw confirm-password text.
        retrofitService.UpdatePwd(
            postMsg(), UpPwdVo(
                findViewById<EditText>(R.id.etCode).text.toString(),
                findViewById<EditText>(R.id.et_confir_pwd).text.toString()
            )
        ).enqueue(object : Callback<RegisterBean> {
            override fun onResponse(
                call: Call<RegisterBean>,
                response: Response<RegisterBean>
            ) {
                if (response.body() != null) {
                    val baseResponse: RegisterBean = response.body() as RegisterBean
                    // If data is present and its text is neither "" nor "[]", a non-empty describe
                    // is shown here, and it can be shown again by the event check below.
                    if (baseResponse.data != null && baseResponse.data.toString() != "" && baseResponse.data.toString() != "[]") {
                        if (baseResponse.describe != "") {
                            showToastMsg(baseResponse.describe)
                        }
                    }
                    // On success it shows describe, or a default message when describe is empty,
                    // and then finishes. On any other event it shows describe only if that is
                    // non-empty.
                    if (baseResponse.event == "SUCCESS") {
                        if (baseResponse.describe != "") {
                            showToastMsg(baseResponse.describe)
                        } else {
                            showToastMsg("密码修改成功")
                        }
                        // 关闭页面回到之前
                        finish()
                    } else {
                        if (baseResponse.describe != "") {
                            showToastMsg(baseResponse.describe)
                        }
                    }
                }

            }

            // A transport failure leaves the screen open so the user can submit again.
            override fun onFailure(call: Call<RegisterBean>, t: Throwable) {
                // 链接不上
                Toast.makeText(MyApplication.getContext(), "未连接到主机", Toast.LENGTH_SHORT).show()
            }
        })
    }

    /**
     * Builds a new map on each call from the current Authorization and timestamp, plus fixed
     * device and language entries and the app version name.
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

}
