/*
 * Declares the app's HTTP endpoints as a Retrofit interface, so each method is only a description
 * of a request that Retrofit turns into a `Call<T>`, which the caller must `execute` or `enqueue`
 * before anything is sent. Every method except `getOSS` is a POST that takes a `@HeaderMap`, so
 * the caller supplies all headers on every request. Most POST methods also send a `@Body` object
 * that Retrofit's configured converter serializes. Several paths are declared twice with different
 * return types, such as `/course/detail` as `TipBean` and `CourseDetailBean`, or
 * `/message/list/user` as `UserMessageBean` and `UserMessageBean.UntypedBean`, so the same
 * response can be parsed into different shapes. Because these paths begin with "/", Retrofit
 * resolves them against the host root and ignores any path segments in the base URL. `getOSS` is a
 * GET whose whole relative path comes from its argument, and it returns the raw `ResponseBody`, as
 * `getBaseUrl` also does.
 */
package com.soldevex.zcmsjy.data.remote

import com.soldevex.zcmsjy.data.bean.AccountCoinBean
import com.soldevex.zcmsjy.data.bean.AddCartVo
import com.soldevex.zcmsjy.data.bean.BannerListBean
import com.soldevex.zcmsjy.data.bean.BillListBean
import com.soldevex.zcmsjy.data.bean.BillVo
import com.soldevex.zcmsjy.data.bean.BlanceAccountBean
import com.soldevex.zcmsjy.data.bean.BlanceBean
import com.soldevex.zcmsjy.data.bean.CartVo
import com.soldevex.zcmsjy.data.bean.CoinsChargeVo
import com.soldevex.zcmsjy.data.bean.AmountChargeVo
import com.soldevex.zcmsjy.data.bean.ClassVo
import com.soldevex.zcmsjy.data.bean.CommentCourseVo
import com.soldevex.zcmsjy.data.bean.ContactsBean
import com.soldevex.zcmsjy.data.bean.CourseCommentListBean
import com.soldevex.zcmsjy.data.bean.CourseDeatilVo
import com.soldevex.zcmsjy.data.bean.CourseDetailBean
import com.soldevex.zcmsjy.data.bean.CourseGradeListBean
import com.soldevex.zcmsjy.data.bean.CourseGradeVo
import com.soldevex.zcmsjy.data.bean.CourseListBean
import com.soldevex.zcmsjy.data.bean.CourseVo
import com.soldevex.zcmsjy.data.bean.CreateChargeOrderBean
import com.soldevex.zcmsjy.data.bean.CreateOrderIdBean
import com.soldevex.zcmsjy.data.bean.FeckProblemVo
import com.soldevex.zcmsjy.data.bean.FogetPwdUpdateVo
import com.soldevex.zcmsjy.data.bean.GuidePageBean
import com.soldevex.zcmsjy.data.bean.HelpListBean
import com.soldevex.zcmsjy.data.bean.HuyanBean
import com.soldevex.zcmsjy.data.bean.LearnCardKeyWordVo
import com.soldevex.zcmsjy.data.bean.LearnCardRecordBean
import com.soldevex.zcmsjy.data.bean.LearnCardVo
import com.soldevex.zcmsjy.data.bean.LearnCourseBean
import com.soldevex.zcmsjy.data.bean.LearnCourseVo
import com.soldevex.zcmsjy.data.bean.LearnPlanBean
import com.soldevex.zcmsjy.data.bean.MessageVo
import com.soldevex.zcmsjy.data.bean.MyInfoBean
import com.soldevex.zcmsjy.data.bean.NewUserCourseBean
import com.soldevex.zcmsjy.data.bean.NewUserDailogBean
import com.soldevex.zcmsjy.data.bean.OrderBuyBean
import com.soldevex.zcmsjy.data.bean.OrderBuyVo
import com.soldevex.zcmsjy.data.bean.OrderDeleteVo
import com.soldevex.zcmsjy.data.bean.OrderDetailBean
import com.soldevex.zcmsjy.data.bean.OrderListBean
import com.soldevex.zcmsjy.data.bean.OrderListVo
import com.soldevex.zcmsjy.data.bean.OrderPaymentVo
import com.soldevex.zcmsjy.data.bean.OrderPreviewListBean
import com.soldevex.zcmsjy.data.bean.OrderSubmitVo
import com.soldevex.zcmsjy.data.bean.OssDownToken
import com.soldevex.zcmsjy.data.bean.OssToken
import com.soldevex.zcmsjy.data.bean.PayOrderIdBean
import com.soldevex.zcmsjy.data.bean.PublicKeyBean
import com.soldevex.zcmsjy.data.bean.QuanListBean
import com.soldevex.zcmsjy.data.bean.QuanVo
import com.soldevex.zcmsjy.data.bean.RecommendListBean
import com.soldevex.zcmsjy.data.bean.RegisterBean
import com.soldevex.zcmsjy.data.bean.RegisterVo
import com.soldevex.zcmsjy.data.bean.RootLiveBean
import com.soldevex.zcmsjy.data.bean.RootViedoBean
import com.soldevex.zcmsjy.data.bean.RootViedoLiveAgiainBean
import com.soldevex.zcmsjy.data.bean.RootViedoPauseBean
import com.soldevex.zcmsjy.data.bean.SchoolGradeVo
import com.soldevex.zcmsjy.data.bean.SchoolName
import com.soldevex.zcmsjy.data.bean.SchoolVo
import com.soldevex.zcmsjy.data.bean.SendSmsBean
import com.soldevex.zcmsjy.data.bean.SexVo
import com.soldevex.zcmsjy.data.bean.ShcoolListBean
import com.soldevex.zcmsjy.data.bean.ShoppingCartBean
import com.soldevex.zcmsjy.data.bean.StartupPageBean
import com.soldevex.zcmsjy.data.bean.TipBean
import com.soldevex.zcmsjy.data.bean.UpPayPwdVo
import com.soldevex.zcmsjy.data.bean.UpPhoneVo
import com.soldevex.zcmsjy.data.bean.UpPwdVo
import com.soldevex.zcmsjy.data.bean.UserMessageBean
import com.soldevex.zcmsjy.data.bean.UserNameVo
import com.soldevex.zcmsjy.data.bean.UserPhoneBean
import com.soldevex.zcmsjy.data.bean.datavo
import com.soldevex.zcmsjy.data.bean.downloadVo
import com.soldevex.zcmsjy.data.bean.freegetCourseVo
import com.soldevex.zcmsjy.data.bean.freegetVo
import com.soldevex.zcmsjy.data.bean.headPortraitVo
import com.soldevex.zcmsjy.data.bean.huyanVo
import com.soldevex.zcmsjy.data.bean.phoneLoginVo
import com.soldevex.zcmsjy.data.bean.phoneVo
import com.soldevex.zcmsjy.data.bean.previewVo

import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * 网络请求接口
 */
interface ApiService {
    /**
     * 注册
     */
    @POST("/user/register")
    fun userRegister(
        @HeaderMap headers: Map<String, String>,
        @Body body: RegisterVo
    ): Call<RegisterBean>

    /**
     * 注销
     */
    @POST("/user/cancel")
    fun usercancel(
        @HeaderMap headers: Map<String, String>
    ): Call<RegisterBean>

    /**
     * 获取动态BaseUrl
     */
    @POST("/configuration/getDomain")
    fun getBaseUrl(
        @HeaderMap headers: Map<String, String>
    ): Call<ResponseBody>

    /**
     * 获取支付密码公钥
     */
    @POST("/user/payment_password/public_key")
    fun getPublicKey(
        @HeaderMap headers: Map<String, String>
    ): Call<PublicKeyBean>
    /**
     * 登录
     */
    @POST("/user/login")
    fun userLogin(
        @HeaderMap headers: Map<String, String>,
        @Body body: phoneLoginVo
    ): Call<RegisterBean>
    /**
     * 发送登录短信验证码
     */
    @POST("/user/login/sms/send")
    fun mobilecode(
        @HeaderMap headers: Map<String, String>,
        @Body body: phoneVo
    ): Call<SendSmsBean>
    /**
     * 发送注册短信验证码
     */
    @POST("/user/register/sms/send")
    fun userRegSms(
        @HeaderMap headers: Map<String, String>,
        @Body body: phoneVo
    ): Call<SendSmsBean>
    /**
     * 忘记密码
     */
    @POST("/user/password/reset")
    fun ForgetPwdUpdatePwd(
        @HeaderMap headers: Map<String, String>,
        @Body body: FogetPwdUpdateVo
    ): Call<RegisterBean>
    /**
     * 忘记密码验证码发送
     */
    @POST("/user/password/reset/sms/send")
    fun ForgetPwdcode(
        @HeaderMap headers: Map<String, String>,
        @Body body: phoneVo
    ): Call<SendSmsBean>
    /**
     * 获取上传凭证
     */
    @POST("/oss/credentials/put")
    fun onOssToken(
        @HeaderMap headers: Map<String, String>
    ): Call<OssToken>
    /**
     * 修改用户信息 头像
     */
    @POST("/user/update/head_portrait")
    fun HeadPortrait(
        @HeaderMap headers: Map<String, String>,
        @Body body: headPortraitVo
    ): Call<RegisterBean>
    /**
     * 修改用户信息 名称
     */
    @POST("/user/update/nickname")
    fun updateNickName(
        @HeaderMap headers: Map<String, String>,
        @Body body: UserNameVo
    ): Call<RegisterBean>
    /**
     * 获取用户信息
     */
    @POST("/user/my")
    fun Myinfo(
        @HeaderMap headers: Map<String, String>
    ): Call<MyInfoBean>
    /**
     * 获取学校列表
     */
    @POST("/school/list")
    fun schoollist(
        @HeaderMap headers: Map<String, String>
    ): Call<ShcoolListBean>
    /**
     * 获取年级列表
     */
    @POST("/grade/list")
    fun gradelist(
        @HeaderMap headers: Map<String, String>,
        @Body body: SchoolVo
    ): Call<ShcoolListBean>
    /**
     * 修改学校和年级
     */
    @POST("/user/update/school_grade")
    fun updateGrade(
        @HeaderMap headers: Map<String, String>,
        @Body body: SchoolGradeVo
    ): Call<RegisterBean>
    /**
     * 获取班级列表
     */
    @POST("/class/list/default")
    fun classlist(
        @HeaderMap headers: Map<String, String>
    ): Call<ShcoolListBean>
    /**
     * 修改班级
     */
    @POST("/user/update/class")
    fun updateClass(
        @HeaderMap headers: Map<String, String>,
        @Body body: ClassVo
    ): Call<RegisterBean>
    /**
     * 修改性别
     */
    @POST("/user/update/gender")
    fun updateSex(
        @HeaderMap headers: Map<String, String>,
        @Body body: SexVo
    ): Call<RegisterBean>

    /**
     * 修改学校
     */
    @POST("/user/update/school_grade")
    fun updateSchool(
        @HeaderMap headers: Map<String, String>,
        @Body body: SchoolGradeVo
    ): Call<RegisterBean>
    /**
     * 获取加密手机号
     */
    @POST("/user/phone_number/cipher")
    fun getCipher(
        @HeaderMap headers: Map<String, String>
    ): Call<UserPhoneBean>
    /**
     * 修改手机号
     */
    @POST("/user/update/phone_number")
    fun updatePhone(
        @HeaderMap headers: Map<String, String>,
        @Body body: UpPhoneVo
    ): Call<RegisterBean>
    /**
     * 展示推荐的课程表
     */
    @POST("/course/list/recommend")
    fun courserecommend(
        @HeaderMap headers: Map<String, String>,
        @Body body: CourseGradeVo
    ): Call<RecommendListBean>
    /**
     * 展示推荐的Banner表
     */
    @POST("/banner/list")
    fun banner(
        @HeaderMap headers: Map<String, String>
    ): Call<BannerListBean>
    /**
     * 联系方式
     */
    @POST("/contact_information/app")
    fun contact_information(
        @HeaderMap headers: Map<String, String>
    ): Call<ContactsBean>
    /**
     * 展示课程的年级列表
     */
    @POST("/course/grade/list")
    fun courseGradeList(
        @HeaderMap headers: Map<String, String>
    ): Call<CourseGradeListBean>
    /**
     * 展示课程的学科列表
     */
    @POST("/course/subject/list")
    fun coursesubjectList(
        @HeaderMap headers: Map<String, String>
    ): Call<CourseGradeListBean>
    /**
     * 展示课程的全部列表
     */
    @POST("/course/list")
    fun coursereAll(
        @HeaderMap headers: Map<String, String>,
        @Body body: CourseVo
    ): Call<CourseListBean>

    /**
     * 展示课程的直播列表
     */
    @POST("/course/list/live")
    fun courserelive(
        @HeaderMap headers: Map<String, String>,
        @Body body: CourseVo
    ): Call<CourseListBean>

    /**
     * 展示课程的录播列表
     */
    @POST("/course/list/demand")
    fun courseredemand(
        @HeaderMap headers: Map<String, String>,
        @Body body: CourseVo
    ): Call<CourseListBean>
    /**
     * 展示课程的免费列表
     */
    @POST("/course/list/free")
    fun courserefree(
        @HeaderMap headers: Map<String, String>,
        @Body body: CourseVo
    ): Call<CourseListBean>

    /**
     * 新人课表
     */
    @POST("/course/give/list")
    fun givelist(
        @HeaderMap headers: Map<String, String>,
        @Body body: CourseGradeVo
    ): Call<NewUserCourseBean>

    /**
     * 获取学习卡列表
     */
    @POST("/user/learn_card/list")
    fun learncardRecord(
        @HeaderMap headers: Map<String, String>,
        @Body body: LearnCardKeyWordVo
    ): Call<LearnCardRecordBean>

    /**
     * 已购课程弹窗
     */
    @POST("/course/purchased/dialog")
    fun purchased(
        @HeaderMap headers: Map<String, String>
    ): Call<NewUserDailogBean>

    /**
     * 赠送课程的展示弹窗
     */
    @POST("/course/give/dialog")
    fun give(
        @HeaderMap headers: Map<String, String>
    ): Call<NewUserDailogBean>
    /**
     * 领取学习卡
     */
    @POST("/user/learn_card/receive")
    fun learnCardReceive(
        @HeaderMap headers: Map<String, String>,
        @Body body: LearnCardVo
    ): Call<RegisterBean>

    /**
     * 我的课程列表
     */
    @POST("/user/course/list")
    fun courselist(
        @HeaderMap headers: Map<String, String>,
        @Body body: LearnCourseVo
    ): Call<LearnCourseBean>

    /**
     * 用户消息
     */
    @POST("/message/list/user")
    fun userMessage(
        @HeaderMap headers: Map<String, String>
    ): Call<UserMessageBean>

    /**
     * 用户消息1
     */
    @POST("/message/list/user")
    fun userMessageUntyped(
        @HeaderMap headers: Map<String, String>
    ): Call<UserMessageBean.UntypedBean>
    /**
     * 用户消息已读
     */
    @POST("/message/list/user/read")
    fun message_read(
        @HeaderMap headers: Map<String, String>,
        @Body body: MessageVo
    ): Call<RegisterBean>
    /**
     * 我的课程详情
     */
    @POST("/user/course/detail")
    fun learnCourseDetail(
        @HeaderMap headers: Map<String, String>,
        @Body body: OrderDeleteVo
    ): Call<CourseDetailBean>
    /**
     * 课程详情tip
     */
    @POST("/course/detail")
    fun coursereDetailtip(
        @HeaderMap headers: Map<String, String>,
        @Body body: CourseDeatilVo
    ): Call<TipBean>
    /**
     * 课程详情
     */
    @POST("/course/detail")
    fun coursereDetail(
        @HeaderMap headers: Map<String, String>,
        @Body body: CourseDeatilVo
    ): Call<CourseDetailBean>

    /**
     * 学习计划列表
     */
    @POST("/user/course/study_plan/list/v2")
    fun study_plan(
        @HeaderMap headers: Map<String, String>,
        @Body body: datavo
    ): Call<LearnPlanBean>
    /**
     * 获取课程播放凭证直播
     */
    @POST("/user/course/section/credentials/live")
    fun credentialsLive(
        @HeaderMap headers: Map<String, String>,
        @Body body: downloadVo
    ): Call<RootLiveBean>
    /**
     * 获取课程播放凭证录播
     */
    @POST("/user/course/section/credentials/video")
    fun credentialsvideo(
        @HeaderMap headers: Map<String, String>,
        @Body body: downloadVo
    ): Call<RootViedoBean>
    /**
     * 获取录播暂停对话框
     */
    @POST("/course/section/video/pause/dialog")
    fun pausedialog(
        @HeaderMap headers: Map<String, String>,
    ): Call<RootViedoPauseBean>
    /**
     * 获取回看凭证
     */
    @POST("/user/course/section/replay")
    fun coursereplay(
        @HeaderMap headers: Map<String, String>,
        @Body body: downloadVo
    ): Call<RootViedoLiveAgiainBean>
    /**
     * 获取下载凭证
     */
    @POST("/user/course/section/credentials/download")
    fun credentialsDownload(
        @HeaderMap headers: Map<String, String>,
        @Body body: downloadVo
    ): Call<OssDownToken>

    /**
     * 播放课程同步学习记录
     */
    @POST("/user/course/section/study")
    fun sectionstudy(
        @HeaderMap headers: Map<String, String>,
        @Body body: downloadVo
    ): Call<RegisterBean>

    /**
     * 保护眼睛接口
     */
    @POST("/configuration/view_time_limit")
    fun gethuyan(
        @HeaderMap headers: Map<String, String>,
        @Body body: huyanVo
    ): Call<HuyanBean>

    /**
     * 启动页接口
     */
    @POST("/startup_page/app")
    fun startup_page(
        @HeaderMap headers: Map<String, String>
    ): Call<StartupPageBean>

    /**
     * 引导页接口
     */
    @POST("/guide_page/list/app")
    fun guide_page(
        @HeaderMap headers: Map<String, String>
    ): Call<GuidePageBean>

    /**
     * 搜索学校
     */
    @POST("/school/list/v2")
    fun searchschool(
        @HeaderMap headers: Map<String, String>,
        @Body body: SchoolName
    ): Call<ShcoolListBean>
    /**
     * 反馈问题
     */
    @POST("/user/feedback/save")
    fun feedback(
        @HeaderMap headers: Map<String, String>,
        @Body body: FeckProblemVo
    ): Call<RegisterBean>

    /**
     * 免费课程领取
     */
    @POST("/user/course/free_collection")
    fun free_course(
        @HeaderMap headers: Map<String, String>,
        @Body body: freegetCourseVo
    ): Call<RegisterBean>
    /**
     * 新用户赠送领取
     */
    @POST("/user/course/give/free_collection")
    fun free_collection(
        @HeaderMap headers: Map<String, String>,
        @Body body: freegetVo
    ): Call<NewUserCourseBean>
    /**
     * 帮助分类列表
     */
    @POST("/help/classify/list")
    fun getclassify(
        @HeaderMap headers: Map<String, String>
    ): Call<HelpListBean>
    /**
     * 获取余额
     */
    @POST("/user/balance")
    fun balance(
        @HeaderMap headers: Map<String, String>
    ): Call<BlanceBean>

    /**
     * Posts with headers only and parses the reply as `BlanceAccountBean`, a different shape from
     * the `BlanceBean` that `balance` reads from `/user/balance`, so callers must pick the method
     * that matches the fields they need. As with every method here, the returned `Call` can be
     * executed or enqueued only once; a retry needs `clone()` or a fresh call to this method.
     */
    @POST("/user/balance/outline")
    fun balanceOutline(
        @HeaderMap headers: Map<String, String>
    ): Call<BlanceAccountBean>

    /**
     * Lists recharge coin options and returns them as an AccountCoinBean. It takes no request
     * body, so the server can vary the list only by what the headers carry. The recharge itself is
     * submitted through orderSubmitCoins or orderSubmitAmount, which both post to the same submit path but
     * with different body types, CoinsChargeVo and AmountChargeVo.
     */
    @POST("/recharge/coins/list/other")
    fun rechargeother(
        @HeaderMap headers: Map<String, String>
    ): Call<AccountCoinBean>
    /**
     * 获取余额账单详情列表
     */
    @POST("/user/balance/bill/list")
    fun billlist(
        @HeaderMap headers: Map<String, String>,
        @Body body: BillVo
    ): Call<BillListBean>
    /**
     * 优惠券已过期优惠券列表
     */
    @POST("/user/coupon/list/expired")
    fun couponExpired(
        @HeaderMap headers: Map<String, String>
    ): Call<QuanListBean>
    /**
     * 优惠券已使用列表
     */
    @POST("/user/coupon/list/used")
    fun couponUsed(
        @HeaderMap headers: Map<String, String>
    ): Call<QuanListBean>
    /**
     * 领取优惠券
     */
    @POST("/user/coupon/receive")
    fun couponReceive(
        @HeaderMap headers: Map<String, String>,
        @Body body: QuanVo
    ): Call<RegisterBean>
    /**
     * 优惠券未使用列表
     */
    @POST("/user/coupon/list/unused")
    fun couponUnused(
        @HeaderMap headers: Map<String, String>
    ): Call<QuanListBean>
    /**
     * 详情页添加购物车
     */
    @POST("/user/cart/add")
    fun cartAdd(
        @HeaderMap headers: Map<String, String>,
        @Body body: AddCartVo
    ): Call<RegisterBean>
    /**
     * 获取购物车列表
     */
    @POST("/user/cart/list")
    fun cartlist(
        @HeaderMap headers: Map<String, String>
    ): Call<ShoppingCartBean>
    /**
     * 下单前订单预览
     */
    @POST("/user/order/previewNew")
    fun orderPreView(
        @HeaderMap headers: Map<String, String>,
        @Body body: previewVo
    ): Call<OrderPreviewListBean>
    /**
     * 创建充值订单
     */
    @POST("/user/recharge/order/submit")
    fun orderSubmitCoins(
        @HeaderMap headers: Map<String, String>,
        @Body body: CoinsChargeVo
    ): Call<CreateChargeOrderBean>
    /**
     * 创建充值订单
     */
    @POST("/user/recharge/order/submit")
    fun orderSubmitAmount(
        @HeaderMap headers: Map<String, String>,
        @Body body: AmountChargeVo
    ): Call<CreateChargeOrderBean>
    /**
     * 创建订单
     */
    @POST("/user/order/submit")
    fun orderSubmit(
        @HeaderMap headers: Map<String, String>,
        @Body body: OrderSubmitVo
    ): Call<CreateOrderIdBean>
    /**
     * 订单支付
     */
    @POST("/user/order/payment")
    fun orderPay(
        @HeaderMap headers: Map<String, String>,
        @Body body: OrderPaymentVo
    ): Call<PayOrderIdBean>
    /**
     * 订单列表
     */
    @POST("/user/order/list")
    fun orderlist(
        @HeaderMap headers: Map<String, String>,
        @Body body: OrderListVo
    ): Call<OrderListBean>
    /**
     * 订单取消
     */
    @POST("/user/order/cancel")
    fun orderCancel(
        @HeaderMap headers: Map<String, String>,
        @Body body: OrderDeleteVo
    ): Call<OrderListBean>
    /**
     * 订单删除
     */
    @POST("/user/order/delete")
    fun orderDelete(
        @HeaderMap headers: Map<String, String>,
        @Body body: OrderDeleteVo
    ): Call<OrderListBean>
    /**
     * 关于我们
     */
    @POST("/about_us")
    fun aboutus(
        @HeaderMap headers: Map<String, String>
    ): Call<OssToken>
    /**
     * 隐私权
     */
    @POST("/privacy_policy")
    fun privacy_policy(
        @HeaderMap headers: Map<String, String>

    ): Call<OssToken>
    /**
     * 用户协议
     */
    @POST("/user/agreement")
    fun agreement(
        @HeaderMap headers: Map<String, String>
    ): Call<OssToken>

    /**
     * 我的课程详情tip
     */
    @POST("/user/course/detail")
    fun learnCourseDetailTip(
        @HeaderMap headers: Map<String, String>,
        @Body body: OrderDeleteVo
    ): Call<TipBean>
    /**
     * 修改支付密码
     */
    @POST("/user/payment_password/update")
    fun UpdatePayPwd(
        @HeaderMap headers: Map<String, String>,
        @Body body: UpPayPwdVo
    ): Call<RegisterBean>
    /**
     * 修改登陆密码发送验证码
     */
    @POST("/user/update/password/sms/send")
    fun UpdatePwdcode(
        @HeaderMap headers: Map<String, String>
    ): Call<SendSmsBean>
    /**
     * 修改登陆密码
     */
    @POST("/user/update/password")
    fun UpdatePwd(
        @HeaderMap headers: Map<String, String>,
        @Body body: UpPwdVo
    ): Call<RegisterBean>

    /**
     * 修改手机号发送验证码
     */
    @POST("/user/update/phone_number/sms/send")
    fun UpdatePhonecode(
        @HeaderMap headers: Map<String, String>,
        @Body body: phoneVo
    ): Call<SendSmsBean>

    /**
     * 修改支付密码发送验证密码
     */
    @POST("/user/payment_password/sms/send")
    fun UpdatePayPwdcode(
        @HeaderMap headers: Map<String, String>
    ): Call<SendSmsBean>

    /**
     * 获取可评论课程列表
     */
    @POST("/user/order/review/course/list")
    fun courseListCanComment(
        @HeaderMap headers: Map<String, String>,
        @Body body: OrderDeleteVo
    ): Call<CourseCommentListBean>
    /**
     * 评论课程
     */
    @POST("/user/order/review/course")
    fun reviewcourse(
        @HeaderMap headers: Map<String, String>,
        @Body body: CommentCourseVo
    ): Call<CourseCommentListBean>
    /**
     * 购买人数以及人数列表显示
     */
    @POST("/share/getBuyCount")
    fun orderBuy(
        @HeaderMap headers: Map<String, String>,
        @Body body: OrderBuyVo
    ): Call<OrderBuyBean>
    /**
     * 订单详情
     */
    @POST("/user/order/detail")
    fun orderDetail(
        @HeaderMap headers: Map<String, String>,
        @Body body: OrderDeleteVo
    ): Call<OrderDetailBean>
    /**
     * 删除购物车
     */
    @POST("/user/cart/remove")
    fun cartRemove(
        @HeaderMap headers: Map<String, String>,
        @Body body: CartVo
    ): Call<RegisterBean>
    /**
     * Oss下载
     */
    @GET("{answer}")
    fun getOSS(
        @Path("answer") id: String
    ): Call<ResponseBody>
}
