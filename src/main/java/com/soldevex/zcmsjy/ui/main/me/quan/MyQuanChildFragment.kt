/*
 * Shows one tab of coupon lists (unused, used or expired, chosen by the "cntType" argument) and
 * loads it from the server each time the tab is lazily shown or pulled down. lazyLoad picks the
 * API path, then getdata builds a signed Authorization value and posts it as headers through
 * postMsg. The response fills MyQuanItemListAdapter and toggles the iv_nodata placeholder. The
 * shared fields isRefresh, page, timestamp and Authorization carry state from each request to its
 * callback. RxBus posts on the "selecttype" tag link this fragment to other screens in both
 * directions.
 */
package com.soldevex.zcmsjy.ui.main.me.quan

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.Toast

import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager

import com.hwangjr.rxbus.RxBus
import com.hwangjr.rxbus.annotation.Subscribe
import com.hwangjr.rxbus.annotation.Tag
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout
import com.lcodecore.tkrefreshlayout.footer.LoadingView
import com.lcodecore.tkrefreshlayout.header.progresslayout.ProgressLayout
import com.soldevex.zcmsjy.R
import com.soldevex.zcmsjy.base.LazyFragment
import com.soldevex.zcmsjy.data.bean.QuanListBean
import com.soldevex.zcmsjy.data.remote.ApiService
import com.soldevex.zcmsjy.data.remote.retrofit.RetrofitWork
import com.soldevex.zcmsjy.ui.adpter.MyQuanItemListAdapter
import com.soldevex.zcmsjy.ui.listener.OnClickListener
import com.soldevex.zcmsjy.ui.main.login.LoginActivity
import com.soldevex.zcmsjy.utils.AppUtils
import com.soldevex.zcmsjy.utils.Base64Util
import com.soldevex.zcmsjy.utils.HamcSha1Util
import com.soldevex.zcmsjy.utils.ToastUtil

import kotlinx.android.synthetic.main.nobar_common_relist.*

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * 优惠券公共页
 */
class MyQuanChildFragment : LazyFragment() {
    /**
     * True for a pull-down refresh and false for load-more or the first lazy load; callbacks read
     * it to pick finishRefreshing or finishLoadmore and pass it to the adapter's setData.
     */
    var isRefresh: Boolean = false
    /**
     * Rebuilt by every getdata call before postMsg reads it, so it always matches the current
     * timestamp.
     */
    var Authorization: String = ""
    /**
     * Milliseconds since epoch as text, set once per request and used both in the signed text and
     * in the Authorization-Timestamp header, so the two always agree.
     */
    var timestamp: String = ""
    /**
     * Read once when the fragment object is created, so a token stored later is not seen until a
     * new instance is made.
     */
    var token: String = AppUtils.getString("token", "")
    /**
     * Stays empty until lazyLoad runs; a cntType outside 1 to 3 also leaves it empty.
     */
    var apipath: String = ""
    /**
     * Reset to 1 on every refresh and increased by one on each load-more; the callbacks use it to
     * decide the placeholder's visibility.
     */
    var page: Int = 1

    override fun getViewLayoutId(): Int {
        return R.layout.nobar_common_relist
    }

    /**
     * Sets up the refresh layout before the list so both are ready before lazyLoad triggers the
     * first request.
     */
    override fun initViews() {
        initRefreshLayout()
        initRecyclerView()
    }

    /**
     * Runs with isRefresh false and page 1, so the first result takes the load-more branches in
     * the callbacks.
     */
    override fun lazyLoad() {
        // arguments is required here; newInstance always supplies it, and a missing bundle throws.
        when (arguments!!.getInt("cntType")) {
            1 -> {
                apipath = "/user/coupon/list/unused"
            }
            2 -> {
                apipath = "/user/coupon/list/used"
            }
            3 -> {
                apipath = "/user/coupon/list/expired"
            }
        }
        // apipath must be set before getdata, because the signature is computed over it.
        getdata()
    }

    private fun initRefreshLayout() {
        mRefreshLayout.setFloatRefresh(true)
        // Only pull-down refresh is active, because load-more and auto load-more are both turned
        // off here.
        mRefreshLayout.setAutoLoadMore(false)
        mRefreshLayout.setEnableLoadmore(false)
        mRefreshLayout.setEnableOverScroll(false)
        val headerView = ProgressLayout(context).apply {
            setColorSchemeResources(R.color.refreshheader_color)
        }
        mRefreshLayout.setHeaderView(headerView)
        mRefreshLayout.setBottomView(LoadingView(context))


        // Both handlers reuse getdata and differ only in how they set isRefresh and page.
        mRefreshLayout.setOnRefreshListener(object : RefreshListenerAdapter() {
            override fun onLoadMore(refreshLayout: TwinklingRefreshLayout) {
                isRefresh = false
                ++page
                getdata()
            }

            // A refresh restarts from page 1, so the callback treats the result as a fresh list.
            override fun onRefresh(refreshLayout: TwinklingRefreshLayout) {
                isRefresh = true
                page = 1
                getdata()
            }
        })

    }

    /**
     * The adapter starts with an empty mutable list and is filled later by setData from the
     * network callbacks.
     */
    private fun initRecyclerView() {
        mRecyclerView.layoutManager = LinearLayoutManager(context)
        // cntType is passed to the adapter as well, so each tab's items can render by list kind.
        mRecyclerView.adapter = MyQuanItemListAdapter(arguments!!.getInt("cntType"), mutableListOf(), object : OnClickListener {
            override fun click(type: Int, value: Any) {
                if (type == 1) {//点击去使用，跳转到首页
                    // The host activity is cast to MyQuanActivity, so this fragment only works
                    // inside that activity; any other host throws ClassCastException.
                    RxBus.get().post("selecttype", "home")
                    (activity as MyQuanActivity).finish()
                }
            }
        })
        (mRecyclerView.itemAnimator as DefaultItemAnimator).supportsChangeAnimations = false
    }

    /**
     * Only the tab's own endpoint is called, and cntType values other than 1 to 3 send no request
     * at all.
     */
    private fun getdata() {
        timestamp = System.currentTimeMillis().toString()
        // The signed text has three lines, "android", the timestamp and the app version name, for
        // example "android\n<ms>\n<version>".
        val signedText = StringBuilder()
        signedText.append("android")
        signedText.append("\n")
        signedText.append(timestamp)
        signedText.append("\n")
        signedText.append(AppUtils.getVersionName())
        // The signature covers both the text and the endpoint path, so a request is only valid for
        // the tab whose apipath was set in lazyLoad.
        val signature = HamcSha1Util.getSignature(signedText.toString(), apipath)
        val lowerSignature = signature.toLowerCase()
        // The token and the lower-cased signature are joined with a colon and encoded as a single
        // string, for example "<token>:<signature>".
        Authorization = Base64Util.base64Encode("$token:$lowerSignature", "UTF-8")
        // Line breaks are stripped from the encoded text so that it fits in one header value.
        Authorization = Authorization.replace("\n", "")
        // A new service proxy is created on each call from the shared Retrofit instance.
        val service = RetrofitWork.retrofit.create(ApiService::class.java)
        when (arguments!!.getInt("cntType")) {
            1 -> {
                service.couponUnused(postMsg()).enqueue(object : Callback<QuanListBean> {
                    // On a network error only the spinner is stopped; the list and the placeholder
                    // keep their current state.
                    override fun onFailure(call: Call<QuanListBean>, t: Throwable) {
                        Toast.makeText(context, "未连接到主机", Toast.LENGTH_SHORT).show()
                        // The synthetic view reference is null once the fragment's view is gone,
                        // so this check prevents a crash when a late callback arrives.
                        if (null != mRefreshLayout) {
                            if (isRefresh) {
                                mRefreshLayout.finishRefreshing()
                            } else {
                                mRefreshLayout.finishLoadmore()
                            }
                        }
                    }

                    override fun onResponse(call: Call<QuanListBean>, response: Response<QuanListBean>) {
                        val body = response.body()
                        // The placeholder rules are: a refresh shows it if the list is empty and
                        // hides it otherwise; the first load (page 1) only shows it if the list is
                        // empty; a later page always hides it.
                        if (null != iv_nodata && null != body) {
                            if (isRefresh) {
                                if (body!!.data.size == 0) {
                                    iv_nodata.visibility = View.VISIBLE
                                } else {
                                    iv_nodata.visibility = View.INVISIBLE
                                }
                            } else {
                                if (page == 1) {
                                    if (body!!.data.size == 0) {
                                        iv_nodata.visibility = View.VISIBLE
                                    }
                                } else {
                                    iv_nodata.visibility = View.INVISIBLE
                                }
                            }
                        }
                        // The refresh or load-more animation is finished before the body check, so it
                        // also stops on a null body.
                        if (null != mRefreshLayout) {
                            if (isRefresh) {
                                mRefreshLayout.finishRefreshing()
                            } else {
                                mRefreshLayout.finishLoadmore()
                            }
                        }
                        // The placeholder and spinner above run before this check, but the list
                        // and messages change only when a body was parsed.
                        if (null != response.body()) {
                            // Only "SUCCESS" passes data to the adapter, and any other event
                            // leaves the list unchanged.
                            when (body!!.event) {
                                "SUCCESS" -> {
                                    if (body.describe != "") {
                                        ToastUtil.getInstance().showToast(body.describe)
                                    }
                                    if (null != mRecyclerView) {
                                        (mRecyclerView.adapter as MyQuanItemListAdapter).setData(body.data, isRefresh)
                                    }
                                }
                                else -> {
                                    // In the unused tab, the raw event text is shown for errors
                                    // other than UNAUTHORIZED, which is handled on its own below.
                                    if (body.event != "" && body.event != "UNAUTHORIZED") {
                                        showToastMsg(body.event)
                                    }
                                }
                            }

                            // Handles an expired session: it notifies other screens with
                            // "unlogin", opens LoginActivity and closes the host activity.
                            if (body.event == "UNAUTHORIZED") {
                                ToastUtil.getInstance().showToast("未登录，前往登录页面..")
                                RxBus.get().post("selecttype", "unlogin")
                                startActivity(Intent(context, LoginActivity::class.java))
                                (activity as MyQuanActivity).finish()
                                // The stored login flag is written after the host activity has
                                // been told to finish.
                                AppUtils.setString("isLogin", "unlogin")
                            }
                        }
                    }
                })
            }
            2 -> {
                // The used tab mirrors the unused one, except that failures show describe and
                // UNAUTHORIZED has no special handling.
                service.couponUsed(postMsg()).enqueue(object : Callback<QuanListBean> {
                    override fun onFailure(call: Call<QuanListBean>, t: Throwable) {
                        Toast.makeText(context, "未连接到主机", Toast.LENGTH_SHORT).show()
                        if (null != mRefreshLayout) {
                            if (isRefresh) {
                                mRefreshLayout.finishRefreshing()
                            } else {
                                mRefreshLayout.finishLoadmore()
                            }
                        }
                    }

                    override fun onResponse(call: Call<QuanListBean>, response: Response<QuanListBean>) {
                        val body = response.body()
                        if (null != iv_nodata && null != body) {
                            if (isRefresh) {
                                if (body!!.data.size == 0) {
                                    iv_nodata.visibility = View.VISIBLE
                                } else {
                                    iv_nodata.visibility = View.INVISIBLE
                                }
                            } else {
                                if (page == 1) {
                                    if (body!!.data.size == 0) {
                                        iv_nodata.visibility = View.VISIBLE
                                    }
                                } else {
                                    iv_nodata.visibility = View.INVISIBLE
                                }
                            }
                        }
                        if (null != mRefreshLayout) {
                            if (isRefresh) {
                                mRefreshLayout.finishRefreshing()
                            } else {
                                mRefreshLayout.finishLoadmore()
                            }
                        }
                        if (null != response.body()) {
                            when (body!!.event) {
                                "SUCCESS" -> {
                                    if (body.describe != "") {
                                        ToastUtil.getInstance().showToast(body.describe)
                                    }
                                    if (null != mRecyclerView) {
                                        (mRecyclerView.adapter as MyQuanItemListAdapter).setData(body.data, isRefresh)
                                    }
                                }
                                else -> {
                                    if (body.describe != "") {
                                        ToastUtil.getInstance().showToast(body.describe)
                                    }
                                }
                            }
                        }
                    }
                })
            }
            3 -> {
                // The expired tab behaves the same as the used tab, calling couponExpired instead.
                service.couponExpired(postMsg()).enqueue(object : Callback<QuanListBean> {
                    override fun onFailure(call: Call<QuanListBean>, t: Throwable) {
                        Toast.makeText(context, "未连接到主机", Toast.LENGTH_SHORT).show()
                        if (null != mRefreshLayout) {
                            if (isRefresh) {
                                mRefreshLayout.finishRefreshing()
                            } else {
                                mRefreshLayout.finishLoadmore()
                            }
                        }
                    }

                    override fun onResponse(call: Call<QuanListBean>, response: Response<QuanListBean>) {
                        val body = response.body()
                        if (null != iv_nodata && null != body) {
                            if (isRefresh) {
                                if (body!!.data.size == 0) {
                                    iv_nodata.visibility = View.VISIBLE
                                } else {
                                    iv_nodata.visibility = View.INVISIBLE
                                }
                            } else {
                                if (page == 1) {
                                    if (body!!.data.size == 0) {
                                        iv_nodata.visibility = View.VISIBLE
                                    }
                                } else {
                                    iv_nodata.visibility = View.INVISIBLE
                                }
                            }
                        }
                        if (null != mRefreshLayout) {
                            if (isRefresh) {
                                mRefreshLayout.finishRefreshing()
                            } else {
                                mRefreshLayout.finishLoadmore()
                            }
                        }
                        if (null != response.body()) {
                            when (body!!.event) {
                                "SUCCESS" -> {
                                    if (body.describe != "") {
                                        ToastUtil.getInstance().showToast(body.describe)
                                    }
                                    if (null != mRecyclerView) {
                                        (mRecyclerView.adapter as MyQuanItemListAdapter).setData(body.data, isRefresh)
                                    }
                                }
                                else -> {
                                    if (body.describe != "") {
                                        ToastUtil.getInstance().showToast(body.describe)
                                    }
                                }
                            }
                        }
                    }
                })
            }
        }
    }

    /**
     * Must be called after getdata has set Authorization and timestamp, or it sends stale or empty
     * values.
     */
    private fun postMsg(): Map<String, String> {
        val map = HashMap<String, String>()
        map["Authorization"] = Authorization
        map["Authorization-Device"] = "android"
        map["Authorization-Version"] = AppUtils.getVersionName()
        // The same timestamp string that was signed is sent here, so the server can rebuild the
        // signed text.
        map["Authorization-Timestamp"] = timestamp
        map["Accept-Language"] = "zh-CN"
        return map
    }

    /**
     * RxBus处理刷新事件
     */
    @Subscribe(tags = [Tag("selecttype")])
    fun scrollTask(param: String) {
        // Of all the strings on the "selecttype" tag, only "quanrefresh" triggers any action here.
        when (param) {
            "quanrefresh" -> {
                // Only the unused tab reloads, as a full refresh from page 1.
                if (arguments!!.getInt("cntType") == 1) {
                    isRefresh = true
                    page = 1
                    getdata()
                }
                Log.i("sadasdasdasd", "asdasdasdasdasd")
            }
        }
    }

    companion object {
        /**
         * Storing cntType in arguments lets every arguments!! read in this class succeed, and the
         * value survives when the fragment is recreated.
         */
        fun newInstance(cntType: Int): MyQuanChildFragment {
            val fragment = MyQuanChildFragment()
            fragment.arguments = Bundle()
            fragment.arguments!!.putInt("cntType", cntType)
            return fragment
        }
    }
}
