/*
 * Shows a full-screen dialog that asks the server whether a purchased-course picture should
 * appear, and loads that picture into the dialog's image view. onCreate sets the layout, then
 * initView starts the request before it wires the close button and sizes the window. getdata signs
 * the stored token, a timestamp and the app version, and postMsg packs these into the header map
 * passed to ApiService.purchased. The callback loads the picture only on a SUCCESS event whose
 * show value is 1, and otherwise toasts the server's description.
 */
package com.soldevex.zcmsjy.ui.dailog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.soldevex.zcmsjy.R
import com.soldevex.zcmsjy.data.bean.NewUserDailogBean
import com.soldevex.zcmsjy.data.remote.ApiService
import com.soldevex.zcmsjy.data.remote.retrofit.RetrofitWork
import com.soldevex.zcmsjy.utils.AppUtils
import com.soldevex.zcmsjy.utils.Base64Util
import com.soldevex.zcmsjy.utils.HamcSha1Util
import com.soldevex.zcmsjy.utils.ToastUtil
import com.soldevex.zcmsjy.view.RoundCornerImageView

import java.util.HashMap

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class BuyClassDialog(context: Context,
                     themeResId: Int,
                     val listener: com.soldevex.zcmsjy.ui.listener.OnClickListener): Dialog(context, themeResId){

    /**
     * The token is read once, when the dialog is constructed, and is "" if none is stored.
     */
    var token = AppUtils.getString("token", "")
    /**
     * getdata writes authorization and timestamp and postMsg reads them, so getdata must set both
     * before postMsg runs.
     */
    var authorization : String = ""
    var timestamp: String = ""
    var apipath: String = "/course/purchased/dialog"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_buy_class)
        // The layout must be set before initView, because initView and the response callback look
        // up views by id.
        initView()
    }

    private fun initView() {
        getdata()
        findViewById<ImageView>(R.id.iv_cancel).setOnClickListener { dismiss() }
        window!!.setWindowAnimations(R.style.scale_in_alpha_out)
        setCanceledOnTouchOutside(true)
        window!!.decorView.setPadding(0, 0, 0, 0)
        val lp = window!!.attributes
        lp.width = WindowManager.LayoutParams.MATCH_PARENT
        lp.height = WindowManager.LayoutParams.MATCH_PARENT
        window!!.attributes = lp
        val tvPlay = findViewById<TextView>(R.id.tv_play)
        tvPlay.setOnClickListener {
            ToastUtil.getInstance().showToast("点击立即观看")
        }
    }

    private fun getdata() {

        // The same timestamp string goes into the signed text and the Authorization-Timestamp
        // header, so the two always match.
        timestamp = System.currentTimeMillis().toString()
        // The signed text is three newline-separated lines: "android", then the timestamp, then
        // the version name.
        val signText = "android" + "\n" + timestamp + "\n" + AppUtils.getVersionName()
        var sign = HamcSha1Util.getSignature(signText, "/course/purchased/dialog")
        sign = sign.toLowerCase()
        // The header value is Base64 of "token:sign"; with no stored token it starts with ":".
        authorization = Base64Util.base64Encode("$token:$sign", "UTF-8")
        // Any newline in the encoded text is removed so the header value stays on one line.
        authorization = authorization.replace("\n", "")

        val apiService = RetrofitWork.retrofit.create(ApiService::class.java)
        // postMsg is called here, after authorization and timestamp have been set above.
        val call = apiService.purchased(postMsg())
        call.enqueue(object : Callback<NewUserDailogBean>{
            override fun onFailure(call: Call<NewUserDailogBean>, t: Throwable) {
                Toast.makeText(context,"未连接到主机", Toast.LENGTH_SHORT).show()
            }

            override fun onResponse(
                call: Call<NewUserDailogBean>,
                response: Response<NewUserDailogBean>
            ) {
                val body = response.body()
                if (body != null) {
                    if (body.event == "SUCCESS"){
                        // The picture loads only when show parses to exactly 1; any other number
                        // leaves the image view as it is.
                        if (body.data.show!!.toInt() == 1){
                            Glide.with(context).asBitmap()
                                .apply(RequestOptions())
                                .load("http://static.example/" + body.data.pic)
                                .into(findViewById<RoundCornerImageView>(R.id.iv_new_user))
                        }
                    }else{
                        // A failed event with an empty describe shows nothing.
                        if (body.describe!= "") {
                            ToastUtil.getInstance().showToast(body.describe)
                        }
                    }
                }
            }

        })
        }


    private fun postMsg(): Map<String, String> {
        val headers = HashMap<String, String>()
        headers["Authorization"] = authorization
        headers["Authorization-Device"] = "android"
        headers["Authorization-Version"] = AppUtils.getVersionName()
        headers["Authorization-Timestamp"] = timestamp
        headers["Accept-Language"] = "zh-CN"
        return headers
    }
    }
