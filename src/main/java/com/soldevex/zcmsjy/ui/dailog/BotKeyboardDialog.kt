/*
 * Shows a bottom-anchored numeric keypad dialog that collects a six-digit payment password twice.
 * It encrypts the confirmed value with an RSA public key fetched from the server, then submits it
 * with the constructor's code to update the payment password. onCreate starts the public-key
 * request before wiring the keys, so the key can arrive while the user types. Digits go onto
 * mStack; numberClick copies a full stack into pwd in the first step (type 1) or pwdconfirm in the
 * second (type 2) and redraws six dot views. Both requests sign through the shared Authorization
 * and timestamp fields, which postMsg turns into headers.
 */
package com.soldevex.zcmsjy.ui.dailog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import com.soldevex.zcmsjy.R
import com.soldevex.zcmsjy.data.bean.PublicKeyBean
import com.soldevex.zcmsjy.data.bean.RegisterBean
import com.soldevex.zcmsjy.data.bean.UpPayPwdVo
import com.soldevex.zcmsjy.data.remote.ApiService
import com.soldevex.zcmsjy.data.remote.retrofit.RetrofitWork
import com.soldevex.zcmsjy.ui.listener.OnClickListener
import com.soldevex.zcmsjy.utils.AppUtils
import com.soldevex.zcmsjy.utils.Base64Util
import com.soldevex.zcmsjy.utils.HamcSha1Util
import com.soldevex.zcmsjy.utils.RSAUtil
import com.soldevex.zcmsjy.utils.ToastUtil
import java.util.HashMap
import java.util.Stack
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * code is passed unchanged as the first UpPayPwdVo argument, and context is force-unwrapped, so a
 * null context throws during construction. listener receives click(1, "") only after the server
 * reports SUCCESS for the update.
 */
class BotKeyboardDialog(val code:String,context: Context?, themeResId: Int,val listener: OnClickListener) : Dialog(context!!, themeResId) {
    /**
     * Holds the typed digits in entry order; iterating it runs from the first pushed digit to the
     * last, so pushes of 4, 0, 7 read back as "407". Its size alone drives how many dots are
     * shown.
     */
    private val mStack = Stack<Int>()
    companion object {
        /**
         * 6位密码位数
         */
        private var NUMBER_COUNT = 6
        private val PASSWORD_NUMBER_SYMBOL = "\u25CF"
    }

    /**
     * pwd is the first six-digit entry and pwdconfirm the second; each is either empty or exactly
     * six digits, because numberClick writes them only when the stack is full.
     */
    var pwd=""
    var pwdconfirm=""
    /**
     * 1 while the first entry is typed, 2 while it is confirmed; numberClick uses it to choose
     * whether a full stack goes into pwd or pwdconfirm.
     */
    var type=1
    /**
     * Authorization and timestamp are rebuilt just before each request and read by postMsg, so
     * they must be set before postMsg is called.
     */
    var Authorization = ""
    var timestamp = ""
    /**
     * Read once when the dialog is constructed; a token stored later is not seen by this instance.
     */
    var token = AppUtils.getString("token", "")
    /**
     * rsaKey and publicKey stay empty until getKey gets a SUCCESS response; rsaKey is later sent
     * alongside the encrypted password.
     */
    var rsaKey=""
    var publicKey=""
    /**
     * Holds the RSA-encrypted pwdconfirm set by the confirm button; updatePayPwd sends it.
     */
    var password=""
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout must be set before initView, whose findViewById calls need these views;
        // getKey touches no views and only starts the network request.
        setContentView(R.layout.dailog_keyboard)
        getKey()
        initView()
    }

    private fun initView() {
        initDialog()

        // mStack is empty when onCreate runs, so normally this first branch hides all six dots;
        // the other branches mirror the redraw at the end of numberClick.
        if (mStack.size == 0) {
            findViewById<TextView>(R.id.pw1).visibility = View.INVISIBLE
            findViewById<TextView>(R.id.pw2).visibility = View.INVISIBLE
            findViewById<TextView>(R.id.pw3).visibility = View.INVISIBLE
            findViewById<TextView>(R.id.pw4).visibility = View.INVISIBLE
            findViewById<TextView>(R.id.pw5).visibility = View.INVISIBLE
            findViewById<TextView>(R.id.pw6).visibility = View.INVISIBLE
        } else if (mStack.size == 1) {
            findViewById<TextView>(R.id.pw1).visibility = View.VISIBLE
            findViewById<TextView>(R.id.pw2).visibility = View.INVISIBLE
            findViewById<TextView>(R.id.pw3).visibility = View.INVISIBLE
            findViewById<TextView>(R.id.pw4).visibility = View.INVISIBLE
            findViewById<TextView>(R.id.pw5).visibility = View.INVISIBLE
            findViewById<TextView>(R.id.pw6).visibility = View.INVISIBLE
        } else if (mStack.size == 2) {
            findViewById<TextView>(R.id.pw1).visibility = View.VISIBLE
            findViewById<TextView>(R.id.pw2).visibility = View.VISIBLE
            findViewById<TextView>(R.id.pw3).visibility = View.INVISIBLE
            findViewById<TextView>(R.id.pw4).visibility = View.INVISIBLE
            findViewById<TextView>(R.id.pw5).visibility = View.INVISIBLE
            findViewById<TextView>(R.id.pw6).visibility = View.INVISIBLE
        } else if (mStack.size == 3) {
            findViewById<TextView>(R.id.pw1).visibility = View.VISIBLE
            findViewById<TextView>(R.id.pw2).visibility = View.VISIBLE
            findViewById<TextView>(R.id.pw3).visibility = View.VISIBLE
            findViewById<TextView>(R.id.pw4).visibility = View.INVISIBLE
            findViewById<TextView>(R.id.pw5).visibility = View.INVISIBLE
            findViewById<TextView>(R.id.pw6).visibility = View.INVISIBLE
        } else if (mStack.size == 4) {
            findViewById<TextView>(R.id.pw1).visibility = View.VISIBLE
            findViewById<TextView>(R.id.pw2).visibility = View.VISIBLE
            findViewById<TextView>(R.id.pw3).visibility = View.VISIBLE
            findViewById<TextView>(R.id.pw4).visibility = View.VISIBLE
            findViewById<TextView>(R.id.pw5).visibility = View.INVISIBLE
            findViewById<TextView>(R.id.pw6).visibility = View.INVISIBLE
        } else if (mStack.size == 5) {
            findViewById<TextView>(R.id.pw1).visibility = View.VISIBLE
            findViewById<TextView>(R.id.pw2).visibility = View.VISIBLE
            findViewById<TextView>(R.id.pw3).visibility = View.VISIBLE
            findViewById<TextView>(R.id.pw4).visibility = View.VISIBLE
            findViewById<TextView>(R.id.pw5).visibility = View.VISIBLE
            findViewById<TextView>(R.id.pw6).visibility = View.INVISIBLE
        } else if (mStack.size == 6) {
            findViewById<TextView>(R.id.pw1).visibility = View.VISIBLE
            findViewById<TextView>(R.id.pw2).visibility = View.VISIBLE
            findViewById<TextView>(R.id.pw3).visibility = View.VISIBLE
            findViewById<TextView>(R.id.pw4).visibility = View.VISIBLE
            findViewById<TextView>(R.id.pw5).visibility = View.VISIBLE
            findViewById<TextView>(R.id.pw6).visibility = View.VISIBLE
        }else{
            findViewById<TextView>(R.id.pw1).visibility = View.VISIBLE
            findViewById<TextView>(R.id.pw2).visibility = View.VISIBLE
            findViewById<TextView>(R.id.pw3).visibility = View.VISIBLE
            findViewById<TextView>(R.id.pw4).visibility = View.VISIBLE
            findViewById<TextView>(R.id.pw5).visibility = View.VISIBLE
            findViewById<TextView>(R.id.pw6).visibility = View.VISIBLE
        }
    }


    /**
     * 初始化键盘界面
     */
    private fun initDialog() {
        // The dialog window exists once setContentView has run, which is why the force-unwraps
        // here hold.
        window!!.setGravity(Gravity.BOTTOM)
        //设置窗口弹出动画
        window!!.setWindowAnimations(R.style.picker_view_slide_anim)
        //点击空白可以取消
        setCanceledOnTouchOutside(true)
        // Zero decor padding together with a MATCH_PARENT width lets the keypad span the full
        // screen width; the attributes object must be assigned back to the window for the size
        // change to apply.
        window!!.decorView.setPadding(0, 0, 0, 0)
        val lp = window!!.attributes
        //设置键盘宽度为全屏
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT
        window!!.attributes = lp

        // Each digit key ignores taps once NUMBER_COUNT digits are held, so the stack never grows
        // past six through the keypad; numberClick itself performs no length check.
        findViewById<TextView>(R.id.tv0).setOnClickListener(object:View.OnClickListener{
            override fun onClick(v: View?) {
                if (mStack.size >= NUMBER_COUNT) {
                    return
                }
                numberClick(0) }
        })
        findViewById<TextView>(R.id.tv1).setOnClickListener(object:View.OnClickListener{
            override fun onClick(v: View?) {
                if (mStack.size >= NUMBER_COUNT) {
                    return
                }
                numberClick(1) }
        })
        findViewById<TextView>(R.id.tv2).setOnClickListener(object:View.OnClickListener{
            override fun onClick(v: View?) {
                if (mStack.size >= NUMBER_COUNT) {
                    return
                }
                numberClick(2) }
        })
        findViewById<TextView>(R.id.tv3).setOnClickListener(object:View.OnClickListener{
            override fun onClick(v: View?) {
                if (mStack.size >= NUMBER_COUNT) {
                    return
                }
                numberClick(3) }
        })
        findViewById<TextView>(R.id.tv4).setOnClickListener(object:View.OnClickListener{
            override fun onClick(v: View?) {
                if (mStack.size >= NUMBER_COUNT) {
                    return
                }
                numberClick(4) }
        })
        findViewById<TextView>(R.id.tv5).setOnClickListener(object:View.OnClickListener{
            override fun onClick(v: View?) {
                if (mStack.size >= NUMBER_COUNT) {
                    return
                }
                numberClick(5) }
        })
        findViewById<TextView>(R.id.tv6).setOnClickListener(object:View.OnClickListener{
            override fun onClick(v: View?) {
                if (mStack.size >= NUMBER_COUNT) {
                    return
                }
                numberClick(6) }
        })
        findViewById<TextView>(R.id.tv7).setOnClickListener(object:View.OnClickListener{
            override fun onClick(v: View?) {
                if (mStack.size >= NUMBER_COUNT) {
                    return
                }
                numberClick(7) }
        })
        findViewById<TextView>(R.id.tv8).setOnClickListener(object:View.OnClickListener{
            override fun onClick(v: View?) {
                if (mStack.size >= NUMBER_COUNT) {
                    return
                }
                numberClick(8) }
        })
        findViewById<TextView>(R.id.tv9).setOnClickListener(object:View.OnClickListener{
            override fun onClick(v: View?) {
                if (mStack.size >= NUMBER_COUNT) {
                    return
                }
                numberClick(9) }
        })
        // The delete key sends 11, which numberClick routes to deleteNumber; that method already
        // returns on an empty stack, so no guard is needed here.
        findViewById<RelativeLayout>(R.id.relat_del).setOnClickListener(object:View.OnClickListener{
            override fun onClick(v: View?) {
                numberClick(11) }
        })
        // The confirm button drives both steps. For example, after typing 123456 in step 1 it
        // switches to step 2 with an empty stack. Typing 123456 again and confirming encrypts and
        // submits. Typing 654321 instead resets everything to step 1.
        findViewById<TextView>(R.id.tv_clean).setOnClickListener(object:View.OnClickListener{
            override fun onClick(v: View?) {
                // Requires a full six digits in either step, so pwd or pwdconfirm has just been
                // written from the current stack before it is used below.
                if(mStack.size<NUMBER_COUNT){
                    ToastUtil.getInstance().showToast("设置的密码不能少于6位")
                    return
                }
                // type is set to 2 before numberClick(12) clears the stack. With the stack then
                // empty, numberClick writes neither string, so pwd keeps the first entry.
                if(type==1){
                    findViewById<TextView>(R.id.tv_title).text = "确认支付密码"
                    findViewById<TextView>(R.id.tv_clean).text = "确认"
                    type=2
                    numberClick(12)
                    Log.i("pwd1",pwd.length.toString())
                }else{
                    // On a mismatch both strings and the stack are cleared and the labels return
                    // to step 1, so the user starts over from the first entry.
                    if(!pwd.equals(pwdconfirm)){
                        ToastUtil.getInstance().showToast("设置的密码不一致，请重新设置")
                        type=1
                        findViewById<TextView>(R.id.tv_title).text = "设置支付密码"
                        findViewById<TextView>(R.id.tv_clean).text = "确认"
                        pwd=""
                        pwdconfirm=""
                        numberClick(12)
                        return
                    }
                 // publicKey is filled in asynchronously by getKey(). If the user submits before
                 // that response arrives, or it failed, encryption fails and nothing is sent.
                 password=   RSAUtil.encryptByPublic(pwdconfirm, publicKey) ?: return ToastUtil.getInstance().showToast("未连接到主机")
                    // Reached only when encryption returned a value, so password here always holds
                    // the encrypted pwdconfirm.
                    updatePayPwd()
                }
            }
        })



    }
    /**
     * Codes 0 to 9 push a digit, 11 removes the last one and 12 clears the stack. Code 12 is
     * checked first and is greater than 9, so it never pushes anything. After the change, a full
     * stack is copied into the string for the current step, and the dots are redrawn.
     */
    fun numberClick(num: Int) {

        if(num==12){
            clearnNumber()
        }
        if (num <= 9) {
            mStack.push(num)
        } else if (num == 11) {
            deleteNumber()
        }
        var builder = StringBuilder()
        for ( integer in mStack) {
            builder.append(integer)
        }
        Log.i("pwd：", builder.length.toString())
        // Only a full stack is copied. If the user deletes a digit after reaching six, the old
        // value stays until six digits are typed again, which overwrites it; the confirm button's
        // size check means the compared value is always the latest one.
        if(type==2){
            if (mStack.size == NUMBER_COUNT) {
                val builder = StringBuilder()
                for ( integer in mStack) {
                    builder.append(integer)
                }
                Log.i("pwd：", builder.length.toString())
                pwdconfirm=builder.toString()
            }
        }
        if(type==1){
            if (mStack.size == NUMBER_COUNT) {
                val builder = StringBuilder()
                for ( integer in mStack) {
                    builder.append(integer)
                }
                Log.i("pwd：", builder.length.toString())
                pwd=builder.toString()
            }
        }

        // Dot n is visible when the stack holds at least n digits. For example, size 3 shows pw1
        // to pw3 and hides pw4 to pw6; INVISIBLE keeps their space, so the row does not shift. The
        // final else covers any size above six.
        if (mStack.size == 0) {
            findViewById<TextView>(R.id.pw1).visibility = View.INVISIBLE
            findViewById<TextView>(R.id.pw2).visibility = View.INVISIBLE
            findViewById<TextView>(R.id.pw3).visibility = View.INVISIBLE
            findViewById<TextView>(R.id.pw4).visibility = View.INVISIBLE
            findViewById<TextView>(R.id.pw5).visibility = View.INVISIBLE
            findViewById<TextView>(R.id.pw6).visibility = View.INVISIBLE
        } else if (mStack.size == 1) {
            findViewById<TextView>(R.id.pw1).visibility = View.VISIBLE
            findViewById<TextView>(R.id.pw2).visibility = View.INVISIBLE
            findViewById<TextView>(R.id.pw3).visibility = View.INVISIBLE
            findViewById<TextView>(R.id.pw4).visibility = View.INVISIBLE
            findViewById<TextView>(R.id.pw5).visibility = View.INVISIBLE
            findViewById<TextView>(R.id.pw6).visibility = View.INVISIBLE
        } else if (mStack.size == 2) {
            findViewById<TextView>(R.id.pw1).visibility = View.VISIBLE
            findViewById<TextView>(R.id.pw2).visibility = View.VISIBLE
            findViewById<TextView>(R.id.pw3).visibility = View.INVISIBLE
            findViewById<TextView>(R.id.pw4).visibility = View.INVISIBLE
            findViewById<TextView>(R.id.pw5).visibility = View.INVISIBLE
            findViewById<TextView>(R.id.pw6).visibility = View.INVISIBLE
        } else if (mStack.size == 3) {
            findViewById<TextView>(R.id.pw1).visibility = View.VISIBLE
            findViewById<TextView>(R.id.pw2).visibility = View.VISIBLE
            findViewById<TextView>(R.id.pw3).visibility = View.VISIBLE
            findViewById<TextView>(R.id.pw4).visibility = View.INVISIBLE
            findViewById<TextView>(R.id.pw5).visibility = View.INVISIBLE
            findViewById<TextView>(R.id.pw6).visibility = View.INVISIBLE
        } else if (mStack.size == 4) {
            findViewById<TextView>(R.id.pw1).visibility = View.VISIBLE
            findViewById<TextView>(R.id.pw2).visibility = View.VISIBLE
            findViewById<TextView>(R.id.pw3).visibility = View.VISIBLE
            findViewById<TextView>(R.id.pw4).visibility = View.VISIBLE
            findViewById<TextView>(R.id.pw5).visibility = View.INVISIBLE
            findViewById<TextView>(R.id.pw6).visibility = View.INVISIBLE
        } else if (mStack.size == 5) {
            findViewById<TextView>(R.id.pw1).visibility = View.VISIBLE
            findViewById<TextView>(R.id.pw2).visibility = View.VISIBLE
            findViewById<TextView>(R.id.pw3).visibility = View.VISIBLE
            findViewById<TextView>(R.id.pw4).visibility = View.VISIBLE
            findViewById<TextView>(R.id.pw5).visibility = View.VISIBLE
            findViewById<TextView>(R.id.pw6).visibility = View.INVISIBLE
        } else if (mStack.size == 6) {
            findViewById<TextView>(R.id.pw1).visibility = View.VISIBLE
            findViewById<TextView>(R.id.pw2).visibility = View.VISIBLE
            findViewById<TextView>(R.id.pw3).visibility = View.VISIBLE
            findViewById<TextView>(R.id.pw4).visibility = View.VISIBLE
            findViewById<TextView>(R.id.pw5).visibility = View.VISIBLE
            findViewById<TextView>(R.id.pw6).visibility = View.VISIBLE
        }else{
            findViewById<TextView>(R.id.pw1).visibility = View.VISIBLE
            findViewById<TextView>(R.id.pw2).visibility = View.VISIBLE
            findViewById<TextView>(R.id.pw3).visibility = View.VISIBLE
            findViewById<TextView>(R.id.pw4).visibility = View.VISIBLE
            findViewById<TextView>(R.id.pw5).visibility = View.VISIBLE
            findViewById<TextView>(R.id.pw6).visibility = View.VISIBLE
        }
    }

    /**
     * 清空密码
     */
    fun clearnNumber() {
        // Only empties the stack; callers reset pwd and pwdconfirm themselves when they need to.
        mStack.clear()
    }

    /**
     * 删除一位密码
     */
    fun deleteNumber() {
        // Returning on an empty stack keeps pop from throwing EmptyStackException when delete is
        // tapped with nothing entered.
        if (mStack.empty()) {
            return
        }
        if (mStack.size > NUMBER_COUNT) {
            return
        }
        mStack.pop()
    }
    /**
     * Signs a request for the public-key path and sends it asynchronously; onCreate does not wait
     * for it, so publicKey may still be empty when the confirm button is pressed.
     */
    private fun getKey() {
        timestamp = System.currentTimeMillis().toString()
        // With timestamp "123" and version "1.0", the signed text is "android\n123\n1.0"; the
        // empty-string pieces add nothing.
        val sign = "android" + "\n" + "" + timestamp + "\n" + AppUtils.getVersionName()
        val mac = HamcSha1Util.getSignature(sign, "/user/payment_password/public_key")
        // The lowercased signature is joined to the token as "token:signature", Base64-encoded,
        // and stripped of newlines so the header value stays on one line.
        val signature = mac.toLowerCase()
        val colonSignature = "" + ":" + signature
        Authorization = Base64Util.base64Encode(token + colonSignature, "UTF-8")
        Authorization = Authorization.replace("\n", "")


        val api = RetrofitWork.retrofit.create(ApiService::class.java)
        // postMsg reads Authorization and timestamp here, so they must be computed above before
        // this call.
        api.getPublicKey(postMsg()).enqueue(object : Callback<PublicKeyBean> {
            override fun onResponse(call: Call<PublicKeyBean>, response: Response<PublicKeyBean>) {
                val body = response.body()

                if (body != null) {

                    // Keys are stored only on SUCCESS; any other event shows describe if it is
                    // non-empty. A null body, such as on an error status, is ignored silently and
                    // leaves the keys empty.
                    if (body.event.equals("SUCCESS")) {
                        Log.i("SUCCESS", body.data.publicKey)
                        Log.i("SUCCESS","密码加密后："+password)
                        rsaKey=body.data.rsaKey
                        publicKey=body.data.publicKey
                    } else if (!body.describe.equals("")) {

                        ToastUtil.getInstance().showToast(body.describe)
                    }
                }
            }

            // A network failure only shows a toast, and publicKey stays empty for the rest of the
            // dialog's life.
            override fun onFailure(call: Call<PublicKeyBean>, t: Throwable) {
                Toast.makeText(getContext(), "未连接到主机", Toast.LENGTH_SHORT).show()
            }
        })

    }


    /**
     * Signs in the same way as getKey but over the update path with a fresh timestamp. It sends
     * code, the encrypted password and the rsaKey from getKey.
     */
    private fun updatePayPwd() {


        Log.i("aass",UpPayPwdVo(code!!,password!!,rsaKey).toString())
        timestamp = System.currentTimeMillis().toString()
        val sign = "android" + "\n" + "" + timestamp + "\n" + AppUtils.getVersionName()
        val mac = HamcSha1Util.getSignature(sign, "/user/payment_password/update")
        val signature = mac.toLowerCase()
        val colonSignature = "" + ":" + signature
        Authorization = Base64Util.base64Encode(token + colonSignature, "UTF-8")
        Authorization = Authorization.replace("\n", "")


        val api = RetrofitWork.retrofit.create(ApiService::class.java)
        api.UpdatePayPwd(postMsg(), UpPayPwdVo(code!!,password!!,rsaKey)).enqueue(object : Callback<RegisterBean> {
            override fun onResponse(call: Call<RegisterBean>, response: Response<RegisterBean>) {
                val body = response.body()

                if (body != null) {
                    // Whenever data is present and not "[]", a non-empty describe is shown
                    // regardless of event.
                    if (body.data != null && !body.data.toString()
                            .equals("") && !body.data.toString().equals("[]")
                    ) {
                        if (!body.describe.equals("")) {
                            ToastUtil.getInstance().showToast(body.describe)
                        }
                    }

                    // On SUCCESS the caller is told through listener.click(1, "") and the dialog
                    // closes. On any other result the dialog stays in step 2 with a full stack, so
                    // pressing confirm again encrypts and resends the same entry.
                    if (body.event.equals("SUCCESS")) {
                        if (!body.describe.equals("")) {
                            ToastUtil.getInstance().showToast(body.describe)
                        }else{
                            ToastUtil.getInstance().showToast("支付密码设置成功")
                        }
                       listener.click(1,"")
                       dismiss()
                    } else if (!body.describe.equals("")) {

                        ToastUtil.getInstance().showToast(body.describe)
                        Log.i("aass",body.describe)
                    }
                }
            }

            // A failed call leaves the dialog open in its current state, so the user can press
            // confirm again to retry.
            override fun onFailure(call: Call<RegisterBean>, t: Throwable) {
                Toast.makeText(getContext(), "未连接到主机", Toast.LENGTH_SHORT).show()
            }
        })

    }

    /**
     * Builds a new header map on every call from the current Authorization and timestamp, with the
     * device fixed to "android" and the language to "zh-CN".
     */
    private fun postMsg(): Map<String, String> {
        val headers = HashMap<String, String>()
        headers["Authorization"] = Authorization
        headers["Authorization-Device"] = "android"
        headers["Authorization-Version"] = AppUtils.getVersionName()
        headers["Authorization-Timestamp"] = timestamp
        headers["Accept-Language"]="zh-CN"

        return headers
    }

}
