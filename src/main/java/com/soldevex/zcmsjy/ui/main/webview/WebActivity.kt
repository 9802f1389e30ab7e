/*
 * Shows a WebView that either loads the "url" intent extra or renders HTML fetched from the OSS
 * path in the "answer" extra. initViews runs toolbar setup, then getOsstype, then orderBuy when
 * the "id" extra is nonzero. orderBuy signs a request and stores timestamp and authorization in
 * fields that postMsg reads to build headers, so those fields must be set before postMsg runs. On
 * a SUCCESS reply whose data is not "0", a share button appears that opens a dialog and sends the
 * "shareUrl" extra to WeChat as a webpage message.
 */
package com.soldevex.zcmsjy.ui.main.webview

import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import com.readystatesoftware.chuck.ChuckInterceptor
import com.soldevex.zcmsjy.R
import com.soldevex.zcmsjy.base.BaseActivity
import com.soldevex.zcmsjy.data.bean.OrderBuyBean
import com.soldevex.zcmsjy.data.bean.OrderBuyVo
import com.soldevex.zcmsjy.data.remote.ApiService
import com.soldevex.zcmsjy.data.remote.retrofit.RetrofitWork
import com.soldevex.zcmsjy.manage.MyApplication
import com.soldevex.zcmsjy.ui.dailog.WechatDialog
import com.soldevex.zcmsjy.ui.listener.OnClickListener
import com.soldevex.zcmsjy.utils.AppUtils
import com.soldevex.zcmsjy.utils.Base64Util
import com.soldevex.zcmsjy.utils.HamcSha1Util

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject

import okhttp3.OkHttpClient
import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory



class WebActivity : BaseActivity() {
	/**
	 * Read once when the activity is created, defaulting to an empty string, and used as the first
	 * half of the Authorization value.
	 */
	var token = AppUtils.getString("token", "")
	var timestamp : String = ""
	var authorization = ""
	override fun initViews() {
		initToolBar()
		getOsstype()
		// A missing id reads as 0, so no request is sent; an id of 42 is sent as the string "42".
		if (intent.getIntExtra("id", 0) != 0) {
			orderBuy(intent.getIntExtra("id", 0).toString())
		}
	}

	/**
	 * description:
	 * ToolBar设置
	 */
	private fun initToolBar() {
		findViewById<ImageView>(R.id.ivBack).setOnClickListener { finish() }
		if (intent.getStringExtra("title") != null) {
			findViewById<TextView>(R.id.mTvTitle).text = intent.getStringExtra("title")
		}
		// Setting a WebViewClient keeps link navigation inside this WebView instead of handing it
		// to an external browser.
		if (intent.getStringExtra("url") != null) {
			val settings =findViewById<WebView>(R.id.mWebView).settings
			settings.javaScriptEnabled = true
			findViewById<WebView>(R.id.mWebView).webViewClient = WebViewClient()
			findViewById<WebView>(R.id.mWebView).loadUrl(intent.getStringExtra("url"))
		}
	}


	/**
	 * description:
	 * 判断Html类型
	 */
	fun getOsstype() {
		if (intent.getStringExtra("answer") != null) {
			getAnswer()
		}
	}

	private fun orderBuy(userId: String) {
		// The signed content is "android", the millisecond timestamp and the app version name,
		// joined by newlines and signed together with the request path.
		timestamp = System.currentTimeMillis().toString()
		val content = "android\n" + timestamp + "\n" + AppUtils.getVersionName()
		val path = "/share/getBuyCount"
		val signature = HamcSha1Util.getSignature(content, path)
		// Builds "token:signature" with a lowercased signature, Base64-encoded; newlines are
		// stripped next because Base64 output can be line-wrapped and a header value cannot span
		// lines.
		authorization = Base64Util.base64Encode("$token:${signature.toLowerCase()}" , "UTF-8")
		authorization = authorization.replace("\n", "")
		// When retrofit is null, the safe calls skip the request and nothing is shown.
		val apiService = RetrofitWork.retrofit?.create(ApiService::class.java)
		val orderBuyBeanCall = apiService?.orderBuy(postMsg(), OrderBuyVo(userId))
		orderBuyBeanCall?.enqueue(object : Callback<OrderBuyBean?> {
			public override fun onResponse(call: Call<OrderBuyBean?>, response: Response<OrderBuyBean?>) {
				val orderBuyBean = response.body()
				if (response.body() != null) {
					if (orderBuyBean == null) throw NullPointerException()
					if (orderBuyBean.event == "SUCCESS") {
						// The share button stays hidden when data equals "0" or the event is not
						// SUCCESS.
						if (orderBuyBean.data != "0") {
							findViewById<ImageView>(R.id.share).visibility = View.VISIBLE
							findViewById<ImageView>(R.id.share).setOnClickListener {
								WechatDialog(this@WebActivity, R.style.DialogStyle, object : OnClickListener {
									public override fun click(type: Int, data: Any) {
										// Type 0 posts to a WeChat chat session and type 1 to the
										// timeline; any other type does nothing.
										when (type) {
											0 -> {
												val webpage = WXWebpageObject()
												// Appends the stored userId as the oldUserId query
												// parameter to the shareUrl extra.
												webpage.webpageUrl = intent.getStringExtra("shareUrl") + "&oldUserId=" + AppUtils.getString("userId", "")
												val msg = WXMediaMessage(webpage)
												msg.title = "晨星学苑老带新活动 "
												msg.description = "老带新活动优惠"
												val req = SendMessageToWX.Req()
												req.transaction = AppUtils.buildTransaction("webpage")
												req.message = msg
												req.scene = SendMessageToWX.Req.WXSceneSession
												req.userOpenId = "YOUR_WECHAT_APP_ID"
												MyApplication.wxapi!!.sendReq(req)
											}
											1 -> {
												val webpage = WXWebpageObject()
												webpage.webpageUrl = intent.getStringExtra("shareUrl") + "&oldUserId=" + AppUtils.getString("userId", "")
												val msgFriend = WXMediaMessage(webpage)
												msgFriend.title = "晨星学苑老带新活动 "
												msgFriend.description = "老带新活动优惠"
												val reqFriend = SendMessageToWX.Req()
												reqFriend.transaction = AppUtils.buildTransaction("webpage")
												reqFriend.message = msgFriend
												reqFriend.scene = SendMessageToWX.Req.WXSceneTimeline
												reqFriend.userOpenId = "YOUR_WECHAT_APP_ID"
												MyApplication.wxapi!!.sendReq(reqFriend)
											}
											else -> {}
										}
									}

								}).show()
							}
						}
					}
				}
			}

			// Any transport failure shows a short toast through the application context.
			public override fun onFailure(call: Call<OrderBuyBean?>, t: Throwable) {
				Toast.makeText(MyApplication.context, "未连接到主机", Toast.LENGTH_SHORT).show()
			}
		})
	}


	private fun getAnswer() {
		// Uses its own Retrofit instance with a fixed base URL; ChuckInterceptor records the HTTP
		// traffic for inspection.
		val client = OkHttpClient().newBuilder().addInterceptor(ChuckInterceptor(MyApplication.context)).build()
		val builder = Retrofit.Builder()
		builder.client(client)
		builder.baseUrl("https://oss.example/")
		builder.addConverterFactory(GsonConverterFactory.create())
		val retrofit = builder.build()
		val apiService = retrofit.create(ApiService::class.java)
		val call = apiService.getOSS(intent.getStringExtra("answer"))
		call.enqueue(object : Callback<ResponseBody?> {
			public override fun onResponse(call: Call<ResponseBody?>, response: Response<ResponseBody?>) {
				if (response.body() != null) {
					// string() consumes the body, so it is read once and passed straight to the
					// WebView.
					val htmlStr = response.body()!!.string()
					initWebView(htmlStr)
				}
			}

			public override fun onFailure(call: Call<ResponseBody?>, t: Throwable) {
				println(t)
			}
		})
	}

	/**
	 * description:
	 * WebView 设置
	 */
	private fun initWebView(htmlStr: String) {
		findViewById<WebView>(R.id.mWebView).webChromeClient = object : WebChromeClient() {

		}
		// With a null base URL, relative links in the fetched HTML have no base to resolve
		// against.
		findViewById<WebView>(R.id.mWebView).loadDataWithBaseURL(null, htmlStr, "text/html", "utf-8", null)
	}

	/**
	 * Reads authorization and timestamp as orderBuy last set them, which is why orderBuy calls
	 * this only after assigning both.
	 */
	private fun postMsg(): Map<String, String> {
		val map = HashMap<String, String>()
		map["Authorization"] = authorization
		map["Authorization-Device"] = "android"
		map["Authorization-Version"] = AppUtils.getVersionName()
		map["Authorization-Timestamp"] = timestamp
		map["Accept-Language"] = "zh-CN"
		return map
	}

	override fun getViewLayoutId(): Int {
		return R.layout.activity_webview
	}
}
