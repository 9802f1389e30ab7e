/*
 * Shows one course's detail, fetched by the id in the launching intent, in an introduction and
 * catalogue pager, and lets the user add selected sections to the cart, claim them free or open an
 * order preview. Selected section ids collect in idList, which the cart, free-claim and preview
 * requests send. Every request method first rebuilds the shared timestamp and Authorization fields
 * from a HamcSha1Util signature over device, time, app version and endpoint path, and postMsg
 * turns those fields into headers, so signing must come before each postMsg call. Payment results
 * posted on the RxBus "selecttype" tag trigger a fresh detail fetch.
 */
package com.soldevex.zcmsjy.ui.main.selection.course

import android.content.Intent
import android.graphics.Paint
import android.util.Log
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.google.gson.Gson
import com.hwangjr.rxbus.RxBus
import com.hwangjr.rxbus.annotation.Subscribe
import com.hwangjr.rxbus.annotation.Tag
import com.soldevex.zcmsjy.R
import com.soldevex.zcmsjy.base.BaseActivity
import com.soldevex.zcmsjy.data.bean.AddCartVo
import com.soldevex.zcmsjy.data.bean.CourseDeatilVo
import com.soldevex.zcmsjy.data.bean.CourseDetailBean
import com.soldevex.zcmsjy.data.bean.CourseListBuyBean
import com.soldevex.zcmsjy.data.bean.OrderPreviewListBean
import com.soldevex.zcmsjy.data.bean.RegisterBean
import com.soldevex.zcmsjy.data.bean.TipBean
import com.soldevex.zcmsjy.data.bean.freegetCourseVo
import com.soldevex.zcmsjy.data.bean.previewVo
import com.soldevex.zcmsjy.data.remote.ApiService
import com.soldevex.zcmsjy.data.remote.retrofit.RetrofitWork
import com.soldevex.zcmsjy.manage.MyApplication
import com.soldevex.zcmsjy.ui.adpter.ViewPagerAdapter
import com.soldevex.zcmsjy.ui.main.login.LoginActivity
import com.soldevex.zcmsjy.ui.main.selection.order.MyCourseOrderDetailActivity
import com.soldevex.zcmsjy.utils.AppUtils
import com.soldevex.zcmsjy.utils.Base64Util
import com.soldevex.zcmsjy.utils.HamcSha1Util
import com.soldevex.zcmsjy.utils.TimeUtils
import com.soldevex.zcmsjy.utils.ToastUtil
import kotlinx.android.synthetic.main.activity_course_detail.*
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class CourseDetailActivity : BaseActivity() {

    lateinit var mAdapter: ViewPagerAdapter

    /**
     * Overwritten by every request method just before its call and read by postMsg; each request
     * builds its headers synchronously right after its own signing, so two requests never mix
     * values.
     */
    var Authorization = ""
    /**
     * Epoch milliseconds as a decimal string, used both inside the signed base string and as the
     * Authorization-Timestamp header, so the two match for each request.
     */
    var timestamp = ""

    /**
     * Read from the stored login on each use, so a sign-in made from this screen signs its later
     * requests.
     */
    val token: String get() = AppUtils.getString("token", "")
    var mTitles: ArrayList<String> = arrayListOf()
    private var mPagers: ArrayList<Fragment> = arrayListOf()
    /**
     * Selected section ids, sent by getfreeCourse, AddCart and orderPreView; a cart or claim
     * request needs at least one id, and a successful add to cart clears the list before the
     * detail is refetched.
     */
    var idList: ArrayList<Int> = arrayListOf()
    var userCourseId = ""
    var coursepic = ""
    var type = -1
    private var list: ArrayList<CourseDetailBean.DataBean.SelectionClassifyBean.SelectionBean>? = arrayListOf()
    /**
     * Section groups whose sectionList ids the two exam branches of tv_libm_btn copy into idList,
     * and which orderPreView hands to TimeUtils.Compare.
     */
    var dataList: ArrayList<CourseDetailBean.DataBean.SelectionClassifyBean> = arrayListOf()


    override fun getViewLayoutId(): Int {
        return R.layout.activity_course_detail
    }

    override fun initViews() {
        initToolBar()
        getCourseDetail()
        // The add-cart button defers to tv_libm_btn: when that button reads "去听课" only a toast
        // appears; otherwise a cart request goes out only if idList holds at least one id.
        tv_add_cart.setOnClickListener {
            val btnContent = tv_libm_btn.text.toString()
            when {
                btnContent == "去听课" -> {
                    ToastUtil.getInstance().showToast("课程已购买，可以点击去听课前往学习...")
                }
                idList.size > 0 -> {
                    AddCart()
                }
                else -> {
                    ToastUtil.getInstance().showToast("请先选择课程")
                }
            }
        }

    }

    private fun initToolBar() {
        ivBack.setOnClickListener { finish() }
        tv_origin_price.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG
        tv_origin_price.paint.isAntiAlias = true
        tv_libm_btn.setOnClickListener {
            // Branches are tested top to bottom on the label: the two exam labels only add ids,
            // "去听课" hands the click to CourseDetailToolBarListener, "免费领取" claims with index 0,
            // any label other than "科目包库" goes to a logged-in order preview, and "科目包库" itself
            // reaches the else branch.
            when {
                tv_libm_btn.text == "增加考试" -> {
                    // Appends every section id of every group in dataList to idList; nothing here
                    // removes ids, so a second click appends the same ids again.
                    for (i in dataList.indices) {
                        list?.let { it1 -> idList.addAll(dataList[i].sectionList.map { it.id }) }
                        Log.i("info", "tttttttttt${Gson().toJson(dataList[i].sectionList)}")
                    }
                }
                tv_libm_btn.text == "顺延考试" -> {
                    for (i in dataList.indices) {
                        list?.let { it1 -> idList.addAll(dataList[i].sectionList.map { it.id }) }
                        Log.i("info", "tttttttttt${Gson().toJson(dataList[i].sectionList)}")
                    }
                }
                tv_libm_btn.text == "去听课" -> CourseDetailToolBarListener(this).onClick(it)
                tv_libm_btn.text == "免费领取" -> {
                    getfreeCourse(0)
                }
                tv_libm_btn.text != "科目包库" -> {
                    // Only the exact stored value "login" counts as signed in; an empty or any
                    // other value sends the user to LoginActivity and stores "unlogin".
                    val loginKey = AppUtils.getString("isLogin", "")
                    if (loginKey.equals("login")) {
                        if (idList.size > 0) {
                            orderPreView()
                        } else {
                            ToastUtil.getInstance().showToast("请先选择课程")
                        }
                    } else {
                        ToastUtil.getInstance().showToast("未登录，前往登录页面..")
                        // This activity also listens on "selecttype", but scrollTask ignores
                        // "unlogin", so this post matters to other subscribers only.
                        RxBus.get().post("selecttype", "unlogin")
                        startActivity(
                            Intent(
                                MyApplication.getContext(),
                                LoginActivity::class.java
                            )
                        )
                        AppUtils.setString("isLogin", "unlogin")
                    }
                }
                else -> {
                    val loginValue = AppUtils.getString("isLogin", "")
                    if (loginValue.equals("login")) {
                        startActivity(
                            Intent(
                                MyApplication.getContext(),
                                MyStorekaipackActivity::class.java
                            ).putExtra("buyfrom", 1)
                        )
                    } else {
                        ToastUtil.getInstance().showToast("未登录，前往登录页面..")
                        // Unlike the order branch, this posts on the "userlogin" tag, to which
                        // scrollTask does not subscribe.
                        RxBus.get().post("userlogin", "unlogin")
                        startActivity(
                            Intent(
                                MyApplication.getContext(),
                                LoginActivity::class.java
                            )
                        )
                        AppUtils.setString("isLogin", "unlogin")
                    }
                }
            }
        }
    }

    /**
     * Appends the two titles and the two fragments, so after one call both lists hold two entries
     * matched by index; type reaches only MyCourseChildFragment.
     */
    fun initViewPager(type: Int, sectionClassifyList: ArrayList<CourseDetailBean.DataBean.SelectionClassifyBean>) {
        mTitles.add("课程介绍")
        mTitles.add("课程目录")
        mPagers.add(IntroduceFragment.newInstance())
        mPagers.add(MyCourseChildFragment.newInstance(type))
        mAdapter = ViewPagerAdapter(supportFragmentManager, mPagers, mTitles)
        mViewPager.adapter = mAdapter
        // A limit of 2 covers both pages, so neither fragment is torn down when switching tabs.
        mViewPager.offscreenPageLimit = 2
        // tablayout指示器宽度
        val width: Float = ((AppUtils.getDisplayMetrics(this).widthPixels) - (AppUtils.sp2px(
            this,
            17f
        ) * 8)) / 4f
        val indicatorMargin: Int = AppUtils.px2dip(this, width)
        // Queued with post so it runs after this method returns, when setupWithViewPager below has
        // already created the tabs the indicator margins apply to.
        mTabLayout.post {
            AppUtils.setIndicator(this, mTabLayout, indicatorMargin, indicatorMargin)
        }
        //和viewpager关联
        mTabLayout.setupWithViewPager(mViewPager)
        mViewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {

            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            override fun onPageSelected(position: Int) {

            }
        })
    }

    /**
     * Signs for "/course/detail" and requests the course whose id came in the intent extra "id",
     * or -1 if absent; the reply goes to CourseDetailCallback with this activity. It is called at
     * start, after a successful cart add or free claim, and on payment events.
     */
    private fun getCourseDetail() {
        timestamp = System.currentTimeMillis().toString()
        val base = "android" + "\n" + timestamp + "\n" + AppUtils.getVersionName()
        var signature = HamcSha1Util.getSignature(base, "/course/detail")
        signature = signature.toLowerCase()
        Authorization = Base64Util.base64Encode("$token:$signature", "UTF-8")
        // The encoded value has its line breaks removed so it fits in a single header line.
        Authorization = Authorization.replace("\n", "")

        RetrofitWork.getRetrofit().create(ApiService::class.java)
            .coursereDetail(postMsg(), CourseDeatilVo(intent.getIntExtra("id", -1)))
            .enqueue(CourseDetailCallback(this))

    }

    /**
     * Signs with the same "/course/detail" path as getCourseDetail and shows only notices:
     * describe when non-empty, whatever the event, and an empty-course notice on SUCCESS. A null
     * body shows nothing.
     */
    fun getCourseDetailTip() {
        timestamp = System.currentTimeMillis().toString()
        val base = "android" + "\n" + timestamp + "\n" + AppUtils.getVersionName()
        var signature = HamcSha1Util.getSignature(base, "/course/detail")
        signature = signature.toLowerCase()
        Authorization = Base64Util.base64Encode("$token:$signature", "UTF-8")
        Authorization = Authorization.replace("\n", "")

        RetrofitWork.getRetrofit().create(ApiService::class.java)
            .coursereDetailtip(postMsg(), CourseDeatilVo(intent.getIntExtra("id", -1)))
            .enqueue(object : Callback<TipBean> {
                override fun onResponse(call: Call<TipBean>, response: Response<TipBean>) {
                    val tip = response.body()
                    if (tip!=null){
                        if(tip.event == "SUCCESS"){
                            if (tip.describe!=""){
                                showToastMsg(tip.describe)
                            }
                            // Empty data is spotted by its string form "[]", which is how an empty
                            // list prints; any other empty shape shows no notice.
                            if (tip.data.toString() == "[]"){
                                showToastMsg("暂无课程信息")
                            }
                        }else{
                            if (tip.describe!=""){
                                showToastMsg(tip.describe)
                            }
                        }
                    }
                }

                override fun onFailure(call: Call<TipBean>, t: Throwable) {
                    Log.i("aaas",t.message)
                    ToastUtil.getInstance().showToast("未连接到主机")
                }

            })
    }

    /**
     * Claims the selected ids for free, sending index with idList; getfreeCourse(0) is how the
     * "免费领取" label calls it.
     */
    fun getfreeCourse(index: Int) {
        timestamp = System.currentTimeMillis().toString()
        val base = "android" + "\n" + timestamp + "\n" + AppUtils.getVersionName()
        var signature = HamcSha1Util.getSignature(base, "/user/course/free_collection")
        signature = signature.toLowerCase()
        Authorization = Base64Util.base64Encode("$token:$signature", "UTF-8")
        Authorization = Authorization.replace("\n", "")

        RetrofitWork.getRetrofit().create(ApiService::class.java)
            .free_course(postMsg(), freegetCourseVo(index, idList))
            .enqueue(object : Callback<RegisterBean> {
                override fun onResponse(call: Call<RegisterBean>, response: Response<RegisterBean>) {
                    val body = response.body()
                    if (body != null) {
                        // A SUCCESS with a non-empty describe only shows that text, keeping the
                        // selection and skipping the refetch; only a SUCCESS with an empty
                        // describe clears idList and reloads the detail.
                        if (body.event == "SUCCESS") {
                            if (body.describe != "") {
                                showToastMsg(body.describe)
                            } else {
                                idList.clear()
                                getCourseDetail()
                                ToastUtil.getInstance().showToast("课程领取成功")
                            }
                        } else {
                            if (body.describe != "") {
                                showToastMsg(body.describe)
                            }
                        }
                    }
                }

                override fun onFailure(call: Call<RegisterBean>, t: Throwable) {
                    ToastUtil.getInstance().showToast("未连接到主机")
                }
            })
    }

    /**
     * Sends the intent course id with the selected ids; unlike getfreeCourse, any SUCCESS clears
     * idList and refetches, whatever describe holds.
     */
    private fun AddCart() {
        timestamp = System.currentTimeMillis().toString()
        val base = "android" + "\n" + timestamp + "\n" + AppUtils.getVersionName()
        var signature = HamcSha1Util.getSignature(base, "/user/cart/add")
        signature = signature.toLowerCase()
        Authorization = Base64Util.base64Encode("$token:$signature", "UTF-8")
        Authorization = Authorization.replace("\n", "")

        RetrofitWork.getRetrofit().create(ApiService::class.java)
            .cartAdd(postMsg(), AddCartVo(intent.getIntExtra("id", -1), idList))
            .enqueue(object : Callback<RegisterBean> {
                override fun onResponse(call: Call<RegisterBean>, response: Response<RegisterBean>) {
                    val body = response.body()
                    if (body != null) {
                        if (body.event == "SUCCESS") {
                            if (body.describe != "") {
                                showToastMsg(body.describe)
                            } else {
                                showToastMsg("加入购物车成功")
                            }
                            idList.clear()
                            getCourseDetail()
                        } else {
                            // Failure handling keys on event, not describe: UNAUTHORIZED sends the
                            // user to log in and closes this screen; any other non-empty event is
                            // shown and then followed by the generic failure toast; an empty event
                            // shows only the generic toast.
                            if (body.event != "" && body.event != "UNAUTHORIZED") {
                                showToastMsg(body.event)
                            }
                            if (body.event == "UNAUTHORIZED") {
                                ToastUtil.getInstance().showToast("未登录，前往登录页面..")
                                RxBus.get().post("selecttype", "unlogin")
                                startActivity(Intent(MyApplication.getContext(), LoginActivity::class.java))
                                // finish does not stop this callback, so the stored "isLogin" is
                                // still set to "unlogin" on the next line.
                                finish()
                                AppUtils.setString("isLogin", "unlogin")
                            } else {
                                showToastMsg("加入购物车失败")
                            }
                        }
                    }
                }

                override fun onFailure(call: Call<RegisterBean>, t: Throwable) {
                    ToastUtil.getInstance().showToast("未连接到主机")
                }
            })

    }

    /**
     * Requests an order preview for idList with the literal 1 as the first field, and on SUCCESS
     * opens MyCourseOrderDetailActivity with the returned course list, the ids and "from" set to
     * "course".
     */
    fun orderPreView() {
        Log.i("info", "----------------------------idList1-" + Gson().toJson(idList))
        timestamp = System.currentTimeMillis().toString()
        val base = "android" + "\n" + timestamp + "\n" + AppUtils.getVersionName()
        var signature = HamcSha1Util.getSignature(base, "/user/order/previewNew")
        signature = signature.toLowerCase()
        Authorization = Base64Util.base64Encode("$token:$signature", "UTF-8")
        Authorization = Authorization.replace("\n", "")

        RetrofitWork.getRetrofit().create(ApiService::class.java)
            .orderPreView(postMsg(), previewVo(1, idList))
            .enqueue(object : Callback<OrderPreviewListBean> {
                override fun onResponse(
                    call: Call<OrderPreviewListBean>,
                    response: Response<OrderPreviewListBean>
                ) {
                    val body = response.body()
                    if (body != null) {
                        if (body.event == "SUCCESS") {
                            if (body.describe != "") {
                                showToastMsg(body.describe)
                            }
                            // A fresh DataBean carries only courseList from the response;
                            // TimeUtils.Compare then gets idList, dataList and this bean, and any
                            // exception it throws is caught and ignored, so the order screen opens
                            // with the bean as it stands.
                            val databean = OrderPreviewListBean.DataBean()
                            databean.courseList = body.data.courseList
                            Log.i("aaass",databean.courseList.toString())
                            val courseListBuyBean = CourseListBuyBean()
                            courseListBuyBean.listId = idList
                            try {
                                TimeUtils.Compare(idList, dataList, databean)
                            }catch (e: java.lang.Exception){

                            }
                            startActivity(
                                Intent(
                                    MyApplication.getContext(),
                                    MyCourseOrderDetailActivity::class.java
                                ).putExtra("databean", databean)
                                    .putExtra("from", "course")
                                    .putExtra("idList", courseListBuyBean)
                            )
                        } else {
                            // Shows describe, or the generic order failure text when describe is
                            // empty; unlike AddCart there is no UNAUTHORIZED branch here, though
                            // the click path checks the stored login before calling.
                            if (body.describe != "") {
                                showToastMsg(body.describe)
                            } else {
                                showToastMsg("生成订单失败")
                            }
                        }
                    }
                }

                override fun onFailure(call: Call<OrderPreviewListBean>, t: Throwable) {
                    ToastUtil.getInstance().showToast("未连接到主机")
                }
            })
    }


    /**
     * Runs for strings posted on the RxBus "selecttype" tag while this activity is registered with
     * RxBus. Each payment or study-card success refetches the detail and shows its toast;
     * "introduceend", "unlogin" and any other value change nothing.
     */
    @Subscribe(tags = [Tag("selecttype")])
    fun scrollTask(param: String) {
        when (param) {
            //微信支付成功
            "wechatrepay" -> {
                getCourseDetail()
                ToastUtil.getInstance().showToast("微信支付成功")
            }
            //支付宝支付成功
            "zfbpay" -> {
                getCourseDetail()
                ToastUtil.getInstance().showToast("支付宝支付成功")
            }
            //余额支付成功
            "yepay" -> {
                getCourseDetail()
                ToastUtil.getInstance().showToast("余额支付成功")
            }
            //银行卡支付成功
            "bankpay" -> {
                getCourseDetail()
                ToastUtil.getInstance().showToast("银行卡支付成功")
            }
            "introduceend"->{
                true
            }
            //学习卡激活成功
            "xxkpay" -> {
                getCourseDetail()
                ToastUtil.getInstance().showToast("学习卡激活成功")
            }
            else -> {

            }
        }

    }


    /**
     * Builds the headers from the Authorization and timestamp fields as they stand, so every
     * caller signs first; each request passes postMsg() as an argument right after its signing
     * lines, which fixes that order.
     */
    private fun postMsg(): Map<String, String> {
        val preMap = HashMap<String, String>()
        preMap["Authorization"] = Authorization
        preMap["Authorization-Device"] = "android"
        preMap["Authorization-Version"] = AppUtils.getVersionName()
        preMap["Authorization-Timestamp"] = timestamp
        preMap["Accept-Language"] = "zh-CN"
        return preMap
    }

}
