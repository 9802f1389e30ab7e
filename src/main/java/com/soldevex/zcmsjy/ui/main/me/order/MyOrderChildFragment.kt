/*
 * Shows one tab of the user's order list, filtered by a status taken from the cntType argument,
 * and reloads it on pull-to-refresh or on "selecttype" RxBus messages. Each request signs itself
 * first. getOrderList and deleteOrder set the shared timestamp and Authorization fields, and
 * postMsg then copies them into the header map, so signing has to come before postMsg. Responses
 * close the refresh indicator, toggle the empty-state image and feed the adapter, and an
 * UNAUTHORIZED event sends the user to login. Adapter clicks open the detail screen, a course
 * comment dialog or a delete confirmation, and a successful delete posts "orderDelete" so the list
 * reloads.
 */
package com.soldevex.zcmsjy.ui.main.me.order

import android.content.Intent
import android.os.Bundle
import android.view.View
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
import com.soldevex.zcmsjy.data.bean.OrderDeleteVo
import com.soldevex.zcmsjy.data.bean.OrderListBean
import com.soldevex.zcmsjy.data.bean.OrderListVo
import com.soldevex.zcmsjy.data.remote.ApiService
import com.soldevex.zcmsjy.data.remote.retrofit.RetrofitWork
import com.soldevex.zcmsjy.manage.MyApplication
import com.soldevex.zcmsjy.ui.adpter.MyOrderItemListAdapter
import com.soldevex.zcmsjy.ui.listener.OnClickListener
import com.soldevex.zcmsjy.ui.main.login.LoginActivity
import com.soldevex.zcmsjy.utils.AppUtils
import com.soldevex.zcmsjy.utils.Base64Util
import com.soldevex.zcmsjy.utils.HamcSha1Util
import com.soldevex.zcmsjy.utils.ToastUtil
import com.soldevex.zcmsjy.ui.dailog.ConfirmTipDialog
import com.soldevex.zcmsjy.ui.dailog.CourseCommentDialog
import com.soldevex.zcmsjy.ui.main.me.comment.CommentActivity

import kotlinx.android.synthetic.main.nobar_common_relist.*

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class MyOrderChildFragment: LazyFragment() {

    companion object {
        /**
         * Keeps cntType in the fragment arguments, which Android restores when it recreates the
         * fragment, so initViews can read it again.
         */
        fun newInstance(cntType: Int): MyOrderChildFragment {
            val fragment = MyOrderChildFragment()
            val bundle = Bundle()
            bundle.putInt("cntType", cntType)
            fragment.arguments = bundle
            return fragment
        }
    }


    /**
     * Set before every load and read in the callbacks. It decides which indicator to close and is
     * passed to setData along with the data.
     */
    var isRefresh = false
    /**
     * Overwritten on each request and read by postMsg, so it always holds the header for the call
     * being built.
     */
    var Authorization=""
    /**
     * The same value is both signed and sent as Authorization-Timestamp, so the two always agree
     * for a given call.
     */
    var timestamp:String=""
    /**
     * Read once when the fragment is constructed. It becomes the part before the colon in the
     * encoded Authorization value.
     */
    var token:String=AppUtils.getString("token","")
    var status = ""
    /**
     * Remembers which order's comment dialog is open, so the dialog callback can pass it to
     * CommentActivity.
     */
    var orderid = ""

    override fun getViewLayoutId(): Int = R.layout.nobar_common_relist

    override fun initViews() {
        initRefreshLayout()
        initRecyclerView()
        // The non-null assertion throws if the fragment was built without arguments, for example
        // without newInstance.
        var cntType = arguments!!.getInt("cntType")
        // 按类型设置订单状态筛选
        when(cntType){
            // For example, newInstance(3) sends status "1" in OrderListVo. Values outside 1 to 4
            // keep the empty default, the same as type 1.
            1-> status = ""
            2-> status = "0"
            3-> status = "1"
            4-> status = "3"
            else->{}
        }
    }

    override fun lazyLoad() {
        // The first load runs with page 1 and isRefresh false, so its empty-state handling goes
        // through the page == 1 branch.
        getOrderList()
    }

    private fun initRefreshLayout() {
        mRefreshLayout.setFloatRefresh(true)
        mRefreshLayout.setAutoLoadMore(false)
        mRefreshLayout.setEnableLoadmore(false)
        mRefreshLayout.setEnableOverScroll(false)
        val headerView = ProgressLayout(context)
        headerView.setColorSchemeResources(R.color.refreshheader_color)
        mRefreshLayout.setHeaderView(headerView)
        mRefreshLayout.setBottomView(LoadingView(context))
        // onRefresh resets page to 1 and sets isRefresh so the response is treated as a
        // replacement. onLoadMore clears it and advances page.
        mRefreshLayout.setOnRefreshListener(object : RefreshListenerAdapter() {
            override fun onLoadMore(refreshLayout: TwinklingRefreshLayout) {
                isRefresh = false
                page++
                getOrderList()
            }

            override fun onRefresh(refreshLayout: TwinklingRefreshLayout) {
                isRefresh = true
                page = 1
                getOrderList()
            }
        })
    }

    private fun initRecyclerView() {
        mRecyclerView.layoutManager = LinearLayoutManager(context)
        // The adapter starts empty. The click type code chooses both the action and the bean type
        // that value is cast to.
        mRecyclerView.adapter = MyOrderItemListAdapter(arrayListOf(), object : OnClickListener {
            override fun click(type: Int, value: Any) {
                when (type) {
                    1-> {  // 我的订单
                        val dataBean = value as OrderListBean.DataBean
                        startActivity(Intent(context,MyOrderDetailActivity::class.java).putExtra("id",dataBean.id).putExtra("type","cancel"))
                    }

                    2-> {  // 去评论
                        val dataBean = value as OrderListBean.DataBean
                        // Stored in the field so the nested dialog listener can read it. The
                        // chosen course's userOrderCourseId is sent as a string.
                        orderid = dataBean.id
                        val courseList = dataBean.courseList
                            CourseCommentDialog(courseList,context!!,R.style.DialogStyle,
                                    object : OnClickListener {
                                override fun click(type: Int, value: Any) {
                                    when (type) {
                                        1-> {
                                            val course = value as OrderListBean.CourseListBean
                                            startActivity(Intent(context,CommentActivity::class.java).putExtra("orderid",orderid).putExtra("userOrderCourseId",course.userOrderCourseId.toString()))
                                        }
                                    }
                                }
                            }).show()

                    }

                    3-> {  // 取消订单
                        val dataBean = value as OrderListBean.DataBean
                        startActivity(Intent(context,MyOrderDetailActivity::class.java).putExtra("id",dataBean.id).putExtra("type","cancel"))
                    }

                    4-> {  // 订单详情
                        val dataBean = value as OrderListBean.DataBean
                        startActivity(Intent(context,MyOrderDetailActivity::class.java).putExtra("id",dataBean.id).putExtra("type","delete"))
                    }

                    5-> {  // 删除订单
                        val dataBean = value as OrderListBean.DataBean
                        // The order is deleted only when the confirmation dialog reports click
                        // type 1. Other types do nothing.
                        ConfirmTipDialog("删除订单",context!!,R.style.DialogStyle,
                                object : OnClickListener {
                                    override fun click(type: Int, value: Any) {
                                        when (type) {
                                            1-> {
                                                deleteOrder(dataBean.id) // 删除订单
                                            }
                                        }
                                    }
                                }).show()
                    }

                    else -> {
                    }
                }
            }
        })
        (mRecyclerView.itemAnimator as DefaultItemAnimator).supportsChangeAnimations = false
    }

    private  fun getOrderList(){
        // Captured once per request so the signed text and the sent header carry the same
        // millisecond value.
        timestamp = System.currentTimeMillis().toString()
        val signedText = "android" + "\n" +
                timestamp + "\n" +
                AppUtils.getVersionName()
        // The signed text is "android", the timestamp and the version name, joined by newlines.
        // The path passed here must match the endpoint being called, which is why deleteOrder
        // signs "/user/order/delete" instead.
        var signature = HamcSha1Util.getSignature(signedText, "/user/order/list")
        // Example: token "abc" and signature "9F2A" give "abc:9f2a", which is then Base64-encoded
        // as UTF-8.
        val lowerSignature = signature.toLowerCase()
        Authorization = Base64Util.base64Encode("$token:$lowerSignature", "UTF-8")
        // Line breaks are removed because an HTTP header value cannot span lines, in case the
        // encoder wraps its output.
        Authorization = Authorization.replace("\n", "")
        // postMsg is called here, after Authorization and timestamp were set above, so the headers
        // carry this call's signature.
        RetrofitWork.getRetrofit().create(ApiService::class.java).orderlist(postMsg(),OrderListVo(status)).enqueue(object : Callback<OrderListBean> {
            override fun onResponse(call: Call<OrderListBean>, response: Response<OrderListBean>) {
                var body=response.body()
                // An empty body (for example a non-2xx response) ends here, after closing the
                // indicator that started the request.
                if (response.body() == null ){
                    if (isRefresh) mRefreshLayout?.finishRefreshing() else mRefreshLayout?.finishLoadmore()
                    return
                }
                // The synthetic view can be null once the fragment's view is gone, so the image is
                // only touched while the view exists. A refresh shows it for zero orders and hides
                // it otherwise. A non-refresh first page only shows it, and later pages only hide
                // it.
                if (iv_nodata!=null) {
                    if (isRefresh) {
                        if (body!!.data.size==0) {
                            iv_nodata.setVisibility(View.VISIBLE)
                        } else {
                            iv_nodata.setVisibility(View.INVISIBLE)
                        }
                    } else {
                        if (page == 1) {
                            if (body!!.data.size==0) {
                                iv_nodata.setVisibility(View.VISIBLE)
                            }
                        } else {
                            iv_nodata.setVisibility(View.INVISIBLE)
                        }
                    }
                }

                // Closes whichever indicator this load started, before the event is examined.
                if(mRefreshLayout !=null) {
                    if(isRefresh) {
                        mRefreshLayout.finishRefreshing()
                    }else{
                        mRefreshLayout.finishLoadmore()
                    }
                }
                // The non-null assertion holds because a null body already returned above. A
                // non-empty describe on success is shown as a toast before the list updates.
                if (body!!.event.equals("SUCCESS")) {
                    if (!body.describe.equals("")) {
                        showToastMsg(body.describe)
                    }
                    if (mRecyclerView != null) {
                        (mRecyclerView.adapter as MyOrderItemListAdapter).setData(body!!.data,isRefresh)
                    }
                } else {
                    // Any other non-empty event text is shown to the user as is. UNAUTHORIZED gets
                    // its own message below.
                    if (!body.event.equals("") && !body.event.equals("UNAUTHORIZED")){
                        showToastMsg(body.event)
                    }

                    // This sends the user to login and closes the host activity, MyOrderActivity.
                    if (body.event.equals("UNAUTHORIZED")){
                        ToastUtil.getInstance().showToast("未登录，前往登录页面..")
                        startActivity(Intent(context, LoginActivity::class.java))
                        (activity as MyOrderActivity).finish()
                        // Stores "unlogin" under isLogin after the login screen has been started.
                        AppUtils.setString("isLogin","unlogin")
                    }
                }
            }

            override fun onFailure(call: Call<OrderListBean>, t: Throwable) {
                // Network or parsing failures only toast and close the indicator. The list keeps
                // its current contents.
                ToastUtil.getInstance().showToast("未连接到主机")
                if (isRefresh) mRefreshLayout?.finishRefreshing() else mRefreshLayout?.finishLoadmore()
            }
        })
    }
    /**
     * 1 on refresh and on the first load, and incremented by onLoadMore.
     */
    var page = 1

    // 删除订单
    fun deleteOrder(orderid:String){
        // Builds the header the same way as getOrderList, but signs the delete path.
        timestamp = System.currentTimeMillis().toString()
        val signedText = "android" + "\n" +
                timestamp + "\n" +
                AppUtils.getVersionName()
        var signature = HamcSha1Util.getSignature(signedText, "/user/order/delete")
        val lowerSignature = signature.toLowerCase()
        Authorization = Base64Util.base64Encode("$token:$lowerSignature", "UTF-8")
        Authorization = Authorization.replace("\n", "")
        RetrofitWork.getRetrofit().create(ApiService::class.java).orderDelete(postMsg(),OrderDeleteVo(orderid))
                .enqueue(object : Callback<OrderListBean> {
                    override fun onResponse(call: Call<OrderListBean>, response: Response<OrderListBean>) {
                        var body=response.body()
                        // A null body ends the call silently, with no toast and no reload.
                        if (response.body() == null) { return}
                        if (body!!.event.equals("SUCCESS")){
                            if(!body.describe.equals("")){
                                showToastMsg(body.describe)
                            }else{
                                ToastUtil.getInstance().showToast("订单已删除")
                            }
                            // Posting "orderDelete" on "selecttype" reaches scrollTask, which
                            // reloads the list as a refresh.
                            RxBus.get().post("selecttype","orderDelete")
                        }else{
                            if(!body.describe.equals("")){
                                showToastMsg(body.describe)
                            }
                        }
                    }

                    override fun onFailure(call: Call<OrderListBean>, t: Throwable) {
                        // Uses the application context, so the toast does not depend on the
                        // fragment still being attached.
                        Toast.makeText(MyApplication.getContext(),"未连接到主机",Toast.LENGTH_SHORT).show()
                    }
                })
    }


    @Subscribe(tags = arrayOf(
            Tag("selecttype")))
    /**
     * Each listed message reloads the list with isRefresh true, and page keeps its current value.
     * Unlisted messages are ignored.
     */
    fun scrollTask(msg: String) {
        when(msg){
            "orderCancel"->{isRefresh = true
                getOrderList()
            }
            "orderDelete"->{isRefresh = true
                getOrderList()
            }
            "commentFinish"->{isRefresh = true
                getOrderList()
            }
            "orderPay", "orderyepay", "orderxxkpay", "orderzfbPay", "orderbankpay"->{isRefresh = true
                getOrderList()
            }



            // 刷新订单
        }
    }


    /**
     * Reads the current Authorization and timestamp fields, so it has to run after the signing
     * steps of the same request. Device, version and language are fixed per install.
     */
    private fun postMsg(): MutableMap<String, String> {
        val map = hashMapOf<String, String>()
        map.put("Authorization",Authorization)
        map.put("Authorization-Device","android")
        map.put("Authorization-Version", AppUtils.getVersionName())
        map.put("Authorization-Timestamp",timestamp)
        map.put("Accept-Language","zh-CN")
        return map
    }


}
