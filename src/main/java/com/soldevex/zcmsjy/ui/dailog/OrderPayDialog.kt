/*
 * Shows a bottom-sheet dialog for paying one order with one of five payment methods. On creation
 * it inflates the layout, wires the method icons and buttons, and then fetches the account balance
 * for display. Tapping a method icon records a numeric paymentType. The pay button either opens a
 * password keypad dialog (for balance) or submits at once, and both paths end in paymentOrder.
 * Each request rebuilds the shared timestamp and authorization fields just before postMsg copies
 * them into headers, and a successful payment is reported to the caller through listener codes
 * before the dialog dismisses itself.
 */
package com.soldevex.zcmsjy.ui.dailog

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.constraintlayout.widget.ConstraintLayout

import com.soldevex.zcmsjy.R
import com.soldevex.zcmsjy.data.bean.BlanceBean
import com.soldevex.zcmsjy.data.bean.OrderPaymentVo
import com.soldevex.zcmsjy.data.bean.PayOrderIdBean
import com.soldevex.zcmsjy.data.remote.ApiService
import com.soldevex.zcmsjy.data.remote.retrofit.RetrofitWork
import com.soldevex.zcmsjy.manage.MyApplication
import com.soldevex.zcmsjy.ui.listener.OnClickListener
import com.soldevex.zcmsjy.ui.main.me.acctount.MyAcountActivity
import com.soldevex.zcmsjy.utils.AppUtils
import com.soldevex.zcmsjy.utils.Base64Util
import com.soldevex.zcmsjy.utils.HamcSha1Util
import com.soldevex.zcmsjy.utils.ToastUtil

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class OrderPayDialog(orderid: String, context: Activity,  themeResId: Int,listener: OnClickListener) : Dialog(context, themeResId) {
    var orderid: String = ""
    /**
     * Stays null until a method icon is tapped, and the pay button refuses to submit while it is
     * null; the icons set it to 0, 1, 2, 3 or 6.
     */
    var paymentType:Int?=null
    val listener: OnClickListener
    /**
     * Both authorization and timestamp are overwritten by every request just before postMsg reads
     * them, so they only hold the values of the most recent call.
     */
    var authorization: String = ""
    var timestamp: String = ""
    /**
     * Read once when the dialog object is constructed, so a token saved later is not picked up by
     * this instance.
     */
    var token: String = AppUtils.getString("token", "")
    /**
     * rsaKey and password stay empty until the password keypad dialog reports them, and they are
     * sent with every payment, including non-balance ones.
     */
    var rsaKey:String=""
    var password:String=""
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dailog_order_pay)
        initView()
        // The balance is requested asynchronously on every creation, so the label keeps its layout
        // text until the response arrives.
        getBalance()
    }

    private fun initView(){
        initDialog()
        initClickEvent()
    }
    private fun initClickEvent(){
        findViewById<TextView>(R.id.tv_cancel).setOnClickListener(View.OnClickListener {
            dismiss()
        })
        // All five icon handlers follow one pattern: mark the tapped icon selected, clear the
        // other four, and show the learning-card input only for the card method.
        findViewById<ImageView>(R.id.iv_ye).setOnClickListener(View.OnClickListener {
            findViewById<ConstraintLayout>(R.id.cl_learn_card_pay).visibility=View.GONE
            findViewById<ImageView>(R.id.iv_ye).setImageResource(R.drawable.ic_all_select)
            findViewById<ImageView>(R.id.iv_xxk).setImageResource(R.drawable.ic_all_noselect)
            findViewById<ImageView>(R.id.iv_alipay).setImageResource(R.drawable.ic_all_noselect)
            findViewById<ImageView>(R.id.iv_wecat).setImageResource(R.drawable.ic_all_noselect)
            findViewById<ImageView>(R.id.iv_bank_pay).setImageResource(R.drawable.ic_all_noselect)
            paymentType=0
        })
        findViewById<ImageView>(R.id.iv_xxk).setOnClickListener(View.OnClickListener {
            findViewById<ConstraintLayout>(R.id.cl_learn_card_pay).visibility=View.VISIBLE
            findViewById<ImageView>(R.id.iv_ye).setImageResource(R.drawable.ic_all_noselect)
            findViewById<ImageView>(R.id.iv_xxk).setImageResource(R.drawable.ic_all_select)
            findViewById<ImageView>(R.id.iv_alipay).setImageResource(R.drawable.ic_all_noselect)
            findViewById<ImageView>(R.id.iv_wecat).setImageResource(R.drawable.ic_all_noselect)
            findViewById<ImageView>(R.id.iv_bank_pay).setImageResource(R.drawable.ic_all_noselect)
            paymentType=1
        })
        findViewById<ImageView>(R.id.iv_alipay).setOnClickListener(View.OnClickListener {
            findViewById<ConstraintLayout>(R.id.cl_learn_card_pay).visibility=View.GONE
            findViewById<ImageView>(R.id.iv_ye).setImageResource(R.drawable.ic_all_noselect)
            findViewById<ImageView>(R.id.iv_xxk).setImageResource(R.drawable.ic_all_noselect)
            findViewById<ImageView>(R.id.iv_alipay).setImageResource(R.drawable.ic_all_select)
            findViewById<ImageView>(R.id.iv_wecat).setImageResource(R.drawable.ic_all_noselect)
            findViewById<ImageView>(R.id.iv_bank_pay).setImageResource(R.drawable.ic_all_noselect)
            paymentType=2
        })
        findViewById<ImageView>(R.id.iv_wecat).setOnClickListener(View.OnClickListener {
            findViewById<ConstraintLayout>(R.id.cl_learn_card_pay).visibility=View.GONE
            findViewById<ImageView>(R.id.iv_ye).setImageResource(R.drawable.ic_all_noselect)
            findViewById<ImageView>(R.id.iv_xxk).setImageResource(R.drawable.ic_all_noselect)
            findViewById<ImageView>(R.id.iv_alipay).setImageResource(R.drawable.ic_all_noselect)
            findViewById<ImageView>(R.id.iv_wecat).setImageResource(R.drawable.ic_all_select)
            findViewById<ImageView>(R.id.iv_bank_pay).setImageResource(R.drawable.ic_all_noselect)
            paymentType=3
        })
        findViewById<ImageView>(R.id.iv_bank_pay).setOnClickListener(View.OnClickListener {
            findViewById<ConstraintLayout>(R.id.cl_learn_card_pay).visibility=View.GONE
            findViewById<ImageView>(R.id.iv_ye).setImageResource(R.drawable.ic_all_noselect)
            findViewById<ImageView>(R.id.iv_xxk).setImageResource(R.drawable.ic_all_noselect)
            findViewById<ImageView>(R.id.iv_alipay).setImageResource(R.drawable.ic_all_noselect)
            findViewById<ImageView>(R.id.iv_wecat).setImageResource(R.drawable.ic_all_noselect)
            findViewById<ImageView>(R.id.iv_bank_pay).setImageResource(R.drawable.ic_all_select)
            // Bank card uses 6 rather than 4, and paymentOrder maps it back to listener code 4.
            paymentType=6
        })
        findViewById<TextView>(R.id.tv_order_pay).setOnClickListener(View.OnClickListener {
            if(paymentType==null){
                ToastUtil.getInstance().showToast("请选择一种支付方式")
                return@OnClickListener
            }
            // 0余额 1学习卡 2支付宝 3微信 6银行卡
            if(paymentType==0){
                // 余额支付
                val inputTraPwdBotKeyboardDialog = InputTraPwdBotKeyboardDialog(context, R.style.DialogStyle, object : OnClickListener {
                    // Code 1 carries the entered password and triggers submission, while code 2
                    // only stores rsaKey. The submitted rsaKey is whatever the field holds when
                    // code 1 arrives, so a code-2 callback only counts if it comes first.
                    override fun click(type: Int, content: Any) {
                        if (type == 1) {
                            password= content as String
                            paymentOrder(orderid)
                        } else if (type == 2) {
                            rsaKey = content as String
                        }
                    }
                })
                inputTraPwdBotKeyboardDialog.show()
            }else{
                // Methods other than balance submit directly, with password and rsaKey at their
                // current values, which are empty unless an earlier balance attempt set them.
                paymentOrder(orderid)
            }
        })
    }
    /**
     * Runs from onCreate after setContentView, and adjusts the window that the dialog owns.
     */
    private fun initDialog() {
        // 设置窗口出现的位置，此处是从底部弹出
        window!!.setGravity(Gravity.BOTTOM)
        // 设置窗口出现的动画
        window!!.setWindowAnimations(R.style.picker_view_slide_anim)
        // 设置点击外部是否可取消，此处设置可以被取消
        setCanceledOnTouchOutside(true)
        // 设置窗口边缘距离屏幕边缘距离
        window!!.decorView.setPadding(0, 0, 0, 0)
        val layoutParams = window!!.attributes
        // 设置窗口宽高，根据自己的需求修改大小
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT

        // Assigning the edited attributes back through the window applies the full-width,
        // content-height size.
        window!!.attributes = layoutParams
    }
    private fun getBalance() {
        // The signed text joins "android", the millisecond timestamp and the version name with
        // newlines, and the request path is passed alongside. The same timestamp string goes into
        // the Authorization-Timestamp header, so with timestamp "12345" both the signature and the
        // header use "12345".
        timestamp = System.currentTimeMillis().toString()
        var signature = HamcSha1Util.getSignature("android\n" + timestamp + "\n" + AppUtils.getVersionName(), "/user/balance")
        signature = signature.toLowerCase()
        // The header value is Base64 of "token:signature". Line breaks are stripped afterwards so
        // that a wrapped encoding cannot put newline characters into the header.
        authorization = Base64Util.base64Encode(token + ":" + signature, "UTF-8")
        authorization = authorization.replace("\n", "")
        val learnService = RetrofitWork.retrofit.create(ApiService::class.java)
        val call = learnService.balance(postMsg())
        call.enqueue(object : Callback<BlanceBean> {
            override fun onResponse(call: Call<BlanceBean>, response: Response<BlanceBean>) {
                val balanceBean = response.body()
                // A response without a parsed body ends silently, with no toast.
                if (response.body() == null) {
                    return
                }
                if (balanceBean!!.event == "SUCCESS") {
                    if (balanceBean.describe != "") {
                        ToastUtil.getInstance().showToast(balanceBean.describe)
                    }
                    // A non-empty describe is toasted on both success and failure, but only
                    // success updates the balance label.
                    findViewById<TextView>(R.id.tv_sy_ye).text = "可用金币"+balanceBean.data.balance
                } else {
                    if (balanceBean.describe != "") {
                        ToastUtil.getInstance().showToast(balanceBean.describe)
                    }
                }

            }
            override fun onFailure(call: Call<BlanceBean>, t: Throwable) {
                // A network failure only shows a toast and leaves the balance label unchanged.
                Toast.makeText(MyApplication.getContext(), "未连接到主机", Toast.LENGTH_SHORT).show()
            }
        })
    }
    internal fun paymentOrder(orderid: String) {
        ToastUtil.getInstance().showToast("正在提交...")
        timestamp = System.currentTimeMillis().toString()
        var signature = HamcSha1Util.getSignature("android\n" + timestamp + "\n" + AppUtils.getVersionName(), "/user/order/payment")
        signature = signature.toLowerCase()
        authorization = Base64Util.base64Encode(token + ":" + signature, "UTF-8")
        authorization = authorization.replace("\n", "")
        val learnService = RetrofitWork.retrofit.create(ApiService::class.java)
        // The learning-card id is read from the input at submit time for every method. Text typed
        // while the card method was selected is therefore still sent after switching to another
        // method.
        val call = learnService.orderPay(postMsg(),OrderPaymentVo(orderid,paymentType,findViewById<EditText>(R.id.et_learn_card_id).text.toString(),
            password, rsaKey))
        call.enqueue(object : Callback<PayOrderIdBean> {
            override fun onResponse(call: Call<PayOrderIdBean>, response: Response<PayOrderIdBean>) {
                val payBean = response.body()
                if (response.body() == null) {
                    return
                }
                if (payBean!!.event == "SUCCESS") {
                    if (payBean.describe != "") {
                        ToastUtil.getInstance().showToast(payBean.describe)
                    }
                    // For types 0 to 3 the listener code equals paymentType. The caller receives
                    // payBean.data converted with toString, so a null data arrives as "null".
                    if(paymentType!=null &&paymentType==0){
                        listener.click(0,payBean.data.toString())
                    }
                    if(paymentType!=null &&paymentType==1){
                        listener.click(1,payBean.data.toString())
                    }
                    if(paymentType!=null &&paymentType==2){
                        listener.click(2,payBean.data.toString())
                    }
                    if(paymentType!=null &&paymentType==3){
                        listener.click(3,payBean.data.toString())
                    }
                    if(paymentType!=null &&paymentType==6){
                        // Bank card payment type 6 is reported to the listener as code 4.
                        listener.click(4, payBean.data.toString())
                    }
                    // The dialog closes after any successful response, once the listener has run.
                    dismiss()
                } else {
                    if (payBean.describe != "") {
                        ToastUtil.getInstance().showToast(payBean.describe)
                        // Failure messages are matched by exact text. The insufficient-balance
                        // message opens the account screen and closes the dialog, while the
                        // missing-payment-password message sends listener code 5 with an empty
                        // string and leaves the dialog open. Any other wording only shows the
                        // toast.
                        if(payBean.describe=="金币余额不足"){
                            context.startActivity(Intent(MyApplication.getContext(),MyAcountActivity::class.java))
                            dismiss()
                        }
                        if(payBean.describe=="为保证虚拟财产交易安全，请先设置支付密码"){
                           listener.click(5,"")
                        }
                    }
                }

            }
            // A network failure shows a toast and keeps the dialog open, so the user can tap pay
            // again.
            override fun onFailure(call: Call<PayOrderIdBean>, t: Throwable) {
                ToastUtil.getInstance().showToast("未连到主机")
            }
        })
    }
    /**
     * Builds a fresh header map from the current authorization and timestamp fields, so callers
     * must refresh those fields first. The version header repeats the version name used in the
     * signature.
     */
    private fun postMsg(): Map<String, String> {
        val map = HashMap<String, String>()
        map["Authorization"] = authorization
        map["Authorization-Device"] = "android"
        map["Authorization-Version"] = AppUtils.getVersionName()
        map["Authorization-Timestamp"] = timestamp
        map["Accept-Language"] = "zh-CN"
        return map
    }


    /**
     * Runs after the property initializers, so the constructor's orderid replaces the empty
     * default, and listener gets its only assignment here.
     */
    init {
        this.orderid=orderid
        this.listener=listener
    }
}
