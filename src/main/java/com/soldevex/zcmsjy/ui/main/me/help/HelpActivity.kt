/*
 * Lists help topics. On start it sets up the toolbar and a RecyclerView with an empty adapter,
 * then signs and sends a request whose response fills the adapter and shows or hides a no-data
 * image. Tapping a child question opens WebActivity with that question's title, id and answer. The
 * feedback button opens FeedBackActivity. Both launches first pass a fast-double-click check, then
 * run on a new thread after a 200 ms pause. Signing uses the same timestamp, version and token
 * scheme as the contact screen, with its own path string.
 */
package com.soldevex.zcmsjy.ui.main.me.help

import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.soldevex.zcmsjy.R
import com.soldevex.zcmsjy.base.BaseActivity
import com.soldevex.zcmsjy.data.bean.HelpListBean
import com.soldevex.zcmsjy.data.remote.ApiService
import com.soldevex.zcmsjy.data.remote.retrofit.RetrofitWork
import com.soldevex.zcmsjy.manage.MyApplication
import com.soldevex.zcmsjy.ui.adpter.HelpListAdapter
import com.soldevex.zcmsjy.ui.listener.OnClickListener
import com.soldevex.zcmsjy.ui.main.me.comment.FeedBackActivity
import com.soldevex.zcmsjy.ui.main.webview.WebActivity
import com.soldevex.zcmsjy.utils.AppUtils
import com.soldevex.zcmsjy.utils.Base64Util
import com.soldevex.zcmsjy.utils.HamcSha1Util
import com.soldevex.zcmsjy.utils.Utils

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class HelpActivity : BaseActivity() {
    var Authorization: String = ""
    var timestamp: String = ""
    /**
     * This is read once when the activity object is constructed, so a token saved later is not
     * picked up by this instance.
     */
    var token: String = AppUtils.getString("token", "")

    override fun initViews() {
        initToolBar()
        // The adapter must already exist before this call, because the response callback casts the
        // current adapter to HelpListAdapter and calls setData on it.
        initRecyclerView()
        getclassify()
    }

    override fun getViewLayoutId(): Int {
        return R.layout.activity_help
    }

    private fun initToolBar() {
        this.findViewById<ImageView>(R.id.ivBack).setOnClickListener {
            finish()
        }
        // Drawable alpha runs from 0 to 255, so 102 leaves the button background at about 40%
        // opacity.
        this.findViewById<TextView>(R.id.tv_problem_btn).background.alpha = 102
        this.findViewById<TextView>(R.id.mTvTitle).text = "帮助中心"
        this.findViewById<TextView>(R.id.tv_problem_btn).setOnClickListener {
            // A tap that Utils.isFastDoubleClick reports as too quick is ignored, so rapid taps do
            // not open several feedback screens.
            if (!Utils.isFastDoubleClick()) {
                // The 200 ms wait runs on a new thread, so the click handler returns at once and
                // the main thread is not held by the sleep.
                Thread(Runnable {
                    Thread.sleep(200)
                    startActivity(
                        Intent(
                            MyApplication.getContext(),
                            FeedBackActivity::class.java
                        )
                    )
                }).start()
            }
        }
    }

    private fun initRecyclerView() {
        findViewById<RecyclerView>(R.id.mRecyclerView).layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.mRecyclerView).adapter =
            HelpListAdapter(ArrayList(), object : OnClickListener {
                override fun click(type: Int, item: Any) {
                    when (type) {
                        // Type 1 taps are received but do nothing here.
                        1 -> {

                        }
                        2 -> {
                            // Type 2 items must be HelpListChildBean, otherwise this cast throws
                            // ClassCastException.
                            val child = item as HelpListBean.HelpListChildBean
                            if (Utils.isFastDoubleClick()) {
                                return
                            }

                            // This uses the same delayed launch as the feedback button.
                            // WebActivity receives the question as "title", plus "id" and "answer"
                            // as extras.
                            Thread(Runnable {
                                Thread.sleep(200)
                                startActivity(
                                    Intent(
                                        MyApplication.getContext(),
                                        WebActivity::class.java
                                    ).putExtra("title", child.question)
                                        .putExtra("id", child.id)
                                        .putExtra("answer", child.answer)
                                )
                            }).start()
                        }
                    }
                }
            })
        (findViewById<RecyclerView>(R.id.mRecyclerView).itemAnimator as DefaultItemAnimator).supportsChangeAnimations = false
    }

    private fun getclassify() {
        // This one timestamp string is both signed below and sent as Authorization-Timestamp by
        // postMsg.
        timestamp = System.currentTimeMillis().toString()

        var signedText = "android" + "\n" + timestamp + "\n" + AppUtils.getVersionName()
        // "/help/classify/list" is the path string signed for this request, in place of the one
        // the contact screen uses.
        Authorization = HamcSha1Util.getSignature(signedText, "/help/classify/list")
        Authorization = Authorization.toLowerCase()
        // The token and the lowercased signature are joined with a colon, e.g. "abc:s", then
        // encoded, and any newlines are stripped from the result.
        Authorization = Base64Util.base64Encode(token + ":" + Authorization, "UTF-8")
        Authorization = Authorization.replace("\n", "")

        val call = RetrofitWork.retrofit.create(ApiService::class.java).getclassify(postMsg())

        call.enqueue(object : Callback<HelpListBean> {
            override fun onResponse(call: Call<HelpListBean>?, response: Response<HelpListBean>?) {
                val bean = response!!.body()
                // The no-data image is updated for any non-null body, before event is checked. An
                // empty data list makes it VISIBLE; otherwise INVISIBLE hides it but keeps its
                // space in the layout.
                if (bean != null && findViewById<ImageView>(R.id.iv_nodata) != null) {
                    if (bean.data.size == 0) {
                        findViewById<ImageView>(R.id.iv_nodata).visibility = View.VISIBLE
                    } else {
                        findViewById<ImageView>(R.id.iv_nodata).visibility = View.INVISIBLE
                    }
                }
                // A null body skips everything else. A non-empty describe is toasted for both
                // success and failure.
                if (response.body() != null) {
                    if (bean!!.event.equals("SUCCESS")) {//请求成功
                        if (!bean.describe.equals("")) {
                            showToastMsg(bean.describe)
                        }
                        // The view lookup is null-checked before the adapter is replaced with the
                        // response data.
                        if (findViewById<RecyclerView>(R.id.mRecyclerView) != null) {
                            findViewById<RecyclerView>(R.id.mRecyclerView).adapter.apply {
                                (this as HelpListAdapter).setData(bean.data)
                            }
                        }
                    } else {//请求失败
                        if (!bean.describe.equals("")) {
                            showToastMsg(bean.describe)
                        }
                    }
                }

            }

            override fun onFailure(call: Call<HelpListBean>?, t: Throwable?) {
                // This toast uses the application context and appears for any transport failure,
                // with no retry.
                Toast.makeText(MyApplication.getContext(), "未连接到主机", Toast.LENGTH_SHORT).show()
            }
        })

    }

    private fun postMsg(): MutableMap<String, String> {
        // The map takes Authorization and timestamp as getclassify set them just before building
        // the call. Its key names match those in the contact screen's postMsg.
        val params = java.util.HashMap<String, String>()
        params["Authorization"] = Authorization
        params["Authorization-Device"] = "android"
        params["Authorization-Version"] = AppUtils.getVersionName()
        params["Authorization-Timestamp"] = timestamp
        params["Accept-Language"] = "zh-CN"

        return params
    }
}
