/*
 * Shows a paged, searchable list of courses of one kind, picked by the "type" intent extra, with
 * grade and subject filters, pull-to-refresh and load-more. Search, the filter dialogs and the
 * refresh layout all change the shared page, isRefresh, subject and gradeid fields and then call
 * courselist. courselist signs the request path into an Authorization header and sends it through
 * Retrofit. Its callback updates the empty-state image, ends the refresh or load-more animation
 * and passes the list to CourseListAdapter. Tapping a course opens CourseDetailActivity with its
 * id, and the toolbar opens the shopping cart.
 */
package com.soldevex.zcmsjy.ui.main.selection.course

import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout
import com.lcodecore.tkrefreshlayout.footer.LoadingView
import com.lcodecore.tkrefreshlayout.header.progresslayout.ProgressLayout
import com.soldevex.zcmsjy.R
import com.soldevex.zcmsjy.base.BaseActivity
import com.soldevex.zcmsjy.data.bean.CourseGradeListBean
import com.soldevex.zcmsjy.data.bean.CourseListBean
import com.soldevex.zcmsjy.data.bean.CourseVo
import com.soldevex.zcmsjy.data.remote.ApiService
import com.soldevex.zcmsjy.data.remote.retrofit.RetrofitWork
import com.soldevex.zcmsjy.manage.MyApplication
import com.soldevex.zcmsjy.ui.adpter.CourseListAdapter
import com.soldevex.zcmsjy.ui.dailog.SelectDialog
import com.soldevex.zcmsjy.ui.listener.OnClickListener
import com.soldevex.zcmsjy.ui.main.selection.shop.ShoppingCartActivity
import com.soldevex.zcmsjy.utils.AppUtils
import com.soldevex.zcmsjy.utils.Base64Util
import com.soldevex.zcmsjy.utils.HamcSha1Util
import com.soldevex.zcmsjy.utils.Utils
import kotlinx.android.synthetic.main.common_course_relist.*
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class CourseActivity : BaseActivity() {

    /**
     * The order matters: initToolBar sets path from the type extra, and courselist signs path
     * before it reassigns it. initRecyclerView must also run first, because the response callback
     * casts mRecyclerView.adapter to CourseListAdapter.
     */
    override fun initViews() {
        initToolBar()
        initRecyclerView()
        initRefreshLayout()
        courselist()//获取网络列表数据
    }

    /**
     * Rebuilt on every courselist call from token and a fresh signature, then read by postMsg into
     * the request headers.
     */
    var Authorization: String = ""
    /**
     * Milliseconds since the epoch as a string. The same value is signed and sent as the
     * Authorization-Timestamp header, so both must come from one courselist call.
     */
    var timestamp: String = ""
    /**
     * Read once when the activity instance is created, with an empty default. A token stored later
     * is not picked up by this instance.
     */
    var token: String = AppUtils.getString("token", "")
    /**
     * The page is 1 on pull-to-refresh, search and filter changes, and goes up by one on each
     * load-more.
     */
    var page: Int = 1
    /**
     * The request path that goes into the signature. It stays empty when the type extra is none of
     * "all", "free", "live" or "click".
     */
    var path = ""
    /**
     * Null means no subject filter and is passed as null in CourseVo. This also applies to gradeid
     * below.
     */
    var subject: Int? = null  //科目
    var gradeid: Int? = null  //年级id

    /**
     * Toolbar相关
     */
    private fun initToolBar() {
        findViewById<ImageView>(R.id.ivBack).setOnClickListener {
            finish()
        }
        //搜索监听
        findViewById<EditText>(R.id.et_search).setOnEditorActionListener(TextView.OnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // focusSearch may find no view, so the safe call skips requestFocus in that case.
                v.focusSearch(View.FOCUS_DOWN)?.requestFocus(View.FOCUS_DOWN)
                /*隐藏软键盘*/
                AppUtils.hideInputBoard(this@CourseActivity, et_search)
                // Setting isRefresh and page to 1 before fetching makes the response replace the
                // list rather than add a later page to it.
                isRefresh = true; page = 1
                courselist()
                // Returning true consumes the search action. Any other editor action returns false
                // and gets the default handling.
                return@OnEditorActionListener true
            }
            false
        })

        //打开购物车
        findViewById<ImageView>(R.id.iv_shopping_cart).setOnClickListener {
            // A rapid second tap ends the click here, so at most one cart screen is started per
            // quick burst.
            if (Utils.isFastDoubleClick()) return@setOnClickListener
            // The start is delayed 200 ms on a new thread, and startActivity runs off the main
            // thread using the application context.
            Thread {
                Thread.sleep(200)
                startActivity(Intent(MyApplication.getContext(), ShoppingCartActivity::class.java))
            }.start()
        }
        // Sets the title and path once at startup. An unknown or missing type leaves both
        // unchanged, and courselist then sends no request.
        when (intent.getStringExtra("type")) {
            "all" -> {
                mTvTitle.text = "全部课程"
                path = "/course/list"
            }
            "free" -> {
                mTvTitle.text = "体验课"
                path = "/course/list/free"
            }
            "live" -> {
                mTvTitle.text = "直播课程"
                path = "/course/list/live"
            }
            "click" -> {
                mTvTitle.text = "点播课程"
                path = "/course/list/demand"
            }
        }
        //年级筛选
        tv_grade.setOnClickListener {
            SelectDialog("grade", this@CourseActivity, R.style.DialogStyle, object : OnClickListener {
                override fun click(code: Int, item: Any) {
                    // In the dialog callback, 1 means an item was picked and item holds it. 2
                    // means the filter was cleared. Other codes are ignored.
                    when (code) {
                        1 -> {
                            val dataBean: CourseGradeListBean.DataBean = item as CourseGradeListBean.DataBean
                            tv_grade.setText(dataBean.name)
                            // The picked grade id is sent in the next CourseVo. Clearing it (code
                            // 2) sends null, which means all grades.
                            gradeid = dataBean.id
                            isRefresh = true; page = 1
                            courselist()//通知界面数据更新
                        }
                        2 -> {
                            gradeid = null
                            tv_grade.setText("不限")
                            isRefresh = true; page = 1
                            courselist()//通知界面数据更新
                        }
                    }
                }
            }).show()
        }
        //科目筛选
        tv_course.setOnClickListener {
            SelectDialog("course", this@CourseActivity, R.style.DialogStyle, object : OnClickListener {
                override fun click(code: Int, item: Any) {
                    when (code) {
                        1 -> {
                            val dataBean: CourseGradeListBean.DataBean = item as CourseGradeListBean.DataBean
                            tv_course.setText(dataBean.name)
                            subject = dataBean.id
                            // The picked subject id is also stored under "subjectId" in AppUtils.
                            // Clearing the filter sets subject to null but leaves the stored value
                            // as it was.
                            AppUtils.setInt("subjectId", dataBean.id)
                            isRefresh = true; page = 1
                            courselist()//通知界面数据更新
                        }
                        2 -> {
                            subject = null
                            tv_course.setText("不限")
                            isRefresh = true; page = 1
                            courselist()//通知界面数据更新
                        }
                    }
                }
            }).show()

        }
    }


    override fun getViewLayoutId(): Int {
        return R.layout.common_course_relist
    }

    /**
     * item修饰相关
     */
    private fun initRecyclerView() {
        // The list starts empty, and courselist responses fill it through setData.
        mRecyclerView.layoutManager =
            LinearLayoutManager(MyApplication.getContext())
        mRecyclerView.adapter = CourseListAdapter(
            MyApplication.getContext(),
            intent.getStringExtra("type"),
            ArrayList(),
            object : OnClickListener {
                override fun click(code: Int, item: Any) {
                    when (code) {
                        1 -> {
                            //打开课程详情
                            val bean: CourseListBean.CourseBean = item as CourseListBean.CourseBean
                            // Types 1 and 0 both end in a delayed start of CourseDetailActivity
                            // with the course id, whatever the price. Any other type does nothing
                            // on tap.
                            when (bean.type) {
                                1 -> {
                                    // For the "free" list, this block runs before the price check
                                    // below, and the price check still runs afterwards.
                                    if (intent.getStringExtra("type") == "free") {//如果是体验课直接进入课程详情
                                        if (Utils.isFastDoubleClick()) return
                                        Thread {
                                            Thread.sleep(200)
                                            startActivity(Intent(MyApplication.getContext(), CourseDetailActivity::class.java).putExtra("id", bean.id))
                                        }.start()
                                    }
                                    // currentPrice is compared exactly with 0.0, so free and paid
                                    // courses take separate branches that start the same screen.
                                    if (bean.currentPrice == 0.0) {//如果价格是0，直接进入课程详情
                                        if (Utils.isFastDoubleClick()) return
                                        Thread {
                                            Thread.sleep(200)
                                            startActivity(Intent(MyApplication.getContext(), CourseDetailActivity::class.java).putExtra("id", bean.id))
                                        }.start()
                                    } else {//价格不是0，到课程详情支付

                                        if (Utils.isFastDoubleClick()) return
                                        Thread {
                                            Thread.sleep(200)
                                            startActivity(Intent(MyApplication.getContext(), CourseDetailActivity::class.java).putExtra("id", bean.id))
                                        }.start()
                                    }
                                }
                                0 -> {
                                    if (bean.currentPrice == 0.0) {//如果价格是0，直接进入课程详情
                                        if (Utils.isFastDoubleClick()) return
                                        Thread {
                                            Thread.sleep(200)
                                            startActivity(Intent(MyApplication.getContext(), CourseDetailActivity::class.java).putExtra("id", bean.id))
                                        }.start()
                                    } else {//价格不是0，到课程详情支付

                                        if (Utils.isFastDoubleClick()) return
                                        Thread {
                                            Thread.sleep(200)
                                            startActivity(Intent(MyApplication.getContext(), CourseDetailActivity::class.java).putExtra("id", bean.id))
                                        }.start()
                                    }
                                }
                            }
                        }
                    }
                }
            })
        (mRecyclerView.itemAnimator as DefaultItemAnimator).supportsChangeAnimations = false
    }

    /**
     *  获取网络列表数据
     */
    private fun courselist() {
        // A new timestamp on each call, so a retry or load-more is signed afresh.
        timestamp = System.currentTimeMillis().toString()
        // The signed string is three lines joined by \n: "android", the timestamp and the version
        // name. For example, timestamp "1000" and version "1.0" give "android\n1000\n1.0". It is
        // signed together with path, which still holds the value set in initToolBar.
        val signature = HamcSha1Util.getSignature(
            "android" + "\n" + timestamp + "\n" + AppUtils.getVersionName(),
            path
        )

        // The signature is lowercased before it is joined to the token.
        val lowerSignature = signature.toLowerCase()

        // The token and signature are joined with a colon. For example, token "a" and signature
        // "b" give "a:b".
        val authorizationBefore = token + ":" + lowerSignature

        // "a:b" encodes to "YTpi". Longer inputs can come back with line breaks, which the next
        // line removes so the header stays on one line.
        Authorization = Base64Util.base64Encode(authorizationBefore, "UTF-8")
        Authorization = Authorization.replace("\n", "")
        // A new ApiService proxy is created from the shared Retrofit instance on each call.
        val apiService = RetrofitWork.retrofit.create(ApiService::class.java)

        // Each of the four types calls its own endpoint with the same headers and body. The title
        // and path are set again here. No else branch exists, so an unknown type sends nothing and
        // leaves any running indicator going.
        when (intent.getStringExtra("type")) {
            "all" -> {
                mTvTitle.text = "全部课程"
                path = "/course/list"
                // CourseVo carries the current page, the search text (possibly empty) and the
                // nullable subject and grade filters.
                apiService.coursereAll(postMsg(), CourseVo(page, et_search.text.toString(), subject, gradeid))
                    .enqueue(object : Callback<CourseListBean> {
                        override fun onResponse(
                            call: Call<CourseListBean>,
                            response: Response<CourseListBean>
                        ) {
                            // The body is null on a non-2xx response or an unreadable body. The
                            // code below handles the UI before it checks for that.
                            val msg: CourseListBean? = response.body()
                            if (iv_nodata != null) {
                                // On refresh, the empty image shows only for an empty list. A null
                                // body gives size null, which is not 0, so the image is hidden. On
                                // load-more with page 2 or more, the image is hidden whatever
                                // comes back.
                                if (isRefresh) {
                                    if (msg?.data?.size == 0) {
                                        iv_nodata.visibility = View.VISIBLE
                                    } else {
                                        iv_nodata.visibility = View.INVISIBLE
                                    }
                                } else {
                                    if (page == 1) {
                                        if (msg?.data?.size == 0) {
                                            iv_nodata.visibility = View.VISIBLE
                                        }
                                    } else {
                                        iv_nodata.visibility = View.INVISIBLE
                                    }
                                }
                            }

                            if (mRefreshLayout != null) {
                                // The refresh or load-more animation is ended to match the
                                // action that started the request, also when the body is null.
                                if (isRefresh) {
                                    mRefreshLayout.finishRefreshing()
                                } else {
                                    mRefreshLayout.finishLoadmore()
                                }
                            }
                            // Only a non-null body reaches the adapter. A failed HTTP status ends
                            // the indicator without a toast or a list change.
                            if (response.body() != null) {
                                //走接口成功
                                if (msg!!.event == "SUCCESS") {
                                    //成功并信息不为空
                                    if (!TextUtils.equals("", msg.describe))
                                        showToastMsg(msg.describe)
                                    //走成功并且列表不为空
                                    if (mRecyclerView != null) {
                                        val courseAdapter: CourseListAdapter = mRecyclerView.adapter as CourseListAdapter
                                        // The new page is passed with isRefresh, so the adapter
                                        // receives whether this was a refresh or a load-more.
                                        courseAdapter.setData(msg.data, isRefresh)
                                    }
                                } else {
                                    // A non-SUCCESS event leaves the list unchanged and only shows
                                    // the server's describe text when it is not empty.
                                    if (!TextUtils.equals("", msg.describe))
                                        showToastMsg(msg.describe)
                                }
                            }
                        }

                        // On a network failure a toast is shown and the refresh or load-more
                        // indicator is ended.
                        override fun onFailure(call: Call<CourseListBean>, t: Throwable) {
                            // The toast uses the application context, so it can still show while
                            // the activity is finishing.
                            Toast.makeText(MyApplication.getContext(), "未连接到主机", Toast.LENGTH_SHORT).show()
                            if (isRefresh) mRefreshLayout?.finishRefreshing() else mRefreshLayout?.finishLoadmore()
                        }

                    })
            }
            "free" -> {
                mTvTitle.text = "体验课"
                path = "/course/list/free"
                // Same response and failure handling as the "all" branch, sent to the free-course
                // endpoint. Here iv_nodata is used without a null check.
                apiService.courserefree(postMsg(), CourseVo(page, et_search.text.toString(), subject, gradeid))
                    .enqueue(object : Callback<CourseListBean> {
                        override fun onResponse(
                            call: Call<CourseListBean>,
                            response: Response<CourseListBean>
                        ) {
                            val msg: CourseListBean? = response.body()
                            if (isRefresh) {
                                if (msg?.data?.size == 0) {
                                    iv_nodata.visibility = View.VISIBLE
                                } else {
                                    iv_nodata.visibility = View.INVISIBLE
                                }
                            } else {
                                if (page == 1) {
                                    if (msg?.data?.size == 0) {
                                        iv_nodata.visibility = View.VISIBLE
                                    }
                                } else {
                                    iv_nodata.visibility = View.INVISIBLE
                                }
                            }
                            if (mRefreshLayout != null) {
                                if (isRefresh) {
                                    mRefreshLayout.finishRefreshing()
                                } else {
                                    mRefreshLayout.finishLoadmore()
                                }
                            }
                            if (response.body() != null) {
                                //走接口成功
                                if (msg!!.event == "SUCCESS") {
                                    //成功并信息不为空
                                    if (!TextUtils.equals("", msg.describe))
                                        showToastMsg(msg.describe)
                                    //走成功并且列表不为空
                                    if (mRecyclerView != null) {
                                        val courseAdapter: CourseListAdapter = mRecyclerView.adapter as CourseListAdapter
                                        courseAdapter.setData(msg.data, isRefresh)
                                    }
                                } else {
                                    if (!TextUtils.equals("", msg.describe))
                                        showToastMsg(msg.describe)
                                }
                            }
                        }

                        override fun onFailure(call: Call<CourseListBean>, t: Throwable) {
                            Toast.makeText(MyApplication.getContext(), "未连接到主机", Toast.LENGTH_SHORT).show()
                            if (isRefresh) mRefreshLayout?.finishRefreshing() else mRefreshLayout?.finishLoadmore()
                        }

                    })
            }
            "live" -> {
                mTvTitle.text = "直播课程"
                path = "/course/list/live"
                // Same handling as the "free" branch, sent to the live-course endpoint.
                apiService.courserelive(postMsg(), CourseVo(page, et_search.text.toString(), subject, gradeid))
                    .enqueue(object : Callback<CourseListBean> {
                        override fun onResponse(
                            call: Call<CourseListBean>,
                            response: Response<CourseListBean>
                        ) {
                            val msg: CourseListBean? = response.body()
                            if (isRefresh) {
                                if (msg?.data?.size == 0) {
                                    iv_nodata.visibility = View.VISIBLE
                                } else {
                                    iv_nodata.visibility = View.INVISIBLE
                                }
                            } else {
                                if (page == 1) {
                                    if (msg?.data?.size == 0) {
                                        iv_nodata.visibility = View.VISIBLE
                                    }
                                } else {
                                    iv_nodata.visibility = View.INVISIBLE
                                }
                            }

                            if (mRefreshLayout != null) {
                                if (isRefresh) {
                                    mRefreshLayout.finishRefreshing()
                                } else {
                                    mRefreshLayout.finishLoadmore()
                                }
                            }
                            if (response.body() != null) {
                                //走接口成功
                                if (msg!!.event == "SUCCESS") {
                                    //成功并信息不为空
                                    if (!TextUtils.equals("", msg.describe))
                                        showToastMsg(msg.describe)
                                    //走成功并且列表不为空
                                    if (mRecyclerView != null) {
                                        val courseAdapter: CourseListAdapter = mRecyclerView.adapter as CourseListAdapter
                                        courseAdapter.setData(msg.data, isRefresh)
                                    }
                                } else {
                                    if (!TextUtils.equals("", msg.describe))
                                        showToastMsg(msg.describe)
                                }
                            }
                        }

                        override fun onFailure(call: Call<CourseListBean>, t: Throwable) {
                            Toast.makeText(MyApplication.getContext(), "未连接到主机", Toast.LENGTH_SHORT).show()
                            if (isRefresh) mRefreshLayout?.finishRefreshing() else mRefreshLayout?.finishLoadmore()
                        }

                    })
            }
            "click" -> {
                mTvTitle.text = "点播课程"
                path = "/course/list/demand"
                // Same handling as the "free" branch, sent to the on-demand endpoint.
                apiService.courseredemand(postMsg(), CourseVo(page, et_search.text.toString(), subject, gradeid))
                    .enqueue(object : Callback<CourseListBean> {
                        override fun onResponse(
                            call: Call<CourseListBean>,
                            response: Response<CourseListBean>
                        ) {
                            val msg: CourseListBean? = response.body()
                            if (isRefresh) {
                                if (msg?.data?.size == 0) {
                                    iv_nodata.visibility = View.VISIBLE
                                } else {
                                    iv_nodata.visibility = View.INVISIBLE
                                }
                            } else {
                                if (page == 1) {
                                    if (msg?.data?.size == 0) {
                                        iv_nodata.visibility = View.VISIBLE
                                    }
                                } else {
                                    iv_nodata.visibility = View.INVISIBLE
                                }
                            }
                            // The indicator is ended before the body is checked, so it stops
                            // even when the body is null.
                            if (mRefreshLayout != null) {
                                if (isRefresh) {
                                    mRefreshLayout.finishRefreshing()
                                } else {
                                    mRefreshLayout.finishLoadmore()
                                }
                            }
                            if (response.body() != null) {
                                //走接口成功
                                if (msg!!.event == "SUCCESS") {
                                    //成功并信息不为空
                                    if (!TextUtils.equals("", msg.describe))
                                        showToastMsg(msg.describe)
                                    //走成功并且列表不为空
                                    if (mRecyclerView != null) {
                                        val courseAdapter: CourseListAdapter = mRecyclerView.adapter as CourseListAdapter
                                        courseAdapter.setData(msg.data, isRefresh)
                                    }
                                } else {
                                    if (!TextUtils.equals("", msg.describe))
                                        showToastMsg(msg.describe)
                                }
                            }

                        }

                        override fun onFailure(call: Call<CourseListBean>, t: Throwable) {
                            Toast.makeText(MyApplication.getContext(), "未连接到主机", Toast.LENGTH_SHORT).show()
                            if (isRefresh) mRefreshLayout?.finishRefreshing() else mRefreshLayout?.finishLoadmore()
                        }

                    })
            }
        }

    }


    //头的数据
    private fun postMsg(): MutableMap<String, String> {
        // A new map is built on each call from the fields courselist has just set. It must
        // therefore be called after Authorization and timestamp are computed, as it is in each
        // branch.
        val map: MutableMap<String, String> = HashMap()
        map["Authorization"] = Authorization
        map["Authorization-Device"] = "android"
        map["Authorization-Version"] = AppUtils.getVersionName()
        // This must equal the timestamp inside the signature. Both are read from the same field
        // within one courselist call.
        map["Authorization-Timestamp"] = timestamp
        map["Accept-Language"] = "zh-CN"
        return map
    }

    /**
     * 下拉刷新事件
     */
    private fun initRefreshLayout() {
        // The header floats over the content while refreshing. Auto load-more starts onLoadMore as
        // the list nears its end, without a pull.
        mRefreshLayout.setFloatRefresh(true)
        //设置是否开启自动加载
        mRefreshLayout.setAutoLoadMore(true)
        //允许加载更多
        mRefreshLayout.setEnableLoadmore(true)
        //允许越界回弹
        mRefreshLayout.setEnableOverScroll(true)
        // ProgressLayout is the pull-down header, tinted with refreshheader_color, and LoadingView
        // is the footer.
        val progressLayout = ProgressLayout(MyApplication.getContext())
        progressLayout.setColorSchemeResources(R.color.refreshheader_color)
        mRefreshLayout.setHeaderView(progressLayout)
        mRefreshLayout.setBottomView(LoadingView(MyApplication.getContext()))
        mRefreshLayout.setOnRefreshListener(object : RefreshListenerAdapter() {
            override fun onRefresh(refreshLayout: TwinklingRefreshLayout) {
                // Pull-to-refresh always goes back to page 1 with isRefresh true, keeping the
                // current search text and filters.
                isRefresh = true
                page = 1
                courselist()
            }

            override fun onLoadMore(refreshLayout: TwinklingRefreshLayout) {
                // Load-more clears isRefresh and moves to the next page. Starting from 1, two
                // load-mores request page 3. Nothing here stops the increments when the server has
                // no more items.
                isRefresh = false
                page++
                courselist()
            }
        })
    }

    /**
     * Starts as true, so the first request from initViews is handled as a refresh:
     * finishRefreshing runs, and the empty image can show for an empty first page.
     */
    private var isRefresh: Boolean = true
}
