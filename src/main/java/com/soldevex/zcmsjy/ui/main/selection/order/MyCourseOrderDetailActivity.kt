/*
 * Runs the order-confirmation screen for buying courses, then creates the order and starts payment
 * through the chosen channel. The screen is built from a preview bean and an id list passed in the
 * intent. Totals are summed from the course list, and an optional coupon lowers the amount due.
 * Tapping the pay button submits the order once, keeps the returned order id, and calls the
 * payment endpoint. That call either settles the order on the server or hands off to the Alipay,
 * WeChat or UnionPay SDK. Results are announced to other screens as strings posted on the RxBus
 * "selecttype" tag, and each request signs its headers from shared timestamp and authorization
 * fields.
 */
package com.soldevex.zcmsjy.ui.main.selection.order

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Message
import android.os.Parcelable
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.ScrollView
import android.widget.TextView
import android.widget.Toast

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.alipay.sdk.app.PayTask
import com.google.gson.Gson
import com.hwangjr.rxbus.RxBus
import com.hwangjr.rxbus.annotation.Subscribe
import com.hwangjr.rxbus.annotation.Tag
import com.tencent.mm.opensdk.modelpay.PayReq
import com.unionpay.UPPayAssistEx
import com.soldevex.zcmsjy.R
import com.soldevex.zcmsjy.base.BaseActivity
import com.soldevex.zcmsjy.data.bean.BlanceBean
import com.soldevex.zcmsjy.data.bean.CourseListBuyBean
import com.soldevex.zcmsjy.data.bean.CreateOrderIdBean
import com.soldevex.zcmsjy.data.bean.OrderPaymentVo
import com.soldevex.zcmsjy.data.bean.OrderPreviewListBean
import com.soldevex.zcmsjy.data.bean.OrderSubmitVo
import com.soldevex.zcmsjy.data.bean.PayOrderIdBean
import com.soldevex.zcmsjy.data.bean.QuanListBean
import com.soldevex.zcmsjy.data.remote.ApiService
import com.soldevex.zcmsjy.data.remote.retrofit.RetrofitWork
import com.soldevex.zcmsjy.databinding.ActivityOrderConfirmBinding
import com.soldevex.zcmsjy.manage.MyApplication
import com.soldevex.zcmsjy.ui.adpter.MyOrderDetailItemListAdapter
import com.soldevex.zcmsjy.ui.adpter.MyOrderQuanItemListAdapter
import com.soldevex.zcmsjy.ui.dailog.InputTraPwdBotKeyboardDialog
import com.soldevex.zcmsjy.ui.listener.OnClickListener
import com.soldevex.zcmsjy.ui.main.me.acctount.MyAcountActivity
import com.soldevex.zcmsjy.ui.main.me.update.UpdatePayPwdActivity
import com.soldevex.zcmsjy.utils.AppUtils
import com.soldevex.zcmsjy.utils.Base64Util
import com.soldevex.zcmsjy.utils.BigDecimalUtils
import com.soldevex.zcmsjy.utils.HamcSha1Util
import com.soldevex.zcmsjy.utils.PayResult
import com.soldevex.zcmsjy.utils.ToastUtil
import com.soldevex.zcmsjy.utils.Utils

import kotlinx.android.synthetic.main.activity_order_confirm.*

import org.json.JSONException
import org.json.JSONObject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Holds all order state in mutable fields that the click handlers, the network callbacks and the
 * payment SDK callbacks read and overwrite. The main path is initViews, then a pay tap, then
 * submitOrder, then paymentOrder, then an SDK or RxBus result that finishes the screen.
 */
class MyCourseOrderDetailActivity: BaseActivity() {
    override fun getViewLayoutId()= R.layout.activity_order_confirm
    /**
     * Set at the start of each request method and read by postMsg, so it must be refreshed before
     * postMsg builds the headers of that same request.
     */
    var timestamp = ""
    /**
     * Order source sent in OrderSubmitVo: 0 when the intent's "from" extra is "cart", 1 when it is
     * "course", and left null for any other value or a missing extra.
     */
    var method :Int?= null
    /**
     * Signed header value rebuilt by every request method just before its call. postMsg sends
     * whatever was stored last.
     */
    var authorization ="";
    var mContext : Context?=null
    var token = AppUtils.getString("token","")
    /**
     * Chosen channel: 0 for iv_ye, 1 for iv_xxk, 2 for iv_alipay, 3 for iv_wecat and 6 for
     * iv_bank_pay. It stays null until one is tapped, and the pay button refuses to proceed while
     * it is null.
     */
    var paymentType:Int? = null
    /**
     * Ids copied from the CourseListBuyBean extra in initToolBar and sent unchanged when the order
     * is submitted.
     */
    var idList=ArrayList<Int>()
    var courseList=ArrayList<OrderPreviewListBean.CourseBean>()
    /**
     * Preview bean taken from the "databean" extra. Its courseList fills the item list and drives
     * every price total.
     */
    var data= OrderPreviewListBean.DataBean()
    //折扣额
    var zkprice="0.00";
    //优惠总价
    var yhpriceall="0.00";
    //商品总价
    var productTotalPrice="0.00"
    /**
     * Id of the selected coupon, or an empty string when none is chosen. It is sent as-is in
     * OrderSubmitVo, so it only takes effect if set before the order is created.
     */
    var userCouponId=""
    /**
     * Amount of the selected coupon as a decimal string, and "0.00" when none. It is subtracted
     * from productTotalPrice to give the amount due.
     */
    var quanprice="0.00";
    /**
     * initRecyclerView must run before initToolBar, because it fills productTotalPrice and
     * yhpriceall from the intent data and initToolBar then writes those values into the price
     * labels.
     */
    override fun initViews() {
        mContext=this
        getBalance()
        initRecyclerView()
        initToolBar();
        initClickEvent()
    }

    private fun initToolBar() {
        // The cast assumes the "idList" extra is present and is a CourseListBuyBean. If it is
        // missing, the cast fails before the screen finishes setting up.
        val mCourseListBuyBean = intent.getSerializableExtra("idList") as CourseListBuyBean
        idList=mCourseListBuyBean.listId
        findViewById<ImageView>(R.id.ivBack).setOnClickListener { finish() }
        findViewById<TextView>(R.id.mTvTitle).text = "确认订单"
        findViewById<TextView>(R.id.tv_sy_ye).textColors.withAlpha(102)
        findViewById<TextView>(R.id.tv_zk_price).text="折扣金额：￥"+yhpriceall
        // The product label shows the pre-discount price, rebuilt as current total plus discount.
        // For example, courses at 100/80 and 50/50 (original/current) give 130.00 + 20.00 =
        // ￥150.00.
        findViewById<TextView>(R.id.tv_prouct_price).text="￥"+BigDecimalUtils.add(productTotalPrice,yhpriceall,2)
        findViewById<TextView>(R.id.tv_activity_price).text="-￥"+yhpriceall
        findViewById<TextView>(R.id.tv_need_pay).text="￥"+productTotalPrice
        findViewById<TextView>(R.id.tv_pay_price).text="￥"+productTotalPrice
        // getStringExtra can return null, which falls to the empty else branch and leaves method
        // null.
        when (intent.getStringExtra("from")) {
            "cart" -> {
                method=0
            }
            "course" -> {
                method=1
            }
            else -> {
            }
        }
    }

    /**
     * One listener handles the payment-channel radio icons, the pay button, coupon toggling and
     * scrolling. Each channel branch resets all five icons so that exactly one shows as selected.
     */
    private fun initClickEvent() {
        (mViewDataBinding as ActivityOrderConfirmBinding).setListener (object:View.OnClickListener{
            override fun onClick(view: View) {
                when (view.id) {
                    // Balance payment keeps the coupon row visible and copies the amount due into
                    // the pay label. The keyboard is hidden in case the card id field had focus.
                    R.id.iv_ye -> {
                        findViewById<ConstraintLayout>(R.id.cl_learn_card_pay).visibility = View.GONE
                        findViewById<ConstraintLayout>(R.id.cl_quan_pay).visibility = View.VISIBLE
                        findViewById<ImageView>(R.id.iv_ye).setImageResource(R.drawable.ic_all_select)
                        findViewById<ImageView>(R.id.iv_xxk).setImageResource(R.drawable.ic_all_noselect)
                        findViewById<ImageView>(R.id.iv_alipay).setImageResource(R.drawable.ic_all_noselect)
                        findViewById<ImageView>(R.id.iv_wecat).setImageResource(R.drawable.ic_all_noselect)
                        findViewById<ImageView>(R.id.iv_bank_pay).setImageResource(R.drawable.ic_all_noselect)
                        paymentType = 0
                        findViewById<TextView>(R.id.tv_pay_price).text = findViewById<TextView>(R.id.tv_need_pay).text
                        AppUtils.hideInputBoard(mContext!!,findViewById<EditText>(R.id.et_learn_card_id))
                    }
                    // The card branch shows the card-id panel and hides the coupon row. The card
                    // number typed in et_learn_card_id is read later by paymentOrder.
                    R.id.iv_xxk -> {
                        findViewById<ConstraintLayout>(R.id.cl_learn_card_pay).visibility = View.VISIBLE
                        findViewById<ConstraintLayout>(R.id.cl_quan_pay).visibility = View.GONE
                        findViewById<ImageView>(R.id.iv_ye).setImageResource(R.drawable.ic_all_noselect)
                        findViewById<ImageView>(R.id.iv_xxk).setImageResource(R.drawable.ic_all_select)
                        findViewById<ImageView>(R.id.iv_alipay).setImageResource(R.drawable.ic_all_noselect)
                        findViewById<ImageView>(R.id.iv_wecat).setImageResource(R.drawable.ic_all_noselect)
                        findViewById<ImageView>(R.id.iv_bank_pay).setImageResource(R.drawable.ic_all_noselect)
                        paymentType = 1
                        // With this channel the pay label is set to zero rather than the amount
                        // due, while tv_need_pay keeps the coupon-adjusted figure.
                        findViewById<TextView>(R.id.tv_pay_price).text = "￥0.00"
                        AppUtils.hideInputBoard(mContext!!,findViewById<EditText>(R.id.et_learn_card_id))
                    }
                    R.id.iv_alipay -> {
                        findViewById<ConstraintLayout>(R.id.cl_learn_card_pay).visibility = View.GONE
                        findViewById<ConstraintLayout>(R.id.cl_quan_pay).visibility = View.VISIBLE
                        findViewById<ImageView>(R.id.iv_ye).setImageResource(R.drawable.ic_all_noselect)
                        findViewById<ImageView>(R.id.iv_xxk).setImageResource(R.drawable.ic_all_noselect)
                        findViewById<ImageView>(R.id.iv_alipay).setImageResource(R.drawable.ic_all_select)
                        findViewById<ImageView>(R.id.iv_wecat).setImageResource(R.drawable.ic_all_noselect)
                        findViewById<ImageView>(R.id.iv_bank_pay).setImageResource(R.drawable.ic_all_noselect)
                        paymentType = 2
                        findViewById<TextView>(R.id.tv_pay_price).text = findViewById<TextView>(R.id.tv_need_pay).text
                        AppUtils.hideInputBoard(mContext!!,findViewById<EditText>(R.id.et_learn_card_id))
                    }
                    R.id.iv_wecat -> {
                        findViewById<ConstraintLayout>(R.id.cl_learn_card_pay).visibility = View.GONE
                        findViewById<ConstraintLayout>(R.id.cl_quan_pay).visibility = View.VISIBLE
                        findViewById<ImageView>(R.id.iv_ye).setImageResource(R.drawable.ic_all_noselect)
                        findViewById<ImageView>(R.id.iv_xxk).setImageResource(R.drawable.ic_all_noselect)
                        findViewById<ImageView>(R.id.iv_alipay).setImageResource(R.drawable.ic_all_noselect)
                        findViewById<ImageView>(R.id.iv_wecat).setImageResource(R.drawable.ic_all_select)
                        findViewById<ImageView>(R.id.iv_bank_pay).setImageResource(R.drawable.ic_all_noselect)
                        paymentType= 3
                        findViewById<TextView>(R.id.tv_pay_price).text = findViewById<TextView>(R.id.tv_need_pay).text
                        AppUtils.hideInputBoard(mContext!!,findViewById<EditText>(R.id.et_learn_card_id))
                    }
                    // The bank channel stores 6, not 4. paymentOrder checks for that exact value
                    // to start the UnionPay control.
                    R.id.iv_bank_pay -> {
                        findViewById<ConstraintLayout>(R.id.cl_learn_card_pay).visibility = View.GONE
                        findViewById<ConstraintLayout>(R.id.cl_quan_pay).visibility = View.VISIBLE
                        findViewById<ImageView>(R.id.iv_ye).setImageResource(R.drawable.ic_all_noselect)
                        findViewById<ImageView>(R.id.iv_xxk).setImageResource(R.drawable.ic_all_noselect)
                        findViewById<ImageView>(R.id.iv_alipay).setImageResource(R.drawable.ic_all_noselect)
                        findViewById<ImageView>(R.id.iv_wecat).setImageResource(R.drawable.ic_all_noselect)
                        findViewById<ImageView>(R.id.iv_bank_pay).setImageResource(R.drawable.ic_all_select)
                        paymentType= 6
                        findViewById<TextView>(R.id.tv_pay_price).text = findViewById<TextView>(R.id.tv_need_pay).text
                        AppUtils.hideInputBoard(mContext!!,findViewById<EditText>(R.id.et_learn_card_id))
                    }
                    // Both paths below reuse orderId. A first tap creates the order, and any later
                    // tap only retries payment on the order already created, so a second order is
                    // not submitted.
                    R.id.tv_pay -> {
                        // Ignores a tap that follows the previous one too quickly, so one press
                        // cannot start two submissions.
                        if (Utils.isFastDoubleClick()) {
                            return
                        }
                        Log.i("aaasss","method"+method)
                        if (paymentType == null) {
                            ToastUtil.getInstance().showToast("请选择一种支付方式")
                            return
                        }
                        // Balance payment first collects a password in a bottom-keyboard dialog.
                        // Every other channel goes straight to submission or payment.
                        if (paymentType != null && paymentType == 0) {
                            InputTraPwdBotKeyboardDialog(mContext!!, R.style.DialogStyle, object : OnClickListener {
                                override fun click(code: Int, value: Any) {
                                    when (code) {
                                        // Code 1 carries the entered password and triggers the
                                        // request. paymentOrder reads password and rsaKey from
                                        // fields when it builds the body.
                                        1 -> {
                                            password = value as String
                                            if(orderId==""){
                                                submitOrder()
                                            }else{
                                                paymentOrder(orderId)
                                            }
                                        }
                                        // Code 2 only stores the key. It is sent with the next
                                        // payment request, so it must arrive before code 1 to be
                                        // included in that request.
                                        2->{
                                            rsaKey = value as String

                                        }
                                    }
                                }
                            }).show()
                        } else {
                            //创建订单
                            //拉起支付
                           if(orderId==""){
                               // No order exists yet, so submitOrder creates one and then chains
                               // into paymentOrder from its own callback.
                               submitOrder()
                           }else{
                               paymentOrder(orderId)
                           }
                        }
                    }
                    // Scrolls by the scroll view's own height, which is used here as an offset
                    // large enough to reach the bottom section.
                    R.id.iv_to_bot -> findViewById<ScrollView>(R.id.scrollView2).scrollTo(0,scrollView2.height)
                    // show tracks whether the coupon list is open. Opening it refetches unused
                    // coupons each time, and closing it only hides the list.
                    R.id.cl_quan->{
                            if(!show){
                                getCoupons()
                                show=true;
                            }else{
                                show=false
                                findViewById<RecyclerView>(R.id.mRecyclerViewquan).visibility=View.GONE
                        }
                    }
                    // Clearing the coupon restores the amount due to the full product total,
                    // because quanprice drops back to "0.00".
                    R.id.tv_delete_quan-> {
                        findViewById<TextView>(R.id.click_quan).text="点击选择优惠券"
                        show=false
                        findViewById<RecyclerView>(R.id.mRecyclerViewquan).visibility=View.GONE
                        quanprice="0.00"
                        userCouponId=""
                        // With no coupon this is productTotalPrice minus 0.00, for example 130.00
                        // - 0.00 = ￥130.00.
                        findViewById<TextView>(R.id.tv_need_pay).text="￥"+ BigDecimalUtils.sub(productTotalPrice,quanprice,2)
                        findViewById<TextView>(R.id.tv_quan_price).text="-￥"+quanprice
                        findViewById<TextView>(R.id.tv_pay_price).text = findViewById<TextView>(R.id.tv_need_pay).text
                    }
                }
            }
        })
        // The binding hands the listener to its tagged views only; the coupon's clear button takes it here.
        findViewById<TextView>(R.id.tv_delete_quan).setOnClickListener((mViewDataBinding as ActivityOrderConfirmBinding).listener)
    }
    /**
     * Open/closed state of the coupon list, shared by the cl_quan and tv_delete_quan branches.
     */
    var show=false
    /**
     * 初始化列表
     */
    private fun initRecyclerView() {
        mRecyclerView.layoutManager = LinearLayoutManager(MyApplication.getContext())
        // The item list's click callback is empty, so course rows are display-only here.
        mRecyclerView.adapter = MyOrderDetailItemListAdapter(1,MyApplication.getContext() ,ArrayList<Any>(),object:OnClickListener{
            override fun click(code: Int, item: Any) {
            }
        })
            mRecyclerViewquan.layoutManager = LinearLayoutManager(MyApplication.getContext())
            // Code 1 is a coupon pick. Only one coupon applies at a time, and a new pick replaces
            // userCouponId and quanprice.
            mRecyclerViewquan.adapter = MyOrderQuanItemListAdapter(MyApplication.getContext() ,ArrayList<Any>(),object:OnClickListener{
                override fun click(code: Int, item: Any) {
                    when (code) {
                        1 -> {
                            //优惠券的处理 只能选择一个优惠券
                            var optionQuan = item as QuanListBean.CourseBean
                            // Checks the threshold. With a total of 130.00 and an amountLimit of
                            // 100, the result is 30.00, which is not negative, so the coupon is
                            // accepted. With an amountLimit of 150 the result is -20.00, and the
                            // coupon is rejected with a toast.
                            var value=BigDecimalUtils.sub(productTotalPrice,optionQuan.amountLimit.toString(),2)
                            if(value.toDouble()<0){
                                ToastUtil.getInstance().showToast("未达到满减要求，换一张优惠券试试")
                            }else{
                                userCouponId=optionQuan.id.toString()
                                Log.i("aaasss","userCouponId"+optionQuan.amountLimit)
                                findViewById<RecyclerView>(R.id.mRecyclerViewquan).visibility=View.GONE
                                findViewById<TextView>(R.id.tv_quan_price).text="-￥"+optionQuan.amount

                                // Stores the coupon amount as the discount, then recomputes the
                                // amount due from productTotalPrice rather than from the value
                                // currently displayed.
                                quanprice=optionQuan.amount.toString()
                                findViewById<TextView>(R.id.click_quan).text="￥"+quanprice
                                var value=BigDecimalUtils.sub(productTotalPrice,quanprice,2)
                                // Clamps at zero. A 150.00 coupon on a 130.00 total gives -20.00,
                                // so both labels show ￥0.00 instead of a negative price.
                                if(value.toDouble()<=0){
                                    findViewById<TextView>(R.id.tv_need_pay).text="￥0.00"
                                    findViewById<TextView>(R.id.tv_pay_price).text="￥0.00"
                                }else{
                                    findViewById<TextView>(R.id.tv_need_pay).text="￥"+BigDecimalUtils.sub(productTotalPrice,quanprice,2)
                                    findViewById<TextView>(R.id.tv_pay_price).text="￥"+BigDecimalUtils.sub(productTotalPrice,quanprice,2)
                                }
                            }
                        }
                        2 -> {
                        }
                    }
                }
            })
        // The cast assumes the "databean" extra is an OrderPreviewListBean.DataBean. The list
        // contents and every total depend on it.
        data = intent.getParcelableExtra<Parcelable>("databean") as OrderPreviewListBean.DataBean
        Log.i("info", "----------------------------dataDetail-" + Gson().toJson(data))
        (mRecyclerView.adapter as MyOrderDetailItemListAdapter).addData(data.courseList as MutableList<Any>, true)
        // Sums per course. zkprice is that course's original minus current price, yhpriceall adds
        // those up, and productTotalPrice adds current prices. For example, 100/80 and 50/50 give
        // a discount of 20.00 and a total of 130.00.
        for (index in 0..data.courseList.size - 1) {
           zkprice = BigDecimalUtils.sub(data.courseList.get(index).originalPrice.toString(), data.courseList.get(index).currentPrice.toString(),2)
            yhpriceall=BigDecimalUtils.add(yhpriceall,zkprice,2);
            productTotalPrice=BigDecimalUtils.add(productTotalPrice,data.courseList.get(index).currentPrice.toString(),2);
        }
        (mRecyclerView.itemAnimator as DefaultItemAnimator).supportsChangeAnimations = false
        (mRecyclerViewquan.itemAnimator as DefaultItemAnimator).supportsChangeAnimations = false
    }



    /**
    提交订单
     */
    var orderId=""
    /**
     * Creates the order with the source, the course ids and any coupon id. On success it stores
     * the new order id and immediately calls paymentOrder with it.
     */
    internal fun submitOrder() {
        timestamp = System.currentTimeMillis().toString()
        // The signature covers the device, timestamp and version lines together with this
        // endpoint's path. The token and the lowercased signature are joined with a colon before
        // encoding.
        authorization = "$token:" + HamcSha1Util.getSignature("android" + "\n" + timestamp + "\n" + AppUtils.getVersionName(), "/user/order/submit").toLowerCase()
        authorization = Base64Util.base64Encode(authorization, "UTF-8")
        // Removes newlines from the encoded value so it fits in a single header line.
        authorization = authorization.replace("\n", "")
        (RetrofitWork.getRetrofit().create<ApiService>(ApiService::class.java).orderSubmit(postMsg(),OrderSubmitVo(method,idList,userCouponId)))
                .enqueue(object : Callback<CreateOrderIdBean?> {
                    override fun onFailure(call: Call<CreateOrderIdBean?>, t: Throwable) {
                        Toast.makeText(MyApplication.getContext(), "未连接到主机", Toast.LENGTH_SHORT).show()
                    }
                    override fun onResponse(call: Call<CreateOrderIdBean?>, response: Response<CreateOrderIdBean?>) {
                        // A null body, such as a non-2xx response, is ignored silently. No toast
                        // is shown and orderId stays empty.
                        val pr = response.body()
                        if (pr != null) {
                            if (pr.event == "SUCCESS") {
                                if (pr.describe!= "") {
                                    showToastMsg(pr.describe)
                                }
                                Log.i("aaasss", "data" + pr.data.toString())
                                var orderIdBean = CreateOrderIdBean()
                                orderId=pr.data.toString()
                                // Takes the text after "id=" up to the last character. For data
                                // that prints as {id=123}, this gives 123.
                                orderId= orderId.substring(orderId.indexOf("id=")+3,orderId.length-1)
                                orderIdBean.id=orderId
                                // Tells subscribers on the selecttype tag that the shop contents
                                // changed, since the ordered items have been taken into an order.
                                RxBus.get().post("selecttype","refreshshop")
                                // Payment follows directly on the same tap. orderId is already
                                // set, so a failure here leaves a retry to paymentOrder alone.
                                paymentOrder(orderId)
                            } else {
                                if (pr.describe!= "") {
                                    showToastMsg(pr.describe)
                                } else {
                                    showToastMsg("生成订单号失败")
                                }
                            }
                        }
                    }
                })
    }

    /**
     * 拉起支付的接口，用了创建的订单号
     */
    var rsaKey=""
    /**
     * Balance-payment password from the dialog, sent in OrderPaymentVo. It stays empty for other
     * channels.
     */
    var password=""
    var state =true
   /**
    * Pays an existing order with the selected channel, the card number field, the password and the
    * key. The success branch then finishes the flow according to paymentType.
    */
   internal fun paymentOrder(orderId: String) {
        timestamp = System.currentTimeMillis().toString()
        authorization = "$token:" + HamcSha1Util.getSignature("android" + "\n" + timestamp + "\n" + AppUtils.getVersionName(), "/user/order/payment").toLowerCase()
        authorization = Base64Util.base64Encode(authorization, "UTF-8")
        authorization = authorization.replace("\n", "")
        (RetrofitWork.getRetrofit().create<ApiService>(ApiService::class.java!!).orderPay(postMsg(),OrderPaymentVo(orderId,paymentType,
                findViewById<EditText>(R.id.et_learn_card_id).text.toString(),password,rsaKey))).enqueue(object : Callback<PayOrderIdBean?> {
                    override fun onFailure(call: Call<PayOrderIdBean?>, t: Throwable) {
                        ToastUtil.getInstance().showToast("未连接至主机")
                    }
                    // Server-side channels (0 and 1) post an RxBus event and close the screen.
                    // Channels 2, 3 and 6 parse SDK parameters out of the data string and launch
                    // the matching payment app or control.
                    override fun onResponse(call: Call<PayOrderIdBean?>, response: Response<PayOrderIdBean?>) {
                        val pr = response.body()
                        if (pr != null) {
                            if (pr.event == "SUCCESS") {
                                if (pr.describe != "") {
                                    showToastMsg(pr.describe)
                                }
                                var data= pr.data.toString()
                                // Balance and card payments are settled by this call itself, so a
                                // success event is posted at once and the screen finishes.
                                if( paymentType != null && paymentType == 0 ){
                                    RxBus.get().post("selecttype","yepay")
                                    finish()
                                }
                                if( paymentType != null && paymentType == 1 ){
                                    RxBus.get().post("selecttype","xxkpay")
                                    finish()
                                }
                                if (paymentType != null && paymentType == 2 ) {
                                    if (data != null) {
                                        // Keeps the text after "orderInfo=" and drops the last two
                                        // characters. For example, {r={orderInfo=abc}} gives abc,
                                        // which is passed to Alipay as the order string.
                                        data = data.substring(data.indexOf("orderInfo=") + "orderInfo=".length, data.length - 2)
                                        zfb(data)
                                    } else {
                                        ToastUtil.getInstance().showToast("获取支付宝信息失败")
                                    }
                                }
                                // WeChat payment needs the WeChat app installed. Without it the
                                // user is told so, and no request is built.
                                if (paymentType != null && paymentType == 3) {
                                    if (data != null) {
                                        //未安装微信
                                        if (!MyApplication.getWXAPI()!!.isWXAppInstalled()) {
                                            showToastMsg(getString(R.string.no_wechat_tip))
                                            return
                                        }
                                        val request = PayReq()
                                        // Each PayReq field is read as a fixed number of
                                        // characters starting right after its key in the data
                                        // string. The field lengths and the key spellings must
                                        // match what the server returns.
                                        request.appId = data.substring(data.indexOf("appid=") + "appid=".length, data.indexOf("appid=") + "appid=".length + 18)
                                        request.partnerId = data.substring(data.indexOf("partnerid=") + "partnerid=".length, data.indexOf("partnerid=") + "partnerid=".length + 10)
                                        request.packageValue = data.substring(data.indexOf("package=") + "package=".length, data.indexOf("package=") + "package=".length + 10)
                                        request.nonceStr = data.substring(data.indexOf("noncestr=") + "noncestr=".length, data.indexOf("noncestr=") + "noncestr=".length + 32)
                                        request.timeStamp = data.substring(data.indexOf("timestamp=") + "timestamp=".length, data.indexOf("timestamp=") + "timestamp=".length + 10)
                                        request.prepayId = data.substring(data.indexOf("prepayid=") + "prepayid=".length, data.indexOf("prepayid=") + "prepayid=".length + 36)
                                        request.sign = data.substring(data.indexOf("sign=") + "sign=".length, data.indexOf("sign=") + "sign=".length + 32)
                                        MyApplication.getWXAPI()!!.sendReq(request)
                                    } else {
                                        ToastUtil.getInstance().showToast("获取微信支付信息失败")
                                    }
                                }
                                // Bank payment extracts the value after "tn=", dropping the last
                                // two characters, and opens the UnionPay control. The control's
                                // result comes back in onActivityResult.
                                if (paymentType != null && paymentType == 6) {
                                    Log.i("dasdas", data)
                                    if (data != null) {
                                        data= data.substring(data.indexOf("tn=")+3,data.length - 2)
                                        UPPayAssistEx.startPay(this@MyCourseOrderDetailActivity, null, null, data, "00")
                                        // Posted as soon as the control is launched, before any
                                        // payment result is known.
                                        RxBus.get().post("selecttype","orderPay")

                                    }
                                    Log.i("dasdas", data)
                                }
                            } else{
                                // Failures are routed by the exact server message. One text opens
                                // the account screen and another opens the pay-password setup, so
                                // a change in the server wording disables these redirects.
                                if (pr.describe != "") {
                                    ToastUtil.getInstance().showToast(pr.describe)
                                    if(pr.describe=="金币余额不足"){
                                        startActivity(Intent(MyApplication.getContext(), MyAcountActivity::class.java))
                                    }
                                    if(pr.describe=="为保证虚拟财产交易安全，请先设置支付密码"){
                                        startActivity(Intent(MyApplication.getContext(), UpdatePayPwdActivity::class.java).putExtra("title","设置支付密码"))
                                    }
                                } else {

                                }
                            }
                        }
                    }
                })
    }
    /**
     * Receives strings posted under the selecttype tag. Only "wechatrepay" has an effect, and it
     * closes this screen.
     */
    @Subscribe(tags = [Tag("selecttype")])
    fun scrollTask(logic: String) {
        when (logic) {
            "wechatrepay" -> {
                finish()
            }
        }
    }


    /**
     * 支付宝支付业务所需的成员变量
     */
    val SDK_PAY_FLAG = 1
    /**
     * 支付宝支付结果处理
     */
    private val mHandler = object : Handler() {
        // This Handler is created with the looper of the thread that builds the activity, so
        // results from the background Alipay thread are handled on that thread. Messages whose
        // what is not SDK_PAY_FLAG are ignored.
        override fun handleMessage(msg: Message) {
            if (msg.what == SDK_PAY_FLAG) {
                @Suppress("UNCHECKED_CAST")
                /**
                 * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知
                 */
                val payResult = PayResult( msg.obj as Map<String, String>)
                /**
                 * 同步获取结果
                 */
                var resultInfo = payResult.result// 同步调用信息
                var resultStatus=payResult.resultStatus// 同步返回需要验证的信息
                // Only resultStatus "9000" is treated as success: it posts "zfbpay" and finishes.
                // Every other status is logged only, and the screen stays open for another
                // attempt.
                if (TextUtils.equals(resultStatus, "9000")) {
                    Log.e("支付宝1回调",resultInfo+"&")
                    RxBus.get().post("selecttype","zfbpay")
                    finish()
                } else {
                    Log.e("支付宝2回调",resultInfo+"&")
                }
            }
        }
    }
    /**
     * Starts Alipay with the order string taken from paymentOrder. payV2 blocks until the Alipay
     * flow ends, so it runs on a new thread and passes its result map back through mHandler.
     */
    private fun zfb(sign :String){
        val payRunnable = Runnable {
            val alipay = PayTask(this@MyCourseOrderDetailActivity)
            //调用支付接口
            val result = alipay.payV2(sign, true)
            // The message what must equal SDK_PAY_FLAG, or handleMessage will drop the result.
            val msg = Message().apply {
                what = SDK_PAY_FLAG
                obj = result
            }
            mHandler.sendMessage(msg)
            Log.i("alipay",result.toString())
        }
        // 必须异步调用
        val payThread = Thread(payRunnable)
        payThread.start()
    }

    /**
     * 验签，始终返回 true
     */
    private fun verify(msg: String, sign64: String, mode: String): Boolean {
        return true
    }
    /**
     * 获得余额
     */
    private fun getBalance() {
        // Loads the user's coin balance into tv_sy_ye. This is display only, and no payment choice
        // is checked against it here.
        timestamp = System.currentTimeMillis().toString()
        authorization = "$token:" + HamcSha1Util.getSignature("android" + "\n" + timestamp + "\n" + AppUtils.getVersionName(), "/user/balance").toLowerCase()
        authorization = Base64Util.base64Encode(authorization, "UTF-8")
        authorization = authorization.replace("\n", "")
        (RetrofitWork.getRetrofit().create(ApiService::class.java).balance(postMsg()))
                .enqueue(object : Callback<BlanceBean?> {
                    override fun onFailure(call: Call<BlanceBean?>, t: Throwable) {
                        Toast.makeText(MyApplication.getContext(), "未连接到主机", Toast.LENGTH_SHORT).show()
                    }
                    override fun onResponse(call: Call<BlanceBean?>, response: Response<BlanceBean?>) {
                        val mBlanceBean = response.body()
                        if (mBlanceBean != null) {
                            if (mBlanceBean.event == "SUCCESS") {
                                if (mBlanceBean.describe!= "") {
                                    showToastMsg(mBlanceBean.describe)
                                }
                                // Shows the balance as returned by the server, with no formatting
                                // applied.
                                findViewById<TextView>(R.id.tv_sy_ye).text="可用金币"+mBlanceBean.data.balance
                            } else {
                                if (mBlanceBean.describe!= "") {
                                    showToastMsg(mBlanceBean.describe)
                                } else {

                                }
                            }
                        }
                    }
                })
    }
    /**
     * 获得优惠券
     */
    internal fun getCoupons() {
        // Fetches unused coupons and shows them in mRecyclerViewquan. It runs each time the coupon
        // row is opened, replacing the list contents.
        timestamp = System.currentTimeMillis().toString()
        authorization = "$token:" + HamcSha1Util.getSignature("android" + "\n" + timestamp + "\n" + AppUtils.getVersionName(), "/user/coupon/list/unused").toLowerCase()
        authorization = Base64Util.base64Encode(authorization, "UTF-8")
        authorization = authorization.replace("\n", "")
        (RetrofitWork.getRetrofit().create(ApiService::class.java).couponUnused(postMsg()))
                .enqueue(object : Callback<QuanListBean?> {
                    override fun onFailure(call: Call<QuanListBean?>, t: Throwable) {
                        Toast.makeText(MyApplication.getContext(), "未连接到主机", Toast.LENGTH_SHORT).show()
                    }
                    override fun onResponse(call: Call<QuanListBean?>, response: Response<QuanListBean?>) {
                        val mCouponListBean = response.body()
                        if (mCouponListBean != null) {
                            if (mCouponListBean.event == "SUCCESS") {
                                if (mCouponListBean.describe!= "") {
                                    ToastUtil.getInstance().showToast(mCouponListBean.describe)
                                }
                                // setData is called with true, so the adapter receives the full
                                // fetched list for this opening of the coupon row.
                                if(mRecyclerView!=null){
                                    (mRecyclerViewquan.adapter as MyOrderQuanItemListAdapter).setData(mCouponListBean.data as MutableList<Any>, true)
                                    mRecyclerViewquan.visibility=View.VISIBLE
                                }
                            } else {
                                if (mCouponListBean.describe!= "") {
                                    ToastUtil.getInstance().showToast(mCouponListBean.describe)
                                } else {

                                }
                            }
                        }
                    }
                })
    }
    /**
     * Builds the signed headers for every request from the timestamp and authorization fields.
     * Callers must set both immediately before calling it.
     */
    private fun postMsg(): Map<String, String>{
        val map = HashMap<String, String>()
        map["Authorization"] = authorization
        map["Authorization-Device"] = "android"
        map["Authorization-Version"] = AppUtils.getVersionName()
        map["Authorization-Timestamp"] = timestamp
        map["Accept-Language"] = "zh-CN"
        return map
    }

    //处理回调
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Handles the UnionPay control's return. A result with no intent data is ignored, and no
        // dialog is shown.
        super.onActivityResult(requestCode, resultCode, data)
        if (null == data) {
            return
        }
        val msg: String
        /*
         * 支付控件返回字符串:
         * 成功:success
         * 失败:fail
         * 取消:cancel
         */
        val payResult = data.getExtras()!!.getString("pay_result")
        // The control reports "success", "fail" or "cancel" in pay_result, compared without regard
        // to case. Any other value, or none at all, leaves the message empty.
        if ("success".equals(payResult, ignoreCase = true)) {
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
            // Only success notifies subscribers with "bankpay" and finishes the screen.
            RxBus.get().post("selecttype","bankpay")
            finish()
        } else if ("fail".equals(payResult, ignoreCase = true)) {
            msg = "支付失败！"
        } else if ("cancel".equals(payResult, ignoreCase = true)) {
            msg = "支付取消"
        } else {
            // An unrecognized pay_result still reaches the dialog below, which then shows an empty
            // message.
            msg = ""
        }
        // The result dialog is built for every branch that gets past the null-data check,
        // including failure and cancel, where the screen stays open.
        val dialog = AlertDialog.Builder(this)
        dialog.setTitle("支付结果通知")
        dialog.setMessage(msg)
        dialog.setInverseBackgroundForced(true)
        dialog.setNegativeButton("确定") { dialog, which -> dialog.dismiss() }
        dialog.create().show()
    }

}
