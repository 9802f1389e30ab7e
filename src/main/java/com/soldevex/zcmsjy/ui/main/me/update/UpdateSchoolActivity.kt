/*
 * Lets the user pick a school from a server list, optionally filtered by a name typed into a
 * search field. The choice is either saved locally or, when the activity is started with the
 * "update" type extra, first sent to the server. Every request (list, search, update) rebuilds the
 * same signed header set. It stamps timestamp, derives Authorization from the stored token and a
 * lowercased signature over device, timestamp and version name, and only then calls postMsg, which
 * copies those fields into headers. Asynchronous Retrofit callbacks either refill the shared
 * GradeListAdapter or, on a successful update, store the school, post a "selecttype" RxBus event
 * and close the screen.
 */
package com.soldevex.zcmsjy.ui.main.me.update

import android.content.Context
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager

import com.hwangjr.rxbus.RxBus
import com.soldevex.zcmsjy.R
import com.soldevex.zcmsjy.base.BaseActivity
import com.soldevex.zcmsjy.data.bean.RegisterBean
import com.soldevex.zcmsjy.data.bean.SchoolGradeVo
import com.soldevex.zcmsjy.data.bean.SchoolName
import com.soldevex.zcmsjy.data.bean.ShcoolListBean
import com.soldevex.zcmsjy.data.remote.ApiService
import com.soldevex.zcmsjy.data.remote.retrofit.RetrofitWork
import com.soldevex.zcmsjy.manage.MyApplication
import com.soldevex.zcmsjy.ui.adpter.GradeListAdapter
import com.soldevex.zcmsjy.ui.listener.OnClickListener
import com.soldevex.zcmsjy.utils.AppUtils
import com.soldevex.zcmsjy.utils.Base64Util
import com.soldevex.zcmsjy.utils.HamcSha1Util

import kotlinx.android.synthetic.main.activity_update_school.*

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class UpdateSchoolActivity :BaseActivity() {
    var mContext: Context? = null
    /**
     * Overwritten by each request builder and read by postMsg, so these hold only the values of
     * the most recent request.
     */
    var Authorization = ""
    var timestamp = ""
    /**
     * Read once when the activity object is created; a token stored later is not seen by this
     * instance.
     */
    var token = AppUtils.getString("token", "")
    /**
     * Selected school id and name; -1 and "" until a list row reported with type 1 is clicked.
     */
    var id =-1
    var name=""
    override fun getViewLayoutId(): Int {
        return R.layout.activity_update_school;
    }

    override fun initViews() {
        mContext = MyApplication.getContext()
        initToolBar()
        // getSchool only enqueues the request, so its callback runs after initViews returns, by
        // which point initRecyclerView has installed the GradeListAdapter the callback casts.
        getSchool()
        initRecyclerView()
        findViewById<EditText>(R.id.textView11).setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView, actionId: Int, event: KeyEvent?): Boolean {
                // Only the keyboard's search action starts a query; returning false for any other
                // action leaves it to the default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    v.focusSearch(View.FOCUS_DOWN)?.requestFocus(View.FOCUS_DOWN)
                    // The keyboard is hidden first, then the query uses whatever text the field
                    // holds at that moment.
                    AppUtils.hideInputBoard(this@UpdateSchoolActivity, findViewById<EditText>(R.id.textView11))
                    searchSchool()
                    return true;
                }
                return false;
            }

        })
    }
    private fun initToolBar() {
        findViewById<ImageView>(R.id.ivBack).setOnClickListener {
            finish()
        }
        findViewById<TextView>(R.id.mTvTitle).text = "选择学校"

    }
    private fun initRecyclerView() {
        mRecyclerView.layoutManager = LinearLayoutManager(this)
        // The adapter starts empty; getSchool and searchSchool replace its contents through
        // setData.
        mRecyclerView.adapter = GradeListAdapter("学校", ArrayList<Any>(),click = object : OnClickListener{
            override fun click(type: Int, value: Any) {
               // Only clicks reported with type == 1 pick a school. Other values are ignored, and
               // value is cast to ShcoolListBean.DataBean only in that case.
               if(type==1){
                   val school = value as ShcoolListBean.DataBean
                   id=school.id
                   name=school.name
                   // In "update" mode updateSchool sends the picked id, and only its success
                   // stores the id and name and closes the screen.
                   if(intent.getStringExtra("type")=="update") {
                       updateSchool()
                   }
                   else{
                       AppUtils.setString("schoolname", school.name)
                       AppUtils.setInt("schoolid", school.id)
                       RxBus.get().post("selecttype", "school")
                       finish()
                   }
               }
            }
        })
        (mRecyclerView.itemAnimator as DefaultItemAnimator).supportsChangeAnimations = false

    }
    private fun updateSchool() {
        // The same timestamp is both signed here and sent by postMsg in Authorization-Timestamp,
        // so it must be set before postMsg runs; signedText is "android", the timestamp and the
        // version name joined by newlines.
        timestamp = System.currentTimeMillis().toString()
        var signedText =
            "android" + "\n" + timestamp + "\n" + AppUtils.getVersionName()
        var sign = HamcSha1Util.getSignature(signedText, "/user/update/school_grade")
        sign = sign.toLowerCase()
        // For example, with token "t" and sign "ab12" this encodes "t:ab12"; the next line strips
        // any newlines the encoder inserts so the header stays on one line.
        Authorization = Base64Util.base64Encode("$token:$sign", "UTF-8")
        Authorization = Authorization.replace("\n", "")

        val apiService =
            RetrofitWork.getRetrofit().create(ApiService::class.java)
        // Sends the picked school id with the grade id read from storage, or -1 if none is stored.
        apiService.updateSchool(
            postMsg(),
            SchoolGradeVo(
                id,
                AppUtils.getInt("gradeid",-1))
        )
            .enqueue(object : Callback<RegisterBean> {
                override fun onResponse(
                    call: Call<RegisterBean>,
                    response: Response<RegisterBean>
                ) {
                    val result = response.body()
                    // A null body, as Retrofit gives for a non-2xx response, is ignored with no
                    // message.
                    if (result != null) {
                        if (result.event == "SUCCESS") {
                            // An empty describe shows no toast; the same rule holds in the failure
                            // branch.
                            if (result.describe != "")
                                showToastMsg(result.describe)
                            // Stores the id and name captured at click time, and writes them
                            // before the RxBus post so listeners reading storage on that event see
                            // the new school.
                            AppUtils.setString("schoolname", name)
                            AppUtils.setInt("schoolid", id)
                            RxBus.get().post("selecttype", "school")
                            finish()
                        } else {
                            if (result.describe != "")
                                showToastMsg(result.describe)
                        }
                    }
                }

                // A network or conversion failure only shows a fixed message; nothing is stored
                // and the screen stays open.
                override fun onFailure(call: Call<RegisterBean>, t: Throwable) {
                    (Toast.makeText(MyApplication.getContext(), "未连接到主机", Toast.LENGTH_SHORT)).show()
                }
            })
    }
    /**
     * Signs like updateSchool but over the search path; the query is the current field text, sent
     * even when empty.
     */
    private fun searchSchool() {
        timestamp = System.currentTimeMillis().toString()
        var signedText =
            "android" + "\n" + timestamp + "\n" + AppUtils.getVersionName()
        var sign = HamcSha1Util.getSignature(signedText, "/school/list/v2")
        sign = sign.toLowerCase()
        Authorization = Base64Util.base64Encode("$token:$sign", "UTF-8")
        Authorization = Authorization.replace("\n", "")

        val apiService =
            RetrofitWork.getRetrofit().create(ApiService::class.java)
        apiService.searchschool(postMsg(),
            SchoolName(findViewById<EditText>(R.id.textView11).text.toString())
        )
            .enqueue(object : Callback<ShcoolListBean> {
                override fun onResponse(
                    call: Call<ShcoolListBean>,
                    response: Response<ShcoolListBean>
                ) {
                    val result = response.body()
                    if (result != null) {
                        if (result.event == "SUCCESS") {
                            if (result.describe != "")
                                showToastMsg(result.describe)
                            // Guards the adapter cast and setData against the view being
                            // unavailable when the response arrives.
                            if (this@UpdateSchoolActivity.mRecyclerView != null) {
                                (mRecyclerView!!.adapter as GradeListAdapter).setData(result.data)
                            }
                        } else {
                            if (result.describe != "")
                                showToastMsg(result.describe)
                        }
                    }
                }

                override fun onFailure(call: Call<ShcoolListBean>, t: Throwable) {
                    (Toast.makeText(MyApplication.getContext(), "未连接到主机", Toast.LENGTH_SHORT)).show()
                }
            })
    }
    /**
     * Loads the unfiltered list at start, signing over "/school/list" and filling the adapter the
     * same way searchSchool does.
     */
    private fun getSchool() {
        timestamp = System.currentTimeMillis().toString()
        var signedText =
            "android" + "\n" + timestamp + "\n" + AppUtils.getVersionName()
        var sign = HamcSha1Util.getSignature(signedText, "/school/list")
        sign = sign.toLowerCase()
        Authorization = Base64Util.base64Encode("$token:$sign", "UTF-8")
        Authorization = Authorization.replace("\n", "")

        val apiService =
            RetrofitWork.getRetrofit().create(ApiService::class.java)
        apiService.schoollist(
            postMsg()
        )
            .enqueue(object : Callback<ShcoolListBean> {
                override fun onResponse(
                    call: Call<ShcoolListBean>,
                    response: Response<ShcoolListBean>
                ) {
                    val result = response.body()
                    if (result != null) {
                        if (result.event == "SUCCESS") {
                            if (result.describe != "")
                                showToastMsg(result.describe)
                            if (this@UpdateSchoolActivity.mRecyclerView != null) {
                                (mRecyclerView!!.adapter as GradeListAdapter).setData(result.data)
                            }
                        } else {
                            if (result.describe != "")
                                showToastMsg(result.describe)
                        }
                    }
                }

                override fun onFailure(call: Call<ShcoolListBean>, t: Throwable) {
                    (Toast.makeText(MyApplication.getContext(), "未连接到主机", Toast.LENGTH_SHORT)).show()
                }
            })
    }

    /**
     * Returns a fresh map built from the Authorization and timestamp fields, so the caller must
     * refresh them first or the headers carry the previous request's or empty values.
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
