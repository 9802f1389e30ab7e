/*
 * Shows a pull-to-refresh list of the user's courses for one category, and opens a course screen
 * when a row is tapped. The factory stores a category number in the arguments, which initViews
 * maps to the request type, and lazyLoad sets up the refresh layout and list before the first
 * request. Each request, whether from lazyLoad or a refresh gesture, first rebuilds the signed
 * Authorization value and timestamp in fields that postMsg then reads, so courselist must set them
 * before building the call. The response callback updates the empty-state image, stops the
 * spinner, hands rows to the adapter, and on an UNAUTHORIZED event sends the user to login.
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
import com.soldevex.zcmsjy.ui.adpter.MyClickCourseListAdapter
import com.soldevex.zcmsjy.ui.listener.OnClickListener
import com.soldevex.zcmsjy.ui.main.login.LoginActivity
import com.soldevex.zcmsjy.ui.main.selection.course.CourseRootActivity
import com.soldevex.zcmsjy.utils.AppUtils
import com.soldevex.zcmsjy.utils.Base64Util
import com.soldevex.zcmsjy.utils.HamcSha1Util
import com.soldevex.zcmsjy.utils.ToastUtil
import com.soldevex.zcmsjy.utils.Utils

import kotlinx.android.synthetic.main.nobar_common_relist.*

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ClickChildFragment : LazyFragment() {
    companion object {
        /**
         * Stores cntType in the arguments bundle so it survives fragment recreation; initViews and
         * initRecyclerView both read it back with arguments!!, so they depend on the fragment
         * being built here.
         */
        fun newInstance(cntType: Int): ClickChildFragment {
            val fragment = ClickChildFragment()
            fragment.arguments = Bundle()
            fragment.arguments!!.putInt("cntType", cntType)
            return fragment
        }
    }


    /**
     * Category sent in LearnCourseVo; it stays 0 unless initViews maps cntType.
     */
    var type:Int = 0
    /**
     * Authorization and timestamp are overwritten by every courselist call and read by postMsg, so
     * the headers match the latest signature.
     */
    var Authorization:String = ""
    var timestamp:String = ""
    // Read at each request, so a login made after this fragment was created is used.
    val token:String get() = AppUtils.getString("token","")
    /**
     * Passed into the signature on each request.
     */
    var path:String = "/user/course/list"



    override fun initViews() {
        // cntType 1, 2 and 3 become type 0, 1 and 2; any other value leaves type at 0, so cntType
        // 5 requests the same list as cntType 1.
        when(arguments!!.getInt("cntType")){
            1 -> type = 0
            2 -> type = 1
            3 -> type = 2
        }
    }

    /**
     * The base class calls this instead of running it at view creation. The views are configured
     * before courselist because its callback touches them.
     */
    override fun lazyLoad() {
        initRefreshLayout()
        initRecyclerView()
        courselist()
    }

    private fun initRefreshLayout(){
        // Load-more is switched off here, so onRefresh is the listener method that normally fires;
        // onLoadMore sets isRefresh false so the callback finishes the footer instead of the
        // header.
        mRefreshLayout.setFloatRefresh(true)
        mRefreshLayout.setAutoLoadMore(false)
        mRefreshLayout.setEnableLoadmore(false)
        mRefreshLayout.setEnableOverScroll(false)
        val headerView = ProgressLayout(context)
        headerView.setColorSchemeResources(R.color.refreshheader_color)
        mRefreshLayout.setHeaderView(headerView)
        mRefreshLayout.setBottomView(LoadingView(context))

        mRefreshLayout.setOnRefreshListener(object : RefreshListenerAdapter() {
            override fun onRefresh(refreshLayout: TwinklingRefreshLayout?) {
                // isRefresh tells the callback which spinner to finish and what to pass to
                // setData.
                isRefresh = true
                page = 1
                courselist()
            }

            override fun onLoadMore(refreshLayout: TwinklingRefreshLayout?) {
                isRefresh = false
                page += 1
                courselist()
            }
        })

    }

    private fun initRecyclerView(){
        mRecyclerView.layoutManager = LinearLayoutManager(context)
        // The adapter gets cntType as a string and an empty list; rows arrive later through
        // setData.
        mRecyclerView.adapter = MyClickCourseListAdapter(context!!,arguments!!.getInt("cntType").toString(),ArrayList(),object :
                OnClickListener {
            override fun click(clickType: Int, item: Any) {
                when(clickType){
                    1 -> {
                        val bean = item as LearnCourseBean.DataBean
                        // Ignores a repeated tap in quick succession, so the course screen is not
                        // opened twice.
                        if (Utils.isFastDoubleClick()){
                            return
                        }
                        // The 200 ms delay runs on a new thread so the UI thread is not blocked;
                        // the activity then starts the screen, unless the user has left meanwhile.
                        Thread(Runnable {
                            Thread.sleep(200)
                            activity?.run { startActivity(Intent(this, CourseRootActivity::class.java)
                                    .putExtra("id", bean.id.toString())
                                    .putExtra("type", 1)
                                    .putExtra("pic","http://static.example/"+ bean.course.thumbnail)
                            ) }
                        }).start()
                    }
                }
            }

        })
        (mRecyclerView.itemAnimator as DefaultItemAnimator).setSupportsChangeAnimations(false)
    }

    var isRefresh = true
    var page = 1

    private fun courselist(){

        // Authorization header: base64 of "token:signature", signature lowercased
        timestamp = System.currentTimeMillis().toString()
        // The signed text is device, timestamp and version name joined by newlines, such as
        // "android\n<millis>\n<version>", with path passed alongside; the same timestamp goes out
        // in the Authorization-Timestamp header.
        val signature = HamcSha1Util.getSignature("android\n" + timestamp + "\n" + AppUtils.getVersionName(), path)
        val lowerSignature = signature.toLowerCase()
        Authorization = Base64Util.base64Encode("$token:$lowerSignature", "UTF-8")
        // Any line breaks in the encoded text are removed, since a header value must stay on one
        // line.
        Authorization = Authorization.replace("\n", "")

        val apiService = RetrofitWork.retrofit.create(ApiService::class.java)
        val call =
                apiService.courselist(postMsg(), LearnCourseVo(type, 1))
        call.enqueue(object : Callback<LearnCourseBean> {
            override fun onResponse(
                    call: Call<LearnCourseBean>,
                    response: Response<LearnCourseBean>
            ) {

                // Retrofit gives a null body for non-2xx responses; that case drops to the final
                // else, which only stops the spinner.
                val data = response.body()
                if (response.body() != null){
                    // The synthetic view properties can be null once the view is gone, because the
                    // callback may arrive after the user leaves, so each block checks before use.
                    if (iv_nodata != null){
                        // On refresh, the empty image is visible exactly when the returned list is
                        // empty.
                        if (isRefresh){
                            if (data!!.data.size == 0){
                                iv_nodata.visibility = View.VISIBLE
                            }else{
                                iv_nodata.visibility = View.INVISIBLE
                            }
                        }else{
                            if (page == 1){
                                if (data!!.data.size == 0){
                                    iv_nodata.visibility = View.VISIBLE
                                }
                            }else{
                                iv_nodata.visibility = View.INVISIBLE
                            }
                        }
                    }
                    if (mRefreshLayout != null){
                        if (isRefresh){
                            mRefreshLayout.finishRefreshing()
                        }else{
                            mRefreshLayout.finishLoadmore()
                        }
                    }
                    if (response.body() != null) {
                        // A non-empty describe is shown as a toast even on success.
                        if (data!!.event == "SUCCESS") {
                            if (data.describe != "") {
                                showToastMsg(data.describe)
                            }
                            if (mRecyclerView != null){
                                (mRecyclerView.adapter as MyClickCourseListAdapter).setData(data.data,isRefresh)
                            }
                        } else if (data.event == "" || data.event == "UNAUTHORIZED") {
                        } else {
                            showToastMsg(data.event)
                        }
                        // After opening login, logout is recorded in stored preferences and
                        // announced as an RxBus "selecttype" event so other subscribers can react.
                        if (data.event == "UNAUTHORIZED") {
                            ToastUtil.getInstance().showToast("未登录，前往登录页面..")
                            activity?.run { startActivity(Intent(this, LoginActivity::class.java)) }
                            RxBus.get().post("selecttype","unlogin")
                            AppUtils.setString("isLogin","unlogin")
                        }
                    }
                } else if (isRefresh) mRefreshLayout?.finishRefreshing() else mRefreshLayout?.finishLoadmore()
            }
            // A null body on a non-2xx response stops the spinner in onResponse; transport failures
            // reach here, and the spinner is stopped as on an answer.
            override fun onFailure(call: Call<LearnCourseBean>, t: Throwable) {
                // Uses the application context because the fragment may be detached when the
                // failure arrives.
                Toast.makeText(MyApplication.getContext(), "未连接到主机", Toast.LENGTH_SHORT).show()
                if (isRefresh) mRefreshLayout?.finishRefreshing() else mRefreshLayout?.finishLoadmore()
            }
        })
    }
    /**
     * Builds a new map on each call from the fields courselist has just filled.
     */
    private fun postMsg(): Map<String, String> {
        val map = HashMap<String, String>()
        map["Authorization"] = Authorization
        map["Authorization-Device"] = "android"
        map["Authorization-Version"] = AppUtils.getVersionName()
        map["Authorization-Timestamp"] = timestamp
        map["Accept-Language"] = "zh-CN"
        return map
    }


    /**
     * This layout supplies mRefreshLayout, mRecyclerView and iv_nodata, which are reached through
     * the synthetic import.
     */
    override fun getViewLayoutId(): Int {
        return R.layout.nobar_common_relist
    }
}
