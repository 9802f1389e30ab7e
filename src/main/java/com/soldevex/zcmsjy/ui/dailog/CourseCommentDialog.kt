/*
 * Shows a full-screen dialog listing the courses of an order that can still be reviewed, and
 * passes the chosen course back to the caller. The list given to the constructor is handed to
 * DailogCourseCommentAdapter. When the adapter reports code 1, its value is forwarded to the
 * listener and the dialog closes. getdata can instead load the list from the server with a signed
 * request. It must fill timestamp and Authorization before postMsg reads them into the request
 * headers.
 */
package com.soldevex.zcmsjy.ui.dailog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.WindowManager
import android.widget.TextView
import android.widget.Toast

import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.soldevex.zcmsjy.R
import com.soldevex.zcmsjy.data.bean.CourseCommentListBean
import com.soldevex.zcmsjy.data.bean.OrderDeleteVo
import com.soldevex.zcmsjy.data.bean.OrderListBean
import com.soldevex.zcmsjy.data.remote.ApiService
import com.soldevex.zcmsjy.data.remote.retrofit.RetrofitWork
import com.soldevex.zcmsjy.ui.adpter.DailogCourseCommentAdapter
import com.soldevex.zcmsjy.utils.AppUtils
import com.soldevex.zcmsjy.utils.Base64Util
import com.soldevex.zcmsjy.utils.HamcSha1Util
import com.soldevex.zcmsjy.utils.ToastUtil

import java.util.ArrayList

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class CourseCommentDialog(
    var courseList: ArrayList<OrderListBean.CourseListBean>,
    context: Context,
    themeResId: Int,
    val listener: com.soldevex.zcmsjy.ui.listener.OnClickListener
) : Dialog(context, themeResId) {
    var Authorization = ""
    var timestamp = ""
    /**
     * The path that gets signed, so it has to match the endpoint that courseListCanComment calls.
     */
    var apipath = "/user/order/review/course/list"
    /**
     * Read once when the dialog is built, so a token stored later is not seen by this instance.
     */
    var token = AppUtils.getString("token", "")


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout must be set before initView and initRecyclerView, because both look up views
        // in it.
        setContentView(R.layout.dialog_select_course_comment_list)
        initView()
        initRecyclerView()
    }

    private fun initView() {
        findViewById<TextView>(R.id.tvTitle).text = "评价课程"
        findViewById<TextView>(R.id.iv_cancel).setOnClickListener {
            dismiss()
        }
        window!!.setWindowAnimations(R.style.scale_in_alpha_out)//添加动画
        setCanceledOnTouchOutside(true)
        // The zero padding and the MATCH_PARENT sizes below let the dialog fill the whole screen,
        // and assigning attributes back is what applies them.
        window!!.decorView.setPadding(0, 0, 0, 0)
        val lp = window!!.attributes
        lp.width = WindowManager.LayoutParams.MATCH_PARENT  //宽高可设置具体大小
        lp.height = WindowManager.LayoutParams.MATCH_PARENT
        window!!.attributes = lp
    }


    private fun initRecyclerView() {
        findViewById<RecyclerView>(R.id.mRecyclerView).layoutManager =
            LinearLayoutManager(context)
        findViewById<RecyclerView>(R.id.mRecyclerView).adapter = DailogCourseCommentAdapter(
            mutableListOf<OrderListBean.CourseListBean>(),
            object : com.soldevex.zcmsjy.ui.listener.OnClickListener {
                override fun click(code: Int, value: Any) {
                    // Codes other than 1 are ignored; on code 1 the value goes to the listener
                    // before the dialog closes.
                    if (code == 1) {
                        listener.click(1, value)
                        dismiss()
                    }
                }

            })

        // Replaces the empty list passed to the adapter above with the constructor's courses; the
        // cast holds because the adapter was set just before.
        findViewById<RecyclerView>(R.id.mRecyclerView).adapter.let {
            (it as DailogCourseCommentAdapter).data = this.courseList
        }
        val defaultItemAnimator =
            findViewById<RecyclerView>(R.id.mRecyclerView).itemAnimator as DefaultItemAnimator
        // Turns off the cross-fade that DefaultItemAnimator plays when an item changes, so rows
        // updated in place do not flicker.
        defaultItemAnimator.supportsChangeAnimations = false
    }


    /**
     * 加载可评价的课程
     */
    private fun getdata() {
        timestamp = System.currentTimeMillis().toString() + ""
        // For example, timestamp 1700000000000 and version 1.2.0 give
        // "android\n1700000000000\n1.2.0", which is signed together with apipath.
        val signText = "android\n$timestamp\n${AppUtils.getVersionName()}"
        val signature = HamcSha1Util.getSignature(signText, apipath)
        val lowerSignature = signature.toLowerCase()
        val credentials = "$token:$lowerSignature"
        // The header is base64 of "token:lowercase-signature".
        Authorization = Base64Util.base64Encode(credentials, "UTF-8")
        // Line breaks that the encoder may add are removed, because an HTTP header value has to
        // stay on one line.
        Authorization = Authorization.replace("\n", "")
        // postMsg() is evaluated here, after Authorization and timestamp have been set above.
        RetrofitWork.retrofit.create(ApiService::class.java).courseListCanComment(
            postMsg(),
            OrderDeleteVo(null)
        ).enqueue(object : Callback<CourseCommentListBean> {
            override fun onResponse(
                call: Call<CourseCommentListBean>,
                response: Response<CourseCommentListBean>
            ) {
                val result = response.body()
                if (result != null) {
                    if (result.event == "SUCCESS") {
                        // A non-empty describe is shown on both success and failure.
                        if (result.describe != "") {
                            ToastUtil.getInstance().showToast(result.describe)
                        }
                        // If the list view cannot be found when the reply arrives, the result is
                        // dropped.
                        if (findViewById<RecyclerView>(R.id.mRecyclerView) != null) {
                            findViewById<RecyclerView>(R.id.mRecyclerView).adapter.let {
                                (it as DailogCourseCommentAdapter).data = result.data
                            }
                        }
                    } else {
                        if (result.describe != "") {
                            ToastUtil.getInstance().showToast(result.describe)
                        }
                    }
                }
            }

            // Any transport failure shows the same fixed message, without the error's details.
            override fun onFailure(call: Call<CourseCommentListBean>, t: Throwable) {
                Toast.makeText(context, "未连接到主机", Toast.LENGTH_SHORT).show()
            }

        })
    }

    private fun postMsg(): Map<String, String> {
        // Collects the signing headers, taking their values from the fields that getdata sets.
        val headers: MutableMap<String, String> = mutableMapOf()
        headers.put("Authorization", Authorization)
        headers.put("Authorization-Device", "android")
        headers.put("Authorization-Version", AppUtils.getVersionName())
        headers.put("Authorization-Timestamp", timestamp)
        headers.put("Accept-Language", "zh-CN" + "")
        return headers
    }

}
