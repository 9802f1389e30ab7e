/*
 * Lets the user pick a grade for the school id saved under "schoolid": it loads the grades from
 * the server and shows them in a GradeListAdapter. Without the "update" extra, a tap stores the
 * grade name and id at once and closes the screen. With it, the school and grade ids are first
 * sent to the server, and they are stored only after a SUCCESS reply. In both cases a "selecttype"
 * event with "grade" is posted when the choice is kept. Each request writes the shared
 * Authorization and timestamp fields, which postMsg then puts into the headers.
 */
package com.soldevex.zcmsjy.ui.main.me.update

import android.content.Context
import android.util.Log
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.hwangjr.rxbus.RxBus
import com.soldevex.zcmsjy.R
import com.soldevex.zcmsjy.base.BaseActivity
import com.soldevex.zcmsjy.data.bean.RegisterBean
import com.soldevex.zcmsjy.data.bean.SchoolGradeVo
import com.soldevex.zcmsjy.data.bean.SchoolVo
import com.soldevex.zcmsjy.data.bean.ShcoolListBean
import com.soldevex.zcmsjy.data.remote.ApiService
import com.soldevex.zcmsjy.data.remote.retrofit.RetrofitWork
import com.soldevex.zcmsjy.manage.MyApplication
import com.soldevex.zcmsjy.ui.adpter.GradeListAdapter
import com.soldevex.zcmsjy.ui.listener.OnClickListener
import com.soldevex.zcmsjy.utils.AppUtils
import com.soldevex.zcmsjy.utils.Base64Util
import com.soldevex.zcmsjy.utils.HamcSha1Util
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class UpdateUserGradeActivity : BaseActivity() {
    var mContext: Context? = null
    /**
     * Both request methods rewrite these two fields for each call, and postMsg reads whatever the
     * latest call left.
     */
    var Authorization = ""
    var timestamp = ""

    /**
     * Read once when the activity is built, with an empty default; a token stored later is not
     * seen here.
     */
    var token = AppUtils.getString("token", "")
    override fun getViewLayoutId(): Int {
        return R.layout.activity_update_grade
    }

    override fun initViews() {
        mContext = MyApplication.getContext()
        initToolBar()
        initRecyclerView()
        // Here the adapter is installed before the grade request is enqueued, so the reply always
        // finds it.
        getGrade()

    }


    private fun initToolBar() {
        findViewById<ImageView>(R.id.ivBack).setOnClickListener { finish() }
        findViewById<TextView>(R.id.mTvTitle).text = "选择年级"
    }


    private fun initRecyclerView() {
        findViewById<RecyclerView>(R.id.mRecyclerView).layoutManager =
            LinearLayoutManager(this@UpdateUserGradeActivity)
        findViewById<RecyclerView>(R.id.mRecyclerView).adapter =
            GradeListAdapter("年级", ArrayList<List<List<String>>>(), object : OnClickListener {
                override fun click(type: Int, value: Any) {
                    if (type == 1) {
                        // The cast expects the adapter to pass a ShcoolListBean.DataBean for type
                        // 1; any other value throws ClassCastException.
                        val grade = value as ShcoolListBean.DataBean
                        if (intent.getStringExtra("type") == "update") {
                            // updateGrade sends the picked id and stores the grade name and id
                            // only when the server accepts it.
                            updateGrade(grade)
                        } else {
                            // Without the update extra, the pick is kept only locally: the name
                            // under "grade" and the id under "gradeid".
                            RxBus.get().post("selecttype", "grade")
                            AppUtils.setString("grade", grade.name)
                            AppUtils.setInt("gradeid", grade.id)
                            finish()
                        }


                    }
                }
            })
        (findViewById<RecyclerView>(R.id.mRecyclerView).itemAnimator as DefaultItemAnimator).supportsChangeAnimations =
            false
    }

    private fun getGrade() {
        timestamp = System.currentTimeMillis().toString()
        val signedText = String.format(
            "android\n%s\n%s",
            timestamp, AppUtils.getVersionName()
        )
        // The signature covers "android", the timestamp and the version name joined by newlines,
        // bound to the "/grade/list" path.
        var signature = HamcSha1Util.getSignature(signedText, "/grade/list")

        // Authorization header: base64 of "token:signature" without line breaks
        signature = signature.toLowerCase()
        // The token and the lowercased signature are joined with a colon and base64-encoded. Line
        // breaks are then stripped, since a header value cannot contain them.
        Authorization = Base64Util.base64Encode(token + ":" + signature, "UTF-8")
        Authorization = Authorization.replace("\n", "")
        val apiService = RetrofitWork.retrofit.create(
            ApiService::class.java
        )
        // -1 is the fallback when no school id is stored, and it is sent unchanged in SchoolVo.
        val schoolId = AppUtils.getInt("schoolid", -1)
        Log.i("school", schoolId.toString())
        apiService.gradelist(
            postMsg(), SchoolVo(
                schoolId
            )
        )
            .enqueue(object : Callback<ShcoolListBean> {
                override fun onResponse(
                    call: Call<ShcoolListBean>,
                    response: Response<ShcoolListBean>
                ) {
                    val baseEntity = response.body()
                    // A null body, such as a non-2xx reply, is dropped silently.
                    if (response.body() != null) {

                        // Only an exact "SUCCESS" fills the list. Any non-empty describe text is
                        // toasted either way.
                        if (baseEntity!!.event == "SUCCESS") {

                            if (baseEntity.describe != "") {
                                showToastMsg(baseEntity.describe)
                            }
                            // The list is filled only if the RecyclerView can still be found in
                            // the current layout.
                            if (findViewById<RecyclerView>(R.id.mRecyclerView) != null) {
                                (findViewById<RecyclerView>(R.id.mRecyclerView).adapter as GradeListAdapter).setData(
                                    baseEntity.data
                                )
                            }
                        } else {
                            if (baseEntity.describe != "") {
                                showToastMsg(baseEntity.describe)
                            }
                        }
                    }
                }

                // On a network or parsing failure a fixed message is shown, and nothing is stored
                // or closed.
                override fun onFailure(call: Call<ShcoolListBean>, t: Throwable) {
                    Toast.makeText(MyApplication.getContext(), "未连接到主机", Toast.LENGTH_SHORT)
                        .show()
                }
            })
    }

    /**
     * Saves the stored school id and the picked grade id together, since the endpoint updates both
     * as one pair. The grade is stored and the screen closes on success.
     */
    private fun updateGrade(grade: ShcoolListBean.DataBean) {
        timestamp = System.currentTimeMillis().toString()
        val signedText = String.format(
            "android\n%s\n%s",
            timestamp, AppUtils.getVersionName()
        )
        // This is a new signature for the update path, so postMsg below sends headers that match
        // this request, not getGrade's.
        var signature = HamcSha1Util.getSignature(signedText, "/user/update/school_grade")

        signature = signature.toLowerCase()
        Authorization = Base64Util.base64Encode(token + ":" + signature, "UTF-8")
        Authorization = Authorization.replace("\n", "")
        val apiService = RetrofitWork.retrofit.create(
            ApiService::class.java
        )

        // The school id falls back to -1 if none is stored, and it goes in the same body as the
        // picked grade id.
        apiService.updateGrade(
            postMsg(),
            SchoolGradeVo(AppUtils.getInt("schoolid", -1), grade.id)
        )
            .enqueue(object : Callback<RegisterBean> {
                override fun onResponse(
                    call: Call<RegisterBean>,
                    response: Response<RegisterBean>
                ) {
                    val baseEntity = response.body()
                    if (response.body() != null) {

                        if (baseEntity!!.event == "SUCCESS") {

                            if (baseEntity.describe != "") {
                                showToastMsg(baseEntity.describe)
                            }
                            // Storing only here means a rejected update leaves the earlier grade
                            // and id in storage.
                            AppUtils.setString("grade", grade.name)
                            AppUtils.setInt("gradeid", grade.id)
                            // The event is posted after both keys are written, so they already
                            // hold the new values when it goes out.
                            RxBus.get().post("selecttype", "grade")
                            finish()
                        } else {
                            if (baseEntity.describe != "") {
                                showToastMsg(baseEntity.describe)
                            }
                        }
                    }
                }

                // On failure the screen stays open and storage is left unchanged.
                override fun onFailure(call: Call<RegisterBean>, t: Throwable) {
                    Toast.makeText(MyApplication.getContext(), "未连接到主机", Toast.LENGTH_SHORT)
                        .show()
                }
            })
    }



    /**
     * Header map for both requests. It must be built after the signing steps, or it carries the
     * previous request's Authorization and timestamp.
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
