/*
 * Shows a pull-to-refresh list of account bill entries for the integer type passed to newInstance.
 * The first load comes from lazyLoad, and later loads come from the refresh listener. All of them
 * go through gettraDetailList, which signs the request, sends it through Retrofit and, on the
 * answer, updates the empty-state image, stops the refresh animation and gives the list to the
 * adapter. The fields isRefresh and page are shared between the listener and the callback, so a
 * callback reads whatever the last gesture set. A success also stores income and expenditure
 * totals, and an UNAUTHORIZED answer sends the user to login.
 */
package com.soldevex.zcmsjy.ui.main.me.acctount

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast

import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager

import com.hwangjr.rxbus.RxBus
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout
import com.lcodecore.tkrefreshlayout.footer.LoadingView
import com.lcodecore.tkrefreshlayout.header.progresslayout.ProgressLayout
import com.soldevex.zcmsjy.R
import com.soldevex.zcmsjy.base.LazyFragment
import com.soldevex.zcmsjy.data.bean.BillListBean
import com.soldevex.zcmsjy.data.bean.BillVo
import com.soldevex.zcmsjy.data.remote.ApiService
import com.soldevex.zcmsjy.data.remote.retrofit.RetrofitWork
import com.soldevex.zcmsjy.manage.MyApplication
import com.soldevex.zcmsjy.ui.adpter.MyTraDeatailListAdapter
import com.soldevex.zcmsjy.ui.dailog.DeleteConfirmTipDialog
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
 * 流水
子fragment类
 */
class TraDetailChildFragment:LazyFragment(){
    companion object {
        /**
         * The type is kept in the arguments Bundle under "cntType". initRecyclerView and
         * gettraDetailList read it back with arguments!!, so a fragment built without this factory
         * has null arguments there.
         */
        fun newInstance(cntType: Int): TraDetailChildFragment {
            var args = Bundle()
            args.putInt("cntType",cntType)
            val fragment = TraDetailChildFragment()
            fragment.arguments = args
            return fragment
        }
    }
    var isRefresh = false
    var Authorization = ""//第二个头
    var timestamp = ""//请求头时间拼接
    /**
     * Read once, when the fragment object is constructed, so a token saved after that is not seen
     * by this instance.
     */
    var token =  AppUtils.getString("token","")
    /**
     * Page number starting at 1: refresh sets it back to 1 and load-more adds 1.
     */
    var page = 1 //分页

    override fun initViews() {
        initRefreshLayout()
        initRecyclerView()
    }

    override fun lazyLoad() {
        gettraDetailList()
    }
    override fun getViewLayoutId(): Int {
        return R.layout.nobar_common_relist
    }
    //下拉刷新
    private fun initRefreshLayout() {
        mRefreshLayout.setFloatRefresh(true)
        mRefreshLayout.setAutoLoadMore(false)
        mRefreshLayout.setEnableLoadmore(false)
        mRefreshLayout.setEnableOverScroll(false)
        var headerView: ProgressLayout = ProgressLayout(context)
        headerView.setColorSchemeResources(R.color.refreshheader_color);
        mRefreshLayout.setHeaderView(headerView)
        mRefreshLayout.setBottomView(LoadingView(context))
        mRefreshLayout.setOnRefreshListener(object : RefreshListenerAdapter(){
            override fun onLoadMore(refreshLayout: TwinklingRefreshLayout?) {
                // With isRefresh false, the callback finishes the load-more animation and passes
                // false to the adapter's setData.
                isRefresh = false
                page = page + 1
                gettraDetailList()
            }
            override fun onRefresh(refreshLayout: TwinklingRefreshLayout?) {
                // With isRefresh true, the callback finishes the refresh animation and passes true
                // to setData.
                isRefresh = true
                page = 1
                gettraDetailList()
            }
        })
    }
    private fun initRecyclerView() {
        mRecyclerView.layoutManager = LinearLayoutManager(context)
        mRecyclerView.adapter = MyTraDeatailListAdapter(arguments!!.getInt("cntType").toString(),ArrayList(),object : OnClickListener{
            //删除流水
            override    fun click(type: Int, value: Any) {
                // Type 1 from the adapter opens the delete confirmation dialog; any other type
                // does nothing here.
                if(type == 1){
                    DeleteConfirmTipDialog(context!!, R.style.DialogStyle,object : OnClickListener{
                        override fun click(type: Int, value: Any) {
                            if(type == 1){
                                showToastMsg("已删除")
                            }
                        }
                    }).show()
                }
            }
        })
        (mRecyclerView.itemAnimator as DefaultItemAnimator).supportsChangeAnimations = false
    }
    // Authorization = BASE64(用户Token:签名后的密钥)
    private fun gettraDetailList(){
        // Kept in a field so that postMsg sends the same timestamp that went into the signature;
        // it must be set before postMsg is called.
        timestamp = System.currentTimeMillis().toString()
        // The signed text is "android", the timestamp and the version name joined by newlines,
        // signed together with the request path.
        var signature = HamcSha1Util.getSignature(
            "android\n${timestamp}\n${AppUtils.getVersionName()}",
            "/user/balance/bill/list"
        )  //获取签名后的密钥
        val lowerSignature = signature.toLowerCase()
        // For example, token "abc" and lowercase signature "f0" give the Base64 of "abc:f0".
        Authorization = Base64Util.base64Encode(token+":${lowerSignature}", "UTF-8")
        // Removes any line breaks the encoder inserted, since an HTTP header value cannot hold a
        // newline.
        Authorization = Authorization.replace("\n", "")
        var mService = RetrofitWork.retrofit.create(ApiService::class.java)
        mService.billlist(postMsg(),BillVo(arguments!!.getInt("cntType"))).enqueue(object : Callback<BillListBean> {
            override fun onFailure(call: Call<BillListBean>, t: Throwable) {
                Toast.makeText(context,"未连接到主机",Toast.LENGTH_SHORT).show()
                // The toast is shown first; once the view is gone the synthetic mRefreshLayout
                // cannot be reached, so the method returns before touching it.
                if (view == null) return
                if (isRefresh) {
                    mRefreshLayout.finishRefreshing()
                } else {
                    mRefreshLayout.finishLoadmore()
                }
            }
            override fun onResponse(call: Call<BillListBean>, response: Response<BillListBean>) {
                // The view is gone when the answer comes after the user left the screen.
                if (view == null) return
                var body = response.body()//返回信息
                // A null body (an HTTP error) leaves the empty state as it was.
                if(iv_nodata!=null && body!=null){
                    if (isRefresh) {
                        // On refresh, an empty list shows the no-data image and a non-empty list
                        // hides it.
                        if (body!!.data.billList.size==0) {
                            iv_nodata.visibility = View.VISIBLE
                        }else{
                            iv_nodata.visibility = View.INVISIBLE
                        }
                    } else {
                        // On load-more, page 1 with an empty list shows the image, and any later
                        // page hides it.
                        if (page == 1) {
                            if (body!!.data.billList.size==0) {
                                iv_nodata.visibility = View.VISIBLE
                            }
                        }else{
                            iv_nodata.visibility = View.INVISIBLE
                        }
                    }
                }
                // Stops the animation that started this request, and runs even when the body is
                // null.
                if (isRefresh) {
                    mRefreshLayout.finishRefreshing()
                } else {
                    mRefreshLayout.finishLoadmore()
                }
                //请求成功
                if (response.body() != null) {
                    // On success, a non-empty describe text is shown as a toast.
                    if(body!!.event == "SUCCESS"){
                        if(body!!.describe!="") showToastMsg(body!!.describe)
                        // The totals are stored as strings in AppUtils, and the "tradetailupdate"
                        // event on the "selecttype" tag tells subscribers to read them again.
                        AppUtils.setString("income",body.data.income.toString())
                        AppUtils.setString("expenditure",body.data.expenditure.toString())
                        RxBus.get().post("selecttype","tradetailupdate")
                        //更新数据给子流水类
                        if(mRecyclerView!=null){
                            (mRecyclerView.adapter as MyTraDeatailListAdapter).setData(body.data.billList,isRefresh)
                        }
                    }else {
                        // Any other non-empty event code is shown as a toast exactly as received.
                        if(body!!.event!="" && body.event!="UNAUTHORIZED"){
                            showToastMsg(body.event)
                        }
                        // Shows a toast, posts "unlogin", opens LoginActivity, finishes the host
                        // activity and marks isLogin as "unlogin". The cast requires the fragment
                        // to be hosted in TranctionDetailActivity.
                        if(body!!.event=="UNAUTHORIZED"){
                            ToastUtil.getInstance().showToast("未登录，前往登录页面..")
                            RxBus.get().post("selecttype","unlogin")
                            startActivity(Intent(MyApplication.getContext(), LoginActivity::class.java))
                            (activity as TranctionDetailActivity).finish()
                            AppUtils.setString("isLogin","unlogin")
                        }
                    }
                }
            }
        })

    }
    /**
     *请求头参数
     */
    private fun postMsg(): MutableMap<String, String> {
        // Builds the request headers. Authorization and timestamp must come from the same
        // gettraDetailList call, or the signature will not match the timestamp.
        val map: MutableMap<String, String> = HashMap()
        map.put("Authorization", Authorization)
        map.put("Authorization-Device", "android")
        map.put("Authorization-Version", AppUtils.getVersionName())
        map.put("Authorization-Timestamp", timestamp)
        map.put("Accept-Language","zh-CN")
        return map
    }
}
