/*
 * Shows a course's introduction as HTML in a WebView when it receives a signal over RxBus. When
 * "introduce" arrives on the "selecttype" tag, it reads a saved path and fetches that resource
 * with a Retrofit client built for the request. The response text is loaded into mWebView, and
 * then "introduceend" is posted back on the same tag.
 */
package com.soldevex.zcmsjy.ui.main.selection.course

import android.content.Context
import android.os.Bundle
import android.webkit.WebChromeClient
import android.webkit.WebView

import com.hwangjr.rxbus.RxBus
import com.hwangjr.rxbus.annotation.Subscribe
import com.hwangjr.rxbus.annotation.Tag
import com.readystatesoftware.chuck.ChuckInterceptor
import com.soldevex.zcmsjy.R
import com.soldevex.zcmsjy.base.LazyFragment
import com.soldevex.zcmsjy.data.remote.ApiService
import com.soldevex.zcmsjy.manage.MyApplication
import com.soldevex.zcmsjy.utils.AppUtils

import okhttp3.OkHttpClient
import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class IntroduceFragment : LazyFragment(){
    override fun initViewModel() {

    }
    var mContext: Context? = null
    private var page = 1
    private var isRefresh = true
    private var isFirstCheck = true
    var startTime = "" //开始时间
    var endTime = "" //结束时间
    var time = ""
    override fun lazyLoad() {

    }

    override fun initViews() {
        mContext = getContext()

    }
    /**
     * Each call builds a new OkHttp client and Retrofit instance, with a Chuck interceptor and a
     * fixed base URL.
     */
    fun getAnswer(path:String){
        val retrofit = Retrofit.Builder()
                .client(OkHttpClient().newBuilder()
                        .addInterceptor(ChuckInterceptor(MyApplication.getContext()))
                        .build())
                .baseUrl("http://static.example/")
                .addConverterFactory(GsonConverterFactory.create())
                .build()
        retrofit.create(ApiService::class.java).getOSS(path)
                .enqueue(object : Callback<ResponseBody> {
                    override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                        if (response.body() != null) {
                            // string() reads and consumes the whole body, so it is read only once
                            // here.
                            initWebView(response.body()!!.string())
                        }
                    }
                    // On failure the error is only printed, so the WebView keeps whatever it
                    // showed before.
                    override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                        println(t)
                    }
                })
    }

    private fun initWebView(data: String) {
        // If the fragment's view is gone by the time the response arrives, the HTML is dropped and
        // "introduceend" is never posted.
        if ( view?.findViewById<WebView?>(R.id.mWebView) != null){
            view!!.findViewById<WebView>(R.id.mWebView).webChromeClient = object : WebChromeClient() {

            }
            view!!.findViewById<WebView>(R.id.mWebView).requestDisallowInterceptTouchEvent(true);
            // The HTML is loaded with a null base URL, so it is decoded as UTF-8 text.
            view!!.findViewById<WebView>(R.id.mWebView).loadDataWithBaseURL(null,data,
                    "text/html", "utf-8", null)
            // The fragment's own scrollTask also gets this value but ignores it, because only
            // "introduce" matches.
            RxBus.get().post("selecttype", "introduceend")
        }
    }
    @Subscribe(tags = [Tag("selecttype")])
    fun scrollTask(param: String) {
        // If nothing was saved under "introduce", an empty path is requested.
        when (param) {
            "introduce" ->getAnswer(AppUtils.getString("introduce",""))

        }
    }

    override fun getViewLayoutId(): Int {
        return R.layout.fragment_course_introduce

    }

    companion object{
        /**
         * Attaches an empty Bundle, so the fragment carries no arguments.
         */
        fun newInstance(): IntroduceFragment{
            var fragment = IntroduceFragment()
            fragment.arguments = Bundle()
            return fragment
        }
    }

}
