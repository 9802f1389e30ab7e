/*
 * Lets the user submit a star rating and a written review for one course in an order. Tapping the
 * submit button blocks rapid repeat taps and refuses a stored rating of "0", then courseComment
 * signs the request and posts it through Retrofit. courseComment sets the timestamp and
 * authorization fields before postMsg reads them into the header map, so that order must stay. On
 * SUCCESS it shows a toast, posts an RxBus event and closes. On UNAUTHORIZED it sends the user to
 * LoginActivity and closes the tracked activities.
 */
package com.soldevex.zcmsjy.ui.main.me.comment

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import com.hwangjr.rxbus.RxBus
import com.soldevex.zcmsjy.R
import com.soldevex.zcmsjy.base.BaseActivity
import com.soldevex.zcmsjy.data.bean.CommentCourseVo
import com.soldevex.zcmsjy.data.bean.CourseCommentListBean
import com.soldevex.zcmsjy.data.remote.ApiService
import com.soldevex.zcmsjy.data.remote.retrofit.RetrofitWork
import com.soldevex.zcmsjy.databinding.ActivityCommentBinding
import com.soldevex.zcmsjy.manage.FinishActivityManager
import com.soldevex.zcmsjy.manage.MyApplication
import com.soldevex.zcmsjy.ui.main.login.LoginActivity
import com.soldevex.zcmsjy.utils.AppUtils
import com.soldevex.zcmsjy.utils.Base64Util
import com.soldevex.zcmsjy.utils.HamcSha1Util
import com.soldevex.zcmsjy.utils.ToastUtil
import com.soldevex.zcmsjy.utils.Utils

import java.util.Locale

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class CommentActivity : BaseActivity() {

    var mContext: Context? = null
    var authorization = ""
    var timestamp = ""
    /**
     * Filled once by the init block when the activity object is built, so a token saved later is
     * not picked up by this instance.
     */
    var token: String
    override fun initViews() {
        mContext = MyApplication.getContext()
        initToolBar()
        initClickEvent()
    }

    private fun initToolBar() {
        findViewById<ImageView>(R.id.ivBack).setOnClickListener {
            // Result code 15 is returned to the calling screen when the user leaves with the back
            // icon.
            setResult(15, Intent())
            finish()
        }
        findViewById<TextView>(R.id.mTvTitle).text = "评价课程"
    }

    private fun initClickEvent() {
        (mViewDataBinding as ActivityCommentBinding).setListener { v ->
            when (v.id) {
                R.id.tv_sure -> {
                    if (Utils.isFastDoubleClick()) {
                        // 禁止多次点击，return 不执行任何操作
                        return@setListener
                    }
                    // The rating is read from the "starnum" app setting rather than from a view;
                    // only the exact value "0" is rejected, so an empty value still reaches the
                    // request.
                    if (AppUtils.getString("starnum", "").equals("0")) {
                        ToastUtil.getInstance().showToast("未进行评分")
                        return@setListener
                    }
                    courseComment()
                }
            }
        }
    }

    private fun courseComment() {
        // The same timestamp goes into the signed text and the Authorization-Timestamp header, so
        // it must be set before postMsg runs.
        timestamp = System.currentTimeMillis().toString()
        // Authorization header: base64("token:" + lowercase request signature)
        val signedText = "android" + "\n" + timestamp + "\n" + AppUtils.getVersionName()
        val sign = HamcSha1Util.getSignature(signedText, "/user/order/review/course")
        var signature = sign.lowercase(Locale.getDefault())
        signature = Base64Util.base64Encode("$token:$signature", "UTF-8")
        // Any newlines are removed from the encoded "token:signature" text so it fits on one
        // header line.
        authorization = signature.replace("\n", "")

        val apiService = RetrofitWork.getRetrofit().create(ApiService::class.java)
        val map = postMsg()
        // Both extras may be null if the launching intent did not supply them; they are passed
        // into the request body unchanged.
        val orderid = intent.getStringExtra("orderid")
        val userOrderCourseId = intent.getStringExtra("userOrderCourseId")
        val starnum = AppUtils.getString("starnum", "")
        val comment = findViewById<EditText>(R.id.et_commet).text.toString()
        apiService.reviewcourse(map, CommentCourseVo(orderid, userOrderCourseId, starnum, comment))
            .enqueue(object : Callback<CourseCommentListBean> {
                override fun onResponse(
                    call: Call<CourseCommentListBean>,
                    response: Response<CourseCommentListBean>
                ) {
                    val bean = response.body()
                    // A null body (for example an error status without a parsed body) is ignored,
                    // so the user sees no message.
                    if (response.body() != null) {
                        if (bean!!.event.equals("SUCCESS")) {
                            // An empty describe falls back to a fixed thank-you message.
                            if (!bean.describe.equals("")) ToastUtil.getInstance()
                                .showToast(bean.describe) else ToastUtil.getInstance()
                                .showToast("感谢您的评价！")
                            // Other screens subscribed to the "selecttype" tag receive
                            // "commentFinish" and can react to the finished review.
                            RxBus.get().post("selecttype", "commentFinish")
                            finish()
                        } else {
                            // An empty event shows nothing; any other failure event except
                            // UNAUTHORIZED shows the server's describe text.
                            if (!bean.event.equals("") && !bean.event.equals("UNAUTHORIZED"))
                                showToastMsg(bean.describe)
                            if (bean.event.equals("UNAUTHORIZED")) {
                                ToastUtil.getInstance().showToast("未登录，前往登录页面..")
                                startActivity(
                                    Intent(
                                        MyApplication.getContext(),
                                        LoginActivity::class.java
                                    )
                                )
                                // The login screen is started first, then the tracked activities
                                // are finished and the login flag is reset.
                                FinishActivityManager.instance.finishAllActivity()
                                AppUtils.setString("isLogin", "unlogin")
                            }
                        }
                    }
                }

                // Every transport failure shows the same "not connected" toast, and the activity
                // stays open.
                override fun onFailure(call: Call<CourseCommentListBean>, t: Throwable) {
                    Toast.makeText(MyApplication.getContext(), "未连接到主机", Toast.LENGTH_SHORT)
                        .show()
                }
            })
    }

    override fun getViewLayoutId(): Int {
        return R.layout.activity_comment
    }

    /**
     * Builds the request headers from the current field values, so courseComment must set
     * authorization and timestamp before calling it.
     */
    private fun postMsg(): Map<String, String> {
        val map: MutableMap<String, String> = HashMap()
        map["Authorization"] = authorization
        map["Authorization-Device"] = "android"
        map["Authorization-Version"] = AppUtils.getVersionName()
        map["Authorization-Timestamp"] = timestamp
        map["Accept-Language"] = "zh-CN"
        return map
    }

    init {
        token = AppUtils.getString("token", "")
    }
}
