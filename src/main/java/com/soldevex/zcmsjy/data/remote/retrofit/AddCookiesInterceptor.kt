/*
 * Reads the cookie set that ReceivedCookiesInterceptor saved in shared preferences, on every
 * request, and adds each entry as its own Cookie header.
 */
package com.soldevex.zcmsjy.data.remote.retrofit

import android.content.Context
import com.soldevex.zcmsjy.manage.MyApplication
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Sends the cookies kept at login with every request.
 */
class AddCookiesInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val builder = chain.request().newBuilder()
        val cookies = MyApplication.getContext()
            .getSharedPreferences(ReceivedCookiesInterceptor.COOKIE_PREFS, Context.MODE_PRIVATE)
            .getStringSet(ReceivedCookiesInterceptor.COOKIE_KEY, null)
        // When nothing is saved yet, the request goes out unchanged.
        cookies?.forEach { builder.addHeader("Cookie", it) }
        return chain.proceed(builder.build())
    }
}
