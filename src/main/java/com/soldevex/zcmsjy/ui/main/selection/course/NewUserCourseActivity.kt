/*
 * Shows a list of courses reserved for new users for the grade passed in the launching intent, and
 * lets the user claim one. initViews sets up the toolbar, list and refresh layout, then fetches
 * the list. Each request first signs itself: it stamps the time, builds an HMAC-SHA1 signature
 * from the device, timestamp, app version and endpoint path, and stores base64 of
 * "token:signature" in the shared Authorization field. postMsg then reads that field and timestamp
 * into the request headers, so signing must run before each postMsg call. Tapping an item sends a
 * claim request for that course's giveCoursesId.
 */
package com.soldevex.zcmsjy.ui.main.selection.course

import android.widget.Toast

import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager

import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout
import com.lcodecore.tkrefreshlayout.footer.LoadingView
import com.lcodecore.tkrefreshlayout.header.progresslayout.ProgressLayout
import com.soldevex.zcmsjy.R
import com.soldevex.zcmsjy.base.BaseActivity
import com.soldevex.zcmsjy.data.bean.CourseGradeVo
import com.soldevex.zcmsjy.data.bean.NewUserCourseBean
import com.soldevex.zcmsjy.data.bean.freegetVo
import com.soldevex.zcmsjy.data.remote.ApiService
import com.soldevex.zcmsjy.data.remote.retrofit.RetrofitWork
import com.soldevex.zcmsjy.manage.MyApplication
import com.soldevex.zcmsjy.ui.adpter.NewUserSelectionListAdapter
import com.soldevex.zcmsjy.ui.listener.OnClickListener
import com.soldevex.zcmsjy.utils.AppUtils
import com.soldevex.zcmsjy.utils.Base64Util
import com.soldevex.zcmsjy.utils.HamcSha1Util
import com.soldevex.zcmsjy.utils.ToastUtil

import java.util.HashMap

import kotlinx.android.synthetic.main.common_relist.*

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class NewUserCourseActivity : BaseActivity() {
    var gradeid: Int? = null
    var page: Int = 0
    var subject: Int? = null
    var subjectid: Int? = null
    /**
     * Shared between the signing steps and postMsg; it holds whichever request was signed last.
     */
    var Authorization = ""
    var timestamp = ""
    /**
     * Read once when the activity object is created, so a token saved later is not used until the
     * activity is recreated.
     */
    var token = AppUtils.getString("token", "")
    /**
     * Endpoint path fed into the signature; getfreeCourse reassigns it before signing its own
     * request.
     */
    var path = "/course/give/list"
    override fun getViewLayoutId(): Int {
        return R.layout.common_relist
    }

    /**
     * The list and adapter are set up before courselist runs, because its callback casts
     * mRecyclerView.adapter to NewUserSelectionListAdapter and adds rows to it.
     */
    override fun initViews() {

        initToolBar()
        initRecyclerView()
        initRefreshLayout()
        courselist()
    }

    private fun initToolBar() {
        ivBack.setOnClickListener{
            finish()
        }
        mTvTitle.text = "新用户专享"
    }

    private fun initRecyclerView() {
        mRecyclerView.layoutManager = LinearLayoutManager(MyApplication.getContext())
        // Each of the three click types takes the same path: the item is cast to
        // NewUserCourseBean.CourseBean and claimed by its giveCoursesId. Any other data type would
        // throw ClassCastException at the cast.
        mRecyclerView.adapter =
            NewUserSelectionListAdapter(
                MyApplication.getContext(), arrayListOf(1,2,3),object :
                    OnClickListener {
                    override fun click(type: Int, data: Any) {
                        when(type){
                            1->{
                                data as NewUserCourseBean.CourseBean
                                getfreeCourse(data.giveCoursesId)
                            }
                            2->{
                                data as NewUserCourseBean.CourseBean
                                getfreeCourse(data.giveCoursesId)
                            }
                            3->{
                                data as NewUserCourseBean.CourseBean
                                getfreeCourse(data.giveCoursesId)
                            }
                        }
                    }
                })
        (mRecyclerView.itemAnimator as DefaultItemAnimator).supportsChangeAnimations = false
    }

    private fun courselist() {

        // The timestamp is kept in a field so the Authorization-Timestamp header carries the same
        // value that went into the signature.
        timestamp = System.currentTimeMillis().toString()
        val signature = HamcSha1Util.getSignature(
            "android" + "\n" + timestamp + "\n" + AppUtils.getVersionName(),
            path
        )
            .toLowerCase()
        // Authorization header is base64 of "token:signature"
        Authorization = Base64Util.base64Encode("$token:$signature", "UTF-8")

        // Newlines are removed because HTTP header values cannot contain line breaks.
        Authorization = Authorization.replace("\n","")
        val apiService = RetrofitWork.retrofit.create(ApiService::class.java)
        // The grade comes from the "gradeid" intent extra; if the extra is missing, -1 is sent.
        apiService.givelist(
            postMsg(),
            CourseGradeVo(
                intent.getIntExtra("gradeid", -1)
            )
        )
            .enqueue(object :
                Callback<NewUserCourseBean> {
                override fun onResponse(
                    call: Call<NewUserCourseBean>,
                    response: Response<NewUserCourseBean>
                ) {
                    // Retrofit leaves the body null for non-2xx responses, and in that case
                    // nothing is shown.
                    val courselistbean: NewUserCourseBean? = response.body()
                    if (response.body() != null) {
                        if (courselistbean!!.event.equals("SUCCESS")) {
                            // A non-empty describe is shown even on success, so the server can
                            // attach a message to a good result.
                            if (!courselistbean.describe.equals("")) {
                                showToastMsg(courselistbean.describe)
                            }

                            // Live, demand and free lists are passed in that order as one batch,
                            // along with the value 1.
                            if (mRecyclerView != null) {
                                (mRecyclerView.adapter as NewUserSelectionListAdapter).addData(arrayListOf(courselistbean.data.live,
                                    courselistbean.data.demand,courselistbean.data.free),1)
                            }
                        } else {
                            if (!courselistbean.describe.equals("")) {
                                showToastMsg(courselistbean.describe)
                            }
                        }
                    }
                }

                // Any transport failure (no network, timeout, unreadable response) shows the same
                // fixed toast through the application context.
                override fun onFailure(call: Call<NewUserCourseBean>, t: Throwable) {
                    Toast.makeText(
                        MyApplication.getContext(),
                        "未连接到主机",
                        Toast.LENGTH_SHORT
                    )
                        .show()
                }
            })
    }

    private fun getfreeCourse(id:Int) {

        // The path is switched before signing so the signature covers the claim endpoint rather
        // than the list endpoint.
        path = "/user/course/give/free_collection"
        timestamp = System.currentTimeMillis().toString()
        val signature = HamcSha1Util.getSignature(
            "android" + "\n" + timestamp + "\n" + AppUtils.getVersionName(),
            path
        )
            .toLowerCase()
        // Authorization header is base64 of "token:signature"
        Authorization = Base64Util.base64Encode("$token:$signature", "UTF-8")

        Authorization = Authorization.replace("\n","")
        val apiService = RetrofitWork.retrofit.create(ApiService::class.java)
        // A stored subjectId of -1 is treated as "no subject" and becomes null.
        subjectid = if (AppUtils.getInt("subjectId",-1) == -1) {
            null
        } else {
            AppUtils.getInt("subjectId",-1)
        }
        apiService.free_collection(
            postMsg(),
           freegetVo(
                id
            )
        )
            .enqueue(object :
                Callback<NewUserCourseBean> {
                override fun onResponse(
                    call: Call<NewUserCourseBean>,
                    response: Response<NewUserCourseBean>
                ) {
                    val courselistbean: NewUserCourseBean? = response.body()
                    if (response.body() != null) {
                        if (courselistbean!!.event.equals("SUCCESS")) {
                            // On success, a server message takes precedence; only when describe is
                            // empty is the fixed confirmation toast shown.
                            if (!courselistbean.describe.equals("")) {
                                showToastMsg(courselistbean.describe)
                            } else{
                                ToastUtil.getInstance().showToast("课程领取成功")
                            }
                        } else {
                            if (!courselistbean.describe.equals("")) {
                                showToastMsg(courselistbean.describe)
                            }
                        }
                    }
                }

                override fun onFailure(call: Call<NewUserCourseBean>, t: Throwable) {
                    Toast.makeText(
                        MyApplication.getContext(),
                        "未连接到主机",
                        Toast.LENGTH_SHORT
                    )
                        .show()
                }
            })
    }


    /**
     * Load-more and overscroll are turned off, and a pull to refresh ends at once without fetching
     * again, so the list is loaded only once, in initViews.
     */
    private fun initRefreshLayout() {
        mRefreshLayout.setFloatRefresh(true)
        mRefreshLayout.setAutoLoadMore(false)
        mRefreshLayout.setEnableLoadmore(false)
        mRefreshLayout.setEnableOverScroll(false)
        val progressLayout = ProgressLayout(MyApplication.getContext())
        progressLayout.setColorSchemeResources(R.color.refreshheader_color)
        mRefreshLayout.setHeaderView(progressLayout)
        mRefreshLayout.setBottomView(LoadingView(MyApplication.getContext()))

        mRefreshLayout.setOnRefreshListener(object : RefreshListenerAdapter() {
            override fun onLoadMore(refreshLayout: TwinklingRefreshLayout?) {
                mRefreshLayout.finishLoadmore()
            }

            override fun onRefresh(refreshLayout: TwinklingRefreshLayout?) {
                mRefreshLayout.finishRefreshing()
            }
        })
    }

    /**
     * Builds a new map on each call from the Authorization and timestamp values current at that
     * moment, plus the fixed device, version and language headers.
     */
    private fun postMsg(): MutableMap<String,String>  {
        var mHeaders =HashMap<String,String>()
        mHeaders.put("Authorization",Authorization)
        mHeaders.put("Authorization-Device","android")
        mHeaders.put("Authorization-Version",AppUtils.getVersionName())
        mHeaders.put("Authorization-Timestamp",timestamp)
        mHeaders.put("Accept-Language","zh-CN")
        return mHeaders
    }
}
