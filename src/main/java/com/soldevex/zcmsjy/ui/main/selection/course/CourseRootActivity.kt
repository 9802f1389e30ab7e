/*
 * Shows the detail page of one user course and turns taps on its section list into playback,
 * live-room, web-player or file-download actions. initViews sets up the toolbar, the refresh
 * layout and the list, then CourseDetail loads the course, fills the header views and passes
 * sectionClassifyList to CourseRootListAdapter. Every request method first writes the shared
 * timestamp and Authorization fields and then calls postMsg(), which copies them into the request
 * headers, so each method must assign both before it builds its call. The adapter's click codes
 * pick the action, and the playback and download branches check the stored "usewifi" value and the
 * network type before they start. Branches that go ahead also call study() for the section, and
 * the playback branches reload the detail with CourseDetail.
 */
package com.soldevex.zcmsjy.ui.main.selection.course

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Paint
import android.os.Environment
import android.util.Log
import android.view.View
import android.widget.Toast

import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager

import com.alibaba.sdk.android.oss.model.GetObjectResult
import com.gensee.common.ServiceType
import com.gensee.entity.InitParam
import com.gensee.fastsdk.GenseeLive
import com.gensee.fastsdk.core.GSFastConfig
import com.hwangjr.rxbus.RxBus
import com.hwangjr.rxbus.annotation.Subscribe
import com.hwangjr.rxbus.annotation.Tag
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout
import com.lcodecore.tkrefreshlayout.footer.LoadingView
import com.lcodecore.tkrefreshlayout.header.bezierlayout.BezierLayout
import com.soldevex.zcmsjy.R
import com.soldevex.zcmsjy.base.BaseActivity
import com.soldevex.zcmsjy.data.bean.CourseDetailBean
import com.soldevex.zcmsjy.data.bean.OrderDeleteVo
import com.soldevex.zcmsjy.data.bean.OssDownToken
import com.soldevex.zcmsjy.data.bean.RegisterBean
import com.soldevex.zcmsjy.data.bean.RootLiveBean
import com.soldevex.zcmsjy.data.bean.TipBean
import com.soldevex.zcmsjy.data.bean.downloadVo
import com.soldevex.zcmsjy.data.oss.AliOSS
import com.soldevex.zcmsjy.data.oss.Config
import com.soldevex.zcmsjy.data.remote.ApiService
import com.soldevex.zcmsjy.data.remote.retrofit.RetrofitWork
import com.soldevex.zcmsjy.manage.MyApplication
import com.soldevex.zcmsjy.ui.adpter.CourseRootListAdapter
import com.soldevex.zcmsjy.ui.dailog.ConfirmTipDialog
import com.soldevex.zcmsjy.ui.listener.DownLoadListener
import com.soldevex.zcmsjy.ui.listener.OnClickListener
import com.soldevex.zcmsjy.ui.main.learn.live.config.ConfigApp
import com.soldevex.zcmsjy.ui.main.selection.course.live.PlayerActivity
import com.soldevex.zcmsjy.ui.main.webview.PlayerWebActivity
import com.soldevex.zcmsjy.utils.AppUtils
import com.soldevex.zcmsjy.utils.Base64Util
import com.soldevex.zcmsjy.utils.FileUtil
import com.soldevex.zcmsjy.utils.HamcSha1Util
import com.soldevex.zcmsjy.utils.ToastUtil
import com.soldevex.zcmsjy.utils.Utils
import com.soldevex.zcmsjy.utils.WifiUtil

import kotlinx.android.synthetic.main.activity_course_root.*

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The activity holds the request signing state (Authorization, timestamp, token) and the live-room
 * parameters as mutable fields. The click handlers, the request methods and their callbacks all
 * read and overwrite these fields on the main thread.
 */
class CourseRootActivity : BaseActivity() {
    /**
     * Opened in initViews. getLiveCredentials writes the live-room parameters here through "!!",
     * so initViews must run before any live tap is handled.
     */
    var preferences: SharedPreferences? = null
    /**
     * Rebuilt by every request method just before it builds its call, as Base64 of
     * "token:signature" with line breaks removed. postMsg() copies the current value into the
     * "Authorization" header.
     */
    var Authorization: String = ""
    /**
     * Milliseconds since the epoch, as text. Every request method overwrites it, and postMsg()
     * sends it as "Authorization-Timestamp". It has to be the same value that went into that
     * request's signature.
     */
    var timestamp: String = ""
    /**
     * Read once, when the activity instance is constructed. A token stored after that point is not
     * seen by this instance.
     */
    var token: String = AppUtils.getString("token", "")
    /**
     * The user course id taken from the "id" extra. Every section request sends it in downloadVo
     * together with a section id, and it is forwarded to both player activities.
     */
    var usercourseid: String = ""
    /**
     * Set by the code 5 branch from the tapped section's id. getLiveCredentials converts it with
     * toInt() for the credentials request.
     */
    var courseSectionId: String = ""
    /**
     * The live credential returned by the credentials endpoint. It is copied into InitParam.k and
     * into the stored "PARAMS_k_vod" preference.
     */
    var k: String = ""
    /**
     * number, domain and studentToken are copied from the tapped section's resource by the code 5
     * branch. getLiveCredentials reads them to fill InitParam and the stored preferences.
     */
    var number: String = ""
    var domain: String = ""
    var type: String = ""
    var studentToken: String = ""
    /**
     * Cover image passed on as the "pic" extra to PlayerActivity. It stays empty when the activity
     * was started without a "pic" extra.
     */
    var coursepic:String=""
    /**
     * The code 5 branch sets this before every live request, so the TRAINING default is only seen
     * before the first live tap.
     */
    var serviceType: ServiceType = ServiceType.TRAINING
    /**
     * The course expiration date, formatted by CourseDetail and passed as "livetime" to
     * PlayerActivity. It stays empty until the first detail response has arrived.
     */
    var time: String = ""
    /**
     * The course id used for each CourseDetail reload after a playback action. It stays empty when
     * the "id" extra is missing.
     */
    var id: String = ""
    /**
     * initRecyclerView runs before CourseDetail, so the adapter that the detail response casts to
     * CourseRootListAdapter is already in place when the callback fires.
     */
    override fun initViews() {
        preferences = MyApplication.getContext().getSharedPreferences("DemoPrefereced", Context.MODE_PRIVATE);
        initToolBar()
        initRefreshLayout()
        initRecyclerView()
        // getStringExtra returns null for a missing extra. In that case id keeps its empty
        // default, and CourseDetail is sent an empty course id.
        if(intent.getStringExtra("id")!=null){
            id = intent.getStringExtra("id")
            }
        CourseDetail(id)
        // Reads the same "id" extra as id. This value identifies the user course in the section,
        // download and live requests.
        usercourseid=intent.getStringExtra("id")
        if(intent.getStringExtra("pic")!=null){
           coursepic= intent.getStringExtra("pic")
        }
    }

    /**
     * The back arrow closes the page. The "type" extra decides whether the price views are shown,
     * and any value other than 0 or 1 leaves them as the layout defines them.
     */
    private fun initToolBar() {
        ivBack.setOnClickListener {
            finish()
        }
        mTvTitle.setVisibility(View.VISIBLE)

        // A missing "type" extra gives -1, which matches neither branch. Types 0 and 1 are handled
        // the same way here, and the same type value is passed to the adapter in initRecyclerView.
        when (intent.getIntExtra("type", -1)) {

            0 -> {
                tv_teacher.setVisibility(View.INVISIBLE)
                tv_now_price.setVisibility(View.VISIBLE)
                tv_origin_price.setVisibility(View.VISIBLE)
                // setFlags replaces every paint flag at once, which is why the next line turns
                // anti-aliasing back on after the strike-through flag is set.
                tv_origin_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //中间横线
                tv_origin_price.getPaint().setAntiAlias(true);//抗锯齿
            }
            1 -> {
                tv_teacher.setVisibility(View.INVISIBLE)
                tv_now_price.setVisibility(View.VISIBLE)
                tv_origin_price.setVisibility(View.VISIBLE)
                tv_origin_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //中间横线
                tv_origin_price.getPaint().setAntiAlias(true);//抗锯齿
            }
        }
    }

    /**
     * Pure scroll mode with overscroll enabled gives only the bounce effect. onRefresh ends the
     * refresh at once and onLoadMore does nothing, so pull gestures never reload the course.
     */
    private fun initRefreshLayout() {
        mRefreshLayout.setEnableOverScroll(true)
        mRefreshLayout.setPureScrollModeOn()
        val headerView = BezierLayout(MyApplication.getContext())
        mRefreshLayout.setHeaderView(headerView)
        mRefreshLayout.setBottomView(LoadingView(MyApplication.getContext()))
        mRefreshLayout.setOnRefreshListener(object : RefreshListenerAdapter() {
            override fun onRefresh(refreshLayout: TwinklingRefreshLayout) {
                // Ends the refresh animation straight away. No data is requested here.
                mRefreshLayout.finishRefreshing()
            }

            override fun onLoadMore(refreshLayout: TwinklingRefreshLayout) {

            }
        })
    }

    /**
     * The adapter starts with an empty list and is filled by CourseDetail. Its click callback
     * gives a code and the tapped item, and the item is cast to SelectionBean in every branch that
     * uses it.
     */
    private fun initRecyclerView() {
        mRecyclerView.layoutManager = LinearLayoutManager(MyApplication.getContext())
        mRecyclerView.adapter =
            CourseRootListAdapter("root", MyApplication.getContext(), intent.getIntExtra("type", -1), mutableListOf(),
                object : OnClickListener {

                    // Code mapping: 4 opens PlayerActivity, 7 opens PlayerWebActivity, 6 shows a
                    // "live not started" toast, 5 joins a live room, and 3, 2 and 1 download the
                    // audio, ppt and doc files. Any other code does nothing.
                    override fun click(code: Int, item: Any) {
                        when (code) {
                            4 -> {
                                // A tap that Utils.isFastDoubleClick flags returns before anything
                                // starts, so a quick double tap cannot open two players.
                                if (Utils.isFastDoubleClick()) {
                                    return
                                }
                                // The cast throws ClassCastException if the adapter passes any
                                // other item type with code 4.
                                var bean = item as CourseDetailBean.DataBean.SelectionClassifyBean.SelectionBean
                                // Gate used by the playback branches. If the stored "usewifi"
                                // string equals "true" the action starts at once; otherwise it
                                // starts at once only when getAPNType returns 1; in every other
                                // case a confirm dialog is shown first.
                                if (AppUtils.getString("usewifi", "").equals("true")) {

                                    // PlayerActivity receives courseid as a String and title from
                                    // tv_title, which holds whatever the last CourseDetail
                                    // response wrote there.
                                    startActivity(
                                        Intent(MyApplication.getContext(), PlayerActivity::class.java)
                                            .putExtra("userCourseid", usercourseid)
                                            .putExtra("courseid", bean.id.toString())
                                            .putExtra("ctitle", bean.title)
                                            .putExtra("title", tv_title.text.toString())
                                            .putExtra("teacher", bean.teacherRealname)
                                            .putExtra("livetime", time)
                                            .putExtra("pic", coursepic)
                                    )
                                    // study() and the CourseDetail reload are only enqueued here;
                                    // their results arrive later through their own callbacks.
                                    study(bean.id)
                                    CourseDetail(id)

                                }else if(WifiUtil.getAPNType(MyApplication.getContext())==1){

                                    startActivity(
                                        Intent(MyApplication.getContext(), PlayerActivity::class.java)
                                            .putExtra("userCourseid", usercourseid)
                                            .putExtra("courseid", bean.id.toString())
                                            .putExtra("ctitle", bean.title)
                                            .putExtra("title", tv_title.text.toString())
                                            .putExtra("teacher", bean.teacherRealname)
                                            .putExtra("livetime", time)
                                            .putExtra("pic", coursepic)
                                    )
                                    study(bean.id)
                                    CourseDetail(id)

                                }else {
                                    // Only a dialog result of code 1 starts playback. Any other
                                    // result leaves the page as it is and sends no study request.
                                    ConfirmTipDialog("允许在非Wi-Fi下播放？", this@CourseRootActivity, R.style.DialogStyle,object : OnClickListener {
                                        override fun click(code: Int, item: Any) {
                                            if(code==1){
                                                startActivity(
                                                    Intent(MyApplication.getContext(), PlayerActivity::class.java)
                                                        .putExtra("userCourseid", usercourseid)
                                                        .putExtra("courseid", bean.id.toString())
                                                        .putExtra("ctitle", bean.title)
                                                        .putExtra("title", tv_title.text.toString())
                                                        .putExtra("teacher", bean.teacherRealname)
                                                        .putExtra("livetime", time)
                                                        .putExtra("pic", coursepic)
                                                )
                                                study(bean.id)
                                                CourseDetail(id)
                                            }
                                        }}).show()
                                }
                            }
                            // Code 7 casts the item before the double-tap check, unlike code 4. A
                            // wrong item type therefore throws even on a rejected tap.
                            7 -> {
                                var bean = item as CourseDetailBean.DataBean.SelectionClassifyBean.SelectionBean
                                if (Utils.isFastDoubleClick()) {
                                    return
                                }
                                if (AppUtils.getString("usewifi", "").equals("true")) {
                                    // The new thread waits 200 ms and then calls startActivity.
                                    // study() and CourseDetail below run at once on the calling
                                    // thread, so both requests are enqueued before the web player
                                    // opens.
                                    Thread(object : Runnable {
                                        override fun run() {
                                            Thread.sleep(200)
                                            // Unlike PlayerActivity, PlayerWebActivity receives
                                            // courseid as an Int extra, so the receiving side has
                                            // to read it as an int.
                                            startActivity(
                                                Intent(this@CourseRootActivity, PlayerWebActivity::class.java)
                                                    .putExtra("id", usercourseid)
                                                    .putExtra("courseid", bean.id)
                                            )
                                        }

                                    }).start()
                                    study(bean.id)
                                    CourseDetail(id)
                                }else if(WifiUtil.getAPNType(MyApplication.getContext())==1){
                                    Thread(object : Runnable {
                                        override fun run() {
                                            Thread.sleep(200)
                                            startActivity(
                                                Intent(this@CourseRootActivity, PlayerWebActivity::class.java)
                                                    .putExtra("id", usercourseid)
                                                    .putExtra("courseid", bean.id)
                                            )
                                        }

                                    }).start()
                                    study(bean.id)
                                    CourseDetail(id)

                                }else {
                                    ConfirmTipDialog("允许在非Wi-Fi下播放？", this@CourseRootActivity, R.style.DialogStyle, object : OnClickListener {
                                        override fun click(code: Int, item: Any) {
                                            if(code==1){
                                                Thread(object : Runnable {
                                                    override fun run() {
                                                        Thread.sleep(200)
                                                        startActivity(
                                                            Intent(this@CourseRootActivity, PlayerWebActivity::class.java)
                                                                .putExtra("id", usercourseid)
                                                                .putExtra("courseid", bean.id)
                                                        )
                                                    }

                                                }).start()
                                                study(bean.id)
                                                CourseDetail(id)
                                            }
                                        }}).show()
                                }
                            }
                            // Code 6 only shows a toast. It sends no request and has no network
                            // gate.
                            6 -> {
                                ToastUtil.getInstance().showToast("直播未开始")
                            }
                            // Code 5 has no double-tap guard, so each tap that passes the gate
                            // sends another credentials request.
                            5 -> {
                                var bean = item as CourseDetailBean.DataBean.SelectionClassifyBean.SelectionBean
                                Log.i("test", "testid" + bean.id)
                                if (AppUtils.getString("usewifi", "").equals("true")) {
                                    // These fields must be set before getLiveCredentials(), which reads them
                                    // to build InitParam.
                                    courseSectionId = bean.id.toString()
                                    number = bean.resource.number
                                    domain = bean.resource.domain
                                    studentToken = bean.resource.studentToken
                                    // The comparison is exact and case-sensitive. Only the string
                                    // "training" selects TRAINING, and any other value, including
                                    // an empty one, selects WEBCAST.
                                    if (bean.resource.type.equals("training")) {
                                        serviceType = ServiceType.TRAINING
                                    } else
                                        serviceType = ServiceType.WEBCAST
                                    // postMsg() runs synchronously while getLiveCredentials builds
                                    // its call, so the headers are fixed before study() overwrites
                                    // timestamp and Authorization on the next line.
                                    getLiveCredentials()
                                    study(bean.id)
                                    CourseDetail(id)
                                }else if(WifiUtil.getAPNType(MyApplication.getContext())==1){
                                    courseSectionId = bean.id.toString()
                                    number = bean.resource.number
                                    domain = bean.resource.domain
                                    studentToken = bean.resource.studentToken
                                    if (bean.resource.type.equals("training")) {
                                        serviceType = ServiceType.TRAINING
                                    } else
                                        serviceType = ServiceType.WEBCAST
                                    getLiveCredentials()
                                    study(bean.id)
                                    CourseDetail(id)
                                }else {
                                    ConfirmTipDialog("允许在非Wi-Fi下播放？", this@CourseRootActivity, R.style.DialogStyle, object : OnClickListener {
                                        override fun click(code: Int, item: Any) {
                                            if(code==1){
                                                courseSectionId = bean.id.toString()
                                                number = bean.resource.number
                                                domain = bean.resource.domain
                                                studentToken = bean.resource.studentToken
                                                if (bean.resource.type.equals("training")) {
                                                    serviceType = ServiceType.TRAINING
                                                } else
                                                    serviceType = ServiceType.WEBCAST
                                                getLiveCredentials()
                                                study(bean.id)
                                                CourseDetail(id)
                                            }
                                        }}).show()
                                }

                            }
                            // Audio download. It runs only when "usewifi" is "true" or getAPNType
                            // returns 1; otherwise the tap does nothing and no message is shown.
                            3 -> {
                                if (AppUtils.getString("usewifi", "").equals("true")) {
                                    var bean = item as CourseDetailBean.DataBean.SelectionClassifyBean.SelectionBean
                                    // An empty audio object key means there is nothing to fetch,
                                    // so the branch stops with a toast and makes no request.
                                    if (bean.resource.audio.equals("")) {
                                        ToastUtil.getInstance().showToast("无下载链接")
                                        return
                                    }
                                    // The target folder is <external storage>/Download/<user_id>/.
                                    // If no user_id is stored, the folder name becomes -1.
                                    var path: String =
                                        Environment.getExternalStorageDirectory().toString() + "/Download/" +
                                                AppUtils.getInt("user_id", -1) + "/"

                                    //判断文件是否存在
                                    var exists = FileUtil.isExist(
                                        path,
                                        tv_title.getText().toString() + "·" + bean.title + ".mp3"
                                    )
                                    // The check looks only for a local file named "<course
                                    // title>·<section title>.mp3", so a section whose title
                                    // changed is downloaded again under the new name.
                                    if (exists) {
                                        ToastUtil.getInstance().showToast("文件已存在")
                                        return
                                    } else {
                                        // The toast appears before downOSS even enqueues its
                                        // request, so it is shown whether or not the download
                                        // later succeeds.
                                        ToastUtil.getInstance().showToast("已下载,请到我的课件查看")
                                        // The name passed here must match the name checked above,
                                        // because downOSS writes the stream to exactly this file
                                        // name in the same folder.
                                        downOSS(
                                            bean.id,
                                            bean.resource.audio,
                                            tv_title.getText().toString() + "·" + bean.title + ".mp3"
                                        )
                                        // study() is sent together with the download request and
                                        // does not wait for the file to be written.
                                        study(bean.id)
                                    }
                                }else if(WifiUtil.getAPNType(MyApplication.getContext())==1){
                                    var bean = item as CourseDetailBean.DataBean.SelectionClassifyBean.SelectionBean
                                    if (bean.resource.audio.equals("")) {
                                        ToastUtil.getInstance().showToast("无下载链接")
                                        return
                                    }
                                    var path: String =
                                        Environment.getExternalStorageDirectory().toString() + "/Download/" +
                                                AppUtils.getInt("user_id", -1) + "/"

                                    //判断文件是否存在
                                    var exists = FileUtil.isExist(
                                        path,
                                        tv_title.getText().toString() + "·" + bean.title + ".mp3"
                                    )
                                    if (exists) {
                                        ToastUtil.getInstance().showToast("文件已存在")
                                        return
                                    } else {
                                        ToastUtil.getInstance().showToast("已下载,请到我的课件查看")
                                        downOSS(
                                            bean.id,
                                            bean.resource.audio,
                                            tv_title.getText().toString() + "·" + bean.title + ".mp3"
                                        )
                                        study(bean.id)
                                    }
                                }

                            }
                            // PPT download, with the same network gate as audio and no message
                            // when the gate fails. For example, key "x/deck.pptx" ends in "x" and
                            // is saved as "<course>·<section>.pptx", while "x/deck.ppt" is saved
                            // as ".ppt".
                            2 -> {
                                if (AppUtils.getString("usewifi", "").equals("true")) {
                                    var bean = item as CourseDetailBean.DataBean.SelectionClassifyBean.SelectionBean
                                    // The empty check comes before substring, because taking
                                    // length - 1 of an empty key would make substring throw.
                                    if (bean.resource.ppt.equals("")) {
                                        ToastUtil.getInstance().showToast("无下载链接")
                                        return
                                    }
                                    // Only the last character of the URL is checked: a trailing
                                    // "x" saves the file as .pptx, anything else as .ppt.
                                    var lastChar: String = bean.resource.ppt.substring(bean.resource.ppt.length - 1, bean.resource.ppt.length)
                                    var path: String =
                                        Environment.getExternalStorageDirectory().toString() + "/Download/" +
                                                AppUtils.getInt("user_id", -1) + "/"
                                    //判断文件是否存在
                                    var exists = FileUtil.isExist(
                                        path,
                                        tv_title.getText().toString() + "·" + bean.title + (if (bean.resource.ppt.endsWith("x")) ".pptx" else ".ppt")
                                    )
                                    // The existence check uses endsWith("x"), which gives the same
                                    // extension as lastChar below, so the file that is checked and
                                    // the file that is written have the same name.
                                    if (exists) {
                                        ToastUtil.getInstance().showToast("文件已存在")
                                        return
                                    } else {
                                        ToastUtil.getInstance().showToast("已下载,请到我的课件查看")
                                        // lastChar is a single-character string, so this compares
                                        // it with "x" in the same way endsWith("x") does above.
                                        if (lastChar.equals("x")) {
                                            downOSS(
                                                bean.id,
                                                bean.resource.ppt,
                                                tv_title.getText().toString() + "·" + bean.title + ".pptx"
                                            )
                                        } else {
                                            downOSS(
                                                bean.id,
                                                bean.resource.ppt, tv_title.getText().toString() + "·" + bean.title + ".ppt"
                                            )
                                        }
                                        study(bean.id)
                                    }
                                }else if(WifiUtil.getAPNType(MyApplication.getContext())==1){
                                    // Same flow as the "usewifi" branch, except that lastChar is
                                    // computed only after the file was found to be missing.
                                    var bean = item as CourseDetailBean.DataBean.SelectionClassifyBean.SelectionBean
                                    if (bean.resource.ppt.equals("")) {
                                        ToastUtil.getInstance().showToast("无下载链接")
                                        return
                                    }
                                    var path: String =
                                        Environment.getExternalStorageDirectory().toString() + "/Download/" +
                                                AppUtils.getInt("user_id", -1) + "/"
                                    //判断文件是否存在
                                    var exists = FileUtil.isExist(
                                        path,
                                        tv_title.getText().toString() + "·" + bean.title + (if (bean.resource.ppt.endsWith("x")) ".pptx" else ".ppt")
                                    )
                                    if (exists) {
                                        ToastUtil.getInstance().showToast("文件已存在")
                                        return
                                    } else {
                                        // Computed only when a download will start. The empty-key
                                        // check above guarantees that length - 1 is at least 0.
                                        var lastChar: String =
                                            bean.resource.ppt.substring(bean.resource.ppt.length - 1, bean.resource.ppt.length)
                                        ToastUtil.getInstance().showToast("已下载,请到我的课件查看")
                                        if (lastChar.equals("x")) {
                                            downOSS(
                                                bean.id,
                                                bean.resource.ppt,
                                                tv_title.getText().toString() + "·" + bean.title + ".pptx"
                                            )
                                        } else {
                                            downOSS(
                                                bean.id,
                                                bean.resource.ppt, tv_title.getText().toString() + "·" + bean.title + ".ppt"
                                            )
                                        }
                                        study(bean.id)
                                    }
                                }

                            }
                            // DOC download. Unlike codes 2 and 3, a failed network gate shows a
                            // toast. The two allowed branches also check for existing files in
                            // different ways.
                            1 -> {
                                var bean = item as CourseDetailBean.DataBean.SelectionClassifyBean.SelectionBean
                                if (AppUtils.getString("usewifi", "").equals("true")) {

                                    // Stops before lastChar is computed, since substring on an
                                    // empty key would throw.
                                    if (bean.resource.doc.equals("")) {
                                        ToastUtil.getInstance().showToast("无下载链接")
                                        return
                                    }

                                    // For example, key "x/notes.docx" gives lastChar "x" and is
                                    // saved as ".docx", while "x/notes.doc" gives "c" and is saved
                                    // as ".doc".
                                    var lastChar: String = bean.resource.doc.substring(bean.resource.doc.length - 1, bean.resource.doc.length)
                                    var path: String =
                                        Environment.getExternalStorageDirectory().toString() + "/Download/" +
                                                AppUtils.getInt("user_id", -1) + "/"
                                    //判断文件是否存在
                                    var exists = FileUtil.isExist(
                                        path,
                                        tv_title.getText().toString() + "·" + bean.title + ".doc"
                                    )
                                    // In this branch a download starts only when neither the
                                    // ".doc" nor the ".docx" name exists. If either file is
                                    // present, control falls through to the "file exists" toast
                                    // below.
                                    if (!exists) {
                                        if (!FileUtil.isExist(
                                                path,
                                                tv_title.getText().toString() + "·" + bean.title + ".docx"
                                            )
                                        ) {
                                            ToastUtil.getInstance().showToast("已下载,请到我的课件查看")
                                            Log.i("asdasdasdasd", bean.resource.doc)
                                            if (lastChar.equals("x")) {
                                                downOSS(
                                                    bean.id,
                                                    bean.resource.doc,
                                                    tv_title.getText().toString() + "·" + bean.title + ".docx"
                                                )
                                            } else {
                                                downOSS(
                                                    bean.id,
                                                    bean.resource.doc,
                                                    tv_title.getText().toString() + "·" + bean.title + ".doc"
                                                )
                                            }
                                            study(bean.id)
                                            // Returns so that the "file exists" toast after this
                                            // block is not shown as well.
                                            return
                                        }
                                    }
                                    // Reached only when the ".doc" or the ".docx" file is already
                                    // present.
                                    ToastUtil.getInstance().showToast("文件已存在")
                                }else if(WifiUtil.getAPNType(MyApplication.getContext())==1){

                                    if (bean.resource.doc.equals("")) {
                                        ToastUtil.getInstance().showToast("无下载链接")
                                        return
                                    }
                                    Log.i("asdasdasdasd", bean.resource.doc)
                                    // This branch checks only the name whose extension matches
                                    // lastChar, so an existing file with the other extension does
                                    // not stop the download.
                                    var lastChar: String = bean.resource.doc.substring(bean.resource.doc.length - 1, bean.resource.doc.length)
                                    var path: String =
                                        Environment.getExternalStorageDirectory().toString() + "/Download/" +
                                                AppUtils.getInt("user_id", -1) + "/"

                                    //判断文件是否存在
                                    var exists = FileUtil.isExist(
                                        path,
                                        tv_title.getText().toString() + "·" + bean.title + (if (lastChar.equals("x")) ".docx" else ".doc")
                                    )
                                    if (exists) {
                                        ToastUtil.getInstance().showToast("文件已存在")
                                        return
                                    } else {
                                        ToastUtil.getInstance().showToast("已下载,请到我的课件查看")
                                        if (lastChar.equals("x")) {
                                            downOSS(
                                                bean.id,
                                                bean.resource.doc,
                                                tv_title.getText().toString() + "·" + bean.title + ".docx"
                                            )
                                        } else {
                                            downOSS(
                                                bean.id,
                                                bean.resource.doc,
                                                tv_title.getText().toString() + "·" + bean.title + ".doc"
                                            )
                                        }
                                        study(bean.id)
                                    }
                                }else {
                                    // Shown when "usewifi" is not "true" and getAPNType does not
                                    // return 1. No download and no study request happen.
                                    ToastUtil.getInstance().showToast("现在网络正处在非Wi-fi状态")
                                }

                            }

                        }
                    }

                })
        // The cast throws if the RecyclerView's animator is not a DefaultItemAnimator. With
        // supportsChangeAnimations off, item change updates are drawn without the cross-fade.
        var itemAnimator: DefaultItemAnimator = mRecyclerView.itemAnimator as DefaultItemAnimator
        itemAnimator.supportsChangeAnimations = false
    }

    /**
     * Joins a live room. It signs and sends the credentials request for courseSectionId, then
     * builds InitParam from the fields set by the code 5 branch, saves them to preferences and
     * starts the Gensee live screen.
     */
    fun getLiveCredentials() {

        timestamp = System.currentTimeMillis().toString()
        // The signed body has three lines: the device name "android", the timestamp, and the app
        // version name. It must match the headers that postMsg() sends.
        var body: String =
            "android" + "\n" + timestamp + "\n" + AppUtils.getVersionName() + ""
        // Each request method passes its own endpoint path here, so a signature made for one
        // endpoint is not reused for another.
        var signature: String = HamcSha1Util.getSignature(body, "/user/course/section/credentials/live")
        signature = signature.toLowerCase()
        // The credential is "token:signature" Base64-encoded; the signature is lowercased first,
        // so case changes here change the header value.
        // The signature is computed against timestamp, and postMsg() sends that same timestamp, so
        // timestamp must be assigned before postMsg() is called and must not be overwritten by
        // another request in between.
        Authorization = Base64Util.base64Encode("$token:$signature", "UTF-8")
        // Removes any line breaks from the encoded text, because an HTTP header value must be a
        // single line.
        Authorization = Authorization.replace("\n", "")
        RetrofitWork.retrofit.create(ApiService::class.java)
            .credentialsLive(
                postMsg(),
                downloadVo(usercourseid, courseSectionId.toInt())
            )
            .enqueue(object : Callback<RootLiveBean> {
                // A response without a body, such as one for a non-2xx status, is ignored here and
                // shows no message.
                override fun onResponse(call: Call<RootLiveBean>, response: Response<RootLiveBean>) {
                    val res = response.body()
                    if (response.body() != null) {
                        if (res!!.event.equals("SUCCESS")) {
                            if (!res.describe.equals("")) {
                                ToastUtil.getInstance().showToast(res.describe)
                            }
                            // The live screen needs the returned credential as k.
                            k = res.data.credentials
                            val initParams = InitParam()
                            initParams.domain = domain
                            initParams.number = number
                            initParams.joinPwd = studentToken
                            initParams.k = k
                            // The nickname is "<user_name>-<user_id>". For example, name "abc" and
                            // id 42 give "abc-42", and a missing id gives "abc--1".
                            initParams.nickName =
                                AppUtils.getString("user_name", "") + "-" + AppUtils.getInt("user_id", -1)
                            initParams.serviceType = serviceType
                            // Every stored key gets the "_vod" suffix. For example, PARAMS_DOMAIN
                            // becomes "PARAMS_DOMAIN_vod".
                            val EXTRA="_vod"
                            val PARAMS_DOMAIN = "PARAMS_DOMAIN" + EXTRA
                            val PARAMS_NUMBER = "PARAMS_NUMBER" + EXTRA
                            val PARAMS_ACCOUNT = "PARAMS_ACCOUNT" + EXTRA
                            val PARAMS_PWD = "PARAMS_PWD" + EXTRA
                            val PARAMS_NICKNAME = "PARAMS_NICKNAME" + EXTRA
                            val PARAMS_JOINPWD = "PARAMS_JOINPWD" + EXTRA
                            val PARAMS_k = "PARAMS_k" + EXTRA
                            val PARAMS_SERVICE = "PARAMS_SERVICE" + EXTRA
                            val PARAMS_USERID = "PARAMS_USERID" + EXTRA
                            // Puts the parameters into the ConfigApp singleton, which other
                            // screens can read after this activity has finished.
                            ConfigApp.getIns().initParam = initParams
                            // commit() writes the preferences synchronously, so the values are
                            // stored before startLive is called below. The play type and the live
                            // and watch mode integers are stored without a suffix.
                            preferences!!.edit()
                                .putString("PARAMS_PLAY_TYPE", playType)
                                .putString(PARAMS_SERVICE, serviceType.getValue())
                                .putString(PARAMS_DOMAIN, domain)
                                .putString(PARAMS_NUMBER, number)
                                .putString(PARAMS_NICKNAME, AppUtils.getString("user_name", "") + "-" + AppUtils.getInt("user_id", -1))
                                .putString(PARAMS_JOINPWD, studentToken)
                                .putString(PARAMS_k, k)
                                .putInt("PARAMS_LIVE_MODE", 1)
                                .putInt("PARAMS_WATCH_SCREEN_MODE", 0)
                                .commit()
                            // Every show option is enabled and the skin type is set to 0 before
                            // the config is handed to GenseeLive.startLive.
                            var config = GSFastConfig()
                            config.setShowDoc(true)
                            config.setShowChat(true)
                            config.setShowQa(true)
                            config.setShowIntro(true)
                            config.setShowPIP(true)
                            config.setShowHand(true)
                            config.setShownetSwitch(true)
                            config.setShowDanmuBtn(true)
                            config.setShowCloseVideo(true)
                            config.setSkinType(0)
                            // The nickname check happens only after the credentials and
                            // preferences have been saved. An empty user_name stops the live
                            // screen from opening, and this page stays open.
                            if (AppUtils.getString("user_name", "").equals("")) {
                                ToastUtil.getInstance().showToast("检测到昵称未设置，请先设置昵称")
                            }else{

                            // The live screen is started with the application context, and this
                            // page finishes so that it is not left under the player.
                            GenseeLive.startLive(MyApplication.getContext(), config, initParams)
                            finish()
                            }
                        } else {
                            // A non-SUCCESS event only shows the server's describe text, when
                            // there is one.
                            if (!res.describe.equals("")) {
                                ToastUtil.getInstance().showToast(res.describe)
                            }
                        }
                    }
                }

                // A network failure shows the same "could not reach host" toast as the other
                // requests and does not retry.
                override fun onFailure(call: Call<RootLiveBean>, t: Throwable) {
                    Toast.makeText(MyApplication.getContext(), "未连接到主机", Toast.LENGTH_SHORT).show()
                }
            })
    }

    /**
     * Loads the course detail for courseId from "/user/course/detail". It fills the header texts
     * and the section list, sets time, and on network failure falls back to CourseDetailTip.
     */
    fun CourseDetail(courseId: String) {

        timestamp = System.currentTimeMillis().toString()
        var body: String =
            "android" + "\n" + timestamp + "\n" + AppUtils.getVersionName() + ""
        var signature: String = HamcSha1Util.getSignature(body, "/user/course/detail")
        signature = signature.toLowerCase()
        Authorization = Base64Util.base64Encode("$token:$signature", "UTF-8")
        Authorization = Authorization.replace("\n", "")
        RetrofitWork.retrofit.create(ApiService::class.java)
            .learnCourseDetail(
                postMsg(),
                OrderDeleteVo(courseId)
            )
            .enqueue(object : Callback<CourseDetailBean> {
                override fun onResponse(call: Call<CourseDetailBean>, response: Response<CourseDetailBean>) {
                    val res = response.body()
                    // A response without a body leaves the no-data image as it is.
                    if (iv_nodata != null && res != null) {
                        // This check runs before the event is checked, so any response with a body
                        // sets the no-data image from sectionClassifyList.
                        if (res.data.course.sectionClassifyList.size == 0) {
                            iv_nodata.setVisibility(View.VISIBLE)
                        } else {
                            iv_nodata.setVisibility(View.INVISIBLE)
                        }
                    }
                    // The header views and the list change only for a SUCCESS event. Other events
                    // show only describe.
                    if (response.body() != null) {
                        if (res!!.event.equals("SUCCESS")) {
                            if (!res.describe.equals("")) {
                                showToastMsg(res.describe)
                            }
                            // View updates are skipped when the synthetic lookup returns no
                            // RecyclerView.
                            if (mRecyclerView != null) {
                                var teacherNames: String = ""
                                // Each name is prefixed with " 、", and the first two characters
                                // are cut off below. For example, names A and B give " 、A 、B" and
                                // then "A 、B". An empty teacher list leaves the label with no
                                // names.
                                for (index: Int in 0..res.data.course.teacherList.size - 1) {
                                    teacherNames += " 、" + res.data.course.teacherList.get(index).realname
                                }
                                if (teacherNames.length > 0) {
                                    teacherNames = teacherNames.substring(2, teacherNames.length)
                                }
                                tv_teacher.setText("讲师：" + teacherNames)
                                tv_learn_time.setText("学时：共" + res.data.course.period + "讲")
                                mTvTitle.setText(res.data.course.title)
                                tv_title.setText(res.data.course.title)
                                Log.i("test", "title" + res.data.course.title)
                                tv_origin_price.setText("原价：￥" + res.data.course.originalPrice)
                                tv_now_price.setText("现价：￥" + res.data.course.currentPrice)
                                // Both dates arrive in milliseconds and are divided by 1000 to
                                // give the seconds string that getStrTime2 receives. The "!!"
                                // makes a missing date throw.
                                tv_can_use_time.setText(
                                    "课程有效时间：" + AppUtils.getStrTime2((res.data.course.validityDate!! / 1000).toString()) + " 至 " + AppUtils.getStrTime2(
                                        (res.data.course.expirationDate!! / 1000).toString()
                                    )
                                )
                                Log.i("asdasd", res.data.course.sectionClassifyList.size.toString())
                                (mRecyclerView.adapter as CourseRootListAdapter).setData(res.data.course.sectionClassifyList, -1)
                                // Stores the formatted expiration date, which the code 4 branch
                                // passes on as "livetime".
                                time= AppUtils.getStrTime2((res.data.course.expirationDate!! / 1000).toString())
                                // Posts "top" on the "selecttype" tag. This activity's own
                                // scrollTask does nothing for "top".
                                RxBus.get().post("selecttype", "top")
                            }
                        } else {
                            if (!res.describe.equals("")) {
                                showToastMsg(res.describe)
                            }
                        }
                    }
                }

                // On a network failure the same courseId is requested again through
                // CourseDetailTip, which only updates the no-data image.
                override fun onFailure(call: Call<CourseDetailBean>, t: Throwable) {
                    Log.i("aaas", t.message.toString())

                    CourseDetailTip(courseId)
                }
            })
    }

    /**
     * Signs with the same "/user/course/detail" path as CourseDetail but calls
     * learnCourseDetailTip. It only toggles the no-data image, and it shows a toast when the
     * returned list is empty.
     */
    private fun CourseDetailTip(courseId: String) {

        timestamp = System.currentTimeMillis().toString()
        var body: String =
            "android" + "\n" + timestamp + "\n" + AppUtils.getVersionName() + ""
        var signature: String = HamcSha1Util.getSignature(body, "/user/course/detail")
        signature = signature.toLowerCase()
        Authorization = Base64Util.base64Encode("$token:$signature", "UTF-8")
        Authorization = Authorization.replace("\n", "")
        RetrofitWork.retrofit.create(ApiService::class.java)
            .learnCourseDetailTip(
                postMsg(),
                OrderDeleteVo(courseId)
            )
            .enqueue(object : Callback<TipBean> {
                override fun onResponse(call: Call<TipBean>, response: Response<TipBean>) {
                    val res = response.body()
                    if (iv_nodata != null && res != null) {
                        // Only the SUCCESS case changes the view.
                        if (res.event.equals("SUCCESS")) {
                            // An empty data list shows the no-data image and a "no course
                            // information" toast. A non-empty list hides the image.
                            if (res.data.size == 0) {
                                iv_nodata.setVisibility(View.VISIBLE)
                                ToastUtil.getInstance().showToast("暂无课程信息")
                            } else {
                                iv_nodata.setVisibility(View.INVISIBLE)
                            }
                        }
                    }
                }
                // A network failure here is the end of the fallback chain. Only a toast is shown
                // and nothing is retried.
                override fun onFailure(call: Call<TipBean>, t: Throwable) {
                    Log.i("aaas", t.message.toString())
                    Toast.makeText(MyApplication.getContext(), "未连接到主机", Toast.LENGTH_SHORT).show()
                }
            })
    }

    /**
     * Fetches temporary OSS credentials for section sectionId, downloads the object key resource from
     * Config.BUCKET_NAME, and saves it under the user's Download folder with the file name fileName.
     */
    fun downOSS(sectionId: Int, resource: String, fileName: String) {
        // Signs for "/user/course/section/credentials/download", then the response gives a
        // temporary key id, secret and security token, which are used to set up AliOSS before the
        // object is fetched.
        timestamp = System.currentTimeMillis().toString()
        var body: String =
            "android" + "\n" + timestamp + "\n" + AppUtils.getVersionName() + ""
        var signature: String = HamcSha1Util.getSignature(body, "/user/course/section/credentials/download")
        signature = signature.toLowerCase()
        Authorization = Base64Util.base64Encode("$token:$signature", "UTF-8")
        Authorization = Authorization.replace("\n", "")
        RetrofitWork.retrofit.create(ApiService::class.java)
            .credentialsDownload(
                postMsg(),
                downloadVo(usercourseid, sectionId)
            )
            .enqueue(object : Callback<OssDownToken> {
                override fun onResponse(call: Call<OssDownToken>, response: Response<OssDownToken>) {
                    val res = response.body()
                    if (response.body() != null) {
                        if (res!!.event.equals("SUCCESS")) {
                            if (!res.describe.equals("")) {
                                showToastMsg(res.describe)
                            }
                            var oss: AliOSS = AliOSS()
                            // The temporary credentials are used only by this AliOSS instance, and
                            // a new instance is created for every download.
                            oss.init(res.data.accessKeyId, res.data.accessKeySecret, res.data.securityToken)
                            oss.down(Config.BUCKET_NAME, resource, object : DownLoadListener {
                                override fun downLoadSuccess(objectContent: GetObjectResult?) {
                                    Log.i("osss", "成功")
                                    // The file is written on a new thread, so the stream copy does
                                    // not run on the thread that delivered the download callback.
                                    val fileUtil: FileUtil = FileUtil()

                                    Thread(object : Runnable {
                                        override fun run() {

                                            // The path is rebuilt the same way the click handlers
                                            // build it, so the file is written to the folder that
                                            // was checked for an existing copy.
                                            var path: String =
                                                Environment.getExternalStorageDirectory().toString() + "/Download/" +
                                                        AppUtils.getInt("user_id", -1) + "/"

                                            // The "!!" makes a null result throw inside the writer
                                            // thread. fileName comes from the caller unchanged.
                                            fileUtil.IS2SD(
                                                objectContent!!.getObjectContent(),
                                                path,
                                                fileName
                                            )
                                        }

                                    }).start()
                                    // Logged right after the writer thread starts, before the file
                                    // has been fully written.
                                    Log.i("osss1", "成功")
                                }

                                // A failed fetch is only logged. The user has already seen the
                                // download toast from the click handler.
                                override fun downLoadFailed() {
                                    Log.i("osss", "失败")
                                }

                            })

                        } else {
                            if (!res.describe.equals("")) {
                                showToastMsg(res.describe)
                            }
                        }
                    }
                }

                // Covers only the credentials request. Failures of the OSS fetch itself arrive
                // through downLoadFailed above.
                override fun onFailure(call: Call<OssDownToken>, t: Throwable) {
                    Log.i("aaas", t.message.toString())
                    Toast.makeText(MyApplication.getContext(), "未连接到主机", Toast.LENGTH_SHORT).show()
                }
            })
    }

    /**
     * Reports that the user studied section sectionId of the current user course. The result is only shown
     * as a toast.
     */
    fun study(sectionId: Int) {
        // Signs for "/user/course/section/study". Callers do not wait for the result, and both the
        // SUCCESS and the other branches only show describe when it is not empty.
        timestamp = System.currentTimeMillis().toString()
        var body: String =
            "android" + "\n" + timestamp + "\n" + AppUtils.getVersionName() + ""
        var signature: String = HamcSha1Util.getSignature(body, "/user/course/section/study")
        signature = signature.toLowerCase()
        Authorization = Base64Util.base64Encode("$token:$signature", "UTF-8")
        Authorization = Authorization.replace("\n", "")
        RetrofitWork.retrofit.create(ApiService::class.java)
            .sectionstudy(
                postMsg(),
                downloadVo(usercourseid, sectionId)
            )
            .enqueue(object : Callback<RegisterBean> {
                override fun onResponse(call: Call<RegisterBean>, response: Response<RegisterBean>) {
                    val res = response.body()
                    if (response.body() != null) {
                        if (res!!.event.equals("SUCCESS")) {
                            if (!res.describe.equals("")) {
                                showToastMsg(res.describe)
                            }
                        } else {
                            if (!res.describe.equals("")) {
                                showToastMsg(res.describe)
                            }
                        }
                    }
                }

                override fun onFailure(call: Call<RegisterBean>, t: Throwable) {
                    Log.i("aaas", t.message.toString())
                    Toast.makeText(MyApplication.getContext(), "未连接到主机", Toast.LENGTH_SHORT).show()
                }
            })
    }

    /**
     * For "courseroot" the detail is reloaded from the "id" extra read again, not from the id
     * field. "top" and any other value do nothing.
     */
    @Subscribe(tags = [Tag("selecttype")])
    fun scrollTask(param: String) {
        when (param) {
            "top" -> {
            }
            "courseroot" -> {
                CourseDetail(intent.getStringExtra("id"))
            }
        }
    }
    /**
     * Builds a new header map on every call from the current Authorization and timestamp fields,
     * so the caller must assign both before calling it. Device, version and language are fixed
     * values.
     */
    private fun postMsg(): MutableMap<String, String> {
        var map: MutableMap<String, String> = HashMap()
        map["Authorization"] = Authorization
        map["Authorization-Device"] = "android"
        map["Authorization-Version"] = AppUtils.getVersionName() + ""
        map["Authorization-Timestamp"] = timestamp
        map["Accept-Language"] = "zh-CN"
        return map
    }

    /**
     * Stored under "PARAMS_PLAY_TYPE" when the live parameters are saved. Being a property, it is
     * set at construction, before any response can read it.
     */
    private val playType="直播(live)"
    /**
     * The layout whose synthetic views (mRecyclerView, tv_title, iv_nodata and the others) this
     * class uses.
     */
    override fun getViewLayoutId(): Int {
        return R.layout.activity_course_root
    }
}
