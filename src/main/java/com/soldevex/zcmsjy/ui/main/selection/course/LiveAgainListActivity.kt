/*
 * Shows the replay list for one course section and lets the user open a replay in the web player.
 * The section id and course id arrive as intent extras. againWatch signs a request, fetches the
 * replays and fills the adapter, and pull-to-refresh calls it again. Tapping play opens
 * PlayerWebActivity, and study then reports the viewing to the server, which on success broadcasts
 * over RxBus. Both requests first write the shared timestamp and authorization fields, and postMsg
 * then builds their header map from those fields.
 */
package com.soldevex.zcmsjy.ui.main.selection.course

import android.content.Context
import android.content.Intent
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager

import com.hwangjr.rxbus.RxBus
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout
import com.lcodecore.tkrefreshlayout.footer.LoadingView
import com.lcodecore.tkrefreshlayout.header.progresslayout.ProgressLayout
import com.soldevex.zcmsjy.R
import com.soldevex.zcmsjy.base.BaseActivity
import com.soldevex.zcmsjy.data.bean.RegisterBean
import com.soldevex.zcmsjy.data.bean.RootViedoLiveAgiainBean
import com.soldevex.zcmsjy.data.bean.downloadVo
import com.soldevex.zcmsjy.data.remote.ApiService
import com.soldevex.zcmsjy.data.remote.retrofit.RetrofitWork
import com.soldevex.zcmsjy.manage.MyApplication
import com.soldevex.zcmsjy.ui.adpter.LiveAgainListAdapter
import com.soldevex.zcmsjy.ui.listener.OnClickListener
import com.soldevex.zcmsjy.ui.main.webview.PlayerWebActivity
import com.soldevex.zcmsjy.utils.AppUtils
import com.soldevex.zcmsjy.utils.Base64Util
import com.soldevex.zcmsjy.utils.HamcSha1Util

import java.util.HashMap

import kotlinx.android.synthetic.main.common_relist.*

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class LiveAgainListActivity : BaseActivity() {
    var mContext : Context?= null
    /**
     * False for the first load, so that response ends the layout's load-more state. The first
     * pull-to-refresh sets it to true and nothing clears it, so every later response ends
     * refreshing instead.
     */
    var isRefresh = false
    /**
     * Read once when the activity instance is constructed, so a token stored afterwards is only
     * picked up by a new instance.
     */
    var token : String = AppUtils.getString("token","")
    /**
     * Holds the Base64 of token:signature. study and againWatch write it just before each request,
     * and postMsg reads it.
     */
    var authorization: String  = ""
    var timestamp: String  = ""
    var id = ""
    var courseid = -1
    var name = ""

    override fun getViewLayoutId(): Int {
        return R.layout.common_relist
    }

    override fun initViews() {
        mContext = MyApplication.getContext()
        initToolBar()
        id = intent.getStringExtra("id")
        courseid = intent.getIntExtra("courseid",-1)
        // The request starts before the adapter exists. Its enqueue callback is delivered on the
        // main thread after initViews returns, so the adapter cast in onResponse finds the adapter
        // already set.
        againWatch()
        initRefreshLayout()
        initRecyclerView()
    }

    private fun initToolBar() {
        findViewById<ImageView>(R.id.ivBack).setOnClickListener {
            finish()
        }

        findViewById<TextView>(R.id.mTvTitle).text = "观看回放列表"
    }

    private fun initRefreshLayout() {
        mRefreshLayout.setFloatRefresh(true)
        // Loading more is switched off, which is why onLoadMore below is empty. Only
        // pull-to-refresh reloads the list.
        mRefreshLayout.setAutoLoadMore(false)
        mRefreshLayout.setEnableLoadmore(false)
        mRefreshLayout.setEnableOverScroll(true)
        mRefreshLayout.setHeaderView(ProgressLayout(MyApplication.getContext()).apply {
            setColorSchemeResources(R.color.refreshheader_color)
        })
        mRefreshLayout.setBottomView(LoadingView(MyApplication.getContext()))
        mRefreshLayout.setOnRefreshListener(object : RefreshListenerAdapter() {
            override fun onRefresh(refreshLayout: TwinklingRefreshLayout?) {
                isRefresh = true
                againWatch()
            }
            override fun onLoadMore(refreshLayout: TwinklingRefreshLayout?) {
           }
        })
    }

    private fun initRecyclerView() {
        mRecyclerView.layoutManager = LinearLayoutManager(this)
        mRecyclerView.adapter = LiveAgainListAdapter(mutableListOf(), object : OnClickListener {
            override fun click(code: Int, data: Any) {
                // Here `code` is used as an action code rather than a list index. Code 1 means
                // "play", and `data` then carries the tapped item.
                if (code == 1) {
                    val item = data as RootViedoLiveAgiainBean.DataBean
                    // The player URL appends the stored user name and id as a nickname. For item
                    // url U, name "amy" and id 42 it becomes "U?nickname=amy-42". With no stored
                    // id it becomes "U?nickname=amy--1".
                    startActivity(
                        Intent(
                            MyApplication.getContext(),
                            PlayerWebActivity::class.java
                        ).putExtra("title", item.subject).putExtra(
                                "url",
                            item.url + "?nickname=" + AppUtils.getString(
                                "user_name",
                                ""
                            )+"-"+AppUtils.getInt("user_id",-1)
                        )
                    )
                  // Runs after the player is launched and does not wait on it. Its outcome only
                  // affects the server record, a toast and the RxBus event.
                  study()
                }
            }
        })
        (mRecyclerView.itemAnimator as DefaultItemAnimator).supportsChangeAnimations = false
    }

    /**
     * Reports that the section was studied, using the same ids as the replay request. On SUCCESS
     * it toasts any describe text and posts "courseroot" under the "selecttype" tag for RxBus
     * subscribers.
     */
    private fun study(){
        timestamp = System.currentTimeMillis().toString()
        // Request signature: lower-cased HMAC of device/timestamp/version, sent as Base64 "token:signature"
        val signedText = "android" + "\n" + timestamp+"\n"+ AppUtils.getVersionName()
        // This path argument is the only part of the signing that differs from againWatch.
        val rawSignature = HamcSha1Util.getSignature(signedText,"/user/course/section/study")
        val signature = rawSignature.toLowerCase()
        val credential = this.token+":"+ signature
        authorization = Base64Util.base64Encode(credential,"UTF-8")
        // Strips any line breaks the encoder inserted, since the value goes out as a single
        // Authorization entry.
        authorization = authorization.replace("\n","")
        // postMsg reads timestamp and authorization from the fields set above, so it has to be
        // called after them.
        val request = RetrofitWork.getRetrofit().create(ApiService::class.java).sectionstudy(postMsg(),
            downloadVo(id,courseid))
        request.enqueue(object : Callback<RegisterBean> {
            override fun onResponse(call: Call<RegisterBean>, response: Response<RegisterBean>) {
                val bean = response.body()
                if (response.body() != null) {
                    if (bean!!.event.equals("SUCCESS")) {
                        if (!bean.describe.equals("")) {
                            showToastMsg(bean.describe)
                        }
                        RxBus.get().post("selecttype", "courseroot")
                    }else if (!bean.describe.equals("")){
                        showToastMsg(bean.describe)
                    }
                }
            }

            override fun onFailure(call: Call<RegisterBean>, t: Throwable) {
                // Covers network or conversion failures. The message is logged and a generic toast
                // is shown, with no retry and no change to the list.
                Log.i("aaas",t.message)
                Toast.makeText(MyApplication.getContext(),"未连接到主机",Toast.LENGTH_SHORT).show()
            }
        })
    }

    /**
     * Fetches the replays for id and courseid. Example: timestamp T and version V give the signed
     * text "android\nT\nV", which is hashed together with this endpoint's path. The lower-cased
     * result s is joined with token k as "k:s" and then Base64-encoded.
     */
    private fun againWatch(){
        timestamp = System.currentTimeMillis().toString()
        // Request signature: lower-cased HMAC of device/timestamp/version, sent as Base64 "token:signature"
        val signedText = "android" + "\n" + timestamp+"\n"+ AppUtils.getVersionName()
        val rawSignature = HamcSha1Util.getSignature(signedText,"/user/course/section/replay")
        val signature = rawSignature.toLowerCase()
        val credential = this.token+":"+ signature
        authorization = Base64Util.base64Encode(credential,"UTF-8")
        authorization = authorization.replace("\n","")
        val request = RetrofitWork.getRetrofit().create(ApiService::class.java).coursereplay(postMsg(),
            downloadVo(id,courseid))
        request.enqueue(object : Callback<RootViedoLiveAgiainBean> {
            override fun onResponse(call: Call<RootViedoLiveAgiainBean>, response: Response<RootViedoLiveAgiainBean>) {
                val bean = response.body()
                if (response.body() != null) {
                    // A null body skips every update below. The empty-state image is set from the
                    // data size before the event is checked, so an empty list shows it even when
                    // the event is not SUCCESS.
                    if (findViewById<ImageView>(R.id.iv_nodata) != null) {
                        if (findViewById<TwinklingRefreshLayout>(R.id.mRefreshLayout) != null) {
                            // isRefresh picks which indicator to end. The first load, started from
                            // initViews, ends load-more.
                            if (isRefresh) {
                                findViewById<TwinklingRefreshLayout>(R.id.mRefreshLayout).finishRefreshing()
                            } else {
                                findViewById<TwinklingRefreshLayout>(R.id.mRefreshLayout).finishLoadmore()
                            }
                        }
                        if (bean!!.data.size == 0) {
                            findViewById<ImageView>(R.id.iv_nodata).visibility = View.VISIBLE
                        } else {
                            findViewById<ImageView>(R.id.iv_nodata).visibility = View.INVISIBLE
                        }
                    }
                    // Only a SUCCESS event replaces the adapter's rows, while non-empty describe
                    // text is toasted in either branch.
                    if (bean!!.event.equals("SUCCESS")) {
                        if (!bean.describe.equals("")) {
                            showToastMsg(bean.describe)
                        }
                        (mRecyclerView.adapter as LiveAgainListAdapter).setData(bean.data)
                    }else if (!bean.describe.equals("")){
                        showToastMsg(bean.describe)
                    }
                }
            }

            override fun onFailure(call: Call<RootViedoLiveAgiainBean>, t: Throwable) {
                Log.i("aaas",t.message)
                Toast.makeText(MyApplication.getContext(),"未连接到主机",Toast.LENGTH_SHORT).show()
            }
        })
    }

    /**
     * Builds a map keyed by HTTP header names from the current fields. The version is forced
     * non-null, so a null version name throws here.
     */
    private fun postMsg(): Map<String,String> {
        val params = HashMap<String, String>()

        params["Authorization"] = this.authorization
        params["Authorization-Device"] = "android"
        params["Authorization-Version"] = AppUtils.getVersionName()!!
        params["Authorization-Timestamp"] = this.timestamp
        params["Accept-Language"] = "zh-CN"

        return params
    }
}
