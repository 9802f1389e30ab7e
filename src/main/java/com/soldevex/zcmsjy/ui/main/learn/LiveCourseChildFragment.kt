/*
 * Shows the signed-in user's live course list in a lazily loaded fragment, with a pull-to-refresh
 * layout and a link to the course calendar. lazyLoad sets up the refresh layout and the list, then
 * makes the first request. Refresh callbacks set isRefresh and page before calling courselist
 * again. Each request builds signed headers from the shared Authorization and timestamp fields.
 * The answer sets the empty-state image, stops the layout's animation and hands the items to the
 * adapter, or sends the user to login when the server reports UNAUTHORIZED.
 */
package com.soldevex.zcmsjy.ui.main.learn

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import com.hwangjr.rxbus.RxBus
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout
import com.lcodecore.tkrefreshlayout.footer.LoadingView
import com.lcodecore.tkrefreshlayout.header.progresslayout.ProgressLayout
import com.soldevex.zcmsjy.R
import com.soldevex.zcmsjy.base.LazyFragment
import com.soldevex.zcmsjy.data.bean.LearnCourseBean
import com.soldevex.zcmsjy.data.bean.LearnCourseVo
import com.soldevex.zcmsjy.data.remote.ApiService
import com.soldevex.zcmsjy.data.remote.retrofit.RetrofitWork
import com.soldevex.zcmsjy.manage.MyApplication
import com.soldevex.zcmsjy.ui.adpter.LearnLiveItemListAdapter
import com.soldevex.zcmsjy.ui.listener.OnClickListener
import com.soldevex.zcmsjy.ui.main.learn.calendar.CourseCalendarActivity
import com.soldevex.zcmsjy.ui.main.login.LoginActivity
import com.soldevex.zcmsjy.ui.main.selection.course.CourseRootActivity
import com.soldevex.zcmsjy.utils.AppUtils
import com.soldevex.zcmsjy.utils.Base64Util
import com.soldevex.zcmsjy.utils.HamcSha1Util
import com.soldevex.zcmsjy.utils.ToastUtil
import com.soldevex.zcmsjy.utils.Utils
import kotlinx.android.synthetic.main.fragment_live_course_relist.*
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class LiveCourseChildFragment : LazyFragment() {
    /**
     * Holds the signed header value from the latest courselist call; postMsg reads it, so it must
     * be set first.
     */
    var Authorization = ""
    /**
     * The token is read at each request, so a login made after this fragment was created is used.
     */
    val token: String get() = AppUtils.getString("token", "")
    /**
     * Kept as a field so the Authorization-Timestamp header carries the same value that was
     * signed.
     */
    var timestamp = ""
    /**
     * Also passed to the signature helper, so it must match the requested endpoint.
     */
    var path = "/user/course/list"
    /**
     * Chooses which refresh-layout animation to finish and whether the adapter replaces or appends
     * items.
     */
    var isRefresh = true
    var page = 1

    override fun getViewLayoutId(): Int {
        return R.layout.fragment_live_course_relist
    }

    override fun initViews() {
        tv_live_date_note.setOnClickListener {
            if (Utils.isFastDoubleClick()) return@setOnClickListener
            // The 200 ms pause on a background thread delays the screen change after the tap;
            // the activity then starts it from that worker thread, unless the user has left.
            Thread(Runnable {
                Thread.sleep(200)
                activity?.run { startActivity(Intent(this, CourseCalendarActivity::class.java)) }
            }).start()
        }
    }

    /**
     * The layout and list must be set up before courselist, because its callback uses both.
     */
    override fun lazyLoad() {
        initRefreshLayout()
        initRecyclerView()
        courselist()
    }

    private fun initRefreshLayout() {
        mRefreshLayout.setFloatRefresh(true)
        mRefreshLayout.setAutoLoadMore(false)
        // Load-more is turned off here, so the onLoadMore branch below runs only if it is enabled
        // again elsewhere.
        mRefreshLayout.setEnableLoadmore(false)
        mRefreshLayout.setEnableOverScroll(false)
        mRefreshLayout.setHeaderView(ProgressLayout(context).apply { setColorSchemeResources(R.color.refreshheader_color) })
        mRefreshLayout.setBottomView(LoadingView(context))
        mRefreshLayout.setOnRefreshListener(object : RefreshListenerAdapter() {
            override fun onLoadMore(refreshLayout: TwinklingRefreshLayout) {
                isRefresh = false
                page++
                courselist()
            }

            override fun onRefresh(refreshLayout: TwinklingRefreshLayout) {
                isRefresh = true
                page = 1
                courselist()
            }
        })
    }

    private fun initRecyclerView() {
        mRecyclerView.layoutManager = LinearLayoutManager(context)
        // Starts with an empty list; courselist fills it through setData.
        mRecyclerView.adapter = LearnLiveItemListAdapter(context!!, ArrayList(), object : OnClickListener {
            override fun click(code: Int, item: Any) {
                if (code == 1) {
                    // Only code 1 is handled, and its item is cast to a course entry; other codes
                    // do nothing.
                    val userCourse = item as LearnCourseBean.DataBean
                    if (Utils.isFastDoubleClick()) return
                    Thread(Runnable {
                        Thread.sleep(200)
                        // Passes the id as a string, type 0 and a thumbnail address built from a
                        // fixed host plus the course thumbnail path.
                        activity?.run { startActivity(Intent(this, CourseRootActivity::class.java).putExtra("id", userCourse.id.toString()).putExtra("type", 0)
                                .putExtra("pic", "http://staticzck.zck12.com/" + userCourse.course.thumbnail)) }
                    }).start()
                }
            }
        })
        (mRecyclerView.itemAnimator as DefaultItemAnimator).supportsChangeAnimations = false
    }

    /**
     * 查询用户课程列表
     */
    private fun courselist() {
        timestamp = System.currentTimeMillis().toString()
        // Signs a three-line text of device, fresh timestamp and app version name, together with
        // the request path.
        val signature = HamcSha1Util.getSignature(
                """android
$timestamp
${AppUtils.getVersionName()}""", path)
        // The header value is the token and the lowercased signature joined by a colon, then
        // Base64-encoded.
        Authorization = Base64Util.base64Encode("$token:${signature.toLowerCase()}", "UTF-8")
        // Line breaks are removed because a header value must fit on one line.
        Authorization = Authorization.replace("\n", "")

        val apiService = RetrofitWork.retrofit.create(ApiService::class.java)
        // postMsg runs after the two fields above are set, so the headers carry this request's
        // values.
        val call = apiService.courselist(postMsg(), LearnCourseVo(null,0))

        call.enqueue(object : Callback<LearnCourseBean> {
            override fun onResponse(call: Call<LearnCourseBean>, response: Response<LearnCourseBean>) {
                val bean = response.body()
                if (response.body() != null) {
                    // Views may be gone if the answer arrives after the fragment's view was
                    // destroyed, so each one is null-checked.
                    if (iv_nodata != null) {
                        if (isRefresh) {
                            // On refresh the empty image follows the result: 0 items shows it, 3
                            // items hides it.
                            if (bean!!.data.size == 0) {
                                iv_nodata.visibility = View.VISIBLE
                            } else {
                                iv_nodata.visibility = View.INVISIBLE
                            }
                        } else {
                            // When loading more, page is usually 2 or higher after page++, so the
                            // image is hidden; page 1 shows it only for an empty result.
                            if (page == 1) {
                                if (bean!!.data.size == 0) {
                                    iv_nodata.visibility = View.VISIBLE
                                }
                            } else {
                                iv_nodata.visibility = View.INVISIBLE
                            }
                        }
                    }
                    // Stops whichever animation the request started, before the event is checked.
                    if (mRefreshLayout != null) {
                        if (isRefresh) {
                            mRefreshLayout.finishRefreshing()
                        } else {
                            mRefreshLayout.finishLoadmore()
                        }
                    }

                    if (bean!!.event == "SUCCESS") {
                        // A non-empty describe text is shown even on success.
                        if (bean.describe != "") showToastMsg(bean.describe)
                        if (mRecyclerView != null) {
                            (mRecyclerView?.adapter as LearnLiveItemListAdapter).setData(bean.data, isRefresh)
                        }
                    } else {
                        // Any other non-empty event text is shown as a toast; UNAUTHORIZED gets
                        // its own handling below.
                        if (bean.event != "" && bean.event != "UNAUTHORIZED")
                            showToastMsg(bean.event)
                        if (bean.event == "UNAUTHORIZED") {
                            ToastUtil.getInstance().showToast("未登录，前往登录页面..")
                            activity?.run { startActivity(Intent(this, LoginActivity::class.java)) }
                            // Posts "unlogin" on the "selecttype" tag and stores the logged-out
                            // state, so other screens can react.
                            RxBus.get().post("selecttype", "unlogin")
                            AppUtils.setString("isLogin", "unlogin")
                        }
                    }
                } else if (isRefresh) mRefreshLayout?.finishRefreshing() else mRefreshLayout?.finishLoadmore()
            }

            // Network failures show a toast and finish the refresh layout as an answer does.
            override fun onFailure(call: Call<LearnCourseBean>, t: Throwable) {
                // Uses the application context, since the fragment may already be detached.
                Toast.makeText(MyApplication.getContext(), "未连接到主机", Toast.LENGTH_SHORT).show()
                if (isRefresh) mRefreshLayout?.finishRefreshing() else mRefreshLayout?.finishLoadmore()
            }

        })
    }

    /**
     * Returns the header map for the call; it reads Authorization and timestamp, so courselist
     * sets both first.
     */
    private fun postMsg(): Map<String, String>  {
        val params = HashMap<String, String>()
        params["Authorization"] = Authorization
        params["Authorization-Device"] = "android"
        params["Authorization-Version"] = AppUtils.getVersionName()
        params["Authorization-Timestamp"] = timestamp
        params["Accept-Language"] = "zh-CN"
        return params
    }


    companion object {
        /**
         * Stores cntType in the arguments bundle.
         */
        fun newInstance(cntType: Int): LiveCourseChildFragment {
            val fragment = LiveCourseChildFragment()
            val bundle = Bundle()
            bundle.putInt("cntType", cntType)
            fragment.arguments = bundle
            return fragment
        }
    }
}
