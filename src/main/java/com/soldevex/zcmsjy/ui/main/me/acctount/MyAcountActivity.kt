/*
 * Runs the account top-up screen. It loads the balance summary and a list of recharge packages,
 * then lets the user pick a package or type an amount and choose a payment channel. It submits an
 * order and passes the returned payment text to the Alipay, WeChat or UnionPay SDK. Every request
 * is signed the same way: the request method sets the shared timestamp and Authorization fields,
 * and postMsg() then copies them into the map sent with the call, so the fields must be refreshed
 * just before postMsg() runs. chargetype, coinsId, specifiedAmount and paymentType are written by
 * the list, the amount field and the channel buttons, and read by orderSubmit(). A successful
 * payment reaches this screen through the Alipay handler, onActivityResult or an RxBus event, and
 * each of these calls getdata() to refresh the balance.
 */
package com.soldevex.zcmsjy.ui.main.me.acctount

import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.os.Handler
import android.os.Message
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.Toast

import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager

import com.alipay.sdk.app.PayTask
import com.hwangjr.rxbus.annotation.Subscribe
import com.hwangjr.rxbus.annotation.Tag
import com.tencent.mm.opensdk.modelpay.PayReq
import com.unionpay.UPPayAssistEx
import com.soldevex.zcmsjy.R
import com.soldevex.zcmsjy.base.BaseActivity
import com.soldevex.zcmsjy.data.bean.AccountCoinBean
import com.soldevex.zcmsjy.data.bean.BlanceAccountBean
import com.soldevex.zcmsjy.data.bean.CoinsChargeVo
import com.soldevex.zcmsjy.data.bean.AmountChargeVo
import com.soldevex.zcmsjy.data.bean.CreateChargeOrderBean
import com.soldevex.zcmsjy.data.remote.ApiService
import com.soldevex.zcmsjy.data.remote.retrofit.RetrofitWork
import com.soldevex.zcmsjy.manage.MyApplication
import com.soldevex.zcmsjy.ui.adpter.MyAcountListAdapter
import com.soldevex.zcmsjy.ui.listener.OnClickListener
import com.soldevex.zcmsjy.utils.AppUtils
import com.soldevex.zcmsjy.utils.Base64Util
import com.soldevex.zcmsjy.utils.HamcSha1Util
import com.soldevex.zcmsjy.utils.PayResult
import com.soldevex.zcmsjy.utils.ToastUtil

import kotlinx.android.synthetic.main.activity_my_acount.*

import org.json.JSONException
import org.json.JSONObject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class MyAcountActivity : BaseActivity() {

    /**
     * Rebuilt by each request method right before its call, as the encoded "token:signature" text
     * with newlines removed; only postMsg() reads it.
     */
    var Authorization = ""
    /**
     * Milliseconds since the epoch, as text. One assignment feeds both the signed sections string
     * and the Authorization-Timestamp entry, so the two always match within a request.
     */
    var timestamp = ""
    /**
     * Read once when the activity is constructed, so a token stored later is not seen by this
     * instance.
     */
    var token = AppUtils.getString("token", "")
    /**
     * Set when a package row is clicked and sent only while chargetype is 0.
     */
    var coinsId = ""    // 套餐充值id
    /**
     * Sent as typed, with no numeric check in this class; it is refreshed on every edit and again
     * when submit is tapped.
     */
    var specifiedAmount = ""    // 指定充值金额
    /**
     * Stays empty until a channel button is tapped; the alipay, wecat and bank buttons set "1",
     * "2" and "5", and submit refuses to run while it is empty.
     */
    var paymentType = ""
    /**
     * -1 means nothing chosen yet, 0 means a package row and 1 means a typed amount; with -1 the
     * when in orderSubmit() matches no branch, so no request is sent.
     */
    var chargetype = -1

    /**
     * Both requests are only enqueued here. Their responses cast mRecyclerView.adapter to
     * MyAcountListAdapter, which initRecyclerView() installs at the end of this method.
     */
    override fun initViews() {
        rechargeother()
        getdata()
        initToolBar()
        initRecyclerView()
    }
    private fun initToolBar() {
        ivBack.setOnClickListener {
            finish()
        }


        // The right-hand button label and the title text are set here and not in the layout.
        tvRightBtn.text = "交易明细"
        tvRightBtn.visibility = View.VISIBLE
        mTvTitle.text = "我的账户"

        tvRightBtn.setOnClickListener {
            startActivity(Intent(MyApplication.getContext(),TranctionDetailActivity::class.java))
        }


        // A tap on the amount field switches to custom-amount mode even before anything is typed,
        // and tells the adapter "etcharage" so it can redraw its rows.
        et_price.setOnClickListener {

            chargetype = 1
            specifiedAmount = et_price.text.toString()
            et_price.setTextColor(Color.parseColor("#FF8E00"))
            et_price.setHintTextColor(Color.parseColor("#FF8E00"))
            et_price.setBackgroundResource(R.drawable.et_underline_selected)

            (mRecyclerView.adapter as MyAcountListAdapter).type = "etcharage"
            (mRecyclerView.adapter as MyAcountListAdapter).notifyDataSetChanged()
        }

        // On the IME "next" action, focus moves to the nearest view below and the keyboard closes;
        // returning true consumes only that action, and every other action keeps its default
        // handling.
        et_price.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_NEXT) {

                // focusSearch returns null when no focusable view lies below, hence the safe call.
                val focusOut = v.focusSearch(View.FOCUS_DOWN)
                focusOut?.requestFocus(View.FOCUS_DOWN)
                AppUtils.hideInputBoard(MyApplication.getContext(), et_price)
                return@setOnEditorActionListener true
            }
            return@setOnEditorActionListener false
        }

        // All three callbacks repeat the same switch into custom-amount mode. beforeTextChanged
        // still sees the old text, but the other two run afterwards for the same edit. For
        // example, typing 5 after "10" stores "10" first and then "105", so the new text is what
        // remains.
        et_price.addTextChangedListener(object: TextWatcher{
            override fun afterTextChanged(s: Editable?) {

                chargetype = 1
                specifiedAmount = et_price.text.toString()
                et_price.setTextColor(Color.parseColor("#FF8E00"))
                et_price.setHintTextColor(Color.parseColor("#FF8E00"))
                et_price.setBackgroundResource(R.drawable.et_underline_selected)

                (mRecyclerView.adapter as MyAcountListAdapter).type = "etcharage"
                (mRecyclerView.adapter as MyAcountListAdapter).notifyDataSetChanged()

            }
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                chargetype = 1
                specifiedAmount = et_price.text.toString()
                et_price.setTextColor(Color.parseColor("#FF8E00"))
                et_price.setHintTextColor(Color.parseColor("#FF8E00"))
                et_price.setBackgroundResource(R.drawable.et_underline_selected)

                (mRecyclerView.adapter as MyAcountListAdapter).type = "etcharage"
                (mRecyclerView.adapter as MyAcountListAdapter).notifyDataSetChanged()

            }
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                chargetype = 1
                specifiedAmount = et_price.text.toString()
                et_price.setTextColor(Color.parseColor("#FF8E00"))
                et_price.setHintTextColor(Color.parseColor("#FF8E00"))
                et_price.setBackgroundResource(R.drawable.et_underline_selected)

                (mRecyclerView.adapter as MyAcountListAdapter).type = "etcharage"
                (mRecyclerView.adapter as MyAcountListAdapter).notifyDataSetChanged()

            }
        })


        // specifiedAmount is read again here so the latest text is used. The channel check comes
        // first, and orderSubmit() then picks the request from chargetype.
        tv_chrage_price.setOnClickListener {

            specifiedAmount = et_price.text.toString()

            if(paymentType.equals("")){
                ToastUtil.getInstance().showToast("请选择一种支付类型")
            }else{
                orderSubmit()
            }
        }

        // Each channel button sets its code and colours itself in the accent colour while greying
        // the other two, so the highlighted button is always the one whose code will be sent.
        tv_alipay.setOnClickListener {
            paymentType = "1"

            tv_alipay.setTextColor(Color.parseColor("#FF8E00"))
            tv_wecat.setTextColor(Color.parseColor("#666666"))
            tv_bank.setTextColor(Color.parseColor("#666666"))

        }
        tv_wecat.setOnClickListener {
            paymentType = "2"

            tv_alipay.setTextColor(Color.parseColor("#666666"))
            tv_wecat.setTextColor(Color.parseColor("#FF8E00"))
            tv_bank.setTextColor(Color.parseColor("#666666"))

        }
        tv_bank.setOnClickListener {
            paymentType = "5"

            tv_alipay.setTextColor(Color.parseColor("#666666"))
            tv_wecat.setTextColor(Color.parseColor("#666666"))
            tv_bank.setTextColor(Color.parseColor("#FF8E00"))


        }
    }

    /**
     * The adapter starts in "noselect" mode with an empty list, and rechargeother() fills it
     * later.
     */
    private fun initRecyclerView() {
        mRecyclerView.layoutManager = LinearLayoutManager(MyApplication.getContext())
        mRecyclerView.adapter = MyAcountListAdapter("noselect",ArrayList<Any>(), object : OnClickListener {
            // The adapter reports a package bean with type 1 and a row position with type 2; other
            // types are ignored.
            override fun click(type: Int, value: Any) {
                when (type) {
                    1 -> {
                        // Choosing a package sets chargetype to 0 and greys the amount field. Any
                        // typed text stays in specifiedAmount but is not sent until the field is
                        // touched or edited again, which sets chargetype back to 1.
                        var datebean = value as AccountCoinBean.DataBean
                        Log.i("test","price" + datebean.price)
                        coinsId = datebean.id.toString()
                        et_price.setTextColor(Color.parseColor("#888888"))
                        et_price.setHintTextColor(Color.parseColor("#888888"))
                        et_price.setBackgroundResource(R.drawable.et_underline_unselected)

                        chargetype = 0
                    }
                    2 -> {
                        // The position is stored on the adapter and followed by a full refresh, so
                        // the adapter can redraw which row is selected.
                        var position = value as Int

                        (mRecyclerView.adapter as MyAcountListAdapter).mposition = position
                        (mRecyclerView.adapter as MyAcountListAdapter).notifyDataSetChanged()
                    }
                }
            }
        })
        (mRecyclerView.itemAnimator as DefaultItemAnimator).setSupportsChangeAnimations(false)
    }

    /**
     * Fetches the recharge package list for the adapter. The signing steps here are the same in
     * getdata() and orderSubmit(); only the path literal differs.
     */
    private fun rechargeother() {

        timestamp = System.currentTimeMillis().toString()
        // The text to sign has three lines: device, timestamp and version name, for example
        // "android\n1234\nV".
        val sections = "android" + "\n" + timestamp + "\n" + AppUtils.getVersionName()
        val path = "/recharge/coins/list/other"
        // The path is signed together with sections, so each endpoint's signature differs. The !!
        // throws if getSignature returns null, and the result is lower-cased before use.
        val signature = HamcSha1Util.getSignature(sections, path)!!.toLowerCase()
        // For example, token "abc" and signature "d1" give the input "abc:d1".
        Authorization = Base64Util.base64Encode("$token:$signature", "UTF-8")
        //去掉换行符
        Authorization = Authorization.replace("\n", "")

        // postMsg() is evaluated here, so it captures the timestamp and Authorization that were
        // just set.
        RetrofitWork.getRetrofit().create(ApiService::class.java).rechargeother(postMsg()).enqueue(object : Callback<AccountCoinBean> {
            override fun onResponse(call: Call<AccountCoinBean>, response: Response<AccountCoinBean>) {

                val accountCoinBean = response.body()
                // Retrofit gives a null body for a non-2xx response, and then nothing at all
                // happens.
                if (accountCoinBean != null) {
                    if (accountCoinBean.event == "SUCCESS") {
                        // A non-empty describe is shown as a toast whether or not the event is
                        // SUCCESS.
                        if (accountCoinBean.describe != "") {
                            ToastUtil.getInstance().showToast(accountCoinBean.describe)
                        }
                        // The list is filled only if the view lookup still returns a view.
                        if(mRecyclerView != null){
                            (mRecyclerView.adapter as MyAcountListAdapter).setData(accountCoinBean.data, true)
                        }

                    } else {
                        if (accountCoinBean.describe != "") {
                            ToastUtil.getInstance().showToast(accountCoinBean.describe)
                        }
                    }
                }

            }

            // A network failure shows only a generic toast; the request is not retried.
            override fun onFailure(call: Call<AccountCoinBean>, t: Throwable) {
                Toast.makeText(MyApplication.getContext(), "未连接到主机", Toast.LENGTH_SHORT).show()
            }
        })
    }

    /**
     * Loads the balance, income and expenditure totals. It is called again after each successful
     * payment so the numbers refresh.
     */
    private fun getdata() {
        timestamp = System.currentTimeMillis().toString()
        val sections = "android" + "\n" + timestamp + "\n" + AppUtils.getVersionName()
        val path = "/user/balance/outline"
        val signature = HamcSha1Util.getSignature(sections, path)!!.toLowerCase()
        Authorization = Base64Util.base64Encode("$token:$signature", "UTF-8")
        //去掉换行符
        Authorization = Authorization.replace("\n", "")

        RetrofitWork.getRetrofit().create(ApiService::class.java).balanceOutline(postMsg()).enqueue(object : Callback<BlanceAccountBean> {
            override fun onResponse(call: Call<BlanceAccountBean>, response: Response<BlanceAccountBean>) {

                val accountBean = response.body()
                if (accountBean != null) {
                    if (accountBean.event == "SUCCESS") {
                        if (accountBean.describe != "") {
                            ToastUtil.getInstance().showToast(accountBean.describe)
                        }

                        // The values are shown as their toString() forms, with no formatting.
                        tv_balance.text = accountBean.data.balance.toString()
                        tv_charge_all.text = accountBean.data.income.toString()
                        tv_use_all.text = accountBean.data.expenditure.toString()

                    } else {
                        if (accountBean.describe != "") {
                            ToastUtil.getInstance().showToast(accountBean.describe)
                        }
                    }
                }

            }

            override fun onFailure(call: Call<BlanceAccountBean>, t: Throwable) {
                Toast.makeText(MyApplication.getContext(), "未连接到主机", Toast.LENGTH_SHORT).show()
            }
        })
    }

    /**
     * The two branches differ only in the endpoint and request body; their response handling is
     * identical, so any change to the parsing must be made in both.
     */
    private fun orderSubmit() {
        Log.i("asdasd",chargetype.toString())

        timestamp = System.currentTimeMillis().toString()
        val sections = "android" + "\n" + timestamp + "\n" + AppUtils.getVersionName()
        val path = "/user/recharge/order/submit"
        val signature = HamcSha1Util.getSignature(sections, path)!!.toLowerCase()
        Authorization = Base64Util.base64Encode("$token:$signature", "UTF-8")
        //去掉换行符
        Authorization = Authorization.replace("\n", "")

        when(chargetype){
            0 -> {
                // The package branch sends the package id and the channel code.
                RetrofitWork.getRetrofit().create(ApiService::class.java).orderSubmitCoins(postMsg(),CoinsChargeVo(coinsId, paymentType)).enqueue(object : Callback<CreateChargeOrderBean> {
                    override fun onResponse(call: Call<CreateChargeOrderBean>, response: Response<CreateChargeOrderBean>) {

                        val createChargeOrderBean = response.body()
                        if (createChargeOrderBean != null) {
                            if (createChargeOrderBean.event == "SUCCESS") {
                                // On SUCCESS, a non-empty describe is shown and no payment SDK is
                                // started; a payment launches only when describe is empty.
                                if (createChargeOrderBean.describe != "") {
                                    ToastUtil.getInstance().showToast(createChargeOrderBean.describe)
                                }else{
                                    Log.i("asdasd", createChargeOrderBean.data.toString())

                                    // The order data is turned into text and then cut apart by
                                    // searching for key names, so the keys below must appear
                                    // literally in that text.
                                    var chargepay = createChargeOrderBean.data.toString()
                                    // At most one of the three checks matches, because each
                                    // compares paymentType with a different code.
                                    if(paymentType.equals("1")) {

                                        if(chargepay != null) {
                                            // The slice starts just past "orderInfo=" (10
                                            // characters) and ends two characters before the end.
                                            // For example, with the key at index 2 in a
                                            // 30-character string, this is substring(12, 28).
                                            chargepay = chargepay.substring(chargepay.indexOf("orderInfo=") + 10, chargepay.length - 2)
                                            zfb(chargepay)
                                        }else{
                                            ToastUtil.getInstance().showToast("获取支付宝信息失败")
                                        }
                                        Log.i("asdasd", chargepay)
                                    }
                                    if(paymentType.equals("2")) {

                                        if(chargepay != null) {
                                            // The !! throws if the application returns no WeChat
                                            // API object.
                                            val api = MyApplication.getWXAPI()
                                            if (!api!!.isWXAppInstalled()) {
                                                showToastMsg(getString(R.string.no_wechat_tip))
                                                // This return leaves onResponse, so no pay request
                                                // is sent.
                                                return
                                            }

                                            val req = PayReq()

                                            // This slice is only logged; req.sign takes the longer
                                            // slice below.
                                            val sign = chargepay.substring(chargepay.indexOf("sign=") + 5, chargepay.indexOf("sign=") + 35)
                                            Log.i("asdasd", sign)
                                            // Each field starts just past its key and has a fixed
                                            // length. The lengths are 18 for appid, 10 for
                                            // partnerid, package and timestamp, 32 for noncestr
                                            // and sign, and 36 for prepayid. For example, "appid="
                                            // at index 40 gives substring(46, 64).
                                            val appid = chargepay.substring(chargepay.indexOf("appid=") + 6, chargepay.indexOf("appid=") + 24)
                                            req.appId = appid
                                            val partnerid = chargepay.substring(chargepay.indexOf("partnerid=") + 10, chargepay.indexOf("partnerid=") + 20)
                                            req.partnerId = partnerid
                                            val packageValue = chargepay.substring(chargepay.indexOf("package=") + 8, chargepay.indexOf("package=") + 18)
                                            req.packageValue = packageValue
                                            val noncestr = chargepay.substring(chargepay.indexOf("noncestr=") + 9, chargepay.indexOf("noncestr=") + 41)
                                            req.nonceStr = noncestr
                                            // This local timestamp shadows the field, so the
                                            // timestamp that postMsg() uses stays unchanged.
                                            val timestamp = chargepay.substring(chargepay.indexOf("timestamp=") + 10, chargepay.indexOf("timestamp=") + 20)
                                            req.timeStamp = timestamp
                                            val prepayid = chargepay.substring(chargepay.indexOf("prepayid=") + 9, chargepay.indexOf("prepayid=") + 45)
                                            req.prepayId = prepayid
                                            val sign1 = chargepay.substring(chargepay.indexOf("sign=") + 5, chargepay.indexOf("sign=") + 37)
                                            req.sign = sign1
                                            // No result comes back here; this screen reacts only
                                            // to the "wechatrepay" event handled in scrollTask().
                                            MyApplication.getWXAPI()!!.sendReq(req)

                                        }else{
                                            ToastUtil.getInstance().showToast("获取微信支付信息失败")
                                        }
                                    }
                                    if(paymentType.equals("5")){
                                        // tn keeps the whole text unless it is longer than 4
                                        // characters. In that case it is cut from just past "tn="
                                        // up to two characters before the end.
                                        var tn = chargepay

                                        if (chargepay != null) {
                                            if (chargepay.length > 4) {
                                                tn =  chargepay.substring(chargepay.indexOf("tn=") + 3, chargepay.length - 2)
                                            }
                                            // The UnionPay control reports its outcome through
                                            // onActivityResult().
                                            UPPayAssistEx.startPay(this@MyAcountActivity, null, null, tn, "00")
                                        }else{
                                            ToastUtil.getInstance().showToast("获取银行支付信息失败")
                                        }
                                    }
                                }
                            } else {
                                if (createChargeOrderBean.describe != "") {
                                    ToastUtil.getInstance().showToast(createChargeOrderBean.describe)
                                }
                            }
                        }

                    }

                    override fun onFailure(call: Call<CreateChargeOrderBean>, t: Throwable) {
                        Toast.makeText(MyApplication.getContext(), "未连接到主机", Toast.LENGTH_SHORT).show()
                    }
                })
            }
            1 -> {
                // The custom-amount branch sends the typed amount and the channel code; everything
                // after the request mirrors the package branch above.
                RetrofitWork.getRetrofit().create(ApiService::class.java).orderSubmitAmount(postMsg(),AmountChargeVo(specifiedAmount, paymentType)).enqueue(object : Callback<CreateChargeOrderBean> {
                    override fun onResponse(call: Call<CreateChargeOrderBean>, response: Response<CreateChargeOrderBean>) {

                        val createChargeOrderBean = response.body()
                        if (createChargeOrderBean != null) {
                            if (createChargeOrderBean.event == "SUCCESS") {
                                if (createChargeOrderBean.describe != "") {
                                    ToastUtil.getInstance().showToast(createChargeOrderBean.describe)
                                }else{
                                    Log.i("asdasd", createChargeOrderBean.data.toString())

                                    // The parsing and SDK launch below repeat the package branch
                                    // step for step.
                                    var chargepay = createChargeOrderBean.data.toString()
                                    if(paymentType.equals("1")) {

                                        if(chargepay != null) {
                                            chargepay = chargepay.substring(chargepay.indexOf("orderInfo=") + 10, chargepay.length - 2)
                                            zfb(chargepay)

                                        }else{
                                            ToastUtil.getInstance().showToast("获取支付宝信息失败")
                                        }
                                        Log.i("asdasd", chargepay)
                                    }
                                    if(paymentType.equals("2")) {

                                        if(chargepay != null) {
                                            val api = MyApplication.getWXAPI()
                                            if (!api!!.isWXAppInstalled()) {
                                                showToastMsg(getString(R.string.no_wechat_tip))
                                                return
                                            }
                                            val req = PayReq()

                                            val sign = chargepay.substring(chargepay.indexOf("sign=") + 5, chargepay.indexOf("sign=") + 35)
                                            Log.i("asdasd", sign)
                                            val appid = chargepay.substring(chargepay.indexOf("appid=") + 6, chargepay.indexOf("appid=") + 24)
                                            req.appId = appid
                                            val partnerid = chargepay.substring(chargepay.indexOf("partnerid=") + 10, chargepay.indexOf("partnerid=") + 20)
                                            req.partnerId = partnerid
                                            val packageValue = chargepay.substring(chargepay.indexOf("package=") + 8, chargepay.indexOf("package=") + 18)
                                            req.packageValue = packageValue
                                            val noncestr = chargepay.substring(chargepay.indexOf("noncestr=") + 9, chargepay.indexOf("noncestr=") + 41)
                                            req.nonceStr = noncestr
                                            val timestamp = chargepay.substring(chargepay.indexOf("timestamp=") + 10, chargepay.indexOf("timestamp=") + 20)
                                            req.timeStamp = timestamp
                                            val prepayid = chargepay.substring(chargepay.indexOf("prepayid=") + 9, chargepay.indexOf("prepayid=") + 45)
                                            req.prepayId = prepayid
                                            val sign1 = chargepay.substring(chargepay.indexOf("sign=") + 5, chargepay.indexOf("sign=") + 37)
                                            req.sign = sign1
                                            MyApplication.getWXAPI()!!.sendReq(req)
                                        }else{
                                            ToastUtil.getInstance().showToast("获取微信支付信息失败")
                                        }
                                    }
                                    if(paymentType.equals("5")){
                                        var tn = chargepay

                                        if (chargepay != null) {
                                            if (chargepay.length > 4) {
                                                tn =  chargepay.substring(chargepay.indexOf("tn=") + 3, chargepay.length - 2)
                                            }
                                            UPPayAssistEx.startPay(this@MyAcountActivity, null, null, tn, "00")
                                        }else{
                                            ToastUtil.getInstance().showToast("获取银行支付信息失败")
                                        }
                                    }
                                }
                            } else {
                                if (createChargeOrderBean.describe != "") {
                                    ToastUtil.getInstance().showToast(createChargeOrderBean.describe)
                                }
                            }
                        }

                    }

                    override fun onFailure(call: Call<CreateChargeOrderBean>, t: Throwable) {
                        Toast.makeText(MyApplication.getContext(), "未连接到主机", Toast.LENGTH_SHORT).show()
                    }
                })
            }


        }

    }


    /**
     * Handles the result of the UnionPay control. A null Intent returns early, so no dialog
     * appears.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (data == null) {
            return
        }
        var msg = ""
        /*
         * 支付控件返回字符串:success、fail、cancel 分别代表支付成功，支付失败，支付取消
         */
        val payResult = data.extras!!.getString("pay_result")
        // If the "pay_result" extra is missing, none of the three branches match, and the dialog
        // below shows an empty message.
        if (payResult.equals("success", ignoreCase = true)) {
            if (data.hasExtra("result_data")) {
                val result = data.extras!!.getString("result_data")
                // A malformed "result_data" is caught here, so the success toast and balance
                // refresh still run.
                try {
                    val resultJson = JSONObject(result)
                    val sign = resultJson.getString("sign")
                    val dataOrg = resultJson.getString("data")

                } catch (e: JSONException) {
                }

            }
            ToastUtil.getInstance().showToast("银行卡支付成功")
            // The balance is refreshed so the new total appears without leaving the screen.
            getdata()

            msg = "支付成功！"
        } else if (payResult.equals("fail", ignoreCase = true)) {

            msg = "支付失败！"

        } else if (payResult.equals("cancel", ignoreCase = true)) {

            msg = "支付取消"

        }
        // The dialog is shown for every non-null result, with the message chosen above; its only
        // button closes it.
        val builder = AlertDialog.Builder(this)
        builder.setTitle("支付结果通知")
        builder.setMessage(msg)
        builder.setInverseBackgroundForced(true)
        builder.setNegativeButton("确定", DialogInterface.OnClickListener { dialog, which -> dialog.dismiss() })
        builder.create().show()
    }

    /**
     * payV2 returns only when the Alipay flow finishes, so it runs on a new thread. The result map
     * is then posted to mHandler for the UI work.
     */
    private fun zfb(sign: String){


        val runnable = Runnable {
            // 构造PayTask 对象
            val alipay = PayTask(this@MyAcountActivity)
            // 调用支付接口，获取支付结果
            val result = alipay.payV2(sign, true)

            // what tags the message so handleMessage can recognise it, and obj carries the map
            // that payV2 returned.
            val msg = Message()
            msg.what = SDK_PAY_FLAG
            msg.obj = result
            mHandler.sendMessage(msg)
        }

        val payThread = Thread(runnable)
        payThread.start()
    }

    /**
     * The only message code that mHandler acts on.
     */
    private val SDK_PAY_FLAG = 1
    /**
     * The no-argument Handler binds to the looper of the thread that constructs the activity,
     * which is the main thread. That is where the toast and getdata() run.
     */
    private val mHandler: Handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                SDK_PAY_FLAG -> {
                    // The cast matches what zfb() places in msg.obj.
                    val payResult = PayResult(msg.obj as Map<String, String>)
                    val resultInfo = payResult.result
                    val resultStatus = payResult.resultStatus
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        ToastUtil.getInstance().showToast("支付宝支付成功")
                        Log.e("支付宝1回调",resultInfo + "&")
                        getdata()
                    } else {
                        Log.e("支付宝2回调",resultInfo + "&")
                    }
                }
            }
        }
    }

    /**
     * Receives RxBus string posts tagged "selecttype". Only "wechatrepay" shows a toast and
     * refreshes the balance; any other value is ignored.
     */
    @Subscribe(tags = [Tag("selecttype")])
    fun scrollTask(param: String) {

        when (param) {
            "wechatrepay" -> {
                ToastUtil.getInstance().showToast("微信支付成功")
                getdata()
            }
        }

    }

    /**
     * BaseActivity uses this id to inflate the screen whose views are referenced through the
     * synthetic imports.
     */
    override fun getViewLayoutId(): Int {
        return R.layout.activity_my_acount
    }


    /**
     * Builds the map passed as the first argument of every ApiService call in this class. It reads
     * Authorization and timestamp as they are when it is called, so each request method must
     * refresh them first. The device and language entries are fixed values.
     */
    private fun postMsg(): HashMap<String, String> {

        val postBodyMap: HashMap<String, String> = HashMap()
        postBodyMap["Authorization"] = Authorization
        postBodyMap["Authorization-Device"] = "android"
        postBodyMap["Authorization-Version"] = AppUtils.getVersionName()
        postBodyMap["Authorization-Timestamp"] = timestamp
        postBodyMap["Accept-Language"] = "zh-CN"

        return postBodyMap
    }

}
