/*
 * Shows a class list fetched from the server and lets the user pick one class. On start it signs
 * and sends a request for the list, and the reply fills the GradeListAdapter. A tap on an item
 * stores the class name under the "class" key and posts a "selecttype" event with "class". If the
 * screen was started with the extra type "update", updateClass then sends that stored name to the
 * server and the screen closes on success; otherwise it closes at once. Each request first writes
 * the shared Authorization and timestamp fields, which postMsg copies into the headers, so they
 * must be set before postMsg runs.
 */
package com.soldevex.zcmsjy.ui.main.me.update

import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.hwangjr.rxbus.RxBus
import com.soldevex.zcmsjy.R
import com.soldevex.zcmsjy.base.BaseActivity
import com.soldevex.zcmsjy.data.bean.ClassVo
import com.soldevex.zcmsjy.data.bean.RegisterBean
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

class UpdateUserClassActivity : BaseActivity() {
    var mContext: Context? = null
    /**
     * Both request methods rewrite Authorization and timestamp, and postMsg reads them, so they
     * always hold the values of the latest request.
     */
    var Authorization = ""
    var timestamp = ""

    /**
     * Read once when the activity object is built, with an empty default, so a token stored later
     * is not seen by this instance.
     */
    var token = AppUtils.getString("token", "")
    override fun getViewLayoutId(): Int {
        return R.layout.activity_update_grade
    }

    override fun initViews() {
        mContext = MyApplication.getContext()
        initToolBar()
        // The reply comes back asynchronously on the main thread after initViews returns, so by
        // then initRecyclerView has installed the adapter that onResponse casts.
        getClassList()
        initRecyclerView()

    }


    private fun initToolBar() {
        findViewById<ImageView>(R.id.ivBack).setOnClickListener { finish() }
        findViewById<TextView>(R.id.mTvTitle).text = "选择班级"
    }


    private fun initRecyclerView() {
        findViewById<RecyclerView>(R.id.mRecyclerView).layoutManager =
            LinearLayoutManager(this@UpdateUserClassActivity)
        findViewById<RecyclerView>(R.id.mRecyclerView).adapter =
            GradeListAdapter("班级", ArrayList<List<List<String>>>(), object : OnClickListener {
                override fun click(type: Int, value: Any) {
                    if (type == 1) {
                        // The cast expects the adapter to pass a ShcoolListBean.DataBean for type
                        // 1; any other value would throw ClassCastException.
                        val classBean = value as ShcoolListBean.DataBean
                        if (intent.getStringExtra("type") == "update") {
                            RxBus.get().post("selecttype", "class")
                            // updateClass reads the class name back from this stored key, so it
                            // must be written first.
                            AppUtils.setString("class", classBean.name)
                            updateClass()
                        } else {
                            RxBus.get().post("selecttype", "class")
                            AppUtils.setString("class", classBean.name)
                            finish()
                        }


                    }
                }
            })
        (findViewById<RecyclerView>(R.id.mRecyclerView).itemAnimator as DefaultItemAnimator).supportsChangeAnimations =
            false
    }

    private fun getClassList() {
        timestamp = System.currentTimeMillis().toString()
        // The signed text is device, timestamp and version name joined by newlines. For example,
        // timestamp "1000" and version "1.0" give "android\n1000\n1.0".
        val signedText = String.format(
            "android\n%s\n%s",
            timestamp, AppUtils.getVersionName()
        )
        var signature = HamcSha1Util.getSignature(signedText, "/class/list/default")

        // Authorization header: base64 of "token:signature" without line breaks
        signature = signature.toLowerCase()
        // Example: token "abc" and signature "ef01" become "abc:ef01", which encodes to
        // "YWJjOmVmMDE=".
        Authorization = Base64Util.base64Encode(token + ":" + signature, "UTF-8")
        Authorization = Authorization.replace("\n", "")
        val apiService = RetrofitWork.retrofit.create(
            ApiService::class.java
        )
        // postMsg reads the Authorization and timestamp computed just above.
        apiService.classlist(postMsg())
            .enqueue(object : Callback<ShcoolListBean> {
                override fun onResponse(
                    call: Call<ShcoolListBean>,
                    response: Response<ShcoolListBean>
                ) {
                    val baseEntity = response.body()
                    // A null body, as Retrofit gives for a non-2xx status, is dropped silently and
                    // no message is shown.
                    if (response.body() != null) {

                        // Only an event of exactly "SUCCESS" counts as success. Any non-empty
                        // describe text is toasted in both branches.
                        if (baseEntity!!.event == "SUCCESS") {

                            if (baseEntity.describe != "") {
                                showToastMsg(baseEntity.describe)
                            }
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

                // Network or parsing failures end here with a fixed message, and the list stays as
                // it was.
                override fun onFailure(call: Call<ShcoolListBean>, t: Throwable) {
                    Toast.makeText(MyApplication.getContext(), "未连接到主机", Toast.LENGTH_SHORT)
                        .show()
                }
            })
    }

    private fun updateClass() {
        // This makes a fresh timestamp and signature for the update path, overwriting the values
        // getClassList left in the fields.
        timestamp = System.currentTimeMillis().toString()
        val signedText = String.format(
            "android\n%s\n%s",
            timestamp, AppUtils.getVersionName()
        )
        var signature = HamcSha1Util.getSignature(signedText, "/user/update/class")

        signature = signature.toLowerCase()
        Authorization = Base64Util.base64Encode(token + ":" + signature, "UTF-8")
        Authorization = Authorization.replace("\n", "")
        val apiService = RetrofitWork.retrofit.create(
            ApiService::class.java
        )
        // The body carries the class name saved under "class" just before this call.
        apiService.updateClass(postMsg(), ClassVo(AppUtils.getString("class", "")))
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
                            // The screen closes only on SUCCESS; on any other event it stays open
                            // so the user can pick again.
                            finish()
                        } else {
                            if (baseEntity.describe != "") {
                                showToastMsg(baseEntity.describe)
                            }
                        }
                    }
                }

                override fun onFailure(call: Call<RegisterBean>, t: Throwable) {
                    Toast.makeText(MyApplication.getContext(), "未连接到主机", Toast.LENGTH_SHORT)
                        .show()
                }
            })
    }



    /**
     * Builds the header map for both requests. If it were called before the signing steps, it
     * would send the previous request's Authorization and timestamp.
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
