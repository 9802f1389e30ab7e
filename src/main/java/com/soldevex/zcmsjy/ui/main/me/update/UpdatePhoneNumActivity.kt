/*
 * Lets the user change their phone number in two steps: request an SMS code for the typed number,
 * then submit the number with that code. Both requests build a signed Authorization header from
 * the stored token and a signature over device, timestamp and app version, with the endpoint path
 * also passed to the signature helper. `postMsg` reads the shared `Authorization` and `timestamp`
 * fields, so each request must set them before building its headers. On a successful update the
 * number is saved locally, an RxBus event is posted and the screen closes.
 */
package com.soldevex.zcmsjy.ui.main.me.update

import android.content.Context
import android.view.View
import android.widget.Toast

import com.hwangjr.rxbus.RxBus
import com.soldevex.zcmsjy.R
import com.soldevex.zcmsjy.base.BaseActivity
import com.soldevex.zcmsjy.data.bean.RegisterBean
import com.soldevex.zcmsjy.data.bean.SendSmsBean
import com.soldevex.zcmsjy.data.bean.UpPhoneVo
import com.soldevex.zcmsjy.data.bean.phoneVo
import com.soldevex.zcmsjy.data.remote.ApiService
import com.soldevex.zcmsjy.data.remote.retrofit.RetrofitWork
import com.soldevex.zcmsjy.manage.MyApplication
import com.soldevex.zcmsjy.utils.AppUtils
import com.soldevex.zcmsjy.utils.Base64Util
import com.soldevex.zcmsjy.utils.HamcSha1Util
import com.soldevex.zcmsjy.utils.ToastUtil

import kotlinx.android.synthetic.main.activity_update_phonenum.*

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class UpdatePhoneNumActivity : BaseActivity() {
    var mContext: Context? = null
    /**
     * Overwritten by each request just before `postMsg` reads it. Both request methods share this
     * field and `timestamp`, so whichever ran last defines the headers.
     */
    var Authorization = ""
    var timestamp = ""
    /**
     * Read once when the activity is constructed, so a token saved later is not seen until the
     * activity is recreated.
     */
    var token = AppUtils.getString("token", "")


    override fun getViewLayoutId(): Int {
        return R.layout.activity_update_phonenum
    }

    override fun initViews() {
        mContext = MyApplication.getContext()
        initToolBar()
        // Checks that the number is non-empty, then that it passes `AppUtils.isMobile`, before
        // asking for a code. Either failure shows a toast and sends nothing.
        getCodeBtn.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                if (etphone.text.toString().trim() == "") {
                    ToastUtil.getInstance().showToast("手机号不能为空")
                    return
                } else if (!AppUtils.isMobile(etphone.text.toString().trim())) {
                    ToastUtil.getInstance().showToast("请输入正确的手机号")
                    return
                }
                sendCode()
            }
        })
    }


    private fun initToolBar() {
        this.ivBack.setOnClickListener(View.OnClickListener { finish() })
        this.tvRightBtn.visibility = View.VISIBLE
        mTvTitle.text = "修改手机号"
        // Submission checks the phone again, not just the code, because the field can be edited
        // after a code was sent.
        tvRightBtn.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                if (etphone.text.toString().trim() == "") {
                    ToastUtil.getInstance().showToast("手机号不能为空")
                    return
                } else if (!AppUtils.isMobile(etphone.text.toString().trim())) {
                    ToastUtil.getInstance().showToast("请输入正确的手机号")
                    return
                } else if (et_code.text.toString().trim() == "") {
                    ToastUtil.getInstance().showToast("验证码不能为空")
                    return
                }
                updatePhoneNumber()
            }
        })
    }

    private fun updatePhoneNumber() {
        // Must be set before `postMsg()` runs below, because the header timestamp has to match the
        // one in the signed text.
        timestamp = System.currentTimeMillis().toString()
        val signedText = "android\n" + timestamp + "\n" + AppUtils.getVersionName()
        // The path is that of the update endpoint, so a signature made for the SMS endpoint does
        // not fit this request.
        val rawSignature = HamcSha1Util.getSignature(signedText, "/user/update/phone_number")
        val signature = rawSignature.toLowerCase()
        Authorization = Base64Util.base64Encode("$token:$signature", "UTF-8")
        // Removes any line breaks from the encoded value, since a header value cannot span lines.
        Authorization = Authorization.replace("\n", "")
        val service = RetrofitWork.getRetrofit().create(
            ApiService::class.java
        )
        var call = service.updatePhone(postMsg(), UpPhoneVo(etphone.text.toString(),et_code.text.toString()))
        call?.enqueue(object : Callback<RegisterBean> {
            override fun onResponse(
                call: Call<RegisterBean>,
                response: Response<RegisterBean>
            ) {
                var bean: RegisterBean? = null
                // A null body is ignored without any message, so the user sees nothing in that
                // case.
                if (response.body()!=null) {
                    bean = response.body()
                    // Only the exact string "SUCCESS" counts as success. Any other event shows the
                    // server's `describe` text, if it has any.
                    if (bean!!.event.equals("SUCCESS")) {
                        if ("" != bean.describe) showToastMsg(bean.describe)
                        // 通过RxBus发送手机号更新事件
                        RxBus.get().post("selecttype", "phoneNum")

                        //保存用户信息
                        AppUtils.setString("user_phone",etphone.text.toString())
                        // Closes only after the new number is stored and the event is posted, so
                        // listeners and local storage already hold the new value.
                        finish()
                    } else if ("" != bean.describe) showToastMsg(bean.describe)
                }
            }

            // Any transport failure gets the same generic toast, and the throwable is not shown.
            override fun onFailure(call: Call<RegisterBean>, t: Throwable) {
                Toast.makeText(MyApplication.getContext(), "未连接到主机", Toast.LENGTH_SHORT).show()
            }
        })
    }


    /**
     * 发送验证码
     */
     private fun sendCode() {
         // Same signing steps as `updatePhoneNumber`, but keyed to the SMS-send path.
         timestamp = System.currentTimeMillis().toString()
         val signedText = "android\n" + timestamp + "\n" + AppUtils.getVersionName()
         val rawSignature = HamcSha1Util.getSignature(signedText, "/user/update/phone_number/sms/send")
         val signature = rawSignature.toLowerCase()
         Authorization = Base64Util.base64Encode("$token:$signature", "UTF-8")
         Authorization = Authorization.replace("\n", "")
         val service = RetrofitWork.getRetrofit().create(
             ApiService::class.java
         )
         var call = service.UpdatePhonecode(postMsg(),phoneVo(etphone.text.toString()))
         call?.enqueue(object : Callback<SendSmsBean> {
             override fun onResponse(
                 call: Call<SendSmsBean>,
                 response: Response<SendSmsBean>
             ) {
                 var bean: SendSmsBean? = null
                 if (response.body()!=null) {
                     bean = response.body()
                     // The countdown on `getCodeBtn` starts only when `describe` is empty. A
                     // successful reply that carries a message shows that message and does not
                     // start the countdown.
                     if (bean!!.event.equals("SUCCESS")) {
                         if ("" != bean.describe) {
                             showToastMsg(bean.describe)
                         } else {
                             showToastMsg("验证码已发送")
                             getCodeBtn.updateCode()
                         }
                     } else if ("" != bean.describe) showToastMsg(bean.describe)
                 }
             }

             override fun onFailure(call: Call<SendSmsBean>, t: Throwable) {
                 Toast.makeText(MyApplication.getContext(), "未连接到主机", Toast.LENGTH_SHORT).show()
             }
         })
     }


    /**
     * Builds a fresh header map on each call from the current field values. That is why it must be
     * called after `Authorization` and `timestamp` are updated.
     */
    private fun postMsg(): MutableMap<String, String> {
        val map: MutableMap<String, String> = HashMap()
        map["Authorization"] = Authorization
        map["Authorization-Device"] = "android"
        map["Authorization-Version"] = AppUtils.getVersionName()
        map["Authorization-Timestamp"] = timestamp
        map["Accept-Language"] = "zh-CN"
        return map
    }
}
