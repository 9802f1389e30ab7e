/*
 * Shows the user's message list in a pull-to-refresh RecyclerView and marks messages as read on
 * the server. The first lazy load, a pull-down and an RxBus "messagefresh" event all call
 * getmessage. getmessage signs the request into the shared timestamp and authorization fields,
 * which postMsg reads to build the headers, and then enqueues it. On success the list goes to
 * MessageListAdapter and an unread or read status is posted on the "selecttype" bus tag; if the
 * call fails, getmessageUntyped repeats it with another model. Tapping a message opens
 * WebActivity, and one click code also calls markRead, whose success reloads the list.
 */
package com.soldevex.zcmsjy.ui.main.message

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.hwangjr.rxbus.RxBus
import com.hwangjr.rxbus.annotation.Subscribe
import com.hwangjr.rxbus.annotation.Tag
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout
import com.lcodecore.tkrefreshlayout.footer.LoadingView
import com.lcodecore.tkrefreshlayout.header.progresslayout.ProgressLayout
import com.soldevex.zcmsjy.R
import com.soldevex.zcmsjy.base.LazyFragment
import com.soldevex.zcmsjy.data.bean.MessageVo
import com.soldevex.zcmsjy.data.bean.RegisterBean
import com.soldevex.zcmsjy.data.bean.UserMessageBean
import com.soldevex.zcmsjy.data.remote.ApiService
import com.soldevex.zcmsjy.data.remote.retrofit.RetrofitWork
import com.soldevex.zcmsjy.manage.MyApplication
import com.soldevex.zcmsjy.ui.adpter.MessageListAdapter
import com.soldevex.zcmsjy.ui.listener.OnClickListener
import com.soldevex.zcmsjy.ui.main.MainActivity
import com.soldevex.zcmsjy.ui.main.login.LoginActivity
import com.soldevex.zcmsjy.ui.main.webview.WebActivity
import com.soldevex.zcmsjy.utils.AppUtils
import com.soldevex.zcmsjy.utils.Base64Util
import com.soldevex.zcmsjy.utils.HamcSha1Util
import com.soldevex.zcmsjy.utils.ToastUtil
import com.soldevex.zcmsjy.utils.Utils

import kotlinx.android.synthetic.main.common_relist.*

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Each request builds its headers from the mutable fields below, so a header set reflects the
 * values at the moment postMsg runs.
 */
class MessageFragment: LazyFragment() {
    /**
     * Page counter: pull-down resets it to 1 and load-more increments it. It is not sent with the
     * request and only picks the empty-state branch in getmessage.
     */
    private var page = 1
    /**
     * True for pull-down and false for load-more; the response handlers read it to pick
     * finishRefreshing or finishLoadmore and the empty-state rule.
     */
    private var isRefresh: Boolean = true
    /**
     * Read once when the fragment is constructed; only the "messagefresh" event reloads it, so a
     * later login is not seen until that event arrives.
     */
    var token:String = AppUtils.getString("token","")
companion object {
    // The arguments Bundle is empty; the fragment reads nothing from it.
    fun newInstance() = MessageFragment().apply {
        arguments = Bundle()
    }
}

    override fun getViewLayoutId() = R.layout.common_relist
    override fun initViews() {
        initToolBar()
        initRecyclerView()
    }
    private fun initToolBar() {
        // The back arrow is hidden and the title is set; each lookup uses `!!`, so the
        // common_relist layout must contain these ids.
        view?.findViewById<ImageView>(R.id.ivBack)!!.visibility = View.GONE
        RelaTop(view!!.findViewById<View>(R.id.mToolBarContainer))
        view?.findViewById<TextView>(R.id.mTvTitle)!!.text = "消息"
    }

    override fun initViewModel() {
        initRefreshLayout()
    }
    /**
     * Overrides LazyFragment's hook to fetch the first list, keeping isRefresh true and page 1 as
     * set at construction.
     */
    override fun lazyLoad() {getmessage()}
    /**
     * Receives every String posted on the "selecttype" tag, including the "unread", "read" and
     * "unlogin" values this fragment posts itself; only "messagefresh" triggers a reload.
     */
    @Subscribe(tags = [Tag("selecttype")])

    fun refresh(param: String) {
        when(param){
            "messagefresh"->{this.token = AppUtils.getString("token","");getmessage()}
        }
    }

    private fun initRecyclerView() {
        mRecyclerView.layoutManager = LinearLayoutManager(context)
        // The adapter starts empty and shows nothing until getmessage passes it data through
        // setData.
        val mlist: MutableList<Any> = ArrayList()
        mRecyclerView.adapter = MessageListAdapter(mlist,object: OnClickListener{
            override fun click(code: Int, item: Any) {
                when(code){
                    // Codes 1 and 2 open the same detail page with the message's content; only
                    // code 2 also reports the message as read.
                    1->{
                        var bean = item as UserMessageBean.DataBean
                        // isFastDoubleClick returns early on a quick repeat tap, so one tap opens
                        // one detail page.
                        if (Utils.isFastDoubleClick()) return
                        // A new thread sleeps 200 ms and then starts the activity; if the fragment
                        // has no activity by then, the run block is skipped.
                        Thread{
                            Thread.sleep(200)
                            activity?.run { startActivity(Intent(this, WebActivity::class.java).putExtra("title","消息详情").putExtra("answer",bean.content)) }
                        }.start()
                    }
                    2->{
                        var bean = item as UserMessageBean.DataBean
                        if (Utils.isFastDoubleClick()) return
                        Thread{
                            Thread.sleep(200)
                            activity?.run { startActivity(Intent(this, WebActivity::class.java).putExtra("title","消息详情").putExtra("answer",bean.content)) }
                        }.start()
                        // Mark the message as read on the server
                        markRead(bean.id.toString())
                    } } } })
        (mRecyclerView.itemAnimator as DefaultItemAnimator).supportsChangeAnimations = false
    }
    private fun initRefreshLayout(){
        mRefreshLayout.setTargetView(mRecyclerView)
        mRefreshLayout.setFloatRefresh(true)
        mRefreshLayout!!.setAutoLoadMore(false)
        // With load-more disabled, only pull-down normally starts a request, so page stays at 1.
        mRefreshLayout!!.setEnableLoadmore(false)
        mRefreshLayout!!.setEnableOverScroll(false)
        var refreshHeader: ProgressLayout = ProgressLayout(context)
        refreshHeader.setColorSchemeResources(R.color.refreshheader_color)
        mRefreshLayout!!.setHeaderView(refreshHeader)
        val loadingView= LoadingView(context)
        mRefreshLayout!!.setBottomView(loadingView)
        mRefreshLayout.setOnRefreshListener(object : RefreshListenerAdapter(){
            override fun onLoadMore(refreshLayout: TwinklingRefreshLayout) {
                isRefresh = false
                page++
                getmessage()
            }
            override fun onRefresh(refreshLayout: TwinklingRefreshLayout) {
                isRefresh = true
                page = 1
                getmessage()
    } }) }

    var timestamp: String = ""
    var authorization: String = ""
    /**
     * Signs a request for the "/message/list/user/read" path and posts MessageVo(msgId). It
     * overwrites the same timestamp and authorization fields that getmessage uses.
     */
    fun markRead(msgId: String) {
        timestamp = System.currentTimeMillis().toString()
        // Signed text: the platform, timestamp and app version separated by newlines. getSignature
        // also takes the API path, so each endpoint needs its own signature.
        var text = "android\n" + timestamp + "\n" + AppUtils.getVersionName()
        text = HamcSha1Util.getSignature(text, "/message/list/user/read")
        text = text.toLowerCase()
        // The lowercase signature is prefixed with the token. For token T and signature s, the
        // text "T:s" is Base64 encoded into the Authorization value.
        text = token + ":" + text
        authorization = Base64Util.base64Encode(text, "UTF-8")
        // Line breaks are removed from the encoded value so that it fits on a single header line.
        authorization = authorization.replace("\n", "")
        var apiService = RetrofitWork.getRetrofit().create(ApiService::class.java)
        apiService.message_read(postMsg(), MessageVo(msgId)).enqueue(object : Callback<RegisterBean> {
            override fun onResponse(
                call: Call<RegisterBean>,
                response: Response<RegisterBean>
            ) {
                val body = response.body()

                if (body != null) {
                    if (body.event=="SUCCESS") {
                        if (body.describe!= "") { showToastMsg(body.describe) }
                        // A successful mark reloads the list with the current isRefresh and page
                        // values, so the unread state and the bus status are recomputed.
                        getmessage()
                    } else {
                        if (body.event != "" && body.event != "UNAUTHORIZED")
                        { showToastMsg(body.event)
                        }
                        // Unlike getmessage, this branch opens login, posts "unlogin" and clears
                        // the login flag, but does not finish the host activity.
                        if (body.event == "UNAUTHORIZED"){
                            ToastUtil.getInstance().showToast("未登录，前往登录页面..")
                            activity?.run { startActivity(Intent(this, LoginActivity::class.java)) }
                            RxBus.get().post("selecttype","unlogin")
                            AppUtils.setString("isLogin", "unlogin")
                        }
                    }
                }
            }
            override fun onFailure(call: Call<RegisterBean>, t: Throwable) {
                Toast.makeText(
                    MyApplication.getContext(),
                    "未连接到主机",
                    Toast.LENGTH_SHORT
                ).show()
            }
        })
    }
    /**
     * Fetches the message list. The body's event field decides between showing data, a toast, or a
     * redirect to login.
     */
    private fun getmessage(){
        timestamp = System.currentTimeMillis().toString()
        var text = "android\n" + timestamp + "\n" + AppUtils.getVersionName()
        text = HamcSha1Util.getSignature(text, "/message/list/user")
        text = text.toLowerCase()
        text = token + ":" + text
        authorization = Base64Util.base64Encode(text, "UTF-8")
        authorization = authorization.replace("\n", "")
        var apiService = RetrofitWork.getRetrofit().create(ApiService::class.java)
        apiService.userMessage(postMsg())
            .enqueue(object : Callback<UserMessageBean> {
                override fun onResponse(call: Call<UserMessageBean>, response: Response<UserMessageBean>) {
                    // A response that arrives after the view is destroyed is dropped, because the
                    // handlers below use requireView.
                    if (view == null) return
                    val body = response.body()
                    if (body != null && requireView().findViewById<ImageView>(R.id.iv_nodata) != null) {
                        // Empty-state rule: a refresh shows iv_nodata when the list is empty and
                        // hides it otherwise. A load-more on page 1 only shows it for an empty
                        // list. A later page always hides it, so page 2 with 0 items keeps it
                        // hidden.
                        if (isRefresh) {
                            if (body!!.data.size == 0) {
                                requireView().findViewById<ImageView>(R.id.iv_nodata).visibility = View.VISIBLE
                            } else {
                                requireView().findViewById<ImageView>(R.id.iv_nodata).visibility = View.INVISIBLE
                            }
                        } else if (page == 1) {
                            if (body!!.data.size == 0) {
                                requireView().findViewById<ImageView>(R.id.iv_nodata).visibility = View.VISIBLE
                            }
                        } else {
                            requireView().findViewById<ImageView>(R.id.iv_nodata).visibility = View.INVISIBLE
                        }
                    }
                    // The spinner is finished whether or not a body arrived. isRefresh chooses between
                    // finishRefreshing and finishLoadmore, so it must still match the gesture that
                    // started this call.
                    if (response?.body() != null) {
                        if (requireView().findViewById<TwinklingRefreshLayout>(R.id.mRefreshLayout) != null) {
                            if (isRefresh) {
                                requireView().findViewById<TwinklingRefreshLayout>(R.id.mRefreshLayout).finishRefreshing()
                            } else {
                                requireView().findViewById<TwinklingRefreshLayout>(R.id.mRefreshLayout).finishLoadmore()
                            }
                        }
                        if (body!!.event=="SUCCESS") {
                            if (body.describe!= "") { showToastMsg(body.describe) }
                            // Counts messages with read == 0. For example, ids 5 and 7 unread give
                            // two entries, and "unread" is posted; an empty list posts "read".
                            var unreadIds = ArrayList<Int>()
                            for (i in 0..body.data.size-1){
                                if (body.data[i].read==0){unreadIds.add(body.data[i].id)}
                            }
                            if (unreadIds.size>0){
                                RxBus.get().post("selecttype","unread")
                            }else{ RxBus.get().post("selecttype","read")}
                            if (requireView().findViewById<RecyclerView>(R.id.mRecyclerView) != null) {
                                (requireView().findViewById<RecyclerView>(R.id.mRecyclerView).adapter as MessageListAdapter).setData(body.data)
                            }
                        } else {
                            // A non-empty event other than UNAUTHORIZED is shown as the toast
                            // text.
                            if (body!!.event != "" && body!!.event != "UNAUTHORIZED") {
                                showToastMsg(body!!.event) }
                            if (body!!.event == "UNAUTHORIZED"){
                                ToastUtil.getInstance().showToast("未登录，前往登录页面..")
                                startActivity(Intent(MyApplication.getContext(), LoginActivity::class.java))
                                (activity as MainActivity).finish()
                                AppUtils.setString("isLogin", "unlogin")
                            }
                        }
                    } else if (isRefresh) mRefreshLayout.finishRefreshing() else mRefreshLayout.finishLoadmore()
                }
                // A failed call, including a body that cannot be parsed as UserMessageBean,
                // retries the same endpoint with the UntypedBean model. Only that second
                // failure shows the connection toast.
                override fun onFailure(call: Call<UserMessageBean>, t: Throwable) {
                    // Fall back to the alternate response model
                    getmessageUntyped()
                }
            })
    }
    /**
     * Same signing and headers as getmessage, but the response is parsed as
     * UserMessageBean.UntypedBean.
     */
    private fun getmessageUntyped(){
        timestamp = System.currentTimeMillis().toString()
        var text = "android\n" + timestamp + "\n" + AppUtils.getVersionName()
        text = HamcSha1Util.getSignature(text, "/message/list/user")
        text = text.toLowerCase()
        text = token + ":" + text
        authorization = Base64Util.base64Encode(text, "UTF-8")
        authorization = authorization.replace("\n", "")
        var apiService = RetrofitWork.getRetrofit().create(ApiService::class.java)
        apiService.userMessageUntyped(postMsg())
            .enqueue(object : Callback<UserMessageBean.UntypedBean> {
                override fun onResponse(
                    call: Call<UserMessageBean.UntypedBean>,
                    response: Response<UserMessageBean.UntypedBean>
                ) {
                    // A late response after the view is gone is dropped. Unlike getmessage, a null
                    // body does not end the spinner here.
                    if (view == null) return
                    val body = response.body()
                    if (response?.body() != null) {
                        if (requireView().findViewById<TwinklingRefreshLayout>(R.id.mRefreshLayout) != null) {
                            if (isRefresh) {
                                requireView().findViewById<TwinklingRefreshLayout>(R.id.mRefreshLayout).finishRefreshing()
                            } else {
                                requireView().findViewById<TwinklingRefreshLayout>(R.id.mRefreshLayout).finishLoadmore()
                            }
                        }
                        // The UntypedBean model has no list to show, so a success here only
                        // ends the spinner and shows the describe text. The adapter keeps its old
                        // data.
                        if (body!!.event=="SUCCESS") {
                            if (body.describe!= "") { showToastMsg(body.describe) }
                        } else {
                            if (body!!.event != "" && body!!.event != "UNAUTHORIZED") {
                                showToastMsg(body!!.event) }
                            if (body!!.event == "UNAUTHORIZED"){
                                ToastUtil.getInstance().showToast("未登录，前往登录页面..")
                                startActivity(Intent(MyApplication.getContext(), LoginActivity::class.java))
                                (activity as MainActivity).finish()
                                AppUtils.setString("isLogin", "unlogin")
                            }
                        }
                    }
                }
                override fun onFailure(call: Call<UserMessageBean.UntypedBean>, t: Throwable) {
                    // This is the second failed attempt for the list, so the connection toast
                    // shows and the spinner is ended.
                    Toast.makeText(MyApplication.getContext(), "未连接到主机", Toast.LENGTH_SHORT).show()
                    if (isRefresh) mRefreshLayout?.finishRefreshing() else mRefreshLayout?.finishLoadmore()
                }
            })
    }
    /**
     * Must run right after timestamp and authorization are set for the same request; otherwise the
     * headers would carry the values left by the previous call.
     */
    private fun postMsg(): MutableMap<String, String> {
        val headers: MutableMap<String, String> = HashMap()
        headers.put("Authorization", authorization)
        headers.put("Authorization-Device", "android")
        headers.put("Authorization-Version", AppUtils.getVersionName())
        headers.put("Authorization-Timestamp", timestamp)
        // The language header is always "zh-CN", whatever the device locale.
        headers.put("Accept-Language", "zh-CN")
        return headers
    }
}
