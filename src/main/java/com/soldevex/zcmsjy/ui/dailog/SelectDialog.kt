/*
 * Shows a full-screen grid picker for either grades or subjects, filled from a signed network
 * request. onCreate must run its steps in order. initView chooses the title and apipath from type,
 * getdata signs that path and enqueues the request, and initRecyclerView installs an empty adapter
 * for the response to fill. A picked item is passed to the caller as click(1, value), and the
 * no-limit button sends click(2, "").
 */
package com.soldevex.zcmsjy.ui.dailog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.soldevex.zcmsjy.R
import com.soldevex.zcmsjy.data.bean.CourseGradeListBean
import com.soldevex.zcmsjy.data.remote.ApiService
import com.soldevex.zcmsjy.data.remote.retrofit.RetrofitWork
import com.soldevex.zcmsjy.ui.adpter.DailogClassGradeListAdapter
import com.soldevex.zcmsjy.ui.listener.OnClickListener
import com.soldevex.zcmsjy.utils.AppUtils
import com.soldevex.zcmsjy.utils.Base64Util
import com.soldevex.zcmsjy.utils.HamcSha1Util
import com.soldevex.zcmsjy.utils.ToastUtil
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class SelectDialog(val type : String,context: Context, themeResId: Int, val listener: OnClickListener) : Dialog(context, themeResId) {
    var Authorization = ""
    var timestamp = ""
    var apipath = ""
    /**
     * The token is read once, when the dialog is constructed. A token saved after that is not used
     * by this dialog.
     */
    var token = AppUtils.getString("token","")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_select_grade_class)
        initView()
        getdata()
        initRecyclerView()
    }

    private fun initView(){
        // Any type other than "grade" gets the subject title and path.
        if(type == "grade"){
            findViewById<TextView>(R.id.tvTitle).text = "年级"
            apipath ="/course/grade/list"
        }else{
            findViewById<TextView>(R.id.tvTitle).text = "学科"
            apipath ="/course/subject/list"
        }

        findViewById<TextView>(R.id.iv_close).setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                dismiss()
            }
        })
        findViewById<TextView>(R.id.tv_nolimit).setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                listener.click(2,"")
                dismiss()
            }

        })
        // The window fills the whole screen, and touching outside it does not close it.
        window!!.setWindowAnimations(R.style.scale_in_alpha_out)
        setCanceledOnTouchOutside(false)
        window!!.decorView.setPadding(0,0,0,0)
        val attributes = window!!.attributes
        attributes.width = ViewGroup.LayoutParams.MATCH_PARENT
        attributes.height = ViewGroup.LayoutParams.MATCH_PARENT
        window!!.attributes = attributes
    }

    private fun initRecyclerView() {
        findViewById<RecyclerView>(R.id.mRecyclerView).layoutManager = GridLayoutManager(context, 3)
        // The adapter starts empty and is replaced by setData when the response arrives. Only code
        // 1 from the adapter is forwarded to the caller, and the dialog closes after it.
        findViewById<RecyclerView>(R.id.mRecyclerView).adapter = DailogClassGradeListAdapter(type,ArrayList<Any>(),object :
            OnClickListener {
            override fun click(code: Int, value: Any) {
                if(code == 1){
                    listener.click(1,value)
                    dismiss()
                }
            }

        })
        // The cast assumes RecyclerView's default DefaultItemAnimator. Turning off change
        // animations keeps updated items from cross-fading.
        val itemAnimator = findViewById<RecyclerView>(R.id.mRecyclerView).itemAnimator
        (itemAnimator as DefaultItemAnimator).supportsChangeAnimations = false
    }

    /**
     * apipath must already be set by initView, because it goes into the signature. Retrofit on
     * Android delivers callbacks on the main thread after onCreate returns, so the adapter from
     * initRecyclerView exists by the time onResponse runs.
     */
    private fun getdata() {
        timestamp = System.currentTimeMillis().toString()
        // The signed text is "android", the timestamp and versionName joined by newlines. The
        // signature is computed with apipath and then lowercased.
        Authorization =
            HamcSha1Util.getSignature("android\n${timestamp}\n${AppUtils.versionName}",apipath).toLowerCase()

        // For example, token "abc" and signature "f0e1" encode the string "abc:f0e1". Newlines are
        // then removed, in case the encoder wraps long output.
        Authorization = Base64Util.base64Encode("${token}:${Authorization}", "UTF-8")
        Authorization = Authorization.replace("\n", "")
        val retrofitService = RetrofitWork.retrofit.create(ApiService::class.java)
        // The when only handles "grade" and "course".
        when(type){
            "grade"->{
                retrofitService.courseGradeList(postMsg()).enqueue(object :
                    Callback<CourseGradeListBean> {
                    override fun onResponse(
                        call: Call<CourseGradeListBean>,
                        response: Response<CourseGradeListBean>
                    ) { //请求成功
                        // The body is null for a response that could not be parsed into the bean,
                        // and in that case nothing is shown.
                        val info = response.body()
                        if (info != null) {
                            // A non-empty describe is shown as a toast whether or not event is
                            // "SUCCESS". Only a success fills the grid.
                            if (info.event == "SUCCESS") { //请求完成
                                if (info.describe != "") {
                                    ToastUtil.getInstance().showToast(info.describe)
                                }
                                if(findViewById<RecyclerView>(R.id.mRecyclerView) != null){
                                    (findViewById<RecyclerView>(R.id.mRecyclerView).adapter as DailogClassGradeListAdapter).setData(info.data)
                                }
                            } else {
                                if (info.describe != "") {
                                    ToastUtil.getInstance().showToast(info.describe)
                                }
                            }
                        }
                    }

                    // A transport failure shows a fixed toast and leaves the grid empty.
                    override fun onFailure(call: Call<CourseGradeListBean>, t: Throwable) {
                        Toast.makeText(context, "未连接到主机", Toast.LENGTH_SHORT).show()
                    }
                })
            }
            "course"->{
                // Uses the same handling as the grade branch, but calls the subject-list endpoint.
                retrofitService.coursesubjectList(postMsg()).enqueue(object :
                    Callback<CourseGradeListBean> {
                    override fun onResponse(
                        call: Call<CourseGradeListBean>,
                        response: Response<CourseGradeListBean>
                    ) { //请求成功
                        val info = response.body()
                        if (info != null) {
                            if (info.event == "SUCCESS") { //请求完成
                                if (info.describe != "") {
                                    ToastUtil.getInstance().showToast(info.describe)
                                }
                                if(findViewById<RecyclerView>(R.id.mRecyclerView) != null){
                                    (findViewById<RecyclerView>(R.id.mRecyclerView).adapter as DailogClassGradeListAdapter).setData(info.data)
                                }
                            } else {
                                if (info.describe != "") {
                                    ToastUtil.getInstance().showToast(info.describe)
                                }
                            }
                        }
                    }

                    override fun onFailure(call: Call<CourseGradeListBean>, t: Throwable) {
                        Toast.makeText(context, "未连接到主机", Toast.LENGTH_SHORT).show()
                    }
                })
            }
        }

    }


    /**
     * Every value comes from fields set just before in getdata. This keeps Authorization-Timestamp
     * equal to the timestamp that was signed.
     */
    private fun postMsg():Map<String,String>{
        val params: MutableMap<String,String> = HashMap<String,String>()
        params["Authorization"] = Authorization
        params["Authorization-Device"] = "android"
        params["Authorization-Version"] = "${AppUtils.versionName}"
        params["Authorization-Timestamp"] = timestamp
        params["Accept-Language"] = "zh-CN"

        return params
    }
}
