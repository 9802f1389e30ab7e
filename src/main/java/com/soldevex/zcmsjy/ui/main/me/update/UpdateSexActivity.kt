/*
 * Lets the user choose one of two genders by tapping a row. The tap shows that row's check mark,
 * hides the other and sets both a display label and a numeric code. The toolbar's right button
 * then sends the code to the server. updateSex signs the request the same way as the school
 * screen. On success it posts a "selecttype" RxBus event, stores the label and closes.
 */
package com.soldevex.zcmsjy.ui.main.me.update

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.constraintlayout.widget.ConstraintLayout

import com.hwangjr.rxbus.RxBus
import com.soldevex.zcmsjy.R
import com.soldevex.zcmsjy.base.BaseActivity
import com.soldevex.zcmsjy.data.bean.RegisterBean
import com.soldevex.zcmsjy.data.bean.SexVo
import com.soldevex.zcmsjy.data.remote.ApiService
import com.soldevex.zcmsjy.data.remote.retrofit.RetrofitWork
import com.soldevex.zcmsjy.manage.MyApplication
import com.soldevex.zcmsjy.utils.AppUtils
import com.soldevex.zcmsjy.utils.Base64Util
import com.soldevex.zcmsjy.utils.HamcSha1Util
import com.soldevex.zcmsjy.utils.ToastUtil

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class UpdateSexActivity : BaseActivity() {
    var mContext: Context? = null
    /**
     * sex is the label stored locally on success and gender is the code sent in SexVo; they stay
     * "" and -1 until a row is tapped.
     */
    var sex=""
    var gender=-1
    var Authorization = ""
    var timestamp = ""
    var token = AppUtils.getString("token", "")

    override fun getViewLayoutId(): Int {
       return R.layout.activity_update_sex
    }

    override fun initViews() {
        mContext = MyApplication.getContext()
        initToolBar()
        // Each tap sets both fields together, so a non-empty sex always comes with gender 1 or 2.
        findViewById<ConstraintLayout>(R.id.clmale).setOnClickListener {
            findViewById<ImageView>(R.id.iv_male).visibility=View.VISIBLE
            findViewById<ImageView>(R.id.iv_womale).visibility=View.GONE
            sex="男"
            gender=1
        }
        findViewById<ConstraintLayout>(R.id.clwomale).setOnClickListener {
            findViewById<ImageView>(R.id.iv_male).visibility=View.GONE
            findViewById<ImageView>(R.id.iv_womale).visibility=View.VISIBLE
            sex="女"
            gender=2
        }
    }
    private fun initToolBar() {
        findViewById<ImageView>(R.id.ivBack).setOnClickListener {
            finish()
        }
        findViewById<TextView>(R.id.tvRightBtn).visibility=View.VISIBLE
        findViewById<TextView>(R.id.mTvTitle).text = "设置性别"
        findViewById<TextView>(R.id.tvRightBtn).setOnClickListener {
            // Only sex is checked, but because of that pairing this also keeps gender -1 from
            // being sent.
            if(sex=="") {
                ToastUtil.getInstance().showToast("请选择一个性别")
                return@setOnClickListener
            }
            updateSex()
        }


    }
    private fun updateSex() {
        // Same scheme as the school screen, signed over "/user/update/gender": the lowercased
        // signature joins the token as "token:sign", which is base64-encoded with newlines removed
        // before postMsg reads it.
        timestamp = System.currentTimeMillis().toString()
        var signedText =
            "android" + "\n" + timestamp + "\n" + AppUtils.getVersionName()
        var sign = HamcSha1Util.getSignature(signedText, "/user/update/gender")
        sign = sign.toLowerCase()
        Authorization = Base64Util.base64Encode("$token:$sign", "UTF-8")
        Authorization = Authorization.replace("\n", "")

        val apiService =
            RetrofitWork.getRetrofit().create(ApiService::class.java)
        apiService.updateSex(postMsg(), SexVo(gender))
            .enqueue(object : Callback<RegisterBean> {
                override fun onResponse(
                    call: Call<RegisterBean>,
                    response: Response<RegisterBean>
                ) {
                    val result = response.body()
                    if (result != null) {
                        // On success the event is posted and the label stored before closing;
                        // otherwise only describe is shown and the user can send again.
                        if (result.event == "SUCCESS") {
                            if (result.describe != "")
                                showToastMsg(result.describe)
                            RxBus.get().post("selecttype", "sex")
                            AppUtils.setString("user_sex",sex)
                            finish()
                        } else {
                            if (result.describe != "")
                                showToastMsg(result.describe)
                        }
                    }
                }

                // A failure shows a fixed message and leaves the screen open so the choice can be
                // resent.
                override fun onFailure(call: Call<RegisterBean>, t: Throwable) {
                    (Toast.makeText(MyApplication.getContext(), "未连接到主机", Toast.LENGTH_SHORT)).show()
                }
            })
    }
    /**
     * The header set is the same as in the school screen. Authorization and timestamp must already
     * have been set by updateSex before this is called.
     */
    private fun postMsg(): MutableMap<String, String> {
        val map = HashMap<String, String>()
        map["Authorization"] = Authorization
        map["Authorization-Device"] = "android"
        map["Authorization-Version"] = AppUtils.getVersionName()
        map["Authorization-Timestamp"] = timestamp
        map["Accept-Language"] = "zh-CN"
        return map
    }
}
