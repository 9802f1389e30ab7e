/*
 * Shows replays of a course section's live sessions. On start it reads the section id and course
 * id from the intent and asks for the replay list with signed headers. It then loads the first
 * entry into the X5 web view and fills a list that the menu button reveals. Each request method
 * writes new timestamp and Authorization values into shared fields just before sending, and
 * postSignedMsg() reads those fields, so the signature must be computed in the same method that
 * builds the request. Pulling to refresh runs againWatch() again, and tapping a list entry loads
 * that entry and hides the list.
 */
package com.soldevex.zcmsjy.ui.main.webview

import android.content.Context
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.hwangjr.rxbus.RxBus
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout
import com.lcodecore.tkrefreshlayout.footer.LoadingView
import com.lcodecore.tkrefreshlayout.header.bezierlayout.BezierLayout
import com.tencent.smtt.sdk.WebChromeClient
import com.soldevex.zcmsjy.R
import com.soldevex.zcmsjy.base.BaseActivity
import com.soldevex.zcmsjy.data.bean.HuyanBean
import com.soldevex.zcmsjy.data.bean.RegisterBean
import com.soldevex.zcmsjy.data.bean.RootViedoLiveAgiainBean
import com.soldevex.zcmsjy.data.bean.downloadVo
import com.soldevex.zcmsjy.data.bean.huyanVo
import com.soldevex.zcmsjy.data.remote.ApiService
import com.soldevex.zcmsjy.data.remote.retrofit.RetrofitWork
import com.soldevex.zcmsjy.manage.MyApplication
import com.soldevex.zcmsjy.ui.adpter.LiveAgainListAdapter
import com.soldevex.zcmsjy.ui.listener.OnClickListener
import com.soldevex.zcmsjy.utils.AppUtils
import com.soldevex.zcmsjy.utils.Base64Util
import com.soldevex.zcmsjy.utils.HamcSha1Util
import com.soldevex.zcmsjy.view.RcWebView
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class PlayerWebActivity : BaseActivity() {
      var mContext: Context? = null
      /**
       * Shared with postSignedMsg(); each of huyan(), study() and againWatch() overwrites it with
       * Base64 of "token:signature".
       */
      var Authorization = ""
      /**
       * Milliseconds since the epoch as a decimal string, renewed by every request method and
       * signed together with the device name and app version.
       */
      var timestamp = ""
      /**
       * Read once when the activity object is constructed, so a token saved later is only picked
       * up by a new instance.
       */
      var token = AppUtils.getString("token", "")
      var id: String = ""
      /**
       * Stays -1 when the intent carries no "courseid" extra, and is sent that way in downloadVo.
       */
      var courseid: Int = -1
      var isRefresh: Boolean = false
      var name = ""

    override fun initViews() {
        id = intent.getStringExtra("id")


        courseid = intent.getIntExtra("courseid", -1)
        initToolBar()
        // The adapter must be installed before againWatch() runs, because its response handler
        // casts the RecyclerView's adapter to LiveAgainListAdapter.
        initRecyclerView()
        againWatch()
        huyan()
    }

    private fun initToolBar() {
        // The back icon closes the activity. The menu icon only makes the refresh layout, which
        // holds the replay list, visible again.
        findViewById<ImageView>(R.id.ivBack).setOnClickListener {finish()
        }
        findViewById<ImageView>(R.id.menu).setOnClickListener {
            val mRefreshLayout = findViewById<TwinklingRefreshLayout>(R.id.mRefreshLayout)
            mRefreshLayout.visibility = View.VISIBLE
        }
        // Placeholder title. againWatch() replaces it with the first entry's subject once entries
        // arrive.
        findViewById<TextView>(R.id.mTvTitle).text = "直播回放"
        initRefreshLayout()
    }

    private fun initRefreshLayout() {
        findViewById<TwinklingRefreshLayout>(R.id.mRefreshLayout).setEnableOverScroll(true)
        findViewById<TwinklingRefreshLayout>(R.id.mRefreshLayout).setPureScrollModeOn()
        val headerView = BezierLayout(this)
        findViewById<TwinklingRefreshLayout>(R.id.mRefreshLayout).setHeaderView(headerView)
        findViewById<TwinklingRefreshLayout>(R.id.mRefreshLayout).setBottomView(
            LoadingView(
                MyApplication.getContext()
            )
        )
        //上下拉监听
        findViewById<TwinklingRefreshLayout>(R.id.mRefreshLayout).setOnRefreshListener(object : RefreshListenerAdapter() {
            override fun onRefresh(refreshLayout: TwinklingRefreshLayout) {
                // A pull-down reloads the whole list and reloads the first entry in the web view.
                isRefresh = true

                againWatch()
            }

            // Left empty, so a load-more gesture requests nothing.
            override fun onLoadMore(refreshLayout: TwinklingRefreshLayout) {
            }
        })
    }

    private fun initRecyclerView() {
        findViewById<RecyclerView>(R.id.mRecyclerView).layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.mRecyclerView).adapter = LiveAgainListAdapter(ArrayList<Any>(), object : OnClickListener {
            override fun click(code: Int, item: Any) {
                // Only a click reported with code 1 plays an entry. Here item is cast to
                // DataBean, so a different item type at this code would throw
                // ClassCastException.
                if (code==1){
                    val data:RootViedoLiveAgiainBean.DataBean=item as RootViedoLiveAgiainBean.DataBean
                    // The player URL is the entry url plus a nickname of user name and user id.
                    // For url "u", name "li" and id 7, it becomes "u?nickname=li-7". With no saved
                    // id it ends in "-1".
                    initWebView(data.url+ "?nickname=" + AppUtils.getString("user_name","")+"-"+AppUtils.getInt("user_id",-1))
                    // The list is hidden after a pick so the web view shows. The menu icon brings
                    // the list back.
                    findViewById<TwinklingRefreshLayout>(R.id.mRefreshLayout).visibility = View.GONE
                }
            }
        })
        (findViewById<RecyclerView>(R.id.mRecyclerView).itemAnimator as DefaultItemAnimator).supportsChangeAnimations = true
    }


    /**
     * Sends the saved userId to the view-time-limit endpoint. The response body is only logged,
     * and a failure is ignored.
     */
    private fun huyan() {
        timestamp = (System.currentTimeMillis()).toString()

        // Request signature over device, timestamp and app version for the given path
        val signature: String = HamcSha1Util.getSignature(
            "android\n" + timestamp + "\n" + AppUtils.getVersionName(),
            "/configuration/view_time_limit"
        ).toLowerCase()
        // Any newline the Base64 encoder inserts is stripped so the header value stays on one
        // line.
        Authorization = Base64Util.base64Encode(token + ":" + signature, "UTF-8").replace("\n", "")

        val apiService: ApiService = RetrofitWork.getRetrofit().create(ApiService::class.java)
        // Stored under "userId", a different key from the "user_id" int used in the player URL.
        val userId: String = AppUtils.getString("userId", "")

        apiService.gethuyan(postMsg(), huyanVo(userId))
            .enqueue(object : Callback<HuyanBean> {
                override fun onResponse(call: Call<HuyanBean>, response: Response<HuyanBean>) {
                    Log.e("response.body()", response.body().toString())
                }

                override fun onFailure(call: Call<HuyanBean>, t: Throwable) {
                }
            })


    }

    /**
     * Reports the current section as studied. On SUCCESS it posts "courseroot" under the RxBus tag
     * "selecttype" so subscribers of that tag can react.
     */
    private fun study() {
        timestamp = (System.currentTimeMillis()).toString()

        val signature: String = HamcSha1Util.getSignature(
            "android\n" + timestamp + "\n" + AppUtils.getVersionName(),
            "/user/course/section/study"
        ).toLowerCase()
        Authorization = Base64Util.base64Encode(token + ":" + signature, "UTF-8").replace("\n", "")

        val apiService: ApiService = RetrofitWork.getRetrofit().create(ApiService::class.java)
        // Like huyan(), this call sends the postMsg() headers rather than the signed set from
        // postSignedMsg().
        apiService.sectionstudy(postMsg(), downloadVo(id, courseid))
            .enqueue(object : Callback<RegisterBean> {
                override fun onResponse(call: Call<RegisterBean>, response: Response<RegisterBean>) {
                    val body = response.body()
                    // A missing body, such as on an HTTP error status, ends the handler with no
                    // message.
                    if (response.body() != null) {

                        if (body!!.event.equals("SUCCESS")) {
                            // The server's describe text is toasted only when it is non-empty, for
                            // both outcomes.
                            if (!body.describe.equals("")) {
                                showToastMsg(body.describe)
                            }
                            RxBus.get().post("selecttype", "courseroot")
                        } else {
                            if (!body.describe.equals("")) {
                                showToastMsg(body.describe)
                            }
                        }
                    }
                }


                override fun onFailure(call: Call<RegisterBean>, t: Throwable) {
                    // On a network failure the cause is logged and a short "could not connect to
                    // host" toast is shown.
                    Log.i("aaas", t.message)
                    Toast.makeText(MyApplication.getContext(), "未连接到主机", Toast.LENGTH_SHORT).show()
                }
            })
    }

    /**
     * Fetches the replay entries for section id and course courseid, auto-plays the first one and
     * fills the list.
     */
    private fun againWatch() {
        timestamp = (System.currentTimeMillis()).toString()
        val signature: String = HamcSha1Util.getSignature(
            "android\n" + timestamp + "\n" + AppUtils.getVersionName(),
            "/user/course/section/replay"
        ).toLowerCase()
        // The signature computed just above is sent only through postSignedMsg(), which reads
        // Authorization and timestamp from the fields, so both must be assigned before the request
        // is built. A later call to huyan(), study() or againWatch() overwrites them.
        Authorization = Base64Util.base64Encode(token + ":" + signature, "UTF-8").replace("\n", "")

        val apiService: ApiService = RetrofitWork.getRetrofit().create(ApiService::class.java)
        apiService.coursereplay(postSignedMsg(), downloadVo(id, courseid))
            .enqueue(object : Callback<RootViedoLiveAgiainBean> {
                override fun onResponse(
                    call: Call<RootViedoLiveAgiainBean>,
                    response: Response<RootViedoLiveAgiainBean>
                ) {
                    val body = response.body()
                    if (response.body() != null) {
                        if (body!!.event.equals("SUCCESS")) {
                            if (!body.describe.equals("")) {
                                showToastMsg(body.describe)
                            }

                            // With a non-empty list, entry 0 is played at once and its subject
                            // becomes the title.
                            if (body.data.size > 0) {
                                val data= body.data[0]
                                findViewById<TextView>(R.id.mTvTitle).text = data.subject
                                initWebView(data.url+ "?nickname=" + AppUtils.getString("user_name","")+"-"+AppUtils.getInt("user_id",-1))
                            }
                            if (body!!.data.size > 0) {
                                findViewById<ImageView>(R.id.iv_nodata).visibility = View.GONE
                                // The menu icon only appears when there is something else to
                                // choose. For example, 1 entry leaves it hidden and 3 entries show
                                // it.
                                if (body!!.data.size>1){
                                    findViewById<ImageView>(R.id.menu).visibility = View.VISIBLE
                                }
                            } else {
                                // An empty SUCCESS list shows the no-data image and leaves the web
                                // view as it was.
                                findViewById<ImageView>(R.id.iv_nodata).visibility = View.VISIBLE
                            }

                            (findViewById<RecyclerView>(R.id.mRecyclerView).adapter as LiveAgainListAdapter)
                                .setData(body!!.data)

                        } else {
                            if (!body.describe.equals("")) {
                                showToastMsg(body.describe)
                            }
                        }
                    }
                }

                override fun onFailure(call: Call<RootViedoLiveAgiainBean>, t: Throwable) {
                    Log.i("aaas", t.message)
                    Toast.makeText(MyApplication.getContext(), "未连接到主机", Toast.LENGTH_SHORT).show()
                }
            })
    }

    // Signed request headers
    private fun postSignedMsg(): Map<String, String> {
        // A new map is built on every call, so later field changes do not alter a map already
        // handed to an earlier request.
        val headers: MutableMap<String, String> = HashMap()
        headers["Authorization"] = Authorization
        headers["Authorization-Device"] = "android"
        headers["Authorization-Version"] = AppUtils.getVersionName()
        headers["Authorization-Timestamp"] = timestamp
        headers["Accept-Language"] = "zh-CN"

        return headers
    }




    override fun getViewLayoutId(): Int {
        return R.layout.activity_playerwebview
    }

    /**
     * Installs a plain WebChromeClient with no overrides before every load, then navigates to the
     * given URL.
     */
    private fun initWebView(content: String) {
        findViewById<RcWebView>(R.id.x5webView).setWebChromeClient(object : WebChromeClient() {
        })
        findViewById<RcWebView>(R.id.x5webView).loadUrl(content)
    }

    /**
     * Carries only a fixed articleNo header. It has no Authorization or timestamp, unlike
     * postSignedMsg().
     */
    private fun postMsg(): Map<String, String> {
        val headers: MutableMap<String, String> = HashMap()
        headers["articleNo"] = "aboutUs"

        return headers
    }



}
