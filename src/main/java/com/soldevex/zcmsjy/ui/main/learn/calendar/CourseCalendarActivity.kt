/*
 * Shows a month calendar of the user's study plan with a list of live-course sections for one day
 * below it, from which the user can join a live session or open a replay. initViews loads the
 * current month through studyPlanToday, which marks plan days on the calendar and lists today's
 * sections. The arrow buttons load another month through studyPlan, and a day click refills the
 * list from the cached learnPlan without a network call. A list tap runs getdata (live
 * credentials, then GenseeLive.startLive) or againWatch (replay check, then PlayerWebActivity),
 * and each path records progress with study. Every request first writes the shared timestamp and
 * Authorization fields, which postMsg then copies into the headers, so those two must be set just
 * before each call.
 */
package com.soldevex.zcmsjy.ui.main.learn.calendar

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.util.Log
import android.widget.ScrollView
import android.widget.Toast

import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager

import com.gensee.common.ServiceType
import com.gensee.entity.InitParam
import com.gensee.fastsdk.GenseeLive
import com.gensee.fastsdk.core.GSFastConfig
import com.soldevex.zcmsjy.R
import com.soldevex.zcmsjy.base.BaseActivity
import com.soldevex.zcmsjy.data.bean.DayFinish
import com.soldevex.zcmsjy.data.bean.LearnPlanBean
import com.soldevex.zcmsjy.data.bean.RegisterBean
import com.soldevex.zcmsjy.data.bean.RootLiveBean
import com.soldevex.zcmsjy.data.bean.RootViedoLiveAgiainBean
import com.soldevex.zcmsjy.data.bean.datavo
import com.soldevex.zcmsjy.data.bean.downloadVo
import com.soldevex.zcmsjy.data.remote.ApiService
import com.soldevex.zcmsjy.data.remote.retrofit.RetrofitWork
import com.soldevex.zcmsjy.manage.MyApplication
import com.soldevex.zcmsjy.ui.adpter.LearnLiveItemListAdapter
import com.soldevex.zcmsjy.ui.listener.OnClickListener
import com.soldevex.zcmsjy.ui.main.learn.live.config.ConfigApp
import com.soldevex.zcmsjy.ui.main.webview.PlayerWebActivity
import com.soldevex.zcmsjy.utils.AppUtils
import com.soldevex.zcmsjy.utils.Base64Util
import com.soldevex.zcmsjy.utils.HamcSha1Util
import com.soldevex.zcmsjy.utils.ToastUtil
import com.soldevex.zcmsjy.utils.Utils
import com.soldevex.zcmsjy.view.CustomCalendar

import kotlinx.android.synthetic.main.activity_live_calendar.*

import java.util.Date

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Several fields carry values from one method to another: click handlers write the section ids and
 * live fields, and the request methods and their callbacks read them later.
 */
class CourseCalendarActivity : BaseActivity() {


    /**
     * Opened in initViews; getdata dereferences it with !!, so getdata must not run before
     * initViews.
     */
    var preferences: SharedPreferences? = null

    override fun getViewLayoutId(): Int {
        return R.layout.activity_live_calendar
    }

    /**
     * Rebuilt before every request from token and a fresh signature, then read by postMsg() into
     * the Authorization header.
     */
    var Authorization = ""

    /**
     * Millisecond epoch string set at the start of each request; the same value feeds the
     * signature input and the Authorization-Timestamp header, so the two agree for that call.
     */
    var timestamp = ""

    /**
     * Read once when the activity object is created, so a token stored later is not seen by this
     * instance.
     */
    var token = AppUtils.getString("token", "")

    /**
     * Replaced on each successful plan response; onDayClick filters it by day, which is why a day
     * click needs no request.
     */
    var learnPlan = LearnPlanBean()

    /**
     * Calendar marks for the loaded month, cleared and refilled by each successful plan response
     * and passed to setRenwu.
     */
    val list = mutableListOf<DayFinish>()

    /**
     * Both plan responses append every section of every entry here.
     */
    var userCourseList = arrayListOf<LearnPlanBean.DataBean.UserCourseBean>()
    /**
     * Month sent to the study-plan endpoint through datavo; set in initViews, then again on each
     * arrow click.
     */
    var monthdate = ""

    /**
     * Appended to the preference key names in getdata, so PARAMS_DOMAIN is stored as
     * PARAMS_DOMAIN_vod.
     */
    private val EXTRA = "_vod"

    var id = ""

    var coursepic = ""

    /**
     * 服务器类型
     */
    var serviceType: ServiceType = ServiceType.TRAINING

    /**
     * number, domain and studentToken are copied from the tapped section and read in the getdata
     * callback to build InitParam and the stored preferences.
     */
    var number: String = ""
    var domain: String = ""
    var type = ""
    var studentToken = ""
    var time = ""
    /**
     * Stored under PARAMS_PLAY_TYPE when getdata writes the live parameters.
     */
    private val playType = "直播(live)"

    /**
     * Ids of the last tapped section. usercourseid goes into every section request, and
     * courseSectionId is turned back into an Int with toInt(); it came from an Int, so the
     * conversion holds.
     */
    var usercourseid = ""
    var courseSectionId = ""
    var first = true

    /**
     * Live credential from the credentials response, copied into InitParam.k and the PARAMS_k_vod
     * preference.
     */
    var k = ""


    override fun initViews() {

        // getdata later writes the live-session parameters into this private preferences file.
        preferences = MyApplication.getContext().getSharedPreferences("DemoPrefereced", Context.MODE_PRIVATE)
        var scrollView = findViewById<ScrollView>(R.id.myScrollView)
        scrollView.smoothScrollTo(0,0)   //滚动到顶部
        // initRecyclerView must run before studyPlanToday, because that request's callback casts
        // mRecyclerView.adapter to LearnLiveItemListAdapter.
        initToolBar()
        initRecyclerView()
        // Seconds since the epoch as a string, the input getStrTime5 takes; this local hides the
        // field of the same name.
        var time = (System.currentTimeMillis() / 1000).toString()

        monthdate = AppUtils.getStrTime5(time)
        // First request: fetches the plan for monthdate, marks the calendar and shows today's
        // sections.
        studyPlanToday()

        //初始化日历控件
        mcalendar.setOnClickListener(object : CustomCalendar.onClickListener {

            override fun onWeekClick(weekNum: Int, weekStr: String?) {

            }

            override fun onDayClick(date: Int, dateStr: String?, dayFinish: DayFinish?) {
                // Gathers the sections to show; it stays empty when no plan entry falls on the
                // clicked day.
                var sections = arrayListOf<Any>()
                var index = 0

                // Visits every plan entry once: the size guard skips empty data and the break at
                // the last index ends the loop. Each entry whose day matches the clicked day adds
                // all its sections.
                if (learnPlan.data.size - 1 >= 0) {
                    while (index <= learnPlan.data.size - 1) {

                        // The last two characters of the plan date, taken as a zero-padded day.
                        var planDay =
                            learnPlan.data[index].date.substring(learnPlan.data[index].date.length - 2, learnPlan.data[index].date.length)
                        // Takes dateStr from index 8 up to, but not including, its last character.
                        // dateStr must be non-null and long enough, or this throws. A
                        // one-character result such as 7 becomes 07 so it can equal the
                        // two-character planDay.
                        var clickedDay = dateStr!!.substring(8, dateStr.length - 1)
                        if (clickedDay.length == 1) {

                            clickedDay = "0$clickedDay"
                        }

                        Log.w("asdas", "点击了日期1:$dateStr")
                        if (planDay.equals(clickedDay)) {
                            sections.addAll(learnPlan.data[index].userCourseSectionList)
                        }
                        if (index == learnPlan.data.size - 1) {
                            break
                        }
                        index += 1;
                    }
                }
                Log.i("dasd", sections.toString())
                (mRecyclerView.adapter as LearnLiveItemListAdapter).setData(sections, true)
                Log.w("asdas", "点击了日期:$dateStr")
            }

            override fun onRightRowClick() {

                // Moves the calendar one month forward. The month to request is then read from the
                // stored selectyearmonth string, not computed here, and studyPlan fetches it.
                mcalendar.monthChange(1);

                monthdate = AppUtils.getString("selectyearmonth", "")

                // studyPlan only refreshes the marks, so the list keeps its current sections until
                // a day is clicked.
                studyPlan()

            }

            override fun onLeftRowClick() {

                // Same as the right arrow, one month back.
                mcalendar.monthChange(-1);
                monthdate = AppUtils.getString("selectyearmonth", "")

                Log.i("asdasdasd111",monthdate)

                studyPlan()

            }

            override fun onTitleClick(title: String?, date: Date?) {

            }

        })

    }

    private fun initToolBar() {
        ivBack.setOnClickListener {
            finish()
        }
        mTvTitle.text = "直播日历"
    }
    private fun initRecyclerView() {
        // Leaves scrolling to the outer ScrollView, so the list moves with the rest of the page.
        mRecyclerView.isNestedScrollingEnabled = false

        mRecyclerView.layoutManager = LinearLayoutManager(MyApplication.getContext())
        // Starts empty; the plan responses and day clicks supply items through setData, and the
        // adapter reports taps as numbered codes.
        mRecyclerView.adapter=LearnLiveItemListAdapter(MyApplication.getContext(), arrayListOf(), object :OnClickListener{
            override fun click(code: Int, item: Any) {
                when(code){

                    // Code 5 means join live. The fields are filled before getdata() because
                    // getdata() and its callback read usercourseid, courseSectionId, number,
                    // domain, studentToken and serviceType.
                    5 -> {

                        // Returns early when Utils.isFastDoubleClick() reports a repeat tap, so a
                        // double tap does not send a second set of requests.
                        if (Utils.isFastDoubleClick()){
                            return
                        }

                        var section = item as LearnPlanBean.DataBean.UserCourseBean
                        usercourseid = section.userCourseId.toString()
                        courseSectionId = section.id.toString()
                        number = section.resource.number
                        domain = section.resource.domain
                        studentToken = section.resource.studentToken

                        // Any type other than exactly training, including a different letter case,
                        // selects WEBCAST.
                        if (section.resource.type.equals("training")) {

                            serviceType = ServiceType.TRAINING
                        } else {
                            serviceType = ServiceType.WEBCAST
                        }
                        // getdata and study are started together, so the study record is sent
                        // whether or not the credential request succeeds.
                        getdata()
                        study(section.id)
                    }
                    6 ->{

                        // Code 6 only shows a not-started notice and sends nothing.
                        ToastUtil.getInstance().showToast("直播未开始")

                    }
                    // Code 7 means watch the replay; the ids are stored for againWatch() to
                    // send.
                    7 ->{

                        if (Utils.isFastDoubleClick()){
                            return
                        }

                        // Only the ids are needed here; the live fields set by code 5 keep their
                        // earlier values.
                        var section = item as LearnPlanBean.DataBean.UserCourseBean
                        usercourseid = section.userCourseId.toString()
                        courseSectionId = section.id.toString()

                        againWatch()

                    }
                }
            }

        })

        // Turning off change animations stops items from cross-fading when setData refreshes them.
        // The cast throws if the animator is not a DefaultItemAnimator.
        val itemAnimator = mRecyclerView.itemAnimator
        itemAnimator as DefaultItemAnimator
        itemAnimator.supportsChangeAnimations = false
    }

    //获取回看数据
    private fun againWatch() {

        timestamp = System.currentTimeMillis().toString()

        // The signature input is the device name, the timestamp and the app version joined by
        // newlines, paired with this endpoint's path.
        var signature =
            HamcSha1Util.getSignature(
                "android" + "\n" + timestamp + "\n" + AppUtils.getVersionName(),
                "/user/course/section/replay"
            )

        signature = signature.toLowerCase()

        // The lowercased signature is joined to the token as token:signature and Base64-encoded in
        // UTF-8.
        Authorization = Base64Util.base64Encode("$token:$signature", "UTF-8")

        // Line breaks from the encoder are removed so the value fits on one header line.
        Authorization = Authorization.replace("\n", "")

        // postMsg() is evaluated before enqueue, so the headers keep this call's timestamp and
        // Authorization even if another request rewrites those fields later.
        RetrofitWork.retrofit.create(ApiService::class.java)
            .coursereplay(postMsg(), downloadVo(usercourseid, courseSectionId.toInt()))
            .enqueue(object : Callback<RootViedoLiveAgiainBean> {
                override fun onResponse(
                    call: Call<RootViedoLiveAgiainBean>,
                    response: Response<RootViedoLiveAgiainBean>
                ) {

                    val responseBody = response.body()

                    // A null body, as Retrofit gives for a non-2xx response, is ignored without
                    // any message.
                    if (response.body() != null) {


                        if (responseBody!!.event.equals("SUCCESS")) {

                            if (!responseBody.describe.equals("")) {
                                showToastMsg(responseBody.describe)
                            }

                            // A non-empty data list means a replay exists; only then is the player
                            // opened and the study record sent for the stored section.
                            if (responseBody.data.size > 0) {

                                // PlayerWebActivity gets usercourseid as a String under id and the
                                // section id as an Int under courseid.
                                startActivity(Intent(MyApplication.getContext(), PlayerWebActivity::class.java).putExtra("id",usercourseid).putExtra("courseid",courseSectionId.toInt()))

                                study(courseSectionId.toInt())

                            } else {
                                ToastUtil.getInstance().showToast("暂无录播视频")
                            }
                        } else {
                            if (!responseBody.describe.equals("")) {
                                showToastMsg(responseBody.describe)
                            }
                        }

                    }

                }

                // Any failure, network or response conversion, shows the same cannot-reach-host
                // toast.
                override fun onFailure(call: Call<RootViedoLiveAgiainBean>, t: Throwable) {

                    Log.i("aaas", t.message)

                    Toast.makeText(MyApplication.getContext(), "未连接到主机", Toast.LENGTH_SHORT).show()

                }

            })
    }

    //获取直播id和口令
    private fun getdata() {

        timestamp = System.currentTimeMillis().toString()

        // Same header recipe as againWatch, with the live-credentials path in the signature.
        var signature =
            HamcSha1Util.getSignature(
                "android" + "\n" + timestamp + "\n" + AppUtils.getVersionName(),
                "/user/course/section/credentials/live"
            )

        signature = signature.toLowerCase()

        Authorization = Base64Util.base64Encode("$token:$signature", "UTF-8")

        Authorization = Authorization.replace("\n", "")

        RetrofitWork.retrofit.create(ApiService::class.java)
            .credentialsLive(postMsg(), downloadVo(usercourseid, courseSectionId.toInt()))
            .enqueue(object : Callback<RootLiveBean> {
                override fun onResponse(call: Call<RootLiveBean>, response: Response<RootLiveBean>) {

                    val responseBody = response.body()
                    if (response.body() != null) {

                        if (responseBody!!.event.equals("SUCCESS")) {
                            if (!responseBody.describe.equals("")) {
                                ToastUtil.getInstance().showToast(responseBody.describe)

                            }
                            k = responseBody.data.credentials



                            // Session parameters come from the fields set by the code 5 tap, plus
                            // the credential k just received.
                            val initParam = InitParam()
                            initParam.domain = domain
                            initParam.number = number

                            initParam.joinPwd = studentToken
                            initParam.k = k
                            // The nickname is the stored user name, a hyphen and the stored user
                            // id; for example, abc and 12 give abc-12, and a missing id shows as
                            // -1.
                            initParam.nickName = AppUtils.getString("user_name", "") + "-" + AppUtils.getInt("user_id", -1)

                            initParam.serviceType = serviceType

                            // Each key gets the _vod suffix; for example, the credential is stored
                            // under PARAMS_k_vod.
                            val PARAMS_DOMAIN = "PARAMS_DOMAIN$EXTRA"
                            val PARAMS_NUMBER = "PARAMS_NUMBER$EXTRA"
                            val PARAMS_ACCOUNT = "PARAMS_ACCOUNT$EXTRA"
                            val PARAMS_PWD = "PARAMS_PWD$EXTRA"
                            val PARAMS_NICKNAME = "PARAMS_NICKNAME$EXTRA"
                            val PARAMS_JOINPWD = "PARAMS_JOINPWD$EXTRA"
                            val PARAMS_K = "PARAMS_k$EXTRA"
                            val PARAMS_SERVICE = "PARAMS_SERVICE$EXTRA"
                            val PARAMS_USERID = "PARAMS_USERID$EXTRA"

                            // ConfigApp receives the same InitParam object that startLive is given
                            // below.
                            ConfigApp.getIns().setInitParam(initParam)


                            // commit() writes synchronously, so these values are stored before
                            // startLive runs. They are written even when the nickname check then
                            // stops the launch.
                            preferences!!.edit()
                                .putString("PARAMS_PLAY_TYPE", playType)
                                .putString(PARAMS_SERVICE, serviceType.value)
                                .putString(PARAMS_DOMAIN, domain)
                                .putString(PARAMS_NUMBER, number)

                                .putString(PARAMS_NICKNAME,AppUtils.getString("user_name", "") + "-" + AppUtils.getInt(
                                    "user_id",
                                    -1
                                ))
                                .putString(PARAMS_JOINPWD, studentToken)
                                .putString(PARAMS_K, k)
                                .putInt("PARAMS_LIVE_MODE", 1)
                                .putInt("PARAMS_WATCH_SCREEN_MODE", 0)
                                .commit()


                            // Turns on the listed live-room panels and controls and sets skin 0
                            // before the launch.
                            val conf = GSFastConfig()
                            conf.setShowDoc(true)
                            conf.setShowChat(true)

                            conf.setShowQa(true)

                            conf.setShowIntro(true)

                            conf.setShowPIP(true)


                            conf.setShowHand(true)
                            conf.setShownetSwitch(true)
                            conf.setShowDanmuBtn(true)

                            conf.setShowCloseVideo(true)
                            conf.skinType = 0

                            // An empty user name stops the launch with a prompt to set a nickname;
                            // the session nickname would otherwise be only a hyphen and the id.
                            if (AppUtils.getString("user_name", "")
                                    .equals("")
                            ) {
                                ToastUtil.getInstance().showToast("检测到昵称未设置，请先设置昵称")

                            } else {

                                // 开启直播
                                GenseeLive.startLive(MyApplication.getContext(), conf, initParam)
                            }

                        } else {
                            if (!responseBody.describe.equals("")) {
                                ToastUtil.getInstance().showToast(responseBody.describe)
                            }
                        }

                    }

                }

                override fun onFailure(call: Call<RootLiveBean>, t: Throwable) {
                    Toast.makeText(MyApplication.getContext(), "未连接到主机", Toast.LENGTH_SHORT).show()

                }

            })
    }

    //获取学习计划，并显示当天的课程
    private fun studyPlanToday() {
        // Same header recipe as the other requests, signed for the study-plan list path.
        timestamp = System.currentTimeMillis().toString()

        var signature =
            HamcSha1Util.getSignature(
                "android" + "\n" + timestamp + "\n" + AppUtils.getVersionName(), "/user/course/study_plan/list/v2"
            )
        signature = signature.toLowerCase()
        Authorization = Base64Util.base64Encode("$token:$signature", "UTF-8")
        Authorization = Authorization.replace("\n", "")
        // Requests the plan for the month in monthdate, which initViews set to the current month.
        RetrofitWork.retrofit.create(ApiService::class.java).study_plan(postMsg(), datavo(monthdate))
            .enqueue(object : Callback<LearnPlanBean> {
                override fun onResponse(call: Call<LearnPlanBean>, response: Response<LearnPlanBean>) {

                    val responseBody = response.body()
                    if (response.body() != null) {
                        if (responseBody!!.event.equals("SUCCESS")) {
                            if (!responseBody.describe.equals("")) {
                                showToastMsg(responseBody.describe)
                            }
                            // Cached for onDayClick before the marks are rebuilt.
                            learnPlan = responseBody

                            list.clear()

                            var index = 0

                            // Each plan entry adds one mark whose first value is the day from the
                            // date's last two characters; a date ending in 07 gives 7, and a
                            // non-numeric ending would make toInt throw.
                            if (responseBody.data.size - 1 >= 0) {

                                while (index <= responseBody.data.size - 1) {
                                    val strTime = responseBody.data[index].date//获取年月
                                    // Year and month are cut at fixed positions, characters 0 to 3
                                    // and 5 to 6, so a date needs a four-digit year, one separator
                                    // and a two-digit month.
                                    val strYear = strTime.substring(0, 4)

                                    val strMonth = strTime.substring(5, 7)

                                    var strDate = strTime.substring(strTime.length - 2, strTime.length)
                                    Log.i("dasds22", strDate)
                                    list.add(DayFinish(strDate.toInt(), 20, 2))

                                    var sectionIndex = 0
                                    if (responseBody.data[index].userCourseSectionList.size - 1 >= 0) {

                                        sectionIndex = 0;

                                        while (sectionIndex <= responseBody.data[index].userCourseSectionList.size - 1) {
                                            userCourseList.add(responseBody.data[index].userCourseSectionList[sectionIndex])
                                            if (sectionIndex == responseBody.data[index].userCourseSectionList.size - 1) {
                                                break;
                                            }
                                            sectionIndex += 1;
                                        }

                                    }

                                    // Runs once per entry with the marks gathered so far, so the
                                    // last call carries every mark and a title from the last
                                    // entry. With no entries it is never called, and the calendar
                                    // keeps its earlier marks.
                                    mcalendar.setRenwu("${strYear}年${strMonth}月", list);

                                    if (index == responseBody.data.size - 1) {
                                        break;
                                    }
                                    index += 1;
                                }

                            }

                            val time = System.currentTimeMillis()
                            // A day matches only when getStrTime11 yields the same two-character
                            // form as planDay.
                            val today = AppUtils.getStrTime11((time / 1000).toString())

                            var sections = arrayListOf<Any>()

                            var start = 0

                            // Visits every entry once and gathers the sections of all entries
                            // dated today, in plan order.
                            if (learnPlan.data.size - 1 >= 0) {
                                while (start <= learnPlan.data.size - 1) {

                                    var planDay =
                                        learnPlan.data[start].date.substring(
                                            learnPlan.data[start].date.length - 2,
                                            learnPlan.data[start].date.length
                                        )


                                    Log.i("asdasdasd", today)

                                    if (planDay.equals(today)) {
                                        sections.addAll(learnPlan.data[start].userCourseSectionList)

                                    }
                                    if (start == learnPlan.data.size - 1) {
                                        break
                                    }
                                    start += 1;
                                }
                            }

                            // The list is refreshed only while the view reference is non-null when
                            // the response arrives.
                            if (mRecyclerView != null) {

                                (mRecyclerView.adapter as LearnLiveItemListAdapter).setData(sections, true)
                            }

                        } else {
                            if (!responseBody.describe.equals("")) {
                                showToastMsg(responseBody.describe)
                            }

                        }

                    }

                }

                override fun onFailure(call: Call<LearnPlanBean>, t: Throwable) {
                    Toast.makeText(MyApplication.getContext(), "未连接到主机", Toast.LENGTH_SHORT).show()

                }

            })
    }

    //获取学习计划，刷新日历标记
    private fun studyPlan() {
        // Same request and marking as studyPlanToday for the month chosen with the arrows, but the
        // section list is left as it is; a later day click reads the new learnPlan.
        timestamp = System.currentTimeMillis().toString()

        var signature =
                HamcSha1Util.getSignature(
                        "android" + "\n" + timestamp + "\n" + AppUtils.getVersionName(), "/user/course/study_plan/list/v2"
                )
        signature = signature.toLowerCase()
        Authorization = Base64Util.base64Encode("$token:$signature", "UTF-8")
        Authorization = Authorization.replace("\n", "")
        RetrofitWork.retrofit.create(ApiService::class.java).study_plan(postMsg(), datavo(monthdate))
                .enqueue(object : Callback<LearnPlanBean> {
                    override fun onResponse(call: Call<LearnPlanBean>, response: Response<LearnPlanBean>) {

                        val responseBody = response.body()
                        if (response.body() != null) {
                            if (responseBody!!.event.equals("SUCCESS")) {
                                if (!responseBody.describe.equals("")) {
                                    showToastMsg(responseBody.describe)
                                }
                                // Replacing the cache here is what lets day clicks in the new
                                // month find their sections.
                                learnPlan = responseBody

                                list.clear()

                                var index = 0

                                if (responseBody.data.size - 1 >= 0) {

                                    while (index <= responseBody.data.size - 1) {
                                        val strTime = responseBody.data[index].date//获取年月

                                        val strYear = strTime.substring(0, 4)

                                        val strMonth = strTime.substring(5, 7)

                                        var strDate = strTime.substring(strTime.length - 2, strTime.length)

                                        Log.i("dasds22", strDate)
                                        list.add(DayFinish(strDate.toInt(), 20, 2))

                                        var sectionIndex = 0
                                        if (responseBody.data[index].userCourseSectionList.size - 1 >= 0) {

                                            sectionIndex = 0;

                                            while (sectionIndex <= responseBody.data[index].userCourseSectionList.size - 1) {
                                                userCourseList.add(responseBody.data[index].userCourseSectionList[sectionIndex])
                                                if (sectionIndex == responseBody.data[index].userCourseSectionList.size - 1) {
                                                    break;
                                                }
                                                sectionIndex += 1;
                                            }

                                        }

                                        mcalendar.setRenwu("${strYear}年${strMonth}月", list);

                                        if (index == responseBody.data.size - 1) {
                                            break;
                                        }
                                        index += 1;
                                    }

                                }

                            } else {
                                if (!responseBody.describe.equals("")) {
                                    showToastMsg(responseBody.describe)
                                }

                            }

                        }

                    }

                    override fun onFailure(call: Call<LearnPlanBean>, t: Throwable) {
                        Toast.makeText(MyApplication.getContext(), "未连接到主机", Toast.LENGTH_SHORT).show()

                    }

                })
    }

    //更新课程学习记录
    private fun study(courseSectionId: Int) {
        // The parameter hides the courseSectionId field, so the id sent is the caller's, while
        // usercourseid still comes from the field set by the last tap.
        timestamp = System.currentTimeMillis().toString()

        var signature =
            HamcSha1Util.getSignature(
                "android" + "\n" + timestamp + "\n" + AppUtils.getVersionName(),
                "/user/course/section/study"
            )

        signature = signature.toLowerCase()
        Authorization = Base64Util.base64Encode("$token:$signature", "UTF-8")
        Authorization = Authorization.replace("\n", "")

        // Records that the section was opened, using the same header recipe signed for the
        // section-study path.
        RetrofitWork.retrofit.create(ApiService::class.java)
            .sectionstudy(postMsg(), downloadVo(usercourseid, courseSectionId))
            .enqueue(object : Callback<RegisterBean> {
                override fun onResponse(call: Call<RegisterBean>, response: Response<RegisterBean>) {

                    val responseBody = response.body()

                    if (response.body() != null) {


                        // Success and failure both only show describe when it is non-empty; no
                        // state changes either way.
                        if (responseBody!!.event.equals("SUCCESS")) {

                            if (!responseBody.describe.equals("")) {
                                showToastMsg(responseBody.describe)
                            }

                        } else {
                            if (!responseBody.describe.equals("")) {
                                showToastMsg(responseBody.describe)
                            }
                        }

                    }
                }

                override fun onFailure(call: Call<RegisterBean>, t: Throwable) {

                    Log.i("aaas", t.message)

                    Toast.makeText(MyApplication.getContext(), "未连接到主机", Toast.LENGTH_SHORT).show()

                }
            })
    }

    /**
     * Builds the headers from the current Authorization and timestamp fields, so callers set both
     * first. The device and version values match those used in the signature input.
     */
    private fun postMsg(): java.util.HashMap<String, String> {
        val requestMap = java.util.HashMap<String, String>()
        requestMap["Authorization"] = Authorization
        requestMap["Authorization-Device"] = "android"
        requestMap["Authorization-Version"] = AppUtils.getVersionName()
        requestMap["Authorization-Timestamp"] = timestamp
        requestMap["Accept-Language"] = "zh-CN"
        return requestMap
    }



}
