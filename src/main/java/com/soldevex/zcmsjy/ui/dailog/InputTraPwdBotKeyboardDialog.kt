/*
 * Presents a bottom-aligned numeric keypad that collects a six-digit payment PIN, shows one dot
 * per digit entered, and hands the caller only an RSA-encrypted form of the PIN. On creation the
 * dialog sends a signed request for a public key. The asynchronous callback stores that key and
 * passes the accompanying rsaKey to the listener with code 2. Digit keys push onto mStack, and
 * numberClick rebuilds pwd and redraws the dots. The confirm button encrypts pwd with the stored
 * key, reports the ciphertext with code 1 and dismisses the dialog.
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
import com.soldevex.zcmsjy.data.remote.ApiService
import com.soldevex.zcmsjy.data.remote.retrofit.RetrofitWork
import com.soldevex.zcmsjy.ui.listener.OnClickListener
import com.soldevex.zcmsjy.utils.AppUtils
import com.soldevex.zcmsjy.utils.Base64Util
import com.soldevex.zcmsjy.utils.HamcSha1Util
import com.soldevex.zcmsjy.utils.RSAUtil
import com.soldevex.zcmsjy.utils.ToastUtil
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.util.HashMap
import java.util.Locale
import java.util.Stack

/**
 * The listener gets two kinds of events, told apart by the first argument: 2 carries the server's
 * rsaKey and 1 carries the encrypted PIN. A null context fails at construction because of the
 * non-null assertion.
 */
class InputTraPwdBotKeyboardDialog(context: Context?, themeResId: Int, val listener: OnClickListener) :
    Dialog(context!!, themeResId) {
    /**
     * Holds the entered digits in press order. Iterating a java.util.Stack walks from bottom to
     * top, so the first digit pressed is appended first.
     */
    private val mStack = Stack<Int>()
    /**
     * Set only when the stack reaches exactly NUMBER_COUNT digits; for example, pressing
     * 1,2,3,4,5,6 gives "123456". After a clear it keeps its old value, but confirm stays blocked
     * until six new digits overwrite it.
     */
    var pwd: String = ""
    /**
     * Computed in getKey before the request is built, because postMsg reads it into the request
     * headers.
     */
    var Authorization = ""
    /**
     * Kept as a field so that the header sent by postMsg carries the same timestamp that went into
     * the signature.
     */
    var timestamp: String = ""
    /**
     * Read once, when the dialog is constructed; an empty string is used if nothing is stored.
     */
    var token = AppUtils.getString("token", "")
    var rsaKey: String = ""
    /**
     * Stays empty until a SUCCESS response arrives; the confirm handler encrypts with whatever it
     * holds at click time.
     */
    var publicKey: String = ""
    var password: String = ""
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout must be set before initView, because every findViewById call there is
        // asserted non-null.
        this.setContentView(R.layout.dailog_keyboard_trd_pwd)
        // Starts the key request first, so that the network round trip overlaps with view setup.
        getKey()
        initView()
    }

    private fun initView() {
        initDialog()
        // Shows the first n of the six dot views, where n is the stack size. Sizes above six show
        // all six.
        if (mStack.size == 0) {
            findViewById<TextView?>(R.id.pw1)!!.visibility = View.INVISIBLE
            findViewById<TextView?>(R.id.pw2)!!.visibility = View.INVISIBLE
            findViewById<TextView?>(R.id.pw3)!!.visibility = View.INVISIBLE
            findViewById<TextView?>(R.id.pw4)!!.visibility = View.INVISIBLE
            findViewById<TextView?>(R.id.pw5)!!.visibility = View.INVISIBLE
            findViewById<TextView?>(R.id.pw6)!!.visibility = View.INVISIBLE
        } else if (mStack.size == 1) {
            findViewById<TextView?>(R.id.pw1)!!.visibility = View.VISIBLE
            findViewById<TextView?>(R.id.pw2)!!.visibility = View.INVISIBLE
            findViewById<TextView?>(R.id.pw3)!!.visibility = View.INVISIBLE
            findViewById<TextView?>(R.id.pw4)!!.visibility = View.INVISIBLE
            findViewById<TextView?>(R.id.pw5)!!.visibility = View.INVISIBLE
            findViewById<TextView?>(R.id.pw6)!!.visibility = View.INVISIBLE
        } else if (mStack.size == 2) {
            findViewById<TextView?>(R.id.pw1)!!.visibility = View.VISIBLE
            findViewById<TextView?>(R.id.pw2)!!.visibility = View.VISIBLE
            findViewById<TextView?>(R.id.pw3)!!.visibility = View.INVISIBLE
            findViewById<TextView?>(R.id.pw4)!!.visibility = View.INVISIBLE
            findViewById<TextView?>(R.id.pw5)!!.visibility = View.INVISIBLE
            findViewById<TextView?>(R.id.pw6)!!.visibility = View.INVISIBLE
        } else if (mStack.size == 3) {
            findViewById<TextView?>(R.id.pw1)!!.visibility = View.VISIBLE
            findViewById<TextView?>(R.id.pw2)!!.visibility = View.VISIBLE
            findViewById<TextView?>(R.id.pw3)!!.visibility = View.VISIBLE
            findViewById<TextView?>(R.id.pw4)!!.visibility = View.INVISIBLE
            findViewById<TextView?>(R.id.pw5)!!.visibility = View.INVISIBLE
            findViewById<TextView?>(R.id.pw6)!!.visibility = View.INVISIBLE
        } else if (mStack.size == 4) {
            findViewById<TextView?>(R.id.pw1)!!.visibility = View.VISIBLE
            findViewById<TextView?>(R.id.pw2)!!.visibility = View.VISIBLE
            findViewById<TextView?>(R.id.pw3)!!.visibility = View.VISIBLE
            findViewById<TextView?>(R.id.pw4)!!.visibility = View.VISIBLE
            findViewById<TextView?>(R.id.pw5)!!.visibility = View.INVISIBLE
            findViewById<TextView?>(R.id.pw6)!!.visibility = View.INVISIBLE
        } else if (mStack.size == 5) {
            findViewById<TextView?>(R.id.pw1)!!.visibility = View.VISIBLE
            findViewById<TextView?>(R.id.pw2)!!.visibility = View.VISIBLE
            findViewById<TextView?>(R.id.pw3)!!.visibility = View.VISIBLE
            findViewById<TextView?>(R.id.pw4)!!.visibility = View.VISIBLE
            findViewById<TextView?>(R.id.pw5)!!.visibility = View.VISIBLE
            findViewById<TextView?>(R.id.pw6)!!.visibility = View.INVISIBLE
        } else if (mStack.size == 6) {
            findViewById<TextView?>(R.id.pw1)!!.visibility = View.VISIBLE
            findViewById<TextView?>(R.id.pw2)!!.visibility = View.VISIBLE
            findViewById<TextView?>(R.id.pw3)!!.visibility = View.VISIBLE
            findViewById<TextView?>(R.id.pw4)!!.visibility = View.VISIBLE
            findViewById<TextView?>(R.id.pw5)!!.visibility = View.VISIBLE
            findViewById<TextView?>(R.id.pw6)!!.visibility = View.VISIBLE
        } else {
            findViewById<TextView?>(R.id.pw1)!!.visibility = View.VISIBLE
            findViewById<TextView?>(R.id.pw2)!!.visibility = View.VISIBLE
            findViewById<TextView?>(R.id.pw3)!!.visibility = View.VISIBLE
            findViewById<TextView?>(R.id.pw4)!!.visibility = View.VISIBLE
            findViewById<TextView?>(R.id.pw5)!!.visibility = View.VISIBLE
            findViewById<TextView?>(R.id.pw6)!!.visibility = View.VISIBLE
        }
    }

    private fun initDialog() {
        // Places the window at the screen bottom, with zero decor padding and full width, so that
        // the keypad spans edge to edge.
        window!!.setGravity(Gravity.BOTTOM)
        window!!.setWindowAnimations(R.style.picker_view_slide_anim)
        this.setCanceledOnTouchOutside(true)
        window!!.decorView.setPadding(0, 0, 0, 0)
        val lp = window!!.attributes
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT
        // Reassigning the attributes is what makes the window apply the new width and height.
        window!!.attributes = lp

        // Every digit key ignores presses once NUMBER_COUNT digits are held, which keeps the stack
        // at six or fewer through these keys.
        findViewById<TextView?>(R.id.tv0)!!.setOnClickListener { view: View? ->
            if (mStack.size >= NUMBER_COUNT) return@setOnClickListener
            numberClick(0)
        }
        findViewById<TextView?>(R.id.tv1)!!.setOnClickListener { view: View? ->
            if (mStack.size >= NUMBER_COUNT) return@setOnClickListener
            numberClick(1)
        }
        findViewById<TextView?>(R.id.tv2)!!.setOnClickListener { view: View? ->
            if (mStack.size >= NUMBER_COUNT) return@setOnClickListener
            numberClick(2)
        }
        findViewById<TextView?>(R.id.tv3)!!.setOnClickListener { view: View? ->
            if (mStack.size >= NUMBER_COUNT) return@setOnClickListener
            numberClick(3)
        }
        findViewById<TextView?>(R.id.tv4)!!.setOnClickListener { view: View? ->
            if (mStack.size >= NUMBER_COUNT) return@setOnClickListener
            numberClick(4)
        }
        findViewById<TextView?>(R.id.tv5)!!.setOnClickListener { view: View? ->
            if (mStack.size >= NUMBER_COUNT) return@setOnClickListener
            numberClick(5)
        }
        findViewById<TextView?>(R.id.tv6)!!.setOnClickListener { view: View? ->
            if (mStack.size >= NUMBER_COUNT) return@setOnClickListener
            numberClick(6)
        }
        findViewById<TextView?>(R.id.tv7)!!.setOnClickListener { view: View? ->
            if (mStack.size >= NUMBER_COUNT) return@setOnClickListener
            numberClick(7)
        }
        findViewById<TextView?>(R.id.tv8)!!.setOnClickListener { view: View? ->
            if (mStack.size >= NUMBER_COUNT) return@setOnClickListener
            numberClick(8)
        }
        findViewById<TextView?>(R.id.tv9)!!.setOnClickListener { view: View? ->
            if (mStack.size >= NUMBER_COUNT) return@setOnClickListener
            numberClick(9)
        }
        // Rejects a confirm with fewer than six digits and shows a short notice.
        findViewById<RelativeLayout?>(R.id.rl_confirm)!!.setOnClickListener { view: View? ->
            if (mStack.size < NUMBER_COUNT) {
                ToastUtil.getInstance().showToast("密码不能少于6位")
                return@setOnClickListener
            }
            // Only the ciphertext leaves the dialog. publicKey is filled asynchronously by
            // getKey's callback; until it has arrived, or if it failed, nothing leaves.
            password = RSAUtil.encryptByPublic(pwd, publicKey) ?: return@setOnClickListener ToastUtil.getInstance().showToast("未连接到主机")
            // Code 1 tells the listener that the second argument is the RSA ciphertext, not the
            // raw digits.
            listener.click(1, password)
            dismiss()
        }

        // Code 12 is the clear signal handled in numberClick, not a digit.
        findViewById<TextView?>(R.id.tv_clean)!!.setOnClickListener { view: View? ->
            numberClick(12)
        }
    }

    /**
     * Pushes a digit (0–9), or clears on 12. It then rebuilds the digit string, updates pwd when
     * the length is complete, and redraws the dots. Any other value leaves the stack unchanged and
     * only refreshes the display.
     */
    fun numberClick(num: Int) {
        // After clearing, execution falls through. Because 12 is greater than 9, nothing is pushed
        // and the dots redraw empty.
        if (num == 12) {
            clearnNumber()
        }
        if (num <= 9) {
            mStack.push(num)
        }
        val typed = StringBuilder()
        for (number in mStack) {
            typed.append(number)
        }
        // Only a row of asterisks as long as the entry reaches the log, so the digits themselves
        // are not written out.
        Log.i("pwd：", "*".repeat(typed.length))
        // Exact equality, so pwd changes only on the press that completes the sixth digit.
        if (mStack.size == NUMBER_COUNT) {
            val pin = StringBuilder()
            for (number in mStack) {
                pin.append(number)
            }
            Log.i("pwd：", "*".repeat(pin.length))
            pwd = pin.toString()
        }
        // Same dot ladder as initView, driven by the size after this press.
        if (mStack.size == 0) {
            findViewById<TextView?>(R.id.pw1)!!.visibility = View.INVISIBLE
            findViewById<TextView?>(R.id.pw2)!!.visibility = View.INVISIBLE
            findViewById<TextView?>(R.id.pw3)!!.visibility = View.INVISIBLE
            findViewById<TextView?>(R.id.pw4)!!.visibility = View.INVISIBLE
            findViewById<TextView?>(R.id.pw5)!!.visibility = View.INVISIBLE
            findViewById<TextView?>(R.id.pw6)!!.visibility = View.INVISIBLE
        } else if (mStack.size == 1) {
            findViewById<TextView?>(R.id.pw1)!!.visibility = View.VISIBLE
            findViewById<TextView?>(R.id.pw2)!!.visibility = View.INVISIBLE
            findViewById<TextView?>(R.id.pw3)!!.visibility = View.INVISIBLE
            findViewById<TextView?>(R.id.pw4)!!.visibility = View.INVISIBLE
            findViewById<TextView?>(R.id.pw5)!!.visibility = View.INVISIBLE
            findViewById<TextView?>(R.id.pw6)!!.visibility = View.INVISIBLE
        } else if (mStack.size == 2) {
            findViewById<TextView?>(R.id.pw1)!!.visibility = View.VISIBLE
            findViewById<TextView?>(R.id.pw2)!!.visibility = View.VISIBLE
            findViewById<TextView?>(R.id.pw3)!!.visibility = View.INVISIBLE
            findViewById<TextView?>(R.id.pw4)!!.visibility = View.INVISIBLE
            findViewById<TextView?>(R.id.pw5)!!.visibility = View.INVISIBLE
            findViewById<TextView?>(R.id.pw6)!!.visibility = View.INVISIBLE
        } else if (mStack.size == 3) {
            findViewById<TextView?>(R.id.pw1)!!.visibility = View.VISIBLE
            findViewById<TextView?>(R.id.pw2)!!.visibility = View.VISIBLE
            findViewById<TextView?>(R.id.pw3)!!.visibility = View.VISIBLE
            findViewById<TextView?>(R.id.pw4)!!.visibility = View.INVISIBLE
            findViewById<TextView?>(R.id.pw5)!!.visibility = View.INVISIBLE
            findViewById<TextView?>(R.id.pw6)!!.visibility = View.INVISIBLE
        } else if (mStack.size == 4) {
            findViewById<TextView?>(R.id.pw1)!!.visibility = View.VISIBLE
            findViewById<TextView?>(R.id.pw2)!!.visibility = View.VISIBLE
            findViewById<TextView?>(R.id.pw3)!!.visibility = View.VISIBLE
            findViewById<TextView?>(R.id.pw4)!!.visibility = View.VISIBLE
            findViewById<TextView?>(R.id.pw5)!!.visibility = View.INVISIBLE
            findViewById<TextView?>(R.id.pw6)!!.visibility = View.INVISIBLE
        } else if (mStack.size == 5) {
            findViewById<TextView?>(R.id.pw1)!!.visibility = View.VISIBLE
            findViewById<TextView?>(R.id.pw2)!!.visibility = View.VISIBLE
            findViewById<TextView?>(R.id.pw3)!!.visibility = View.VISIBLE
            findViewById<TextView?>(R.id.pw4)!!.visibility = View.VISIBLE
            findViewById<TextView?>(R.id.pw5)!!.visibility = View.VISIBLE
            findViewById<TextView?>(R.id.pw6)!!.visibility = View.INVISIBLE
        } else if (mStack.size == 6) {
            findViewById<TextView?>(R.id.pw1)!!.visibility = View.VISIBLE
            findViewById<TextView?>(R.id.pw2)!!.visibility = View.VISIBLE
            findViewById<TextView?>(R.id.pw3)!!.visibility = View.VISIBLE
            findViewById<TextView?>(R.id.pw4)!!.visibility = View.VISIBLE
            findViewById<TextView?>(R.id.pw5)!!.visibility = View.VISIBLE
            findViewById<TextView?>(R.id.pw6)!!.visibility = View.VISIBLE
        } else {
            findViewById<TextView?>(R.id.pw1)!!.visibility = View.VISIBLE
            findViewById<TextView?>(R.id.pw2)!!.visibility = View.VISIBLE
            findViewById<TextView?>(R.id.pw3)!!.visibility = View.VISIBLE
            findViewById<TextView?>(R.id.pw4)!!.visibility = View.VISIBLE
            findViewById<TextView?>(R.id.pw5)!!.visibility = View.VISIBLE
            findViewById<TextView?>(R.id.pw6)!!.visibility = View.VISIBLE
        }
    }

    /**
     * Empties the stack without touching pwd or the dots; numberClick redraws the dots afterward.
     */
    fun clearnNumber() {
        mStack.clear()
    }

    /**
     * Removes the most recent digit if there is one. It does not redraw the dots or update pwd.
     */
    fun deleteNumber() {
        if (!mStack.empty() && mStack.size <= NUMBER_COUNT) {
            mStack.pop()
        }
    }

    private fun getKey() {
        // Millisecond wall-clock time as a decimal string. The same value is signed here and sent
        // in the timestamp header.
        timestamp = System.currentTimeMillis().toString() + ""
        // Signs the newline-joined device name, timestamp and app version, together with the
        // endpoint path.
        var signature: String = HamcSha1Util.getSignature(
            "" +
                    "android" +
                    "\n" + timestamp +
                    "\n" + AppUtils.versionName,
            "/user/payment_password/public_key"
        )
        // The signature is lowercased with the device's default locale before it goes into the
        // header.
        signature = signature.lowercase(Locale.getDefault())
        // The header payload has the form "token:signature". With no stored token, it starts with
        // the colon.
        val headerStr: String = token + ":" + signature
        Authorization = Base64Util.base64Encode(headerStr, "UTF-8")
        // Strips any line breaks the encoder added, because an HTTP header value cannot contain
        // them.
        Authorization = Authorization.replace("\n", "")
        //初始化retrofit
        RetrofitWork.getRetrofit().create(ApiService::class.java).getPublicKey(postMsg()).enqueue(object :
            Callback<PublicKeyBean?> {
            // A response with no body is ignored: no key is stored and no message is shown.
            override fun onResponse(call: Call<PublicKeyBean?>, response: Response<PublicKeyBean?>) {
                val bean = response.body()
                if (response.body() != null) {
                    // Only the event value "SUCCESS" counts as success. In that case rsaKey is
                    // stored and sent to the listener before publicKey is set.
                    if (bean!!.event == "SUCCESS") {
                        Log.i("SUCCESS", bean.data.publicKey)
                        Log.i("SUCCESS", "密码加密后：$password")
                        rsaKey = bean.data.rsaKey
                        listener.click(2, bean.data.rsaKey)
                        publicKey = bean.data.publicKey
                    } else {
                        // The server's describe text is shown only when it is not empty.
                        if (bean.describe != "") ToastUtil.getInstance().showToast(bean.describe)
                    }
                }
            }

            // On a transport failure publicKey stays empty, so confirm later shows the same
            // no-connection notice instead of emitting anything.
            override fun onFailure(call: Call<PublicKeyBean?>, t: Throwable) {
                Toast.makeText(context, "未连接到主机", Toast.LENGTH_SHORT).show()
            }
        })
    }

    /**
     * Builds the request headers from the Authorization and timestamp values computed in getKey,
     * so it must run after them.
     */
    private fun postMsg(): Map<String, String> {
        val headers: MutableMap<String, String> = HashMap()
        headers["Authorization"] = Authorization
        headers["Authorization-Device"] = "android"
        headers["Authorization-Version"] = AppUtils.versionName
        // Must match the timestamp that was signed, which is why it is read from the field rather
        // than recomputed.
        headers["Authorization-Timestamp"] = timestamp
        headers["Accept-Language"] = "zh-CN"
        return headers
    }

    companion object {
        private const val PASSWORD_NUMBER_SYMBOL = "●"

        /**
         * The required PIN length. It serves both as the cap checked by the digit keys and as the
         * minimum checked by confirm, and it is matched against the six dot views.
         */
        private var NUMBER_COUNT = 6
    }
}
