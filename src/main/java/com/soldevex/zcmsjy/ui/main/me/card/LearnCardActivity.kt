/*
 * Shows the user's learn-card records in a pull-to-refresh list, and lets the user activate a card
 * by code, search by keyword and open a card's course. Each request follows the same steps: a
 * fresh timestamp is signed with the endpoint path, the token and signature are Base64-encoded
 * into the Authorization field, and postMsg copies those fields into the headers. getLearnCard
 * activates a card and, on a plain success, reloads the list through getdata, which hands results
 * to the adapter. The fields isRefresh and page are shared by the refresh callbacks and getdata,
 * and they decide how the empty-state image and the refresh layout are finished.
 */
package com.soldevex.zcmsjy.ui.main.me.card

import android.content.Intent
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
import com.lcodecore.tkrefreshlayout.header.progresslayout.ProgressLayout
import com.soldevex.zcmsjy.R
import com.soldevex.zcmsjy.base.BaseActivity
import com.soldevex.zcmsjy.data.bean.LearnCardKeyWordVo
import com.soldevex.zcmsjy.data.bean.LearnCardRecordBean
import com.soldevex.zcmsjy.data.bean.LearnCardVo
import com.soldevex.zcmsjy.data.bean.RegisterBean
import com.soldevex.zcmsjy.data.remote.ApiService
import com.soldevex.zcmsjy.data.remote.retrofit.RetrofitWork
import com.soldevex.zcmsjy.manage.MyApplication
import com.soldevex.zcmsjy.ui.adpter.MyLearnCardListAdapter
import com.soldevex.zcmsjy.ui.listener.OnClickListener
import com.soldevex.zcmsjy.ui.main.login.LoginActivity
import com.soldevex.zcmsjy.ui.main.selection.course.CourseDetailActivity
import com.soldevex.zcmsjy.utils.AppUtils
import com.soldevex.zcmsjy.utils.Base64Util
import com.soldevex.zcmsjy.utils.HamcSha1Util
import com.soldevex.zcmsjy.utils.ToastUtil
import com.soldevex.zcmsjy.utils.Utils

import kotlinx.android.synthetic.main.common_relist.*

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class LearnCardActivity : BaseActivity() {

    /**
     * Holds the Base64 of "token:signature" with newlines removed. getLearnCard and getdata
     * rebuild it before each call, and postMsg reads it.
     */
    var Authorization: String = ""
    /**
     * Holds milliseconds as text. The same value is signed and sent as Authorization-Timestamp, so
     * both must come from one assignment.
     */
    var timestamp: String = ""
    /**
     * Read from preferences once, when the activity object is created; a token saved later is not
     * seen by this instance.
     */
    var token = AppUtils.getString("token", "")
    /**
     * Not reassigned in this class, so the refresh paths pass "". The !! calls rely on it staying
     * non-null.
     */
    var keyword: String? = ""
    /**
     * Reset to 1 by pull-to-refresh and raised by load-more. It is not sent with the request and
     * only steers the empty-state image in getdata.
     */
    private var page = 1

    /**
     * Searches from the adapter leave this unchanged, so they inherit whichever value was last
     * set.
     */
    private var isRefresh = true            //是否正在刷新

    override fun getViewLayoutId(): Int {
        return R.layout.common_relist
    }

    override fun initViews() {
        initToolBar()
        initRecyclerView()
        initRefreshLayout()
        // keyword is "" here. Passing refresh = true clears the key anyway, so the first load fetches
        // every card.
        getdata(keyword!!, true)
    }

    private fun initToolBar() {
        findViewById<ImageView>(R.id.ivBack).setOnClickListener(object : View.OnClickListener {

            override fun onClick(v: View?) {
                finish()
            }
        })
        findViewById<TextView>(R.id.mTvTitle).text = "我的学习卡"
    }

    private fun initRefreshLayout() {
        // Load-more and over-scroll are switched off here, so the pull-down header is what
        // triggers reloads through this layout.
        mRefreshLayout.setFloatRefresh(false)
        mRefreshLayout.setAutoLoadMore(false)
        mRefreshLayout.setEnableLoadmore(false)
        mRefreshLayout.setEnableOverScroll(false)
        val headerView = ProgressLayout(this).apply {
            setColorSchemeResources(R.color.refreshheader_color)
        }
        mRefreshLayout.setHeaderView(headerView)
        mRefreshLayout.setBottomView(LoadingView(MyApplication.getContext()))
        mRefreshLayout.setOnRefreshListener(object : RefreshListenerAdapter() {
            override fun onLoadMore(refreshLayout: TwinklingRefreshLayout) {
                // Passes refresh = true, which blanks the keyword, and page is not part of the
                // request, so this fetches the same unfiltered list; only isRefresh and page
                // change how getdata finishes.
                isRefresh = false
                page++
                getdata(keyword!!, true)
            }
            override fun onRefresh(refreshLayout: TwinklingRefreshLayout) {
                isRefresh = true
                page = 1
                getdata(keyword!!, true)
            }
        })
    }

    private fun initRecyclerView() {
        mRecyclerView.layoutManager = LinearLayoutManager(MyApplication.getContext())
        // The adapter starts with an empty list; getdata fills it later through setData.
        mRecyclerView.adapter = MyLearnCardListAdapter(MyApplication.getContext(), ArrayList(), object : OnClickListener {
            override fun click(ars: Int, arg: Any) {
                when (ars) {
                    // Code 1 carries an activation code. An empty code only shows a toast and
                    // sends nothing.
                    1 -> {
                        var str = arg as String
                        if (str.length > 0) {
                            getLearnCard(str)
                        } else {
                            ToastUtil.getInstance().showToast("请输入正确的激活码")
                        }
                    }
                    // Code 2 carries a search keyword; refresh = false keeps it as the filter.
                    2 -> {
                        var str = arg as String
                        getdata(str, false)
                    }
                    3 -> {
                        // Code 3 carries a record. Its course id becomes the "id" extra for the
                        // detail screen.
                        var dataBean = arg as LearnCardRecordBean.DataBean
                        if (Utils.isFastDoubleClick()) {
                            // 快速点击
                            return
                        }
                        // The launch happens on a new thread after a 200 ms pause, using the
                        // application context for the Intent.
                        Thread {
                            Thread.sleep(200)
                            startActivity(Intent(MyApplication.getContext(),CourseDetailActivity::class.java).putExtra("id",dataBean.course.id))
                        }.start()
                    }
                }
            }
        })
        // The cast depends on the RecyclerView still using its default DefaultItemAnimator.
        // Turning off change animations stops the cross-fade on items that change.
        val itemAnimator = mRecyclerView.itemAnimator as DefaultItemAnimator
        itemAnimator.supportsChangeAnimations = false
    }

    fun getLearnCard(str: String?) {
        timestamp = System.currentTimeMillis().toString() + ""
        // Signs "android\n<timestamp>\n<versionName>" together with the receive path, and the
        // result is lowercased before encoding.
        var sign = HamcSha1Util.getSignature("android" + "\n" + timestamp + "\n" + AppUtils.getVersionName(), "/user/learn_card/receive")
        var signature = sign.toLowerCase()
        val base64Encode = Base64Util.base64Encode("$token:$signature", "UTF-8")
        Authorization = base64Encode
        // HTTP header values cannot contain line breaks, so any newlines the Base64 encoder
        // inserts are removed.
        Authorization = Authorization.replace("\n", "")
        RetrofitWork.getRetrofit().create(ApiService::class.java).learnCardReceive(postMsg(),LearnCardVo(str))
                .enqueue(object : Callback<RegisterBean> {
                    override fun onResponse(call: Call<RegisterBean>, response: Response<RegisterBean>) {
                        val data = response.body()
                        // A null body, as Retrofit gives for error responses, is ignored without
                        // any message.
                        if (response.body()!=null) {
                            if (data!!.event.equals("SUCCESS")){
                                // A SUCCESS with a message only shows that message and does not
                                // reload. With an empty describe it reports success and reloads
                                // the whole list, because refresh = true clears str.
                                if (!data.describe.equals("")){
                                    showToastMsg(data.describe)

                                } else {
                                    showToastMsg("学习卡激活成功")
                                    getdata(str!!, true)
                                }

                            } else {
                                // Other events are shown as raw text unless the event is empty or
                                // UNAUTHORIZED.
                                if (!data.event.equals("") && !data.event.equals("UNAUTHORIZED")){
                                    showToastMsg(data.event)
                                }

                                // Posts "unlogin" on the "selecttype" RxBus tag, opens login,
                                // closes this screen and marks the login preference as unlogin.
                                if (data.event.equals("UNAUTHORIZED")) {
                                    ToastUtil.getInstance().showToast("未登录，前往登录页面..")
                                    RxBus.get().post("selecttype", "unlogin")
                                    startActivity(Intent(MyApplication.getContext(), LoginActivity::class.java))
                                    finish()
                                    AppUtils.setString("isLogin","unlogin")
                                }
                            }
                        }
                    }

                    override fun onFailure(call: Call<RegisterBean>, t: Throwable) {
                        Toast.makeText(MyApplication.getContext(), "未连接到主机", Toast.LENGTH_SHORT).show()
                    }

                })
    }

    /**
     * Fetches records filtered by str; refresh = true ignores str and sends an empty keyword.
     */
    fun getdata(str: String, refresh: Boolean) {
        var key = str;
        if (refresh) {
            key = "";
        }
        timestamp = System.currentTimeMillis().toString() + ""
        var sign = HamcSha1Util.getSignature("android" + "\n" + timestamp + "\n" + AppUtils.getVersionName(), "/user/learn_card/list")
        var signature = sign.toLowerCase()
        Authorization = Base64Util.base64Encode("$token:$signature", "UTF-8")
        Authorization = Authorization.replace("\n", "")
        RetrofitWork.getRetrofit().create(ApiService::class.java).learncardRecord(postMsg(),
                LearnCardKeyWordVo(key)).enqueue(object : Callback<LearnCardRecordBean> {
            override fun onResponse(call: Call<LearnCardRecordBean>, response: Response<LearnCardRecordBean>) {
                val data = response.body()
                // With isRefresh true, an empty list shows the image and any other list hides it.
                // With isRefresh false, page 1 only shows it for an empty list and never hides it,
                // and page 2 or more always hides it. For example, a search after one load-more
                // (page 2) hides the image even when nothing matches.
                if (null != findViewById<ImageView>(R.id.iv_nodata) && null != data) {
                    if (isRefresh) {
                        if (data!!.data.size == 0) {
                            findViewById<ImageView>(R.id.iv_nodata).setVisibility(View.VISIBLE)
                        } else {
                            findViewById<ImageView>(R.id.iv_nodata).setVisibility(View.INVISIBLE)
                        }
                    } else {
                        if (page == 1) {
                            if (data!!.data.size == 0) {
                                findViewById<ImageView>(R.id.iv_nodata).setVisibility(View.VISIBLE)
                            }
                        } else {
                            findViewById<ImageView>(R.id.iv_nodata).setVisibility(View.INVISIBLE)
                        }
                    }
                }
                // Runs for any response, including a null body, and finishes whichever mode
                // isRefresh names, even when the call came from a search or from an activation
                // reload.
                if (null != mRefreshLayout) {
                    if (isRefresh) {
                        mRefreshLayout.finishRefreshing()
                    } else {
                        mRefreshLayout.finishLoadmore()
                    }
                }
                if (response.body()!=null) {
                    // On SUCCESS the list goes to the adapter's setData. Otherwise only describe
                    // is shown and the list stays as it was.
                    if (data!!.event.equals("SUCCESS")){
                        if (!data.describe.equals("")){
                            ToastUtil.getInstance().showToast(data.describe)
                        }
                        if (null != findViewById<RecyclerView>(R.id.mRecyclerView)) {
                            (findViewById<RecyclerView>(R.id.mRecyclerView).adapter as MyLearnCardListAdapter).setData(data.data)
                        }

                    } else {
                        if (!data.describe.equals("")){
                            ToastUtil.getInstance().showToast(data.describe)
                        }
                    }
                }
            }

            override fun onFailure(call: Call<LearnCardRecordBean>, t: Throwable) {
                Toast.makeText(MyApplication.getContext(), "未连接到主机", Toast.LENGTH_SHORT).show()
                // Also finishes the layout on failure so the spinner stops; the list stays as it
                // was.
                if (null != mRefreshLayout) {
                    if (isRefresh) {
                        mRefreshLayout.finishRefreshing()
                    } else {
                        mRefreshLayout.finishLoadmore()
                    }
                }
            }

        })
    }

    /**
     * Builds a new header map for every call. It reads Authorization and timestamp, so each
     * request must set both before calling it.
     */
    private fun postMsg(): MutableMap<String, String> {
        val params = HashMap<String, String>()
        params["Authorization"] = this.Authorization
        params["Authorization-Device"] = "android"
        params["Authorization-Version"] = AppUtils.getVersionName()
        params["Authorization-Timestamp"] = this.timestamp
        // The language header is fixed to zh-CN whatever the device locale.
        params["Accept-Language"] = "zh-CN"
        return params
    }

}
