/*
 * Shows one order, fetched by its "id" intent extra, and lets the user delete it, cancel it or pay
 * for it. Each server call (loadOrderDetail, cancelOrder, deleteOrder) first rebuilds the shared
 * timestamp and Authorization fields, and then postMsg turns them into request headers, so the
 * signing step must come first within each call. The pay dialog hands back a type code and a raw
 * server string. Alipay results return through a background thread and mHandler, UnionPay results
 * through onActivityResult, and WeChat completion arrives as a "selecttype" RxBus event.
 * Successful actions post a "selecttype" event and close the screen.
 */
package com.soldevex.zcmsjy.ui.main.me.order

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Handler
import android.os.Message
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.Toast

import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager

import com.alipay.sdk.app.PayTask
import com.hwangjr.rxbus.RxBus
import com.hwangjr.rxbus.annotation.Subscribe
import com.hwangjr.rxbus.annotation.Tag
import com.tencent.mm.opensdk.modelpay.PayReq
import com.unionpay.UPPayAssistEx
import com.soldevex.zcmsjy.R
import com.soldevex.zcmsjy.base.BaseActivity
import com.soldevex.zcmsjy.data.bean.OrderDeleteVo
import com.soldevex.zcmsjy.data.bean.OrderDetailBean
import com.soldevex.zcmsjy.data.bean.OrderListBean
import com.soldevex.zcmsjy.data.remote.ApiService
import com.soldevex.zcmsjy.data.remote.retrofit.RetrofitWork
import com.soldevex.zcmsjy.manage.MyApplication
import com.soldevex.zcmsjy.ui.adpter.MyOrderDetailItemListAdapter
import com.soldevex.zcmsjy.ui.dailog.ConfirmTipDialog
import com.soldevex.zcmsjy.ui.dailog.OrderPayDialog
import com.soldevex.zcmsjy.ui.listener.OnClickListener
import com.soldevex.zcmsjy.ui.main.me.update.UpdatePayPwdActivity
import com.soldevex.zcmsjy.utils.AppUtils
import com.soldevex.zcmsjy.utils.Base64Util
import com.soldevex.zcmsjy.utils.BigDecimalUtils
import com.soldevex.zcmsjy.utils.HamcSha1Util
import com.soldevex.zcmsjy.utils.PayResult
import com.soldevex.zcmsjy.utils.ToastUtil

import java.util.ArrayList
import java.util.HashMap

import kotlinx.android.synthetic.main.activity_order_detail.*

import org.json.JSONException
import org.json.JSONObject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class MyOrderDetailActivity : BaseActivity() {

    /**
     * Signed header value: Base64 of "token:signature" with newlines removed. It is rebuilt before
     * every request and read by postMsg.
     */
    var Authorization = ""
    /**
     * Milliseconds as a string. The same value goes into both the signed text and the
     * Authorization-Timestamp header, so both must be set in the same step.
     */
    var timestamp = ""
    /**
     * Read once when the activity is constructed, so a token saved later is not seen by this
     * instance.
     */
    var token = AppUtils.getString("token", "")

    override fun getViewLayoutId(): Int {
        return R.layout.activity_order_detail
    }

    override fun initViews() {
        initToolBar()
        initRecyclerView()
        // An alpha of 51 out of 255 leaves the status label's background about 20% opaque.
        tv_wait_pay.background.alpha = 51

       // The "id" extra is required, because a missing extra cannot be assigned to a non-null
       // String.
       val id:String= intent.getStringExtra("id")
        // The request is asynchronous, so the button setup below runs before any response arrives.
        loadOrderDetail(id)
         // This sets only the initial button state. The status branch in loadOrderDetail overwrites it
         // once the response arrives.
         when(intent.getStringExtra("type")){
             "delete"->{ //删除订单
                 clview.visibility = View.INVISIBLE
                 tv_delete_order.visibility = View.VISIBLE
                 tv_cancel_pay.visibility = View.INVISIBLE
                 ty_topay.visibility = View.INVISIBLE
             }
             "cancel"->{ //取消订单

                 tv_delete_order.visibility = View.INVISIBLE
                 tv_cancel_pay.visibility = View.VISIBLE
                 ty_topay.visibility = View.VISIBLE
                 clview.visibility = View.VISIBLE
             }
         }
    }

    private fun initToolBar() {
        ivBack.setOnClickListener {
            finish()
        }
        mTvTitle.text = "订单详情"

        //删除订单点击事件
        tv_delete_order.setOnClickListener {
          // Only type 1 from the dialog triggers deletion. The id is read from the intent again at
          // click time.
          ConfirmTipDialog("确认删除订单?",this,R.style.DialogStyle, object : OnClickListener {
                override fun click(type: Int, values: Any) {
                    if (type == 1){
                        val id:String= intent.getStringExtra("id")
                        deleteOrder(id)
                    }
                }
            }).show()
        }

        //取消支付点击事件
        tv_cancel_pay.setOnClickListener {
            // Unlike delete, cancellation runs at once with no confirmation dialog.
            val id:String= intent.getStringExtra("id")
            cancelOrder(id)
        }

        //去支付点击事件
         ty_topay.setOnClickListener {
             val id:String= intent.getStringExtra("id")
             // The dialog reports the chosen method as a type code. Types 0 and 1 only post an
             // event and close. Types 2 to 4 carry a server string for a payment SDK, and type 5
             // opens password setup.
             OrderPayDialog(id,this,R.style.DialogStyle, object :OnClickListener{
                 override fun click(type: Int, values: Any) {
                     when (type) {
                         0->{
                           // No payment result is awaited here; the event is posted and the screen
                           // closes immediately.
                           RxBus.get().post("selecttype", "orderyepay")
                             finish()
                         }
                         1->{
                             RxBus.get().post("selecttype", "orderxxkpay")
                             finish()
                         }
                         2-> { //支付宝
                             var orderInfo = values as String
                             // Keeps the text after "orderInfo=" (10 characters) up to two
                             // characters before the end. For example, "{orderInfo=abc}}" has the
                             // key at index 1, so the slice runs from 11 to 14 and gives "abc". If
                             // the key is absent, indexOf gives -1 and the slice starts at index
                             // 9.
                             orderInfo=orderInfo.substring(orderInfo.indexOf("orderInfo=")+10,orderInfo.length-2)
                             zfb(orderInfo)
                         }
                         3 -> { //微信
                             var str = values as String
                             // The !! throws if the application holds no WeChat API object.
                             if (!MyApplication.getWXAPI()!!.isWXAppInstalled) {
                                 showToastMsg(getString(R.string.no_wechat_tip))
                             } else {
                                 val req = PayReq()
                                 // Each field is found by its own indexOf, so key order in the
                                 // string does not matter. Each field is a fixed-length slice
                                 // starting right after its key: 18 characters for appid, 10 for
                                 // partnerid, package and timestamp, 32 for noncestr and sign, and
                                 // 36 for prepayid.
                                 req.appId = str.substring(str.indexOf("appid=") + 6, str.indexOf("appid=") + 24)
                                 req.partnerId = str.substring(str.indexOf("partnerid=") + 10, str.indexOf("partnerid=") + 20)  // 商家向财付通申请的商家id
                                 req.packageValue = str.substring(str.indexOf("package=") + 8, str.indexOf("package=") + 18)
                                 req.nonceStr = str.substring(str.indexOf("noncestr=") + 9, str.indexOf("noncestr=") + 41)
                                 req.timeStamp = str.substring(str.indexOf("timestamp=") + 10, str.indexOf("timestamp=") + 20)
                                 req.prepayId = str.substring(str.indexOf("prepayid=") + 9, str.indexOf("prepayid=") + 45)
                                 req.sign = str.substring(str.indexOf("sign=") + 5, str.indexOf("sign=") + 37)
                                 // The outcome is not handled here; scrollTask closes the screen
                                 // when a "wechatrepay" event arrives.
                                 MyApplication.getWXAPI()!!.sendReq(req)
                             }
                         }
                         4 -> { //银联
                             val paystr = values as String
                             var tn = paystr
                             // Strings of four characters or fewer are used as the transaction
                             // number unchanged. Longer ones are sliced from after "tn=" to two
                             // characters before the end, as in the Alipay case.
                             if (paystr.length > 4) {
                                 tn = paystr.substring(paystr.indexOf("tn=") + 3, paystr.length-2)
                             }
                             var mode= "00"  //测试环境 01   生产环境 00
                             // The UnionPay result comes back through onActivityResult.
                             UPPayAssistEx.startPay(this@MyOrderDetailActivity, null, null, tn, mode)
                         }
                         5->{
                             startActivity(Intent(MyApplication.getContext(), UpdatePayPwdActivity::class.java).putExtra("title", "设置支付密码"))
                         }

                     }
                 }
             }
             ).show()
         }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // With no data, no result dialog is shown at all.
        if (null == data) {
            return
        }
        val msg: String
        // The "pay_result" extra selects one of four branches.
        val payResult = data.extras!!.getString("pay_result")
        if (payResult.equals("success", ignoreCase = true)) {
            msg = "支付成功！"
            if (data.hasExtra("result_data")) {
                val result = data.extras!!.getString("result_data")
                try {
                    val resultJson = JSONObject(result)
                    val sign = resultJson.getString("sign")
                    val dataOrg = resultJson.getString("data")
                } catch (e: JSONException) {
                }

            }
            // Success shows the toast, posts "orderbankpay" and calls finish(). It then still
            // falls through to the alert dialog below with the success message.
            ToastUtil.getInstance().showToast( "银行卡支付成功" )
            RxBus.get().post("selecttype", "orderbankpay")
            finish()
        } else if (payResult.equals("fail", ignoreCase = true)) {
            msg = "支付失败！"
        } else if (payResult.equals("cancel", ignoreCase = true)) {
            msg = "支付取消"
        } else {
            // An unrecognised result shows the dialog with an empty message.
            msg = ""
        }
        // Every branch that gets past the null check ends here, so one dialog appears per result.
        val builder = AlertDialog.Builder(this)
        builder.setTitle("支付结果通知")
        builder.setMessage(msg)
        builder.setInverseBackgroundForced(true)
        builder.setNegativeButton("确定", object : DialogInterface.OnClickListener {
            override fun onClick(dialog: DialogInterface, which: Int) {
                dialog.dismiss()
            }
        })
        builder.create().show()
    }

    private fun initRecyclerView() {
        mRecyclerView.layoutManager = LinearLayoutManager(MyApplication.getContext())
        // The adapter starts with an empty list, and loadOrderDetail fills it with courseList once
        // the detail arrives.
        mRecyclerView.adapter = MyOrderDetailItemListAdapter(1,MyApplication.getContext(), ArrayList<Any>(), object : OnClickListener {
            override fun click(type: Int, values: Any) {
                when (type) {
                    1 -> {
                        values as String
                    }
                }
            }
        })
        //刷新时，闪烁的不更新问题
        val defaultAnimator = mRecyclerView.itemAnimator as DefaultItemAnimator
        defaultAnimator.supportsChangeAnimations = false
    }

    /**
     * payV2 blocks until the Alipay flow ends, so it runs on a new thread. Its result map is
     * passed back to the UI through mHandler as a SDK_PAY_FLAG message.
     */
    fun zfb(orderInfo: String?) {
        val payRunnable = Runnable {
            val alipay = PayTask(this@MyOrderDetailActivity)
            val result = alipay.payV2(orderInfo, true)
            val msg = Message()
            msg.what = SDK_PAY_FLAG
            msg.obj = result
            mHandler.sendMessage(msg)
        }
        val payThread = Thread(payRunnable)
        payThread.start()
    }

    /**
     * Message code that marks Alipay results for mHandler.
     */
    private val SDK_PAY_FLAG = 1
    /**
     * Built with the no-argument Handler constructor, so it binds to the looper of the thread
     * constructing the activity, the main thread. That makes finish() and RxBus posts run there.
     */
    private val mHandler = @SuppressLint("HandlerLeak")
    object : Handler() {
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                SDK_PAY_FLAG -> {
                    @Suppress("unchecked_cast")
                    val payResult = PayResult(msg.obj as Map<String, String>)
                    val resultInfo: String = payResult.result
                    val resultStatus: String = payResult.resultStatus
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        Log.e("支付宝1回调",resultInfo+"&")
                        RxBus.get().post("selecttype", "orderzfbPay")
                        finish()
                    } else {
                        // Any other status only logs, and the screen stays open.
                        Log.e("支付宝2回调",resultInfo+"&")
                    }
                }
                else -> {
                }
            }
        }
    }


    //订单详情接口
    private fun loadOrderDetail(id: String?) {
        // The signed text is "android\n<timestamp>\n<version>", with the endpoint path as the
        // second argument. The result is lowercased, and "token:sign" is Base64-encoded with any
        // newlines the encoder emits stripped. This must run before postMsg() in the request line.
        timestamp= "" + System.currentTimeMillis()
        val hamcSha1Sign =
            HamcSha1Util.getSignature("android\n" + timestamp + "\n" + AppUtils.getVersionName(), "/user/order/detail")
        val realSign = hamcSha1Sign.toLowerCase()
        Authorization = Base64Util.base64Encode("$token:$realSign", "UTF-8")
        Authorization = Authorization.replace("\n","")
        val retrofit = RetrofitWork.getRetrofit()
        val apiService = retrofit.create(ApiService::class.java)
        // The order id travels in an OrderDeleteVo body, the same type used for cancel and delete.
        apiService.orderDetail(postMsg(), OrderDeleteVo(id)).enqueue(object : Callback<OrderDetailBean> {
            override fun onResponse(call: Call<OrderDetailBean>, response: Response<OrderDetailBean>) {
                val orderDetailBean = response.body()
                if (null != orderDetailBean) {
                    // Only "SUCCESS" fills the screen. Other events show describe when it is
                    // non-empty, and a null body is ignored without feedback.
                    if (orderDetailBean.event == "SUCCESS") {
                                           if (orderDetailBean.describe != "") {
                            showToastMsg(orderDetailBean.describe)
                                           }
                        if (null != mRecyclerView) {
                            (mRecyclerView.adapter as MyOrderDetailItemListAdapter).addData(orderDetailBean.data.courseList, true)
                        }

                        tv_ordersn.text = "${orderDetailBean.data.id}"
                        // createTime is in milliseconds; dividing by 1000 gives seconds for
                        // getStrTime2. For example, 90061000 becomes "90061".
                        tv_create_date.text =AppUtils.getStrTime2("${orderDetailBean.data.createTime!!.toLong()/1000}")
                            // The original price is rebuilt as actual + discount + coupon at two
                            // decimals. For example, 80.00 + 15.00 + 5.00 gives "￥100.00".
                            tv_prouct_price.text ="￥"+ BigDecimalUtils.add(BigDecimalUtils.add("${orderDetailBean.data.actualAmount}","${orderDetailBean.data.discountAmount}",2),"${orderDetailBean.data.couponAmount}",2)
                        tv_activity_price.text = "-￥${orderDetailBean.data.discountAmount}"
                        tv_quan_price.text = "-￥${orderDetailBean.data.couponAmount}"
                        tv_need_pay.text = "￥${orderDetailBean.data.actualAmount}"

                                // Statuses other than 0, 1 and 3 leave the label and buttons as
                                // initViews set them. None of the branches changes clview.
                                when (orderDetailBean.data.status!!.toInt()) {
                                0-> {
                                    //待支付
                                    tv_wait_pay.text ="待支付"
                                    tv_cancel_pay.visibility = View.VISIBLE
                                    ty_topay.visibility = View.VISIBLE
                                    tv_delete_order.visibility = View.INVISIBLE
                                }
                                1-> {
                                    //已支付
                                    tv_wait_pay.text ="已支付"
                                    tv_delete_order.visibility = View.INVISIBLE
                                    tv_cancel_pay.visibility = View.INVISIBLE
                                    ty_topay.visibility = View.INVISIBLE

                                }
                                3-> {
                                    //已取消
                                    tv_wait_pay.text ="已取消"
                                    tv_delete_order.visibility = View.VISIBLE
                                    tv_cancel_pay.visibility = View.INVISIBLE
                                    ty_topay.visibility = View.INVISIBLE

                                }
                            }

                    } else {
                        if (orderDetailBean.describe != "") {
                            showToastMsg(orderDetailBean.describe)
                        }
                    }
                }
            }
            override fun onFailure(call: Call<OrderDetailBean>, t: Throwable) {
                // Network failures only toast, and the screen stays as it is.
                Toast.makeText(MyApplication.getContext(), "未连接到主机", Toast.LENGTH_SHORT).show()
            }
        })
    }


    //我的  我的订单  取消订单
    private fun cancelOrder(id: String?) {
        // Signing is the same as in loadOrderDetail, but for "/user/order/cancel". The path is
        // part of the signature, so each endpoint signs its own.
        timestamp= "" + System.currentTimeMillis()
        val hamcSha1Sign =
            HamcSha1Util.getSignature("android\n" + timestamp + "\n" + AppUtils.getVersionName(), "/user/order/cancel")
        val realSign = hamcSha1Sign.toLowerCase()
        Authorization = Base64Util.base64Encode("$token:$realSign", "UTF-8")
        Authorization = Authorization.replace("\n","")
        val retrofit = RetrofitWork.getRetrofit()
        val apiService = retrofit.create(ApiService::class.java)
        apiService.orderCancel(postMsg(), OrderDeleteVo(id)).enqueue(object : Callback<OrderListBean> {
            override fun onResponse(call: Call<OrderListBean>, response: Response<OrderListBean>) {
                val orderListBean = response.body()
                if (null != orderListBean) {
                    // On success it shows the server's describe or a default text, posts
                    // "orderCancel" and closes. On any other event it stays open.
                    if (orderListBean.event == "SUCCESS") {
                        if (orderListBean.describe != "") {
                            showToastMsg(orderListBean.describe)
                        }else{
                            ToastUtil.getInstance().showToast( "订单已取消" )
                        }
                        RxBus.get().post("selecttype", "orderCancel")
                        finish()
                    } else {
                        if (orderListBean.describe != "") {
                            showToastMsg(orderListBean.describe)
                        }
                    }
                }
            }
            override fun onFailure(call: Call<OrderListBean>, t: Throwable) {
                Toast.makeText(MyApplication.getContext(), "未连接到主机", Toast.LENGTH_SHORT).show()
            }
        })
    }


    //我的  我的订单  删除订单
    fun deleteOrder(id: String?) {
        // Signing is the same as in the other requests, with "/user/order/delete" as the signed
        // path.
        timestamp= "" + System.currentTimeMillis()
        val hamcSha1Sign =
            HamcSha1Util.getSignature("android\n" + timestamp + "\n" + AppUtils.getVersionName(), "/user/order/delete")
        val realSign = hamcSha1Sign.toLowerCase()
        Authorization = Base64Util.base64Encode("$token:$realSign", "UTF-8")
        Authorization = Authorization.replace("\n","")
        val retrofit = RetrofitWork.getRetrofit()
        val apiService = retrofit.create(ApiService::class.java)
        apiService.orderDelete(postMsg(), OrderDeleteVo(id)).enqueue(object : Callback<OrderListBean> {
            override fun onResponse(call: Call<OrderListBean>, response: Response<OrderListBean>) {
                val orderListBean = response.body()
                if (null != orderListBean) {
                    // On success it shows describe or a default, posts "orderDelete" and closes.
                    // Failures only show describe when it is non-empty.
                    if (orderListBean.event == "SUCCESS") {
                        if (orderListBean.describe != "") {
                            showToastMsg(orderListBean.describe)
                        }else{
                            ToastUtil.getInstance().showToast( "订单已删除" )
                        }
                        RxBus.get().post("selecttype", "orderDelete")
                        finish()

                    } else {
                        if (orderListBean.describe != "") {
                            showToastMsg(orderListBean.describe)
                        }
                    }
                }
            }
            override fun onFailure(call: Call<OrderListBean>, t: Throwable) {
                Toast.makeText(MyApplication.getContext(), "未连接到主机", Toast.LENGTH_SHORT).show()
            }
        })
    }

    /**
     * Only "wechatrepay" acts here; any other value on the "selecttype" tag is ignored.
     */
    @Subscribe(tags = [Tag("selecttype")])
    fun scrollTask(type: String) {
        when(type){
            "wechatrepay"->{  //微信支付回调
                finish()
            }
        }


    }

    /**
     * Reads the Authorization and timestamp fields as they are at call time. Each request calls it
     * right after signing, so calling it earlier would send the previous request's values.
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
