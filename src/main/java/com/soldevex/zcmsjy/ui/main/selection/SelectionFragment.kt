/*
 * Shows a course-recommendation list with grade and course filters, a shopping-cart shortcut, a
 * search entry and a new-user gift dialog. Views are wired in initViews and initViewModel.
 * lazyLoad then calls recommend and getNewUserDialog, and each of those writes the shared
 * timestamp and Authorization fields before building its request map with postMsg. Filter choices,
 * pull-to-refresh and the "homerefresh" bus message all update gradeid and courseid and call
 * recommend again, whose response is pushed into SelectionListAdapter. Taps reported by the
 * adapter are routed by action code to activities, each started from a short-lived thread after a
 * 200 ms pause.
 */
package com.soldevex.zcmsjy.ui.main.selection

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.Toast

import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager

import com.hwangjr.rxbus.RxBus
import com.hwangjr.rxbus.annotation.Subscribe
import com.hwangjr.rxbus.annotation.Tag
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout
import com.lcodecore.tkrefreshlayout.footer.LoadingView
import com.lcodecore.tkrefreshlayout.header.progresslayout.ProgressLayout
import com.soldevex.zcmsjy.R
import com.soldevex.zcmsjy.base.LazyFragment
import com.soldevex.zcmsjy.data.bean.BannerListBean
import com.soldevex.zcmsjy.data.bean.CourseGradeListBean
import com.soldevex.zcmsjy.data.bean.CourseGradeVo
import com.soldevex.zcmsjy.data.bean.NewUserDailogBean
import com.soldevex.zcmsjy.data.bean.RecommendListBean
import com.soldevex.zcmsjy.data.remote.ApiService
import com.soldevex.zcmsjy.data.remote.retrofit.RetrofitWork
import com.soldevex.zcmsjy.ui.adpter.SelectionListAdapter
import com.soldevex.zcmsjy.ui.dailog.NewUserDialog
import com.soldevex.zcmsjy.ui.dailog.SelectDialog
import com.soldevex.zcmsjy.ui.listener.OnClickListener
import com.soldevex.zcmsjy.ui.main.selection.course.CourseActivity
import com.soldevex.zcmsjy.ui.main.selection.course.CourseDetailActivity
import com.soldevex.zcmsjy.ui.main.selection.course.NewUserCourseActivity
import com.soldevex.zcmsjy.ui.main.selection.shop.ShoppingCartActivity
import com.soldevex.zcmsjy.ui.main.webview.WebActivity
import com.soldevex.zcmsjy.utils.AppUtils
import com.soldevex.zcmsjy.utils.Base64Util
import com.soldevex.zcmsjy.utils.HamcSha1Util
import com.soldevex.zcmsjy.utils.ToastUtil
import com.soldevex.zcmsjy.utils.Utils

import java.io.Serializable
import java.util.HashMap

import kotlinx.android.synthetic.main.nobar_common_relist.*

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Overrides LazyFragment's getViewLayoutId, initViews, initViewModel and lazyLoad hooks. Views
 * such as tv_grade, mRecyclerView and mRefreshLayout come from the synthetic import of the
 * nobar_common_relist layout.
 */
class SelectionFragment : LazyFragment() {
    /**
     * Rebuilt by recommend and getNewUserDialog just before each request and read by postMsg, so
     * it holds the value from whichever call computed it last.
     */
    var Authorization: String = ""
    /**
     * Read once, when the fragment object is constructed, with an empty-string default. A token
     * stored under "token" afterwards is not picked up by this instance.
     */
    var token: String = AppUtils.getString("token", "")
    /**
     * Milliseconds since the epoch, as text. It is set in the same step as Authorization so that
     * the signed timestamp and the one put in the request map match.
     */
    var timestamp: String = ""
    /**
     * Grade filter sent in CourseGradeVo. Null means no grade restriction; it is set to null by
     * the picker's action 2 and by the "homerefresh" bus message.
     */
    var gradeid: Int? = null
    /**
     * Course filter sent alongside gradeid in CourseGradeVo. Null means no course restriction,
     * following the same rules as gradeid.
     */
    var courseid: Int? = null
    var onclickCount:Int = 0
    /**
     * Starts at 1, is reset to 1 on pull-to-refresh and is incremented on load-more.
     */
    private var page = 1
    /**
     * Tells onResponse which refresh-layout indicator to finish: true finishes the pull-to-refresh
     * header, false finishes the load-more footer.
     */
    private var isRefresh = true

    companion object {
        /**
         * Attaches an empty Bundle so that arguments is non-null from the start.
         */
        fun newInstance(): SelectionFragment {
            val fragment = SelectionFragment()
            fragment.arguments = Bundle()
            return fragment
        }
    }

    override fun getViewLayoutId(): Int {
        return R.layout.nobar_common_relist
    }

    override fun initViews() {
        // Makes the header container visible and paints it orange (#ff8e00).
        constraintLayout19.visibility = View.VISIBLE
        constraintLayout19.setBackgroundColor(Color.parseColor("#ff8e00"))
        // Grade picker. Action 1 delivers a CourseGradeListBean.DataBean whose id becomes the
        // filter and whose name becomes the label. Action 2 clears the filter and resets the
        // label. Both actions reload through recommend; any other action code is ignored.
        tv_grade.setOnClickListener {
            val selectDialog = SelectDialog(
                "grade",
                context!!,
                R.style.DialogStyle,
                object : OnClickListener {
                    override fun click(action: Int, data: Any) {
                        if (action == 1) {
                            // Smart cast of the callback payload. It throws ClassCastException if
                            // the dialog passes a different type with action 1.
                            data as CourseGradeListBean.DataBean
                            gradeid = data.id
                            tv_grade.text = data.name
                            recommend()
                        }else if (action == 2){
                            gradeid = null
                            tv_grade.text = "不限"
                            recommend()
                        }
                    }

                })
            selectDialog.show()
        }
        // Course picker, mirroring the grade picker but writing courseid. Each recommend call
        // sends the current grade and course together, so the two choices combine.
        tv_course.setOnClickListener {
            val selectDialog = SelectDialog(
                "course",
                context!!,
                R.style.DialogStyle,
                object : OnClickListener {
                    override fun click(action: Int, data: Any) {
                        if (action == 1) {
                            data as CourseGradeListBean.DataBean
                            courseid = data.id
                            tv_course.text = data.name
                            recommend()
                        }else if (action == 2){
                            courseid = null
                            tv_course.text = "不限"
                            recommend()
                        }
                    }

                })
            selectDialog.show()
        }
        iv_shopping_cart.setOnClickListener {
            // Returns early when Utils reports a rapid repeat tap, so one tap leads to at most one
            // launch.
            if (Utils.isFastDoubleClick()) {
                return@setOnClickListener
            }
            // Opens the cart after 200 ms on a new thread. activity?.run skips the launch if the
            // fragment has been detached by then.
            val thread = Thread(Runnable {
                Thread.sleep(200)
                activity?.run { startActivity(Intent(this, ShoppingCartActivity::class.java)) }
            })
            thread.start()
        }
        et_search.setOnClickListener {
            if (Utils.isFastDoubleClick()) {
                return@setOnClickListener
            }
            val thread = Thread(Runnable {
                Thread.sleep(200)
                // The "type" extra "all" is the only difference from the adapter's CourseActivity
                // launches, which pass "click", "live" or "free".
                activity?.run { startActivity(Intent(this, CourseActivity::class.java).putExtra("type", "all")) }
            })
            thread.start()
        }
    }

    /**
     * Creates a brand-new SelectionListAdapter each time it runs. Because it is called both from
     * initViewModel and on every pull-to-refresh, a refresh discards previously added sections and
     * the next recommend response fills the fresh adapter.
     */
    private fun initRecyclerView() {

        //设置为线性布局
        mRecyclerView.layoutManager = LinearLayoutManager(context)
        mRecyclerView.adapter = SelectionListAdapter(
            context!!,
            arrayListOf(0, 1, 2, 3),
            object : OnClickListener {
                // Action codes from the adapter: 3 opens the cart; 4, 5 and 6 open CourseActivity
                // with "click", "live" and "free"; 7 to 9 open course detail for a
                // RecommendListBean.FreeBean; 10 handles a banner. Any other code does nothing.
                override fun click(action: Int, data: Any) {
                    when (action) {
                        3 -> {
                            // This return leaves click itself, so a rapid repeat tap drops the
                            // whole action rather than just the thread start.
                            if (Utils.isFastDoubleClick()) {
                                return
                            }
                            val thread = Thread(Runnable {
                                Thread.sleep(200)
                                activity?.run { startActivity(
                                    Intent(
                                        this,
                                        ShoppingCartActivity::class.java
                                    )
                                ) }
                            })
                            thread.start()
                        }
                        4 -> {
                            if (Utils.isFastDoubleClick()) {
                                return
                            }
                            val thread = Thread(Runnable {
                                Thread.sleep(200)
                                activity?.run { startActivity(
                                    Intent(this, CourseActivity::class.java)
                                        .putExtra("type", "click")
                                ) }
                            })
                            thread.start()
                        }
                        5 -> {
                            if (Utils.isFastDoubleClick()) {
                                return
                            }
                            val thread = Thread(Runnable {
                                Thread.sleep(200)
                                activity?.run { startActivity(
                                    Intent(this, CourseActivity::class.java)
                                        .putExtra("type", "live")
                                ) }
                            })
                            thread.start()
                        }
                        6 -> {
                            if (Utils.isFastDoubleClick()) {
                                return
                            }
                            val thread = Thread(Runnable {
                                Thread.sleep(200)
                                activity?.run { startActivity(
                                    Intent(this, CourseActivity::class.java)
                                        .putExtra("type", "free")
                                ) }
                            })
                            thread.start()
                        }

                        7 -> {
                            data as RecommendListBean.FreeBean
                            if (data.currentPrice!!.toDouble() == 0.0) {
                                if (Utils.isFastDoubleClick()) {
                                    return
                                }
                                val thread = Thread(Runnable {
                                    Thread.sleep(200)
                                    activity?.run { startActivity(
                                        Intent(
                                            this,
                                            CourseDetailActivity::class.java
                                        )
                                            .putExtra("type", 2)
                                            .putExtra(
                                                "id",
                                                data.id
                                            )
                                    ) }
                                })
                                thread.start()
                            } else {
                                if (Utils.isFastDoubleClick()) {
                                    return
                                }
                                val thread = Thread(Runnable {
                                    Thread.sleep(200)
                                    activity?.run { startActivity(
                                        Intent(
                                            this,
                                            CourseDetailActivity::class.java
                                        )
                                            .putExtra("type", 1)
                                            .putExtra(
                                                "id",
                                                data.id
                                            )
                                    ) }
                                })
                                thread.start()
                            }
                        }
                        8 -> {
                            data as RecommendListBean.FreeBean
                            // Uses the same zero-price rule as action 7, but a priced course gets
                            // type 0 instead of 1. For example, "19.9" yields type 0 here, while
                            // "0" still yields type 2.
                            if (data.currentPrice!!.toDouble() == 0.0) {
                                if (Utils.isFastDoubleClick()) {
                                    return
                                }
                                val thread = Thread(Runnable {
                                    Thread.sleep(200)
                                    activity?.run { startActivity(
                                        Intent(
                                            this,
                                            CourseDetailActivity::class.java
                                        )
                                            .putExtra("type", 2)
                                            .putExtra(
                                                "id",
                                                data.id
                                            )
                                    ) }
                                })
                                thread.start()
                            } else {
                                if (Utils.isFastDoubleClick()) {
                                    return
                                }
                                val thread = Thread(Runnable {
                                    Thread.sleep(200)
                                    activity?.run { startActivity(
                                        Intent(
                                            this,
                                            CourseDetailActivity::class.java
                                        )
                                            .putExtra("type", 0)
                                            .putExtra(
                                                "id",
                                                data.id
                                            )
                                    ) }
                                })
                                thread.start()
                            }

                        }
                        9 -> {
                            // Always opens detail with type 2, with no price check, unlike actions
                            // 7 and 8.
                            data as RecommendListBean.FreeBean
                            if (Utils.isFastDoubleClick()) {
                                return
                            }
                            val thread = Thread(Runnable {
                                Thread.sleep(200)
                                activity?.run { startActivity(
                                    Intent(this, CourseDetailActivity::class.java)
                                        .putExtra("type", 2)
                                        .putExtra("id",data.id)
                                ) }
                            })
                            thread.start()
                        }

                        10 -> {
                            data as BannerListBean.DataBean
                            // Branches on the banner's type. 0 opens a web page with the metadata
                            // title, plus presentation under the "answer" key. 1 opens course
                            // detail with metadata.id and no "type" extra. 2 opens a web page with
                            // id, url and shareUrl. Any other type does nothing.
                            when (data.type) {
                                0 -> {
                                    if (Utils.isFastDoubleClick()) {
                                        return
                                    }
                                    val thread = Thread(Runnable {
                                        Thread.sleep(200)
                                        activity?.run { startActivity(
                                            Intent(
                                                this,
                                                WebActivity::class.java
                                            )
                                                .putExtra("title", data.metadata.title)
                                                .putExtra("answer", data.metadata.presentation)
                                        ) }
                                    })
                                    thread.start()
                                }
                                1 -> {
                                    if (Utils.isFastDoubleClick()) {
                                        return
                                    }
                                    val thread = Thread(Runnable {
                                        Thread.sleep(200)
                                        activity?.run { startActivity(
                                            Intent(
                                                this,
                                                CourseDetailActivity::class.java
                                            )
                                                .putExtra("id", data.metadata.id)
                                        ) }
                                    })
                                    thread.start()
                                }
                                2 -> {
                                    if (Utils.isFastDoubleClick()) {
                                        return
                                    }
                                    val thread = Thread(Runnable {
                                        Thread.sleep(200)
                                        activity?.run { startActivity(
                                            Intent(
                                                this,
                                                WebActivity::class.java
                                            )
                                                .putExtra("id", data.id)
                                                .putExtra("url", data.metadata.url)
                                                .putExtra("shareUrl", data.metadata.shareUrl)
                                        ) }
                                    })
                                    thread.start()
                                }
                            }
                        }

                    }
                }

            })
        (mRecyclerView.itemAnimator as DefaultItemAnimator).supportsChangeAnimations = false
    }

    override fun initViewModel() {

        // The refresh layout is set up before the adapter is attached. Its setTargetView only
        // needs the RecyclerView instance from the layout.
        initRefreshLayout()
        initRecyclerView()
    }

    //刷新数据
    override fun lazyLoad() {
        // Loads the list, asks whether to show the new-user dialog, and posts "messagefresh" under
        // the "selecttype" tag. Since refresh below reacts only to "homerefresh", this post does
        // not itself trigger another recommend here.
        recommend()
        getNewUserDialog()
        RxBus.get().post("selecttype", "messagefresh")
    }

    /**
     * RxBus subscriber for strings posted with the "selecttype" tag. "homerefresh" clears both
     * filters and reloads; every other value is ignored.
     */
    @Subscribe(tags = [Tag("selecttype")])
    fun refresh(type: String) {
        when (type) {
            "homerefresh" -> {
                courseid = null
                gradeid = null
                recommend()
            }
        }

    }

    private fun initRefreshLayout() {
        mRefreshLayout.setTargetView(mRecyclerView)

        // Load-more is turned off both automatically and by gesture, and overscroll is disabled,
        // so the list mainly responds to pull-to-refresh.
        mRefreshLayout.setFloatRefresh(true)
        mRefreshLayout.setAutoLoadMore(false)
        mRefreshLayout.setEnableLoadmore(false)
        mRefreshLayout.setEnableOverScroll(false)
        val headerView = ProgressLayout(context)
        headerView.setColorSchemeResources(R.color.refreshheader_color)
        mRefreshLayout.setHeaderView(headerView)
        val loadingView = LoadingView(context)
        mRefreshLayout.setBottomView(loadingView)
        mRefreshLayout.setOnRefreshListener(object : RefreshListenerAdapter() {
            // Sets isRefresh to false so that onResponse calls finishLoadmore instead of
            // finishRefreshing.
            override fun onLoadMore(refreshLayout: TwinklingRefreshLayout?) {
                isRefresh = false
                page += 1
                recommend()
            }

            // Resets paging, requests data, then replaces the adapter. Retrofit delivers the
            // response later on the main thread, so addData lands in the new adapter rather than
            // the old one.
            override fun onRefresh(refreshLayout: TwinklingRefreshLayout) {
                isRefresh = true
                page = 1
                recommend()
                initRecyclerView()
            }
        })
    }

    /**
     * Shared entry point for the filter pickers, pull-to-refresh, the bus message and the new-user
     * grade choice. Every caller gets a full reload using the current gradeid and courseid.
     */
    internal fun recommend() {
        timestamp = System.currentTimeMillis().toString();
        // Signs the newline-joined device label "android", timestamp and version name together
        // with the endpoint path. The path must match the endpoint called, and the device and
        // version must match the entries postMsg adds.
        val signature = HamcSha1Util.getSignature(
            "android" + "\n" +
                    timestamp + "\n" +
                    AppUtils.getVersionName(), "/course/list/recommend"
        )
        // Base64 of "token:signature", with the signature lowercased. For example, token "t1" and
        // signature "AB12" encode the text "t1:ab12".
        Authorization =
            Base64Util.base64Encode(
                "$token:" + signature.toLowerCase(),
                "UTF-8"
            );
        // Removes any line breaks the Base64 encoder inserted, so the value stays on one line.
        Authorization = Authorization.replace("\n", "")
        // Asynchronous call. postMsg runs synchronously here and reads the fields set just above,
        // so it must come after them.
        RetrofitWork.retrofit.create(ApiService::class.java)
            .courserecommend(postMsg(), CourseGradeVo(gradeid, courseid))
            .enqueue(object : Callback<RecommendListBean> {
                override fun onFailure(call: Call<RecommendListBean>, t: Throwable) {
                    // Skips the toast once the fragment is no longer added, when context may
                    // already be null.
                    if (!isAdded) return
                    Toast.makeText(context, "未连接到主机", Toast.LENGTH_SHORT).show()
                }

                override fun onResponse(
                    call: Call<RecommendListBean>,
                    response: Response<RecommendListBean>
                ) {
                    // Stops whichever indicator matches the last gesture. The null check covers a
                    // layout reference that is gone after the view was destroyed.
                    if (isRefresh) {
                        if (mRefreshLayout != null) {
                            mRefreshLayout.finishRefreshing()
                        }
                    } else {
                        mRefreshLayout.finishLoadmore()
                    }
                    val body = response.body()
                    if (body != null) {
                        // On "SUCCESS", any non-empty describe is shown first. Then four entries
                        // are handed to addData with 1: the marker "top" followed by the live,
                        // demand and free sections.
                        if (body.event.equals("SUCCESS")) {
                            if (!body.describe.equals("")) {
                                showToastMsg(body.describe)
                            }
                            // Skipped when the view is gone, so a late response after the view is
                            // destroyed adds nothing.
                            if (mRecyclerView != null) {
                                (mRecyclerView.adapter as SelectionListAdapter).addData(
                                    arrayListOf<Serializable>(
                                        "top",
                                        body.data.live,
                                        body.data.demand,
                                        body.data.free
                                    ), 1
                                )
                            }
                        } else {
                            // For non-success events, only the server's describe text is shown,
                            // and the list is left unchanged.
                            if (!body.describe.equals("")) {
                                showToastMsg(body.describe)
                            }
                        }
                    }
                }
            })
    }

    /**
     * Uses the same signing scheme as recommend, with path "/course/give/dialog". It overwrites
     * the shared timestamp and Authorization fields. In lazyLoad, recommend has already built its
     * map synchronously before this runs, so the two requests do not mix values.
     */
    private fun getNewUserDialog() {
        timestamp = System.currentTimeMillis().toString();
        val signature = HamcSha1Util.getSignature(
            "android" + "\n" +
                    timestamp + "\n" +
                    AppUtils.getVersionName(), "/course/give/dialog"
        )
        Authorization =
            Base64Util.base64Encode(
                "$token:" + signature.toLowerCase(),
                "UTF-8"
            );
        Authorization = Authorization.replace("\n", "")
        RetrofitWork.retrofit.create(ApiService::class.java)
            .give(postMsg()).enqueue(object : Callback<NewUserDailogBean> {
                override fun onFailure(call: Call<NewUserDailogBean>, t: Throwable) {
                    if (!isAdded) return
                    Toast.makeText(context, "未连接到主机", Toast.LENGTH_SHORT).show()
                }

                override fun onResponse(
                    call: Call<NewUserDailogBean>,
                    response: Response<NewUserDailogBean>
                ) {
                    val body = response.body()
                    if (body != null) {
                        if (body.event.equals("SUCCESS")) {
                            // The dialog appears only when show parses to 1. "0" shows nothing,
                            // and a null show throws from !!.
                            if (body.data.show!!.toInt() == 1) {
                                NewUserDialog(
                                    body.data.pic,
                                    context!!,
                                    R.style.DialogStyle,
                                    object : OnClickListener {
                                        override fun click(action: Int, data: Any) {
                                            // Action 1 from the gift dialog opens the grade
                                            // picker; other actions close nothing and do nothing
                                            // here.
                                            if (action == 1) {
                                                val selectDialog = SelectDialog(
                                                    "grade",
                                                    context!!,
                                                    R.style.DialogStyle,
                                                    object : OnClickListener {
                                                        override fun click(action: Int, data: Any) {
                                                            when (action) {
                                                                // The chosen grade becomes the filter and label,
                                                                // reloads the list, and opens NewUserCourseActivity
                                                                // with that grade under "gradeid".
                                                                1 -> {
                                                                    data as CourseGradeListBean.DataBean
                                                                    gradeid = data.id
                                                                    tv_grade.text = data.name
                                                                    recommend()
                                                                    startActivity(
                                                                        Intent(
                                                                            context,
                                                                            NewUserCourseActivity::class.java
                                                                        ).putExtra(
                                                                            "gradeid",
                                                                            data.id
                                                                        )
                                                                    )
                                                                }
                                                                // Opens NewUserCourseActivity without a "gradeid"
                                                                // extra and leaves gradeid unchanged, unlike the
                                                                // tv_grade picker, which clears the filter on action
                                                                // 2.
                                                                2 -> {
                                                                    startActivity(
                                                                        Intent(
                                                                            context,
                                                                            NewUserCourseActivity::class.java
                                                                        )
                                                                    )
                                                                }
                                                            }

                                                        }

                                                    })
                                                selectDialog.show()
                                            }

                                        }

                                    }
                                ).show()
                            }
                        } else {
                            if (!body.describe.equals("")) {
                                // Reports through ToastUtil, while recommend's failure path uses
                                // showToastMsg.
                                ToastUtil.getInstance().showToast(body.describe)
                            }
                        }
                    }
                }

            })
    }

    /**
     * Builds a fresh map of five authorization entries for each ApiService call. It reads
     * timestamp and Authorization at call time, so callers must set both first, and a new HashMap
     * per call keeps one request's values out of another's.
     */
    private fun postMsg(): Map<String, String> {
        val map = HashMap<String, String>()
        map.put("Authorization", Authorization)
        map.put("Authorization-Device", "android")
        map.put("Authorization-Version", AppUtils.getVersionName())
        map.put("Authorization-Timestamp", timestamp)
        map.put("Accept-Language", "zh-CN")
        return map
    }
}
