/*
 * Shows the signed-in user's profile screen. initViews first fills the name, school, grade, class,
 * ID and avatar from values stored through AppUtils, then asks the server for fresh profile data;
 * on success it redraws those views and writes the new values back to the same AppUtils keys.
 * Click handling is bound only in lazyLoad, through one listener set on the data binding, and each
 * handled click acts on a new thread after a short sleep. The three request methods share one
 * signing scheme: each sets the timestamp and Authorization fields, and postMsg then copies both
 * into the header map, so signing must come before postMsg.
 */
package com.soldevex.zcmsjy.ui.main.me

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.TextView
import android.widget.Toast
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.hwangjr.rxbus.RxBus
import com.hwangjr.rxbus.annotation.Subscribe
import com.hwangjr.rxbus.annotation.Tag
import com.soldevex.zcmsjy.R
import com.soldevex.zcmsjy.base.LazyFragment
import com.soldevex.zcmsjy.data.bean.MyInfoBean
import com.soldevex.zcmsjy.data.bean.OssToken
import com.soldevex.zcmsjy.data.remote.ApiService
import com.soldevex.zcmsjy.data.remote.retrofit.RetrofitWork
import com.soldevex.zcmsjy.databinding.FraPersonalCenterBinding
import com.soldevex.zcmsjy.manage.MyApplication
import com.soldevex.zcmsjy.ui.main.login.LoginActivity
import com.soldevex.zcmsjy.ui.main.me.contact.ContactusActivity
import com.soldevex.zcmsjy.ui.main.me.acctount.MyAcountActivity
import com.soldevex.zcmsjy.ui.main.me.card.LearnCardActivity
import com.soldevex.zcmsjy.ui.main.me.help.HelpActivity
import com.soldevex.zcmsjy.ui.main.me.myfile.MyFileActivity
import com.soldevex.zcmsjy.ui.main.me.myinfo.MyInfoActivity
import com.soldevex.zcmsjy.ui.main.me.order.MyOrderActivity
import com.soldevex.zcmsjy.ui.main.me.quan.MyQuanActivity
import com.soldevex.zcmsjy.ui.main.me.setting.SettingActivity
import com.soldevex.zcmsjy.ui.main.webview.WebActivity
import com.soldevex.zcmsjy.utils.AppUtils
import com.soldevex.zcmsjy.utils.Base64Util
import com.soldevex.zcmsjy.utils.HamcSha1Util
import com.soldevex.zcmsjy.utils.ToastUtil
import com.soldevex.zcmsjy.utils.Utils
import com.soldevex.zcmsjy.view.CircleImageView
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Acts as the profile tab; the shared fields below are overwritten by whichever request method ran
 * last.
 */
class MeFragment : LazyFragment() {
    /**
     * Assigned in initViews only after loadMyInfo has enqueued its request; the callbacks that
     * read it run later, once the response is delivered.
     */
    var mContext: Context? = null
    /**
     * Holds the last computed Base64 credential; postMsg copies whatever value is here at the
     * moment it is called.
     */
    var Authorization: String = ""
    /**
     * Milliseconds since the epoch as a decimal string; the same value goes into the signed text
     * and into Authorization-Timestamp, so the two match for one request.
     */
    var timestamp: String = ""
    /**
     * Read once when the instance is constructed, defaulting to an empty string; a token stored
     * later is not seen by this instance.
     */
    var token: String = AppUtils.getString("token", "")
    private val isAndroidQ = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q

    companion object {
        /**
         * Attaches an empty Bundle as arguments, so no values are passed to the fragment this way.
         */
        fun newInstance(): MeFragment {
            val args = Bundle()
            val fragment = MeFragment()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Layout whose binding is later cast to FraPersonalCenterBinding in initClickEvent.
     */
    override fun getViewLayoutId(): Int {
        return R.layout.fra_personal_center;
    }

    override fun initViewModel() {
    }

    /**
     * Needs the view to exist, since every step after loadMyInfo goes through requireView.
     */
    override fun initViews() {
        // Started before the stored values are shown; the async response arrives later and
        // overwrites them when it succeeds.
        loadMyInfo()
        mContext = context;
        // An empty stored address is what gets loaded when no avatar has been saved yet.
        Glide.with(context!!)
            .asBitmap()
            .apply(RequestOptions())
            .load(AppUtils.getString("headportrait", ""))
            .into(requireView().findViewById<CircleImageView>(R.id.iv_avatar))
        Log.i("sadaskjdasnkd", AppUtils.getString("headportrait", ""))
        requireView().findViewById<TextView>(R.id.tv_name).text = AppUtils.getString("user_name", "")
        requireView().findViewById<TextView>(R.id.tv_class).text = AppUtils.getString("class", "")
        requireView().findViewById<TextView>(R.id.tv_school).text = AppUtils.getString("schoolname", "")
        requireView().findViewById<TextView>(R.id.tv_grade).text = AppUtils.getString("grade", "")
        // With nothing stored the default -1 shows as "ID：-1" until loadMyInfo succeeds.
        requireView().findViewById<TextView>(R.id.tv_user_id).text = "ID：${AppUtils.getInt("user_id", -1)}"
    }


    /**
     * One anonymous listener serves every clickable id through a when on the view id; an id not
     * listed falls through and does nothing.
     */
    private fun initClickEvent() {
        val listener = object : View.OnClickListener {
            override fun onClick(view: View?) {
                // Reassigned in whichever branch runs; only that branch's thread is started.
                var thread: Thread
                when (view!!.id) {
                    // Both the info row and the avatar open MyInfoActivity.
                    R.id.info,R.id.iv_avatar -> {
                        // When Utils.isFastDoubleClick reports a repeat tap the click is dropped,
                        // so one quick double tap does not open a second screen.
                        if (Utils.isFastDoubleClick()) {
                            return
                        } else {
                            thread = object : Thread() {
                                override fun run() {
                                    // Waits 2 * 100 = 200 ms before acting.
                                    sleep(2 * 100.toLong())
                                    // activity?.run skips the start when the fragment has no
                                    // activity by the time the sleep ends; the Intent uses the
                                    // activity as its context.
                                    activity?.run { startActivity(Intent(this, MyInfoActivity::class.java)) }
                                }
                            }
                            thread.start()
                        }
                    }
                    R.id.iv_setting -> {
                        if (Utils.isFastDoubleClick()) {
                            return
                        } else {
                            thread = object : Thread() {
                                override fun run() {
                                    sleep(2 * 100.toLong())
                                    activity?.run { startActivity(Intent(this, SettingActivity::class.java)) }
                                }
                            }
                            thread.start()
                        }
                    }
                    // This id and the next three all open MyOrderActivity and differ only in the
                    // "type" extra: "all", "wait", "cancel" or "finish".
                    R.id.clAll -> {
                        if (Utils.isFastDoubleClick()) {
                            return
                        } else {
                            thread = object : Thread() {
                                override fun run() {
                                    sleep(2 * 100.toLong())
                                    activity?.run { startActivity(Intent(this, MyOrderActivity::class.java).putExtra("type", "all")) }
                                }
                            }
                            thread.start()
                        }
                    }
                    R.id.cl_wait_pay -> {
                        if (Utils.isFastDoubleClick()) {
                            return
                        } else {
                            thread = object : Thread() {
                                override fun run() {
                                    sleep(2 * 100.toLong())
                                    activity?.run { startActivity(Intent(this, MyOrderActivity::class.java).putExtra("type", "wait")) }
                                }
                            }
                            thread.start()
                        }
                    }
                    R.id.cl_cancel_pay -> {
                        if (Utils.isFastDoubleClick()) {
                            return
                        } else {
                            thread = object : Thread() {
                                override fun run() {
                                    sleep(2 * 100.toLong())
                                    activity?.run { startActivity(Intent(this, MyOrderActivity::class.java).putExtra("type", "cancel")) }
                                }
                            }
                            thread.start()
                        }
                    }
                    R.id.cl_finish_pay -> {
                        if (Utils.isFastDoubleClick()) {
                            return
                        } else {
                            thread = object : Thread() {
                                override fun run() {
                                    sleep(2 * 100.toLong())
                                    activity?.run { startActivity(Intent(this, MyOrderActivity::class.java).putExtra("type", "finish")) }
                                }
                            }
                            thread.start()
                        }
                    }
                    // The remaining branches follow the same gate, sleep and start pattern with
                    // their own target screens.
                    R.id.cl_my_acount -> {
                        if (Utils.isFastDoubleClick()) {
                            return
                        } else {
                            thread = object : Thread() {
                                override fun run() {
                                    sleep(2 * 100.toLong())
                                    activity?.run { startActivity(Intent(this, MyAcountActivity::class.java)) }
                                }
                            }
                            thread.start()
                        }
                    }
                    R.id.cl_my_quan -> {
                        if (Utils.isFastDoubleClick()) {
                            return
                        } else {
                            thread = object : Thread() {
                                override fun run() {
                                    sleep(2 * 100.toLong())
                                    activity?.run { startActivity(Intent(this, MyQuanActivity::class.java)) }
                                }
                            }
                            thread.start()
                        }
                    }
                    R.id.cl_my_file -> {
                        if (Utils.isFastDoubleClick()) {
                            return
                        } else {
                            thread = object : Thread() {
                                override fun run() {
                                    sleep(2 * 100.toLong())
                                    activity?.run { startActivity(Intent(this, MyFileActivity::class.java)) }
                                }
                            }
                            thread.start()
                        }
                    }
                    R.id.fl_contact_us -> {
                        if (Utils.isFastDoubleClick()) {
                            return
                        } else {
                            thread = object : Thread() {
                                override fun run() {
                                    sleep(2 * 100.toLong())
                                    activity?.run { startActivity(Intent(this, ContactusActivity::class.java)) }
                                }
                            }
                            thread.start()
                        }
                    }
                    R.id.fl_learn_card -> {
                        if (Utils.isFastDoubleClick()) {
                            return
                        } else {
                            thread = object : Thread() {
                                override fun run() {
                                    sleep(2 * 100.toLong())
                                    activity?.run { startActivity(Intent(this, LearnCardActivity::class.java)) }
                                }
                            }
                            thread.start()
                        }
                    }
                    R.id.fl_help -> {
                        if (Utils.isFastDoubleClick()) {
                            return
                        } else {
                            thread = object : Thread() {
                                override fun run() {
                                    sleep(2 * 100.toLong())
                                    activity?.run { startActivity(Intent(this, HelpActivity::class.java)) }
                                }

                            }
                            thread.start()
                        }
                    }
                    // fl_yhxy calls openUserAgreement; the thread only enqueues the request and
                    // the result arrives in that method's callback.
                    R.id.fl_yhxy -> {
                        if (Utils.isFastDoubleClick()) {
                            return
                        } else {
                            thread = object : Thread() {
                                override fun run() {
                                    sleep(2 * 100.toLong())
                                    openUserAgreement()
                                }

                            }
                            thread.start()
                        }
                    }
                    // fl_ysxy calls openPrivacyPolicy the same way.
                    R.id.fl_ysxy -> {
                        if (Utils.isFastDoubleClick()) {
                            return
                        } else {
                            thread = object : Thread() {
                                override fun run() {
                                    sleep(2 * 100.toLong())
                                    openPrivacyPolicy()
                                }

                            }
                            thread.start()
                        }
                    }
                }
            }
        }
        (mViewDataBinding as FraPersonalCenterBinding).setListener(listener)
    }

    /**
     * Clicks are bound here rather than in initViews, so taps do nothing until LazyFragment calls
     * lazyLoad.
     */
    override fun lazyLoad() {
        initClickEvent()
    }


    /**
     * 隐私协议
     */
    fun openPrivacyPolicy() {
        // The signed text is "android", the timestamp and the version name joined by newlines,
        // with "/privacy_policy" passed as the second argument to match apiService.privacy_policy.
        timestamp = System.currentTimeMillis().toString()// 当前时间
        val signature = HamcSha1Util.getSignature("android\n$timestamp\n${AppUtils.getVersionName()}", "/privacy_policy")
        val lowerSignature = signature.toLowerCase()  // 获取签名转换为小写
        // For example, token "abc" and lowercased signature "a1b2" give "abc:a1b2", which
        // Base64-encodes to "YWJjOmExYjI=".
        val credentials = "$token:$lowerSignature"        // 签名字符串用credentials表示
        Authorization = Base64Util.base64Encode(credentials, "UTF-8") // 使用Base64编码生成授权码
        // Any newline the encoder adds is removed, since the value is sent as one header line.
        Authorization = Authorization.replace("\n", "") // 去掉授权码中的换行
        val apiService = RetrofitWork.getRetrofit().create(ApiService::class.java)
        // postMsg runs after both fields were set above, so the map carries this request's
        // credential and timestamp.
        val call = apiService.privacy_policy(postMsg())
        call.enqueue(object : Callback<OssToken> {
            override fun onResponse(call: Call<OssToken>, response: Response<OssToken>) {
                // Retrofit gives a null body for an unsuccessful response, and that case does
                // nothing here.
                val body = response.body()
                if (body != null) {
                    // Only event "SUCCESS" opens WebActivity, passing the title string and
                    // body.data.resource as "answer"; any other event shows describe only when it
                    // is non-empty.
                    if (body.event == "SUCCESS") {
                        // The Intent is built on the application context but started through
                        // activity, so nothing opens once the fragment is detached.
                        activity?.startActivity(Intent(MyApplication.getContext(),WebActivity::class.java).putExtra("title","隐私协议").putExtra("answer",body.data.resource))
                    } else if (body.describe != "") {
                        showToastMsg(body.describe)
                        Log.i("aass", body.data?.credentials?.accessKeyId.toString())
                    }
                }
            }

            override fun onFailure(call: Call<OssToken>, t: Throwable) {
                // Uses the application context, so the toast does not depend on the fragment still
                // being attached.
                Toast.makeText(MyApplication.getContext(), "未连接到主机", Toast.LENGTH_SHORT).show()
            }
        })
    }

    /**
     * 用户协议
     */
    fun openUserAgreement() {
        timestamp = System.currentTimeMillis().toString()// 当前时间
        // Same scheme as openPrivacyPolicy(), but signed with "/user/agreement" to match
        // apiService.agreement(). Changing one without the other breaks the pairing.
        val signature = HamcSha1Util.getSignature("android\n$timestamp\n${AppUtils.getVersionName()}", "/user/agreement")
        val lowerSignature = signature.toLowerCase()  // 获取签名转换为小写
        val credentials = "$token:$lowerSignature"        // 签名字符串用credentials表示
        Authorization = Base64Util.base64Encode(credentials, "UTF-8") // 使用Base64编码生成授权码
        Authorization = Authorization.replace("\n", "") // 去掉授权码中的换行
        val apiService = RetrofitWork.getRetrofit().create(ApiService::class.java)
        val call = apiService.agreement(postMsg())
        call.enqueue(object : Callback<OssToken> {
            override fun onResponse(call: Call<OssToken>, response: Response<OssToken>) {
                val body = response.body()
                if (body != null) {
                    if (body.event == "SUCCESS") {
                        // Same handling as the privacy-policy response, with a different title
                        // extra.
                        activity?.startActivity(Intent(MyApplication.getContext(), WebActivity::class.java).putExtra("title","用户协议").putExtra("answer", body.data.resource))
                    } else if (body.describe != "") {
                        showToastMsg(body.describe)
                        Log.i("aass", body.data?.credentials?.accessKeyId.toString())
                    }
                }
            }

            override fun onFailure(call: Call<OssToken>, t: Throwable) {
                Toast.makeText(MyApplication.getContext(), "未连接到主机", Toast.LENGTH_SHORT).show()
            }
        })
    }


    /**
     * Runs for each RxBus post on the "selecttype" tag; param only picks which view to refresh.
     */
    @Subscribe(tags = [Tag("selecttype")])
    fun scrollTask(param: String) {
        // The new value is read from AppUtils rather than from param, so a sender must store it
        // before posting. Any other value, including the "unlogin" that loadMyInfo posts on this
        // same tag, is ignored.
        when (param) {
            "username" -> requireView().findViewById<TextView>(R.id.tv_name).text = AppUtils.getString("user_name", "")
            "school" -> requireView().findViewById<TextView>(R.id.tv_school).text = AppUtils.getString("schoolname", "")
            "grade" -> requireView().findViewById<TextView>(R.id.tv_grade).text = AppUtils.getString("grade", "")
            "class" -> requireView().findViewById<TextView>(R.id.tv_class).text = AppUtils.getString("class", "")
            "picurlroot" -> Glide.with(context!!)
                .asBitmap()
                .apply(RequestOptions())
                .load(AppUtils.getString("headportrait", ""))
                .into(requireView().findViewById<CircleImageView>(R.id.iv_avatar))
            else -> {

            }
        }
    }

    /**
     * 个人信息
     */
    private fun loadMyInfo() {
        // Signs with "/user/my" to match apiService.Myinfo, using the same scheme as the two
        // agreement methods.
        timestamp = System.currentTimeMillis().toString()// 当前时间
        val signature = HamcSha1Util.getSignature("android\n$timestamp\n${AppUtils.getVersionName()}", "/user/my")
        val lowerSignature = signature.toLowerCase()  // 获取签名转换为小写
        val credentials = "$token:$lowerSignature"        // 签名字符串用credentials表示
        Authorization = Base64Util.base64Encode(credentials, "UTF-8") // 使用Base64编码生成授权码
        Authorization = Authorization.replace("\n", "") // 去掉授权码中的换行
        val apiService = RetrofitWork.getRetrofit().create(ApiService::class.java)
        val call = apiService.Myinfo(postMsg())
        call.enqueue(object : Callback<MyInfoBean> {
            override fun onResponse(call: Call<MyInfoBean>, response: Response<MyInfoBean>) {
                // The response can arrive after the view is destroyed; returning early keeps the
                // requireView calls below from throwing.
                if (view == null) return
                val body = response.body()
                if (body != null) {
                    if (body.event == "SUCCESS") {
                        // A non-empty describe is shown even on success.
                        if (body.describe != "") showToastMsg(body.describe)
                        if (requireView().findViewById<CircleImageView>(R.id.iv_avatar) != null) {
                            // mContext was set in initViews, which finished before this callback
                            // could run.
                            Glide.with(mContext!!).asBitmap()
                                .apply(RequestOptions())
                                .load("http://static.example/" + body.data.headPortrait)
                                .into(requireView().findViewById<CircleImageView>(R.id.iv_avatar))
                            requireView().findViewById<TextView>(R.id.tv_name).text = body.data.nickname
                            requireView().findViewById<TextView>(R.id.tv_user_id).text = "ID：${body.data.id}"
                            requireView().findViewById<TextView>(R.id.tv_school).text = body.data.schoolName
                            requireView().findViewById<TextView>(R.id.tv_class).text = body.data.className
                            requireView().findViewById<TextView>(R.id.tv_grade).text = body.data.gradeName
                            // The write-back uses the same keys initViews and scrollTask read, so
                            // the next start shows these values before its own request returns.
                            AppUtils.setString("headportrait", "http://static.example/" + body.data.headPortrait)
                            AppUtils.setInt("schoolid", body.data.schoolId)
                            AppUtils.setInt("gradeid", body.data.gradeId)
                            // The user id is stored twice, as an Int under "user_id" and as a
                            // String under "userId".
                            AppUtils.setInt("user_id", body.data.id)
                            AppUtils.setString("userId", body.data.id.toString())
                            AppUtils.setString("user_name", body.data.nickname)
                            AppUtils.setString("schoolname", body.data.schoolName)
                            AppUtils.setString("grade", body.data.gradeName)
                            AppUtils.setString("class", body.data.className)
                        }
                    } else {
                        // Any non-empty event other than "UNAUTHORIZED" is shown as a toast.
                        if (body.event != "" && body.event != "UNAUTHORIZED") showToastMsg(body.event)
                        // "UNAUTHORIZED" opens LoginActivity, posts "unlogin" on the "selecttype"
                        // tag and stores "unlogin" under "isLogin".
                        if (body.event == "UNAUTHORIZED") {
                            ToastUtil.getInstance().showToast("未登录，前往登录页面..")
                            startActivity(Intent(context, LoginActivity::class.java))
                            RxBus.get().post("selecttype", "unlogin")
                            AppUtils.setString("isLogin", "unlogin")
                        }
                    }
                }
            }

            override fun onFailure(call: Call<MyInfoBean>, t: Throwable) {
                Log.i("aaas", t.message)
                Toast.makeText(mContext!!, "未连接到主机", Toast.LENGTH_SHORT).show()
            }
        })
    }


    /**
     * 放入签名进去
     */
    private fun postMsg(): MutableMap<String, String> {
        // Builds a new map on each call from the current fields, so it must run after the caller
        // has set timestamp and Authorization.
        val hashMap = HashMap<String, String>()
        hashMap["Authorization"] = Authorization
        // Matches the "android" line at the start of the signed text.
        hashMap["Authorization-Device"] = "android"
        // Matches the version name placed on the third line of the signed text.
        hashMap["Authorization-Version"] = AppUtils.getVersionName()
        // Carries the same timestamp that was signed, letting the receiver rebuild the signed text
        // from the headers.
        hashMap["Authorization-Timestamp"] = timestamp
        hashMap["Accept-Language"] = "zh-CN"
        return hashMap
    }

}
