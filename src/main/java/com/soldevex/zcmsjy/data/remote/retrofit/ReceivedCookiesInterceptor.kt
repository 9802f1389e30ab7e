/*
 * Passes each request on unchanged and then inspects the response. Any response carrying
 * Set-Cookie headers replaces the whole saved set, which AddCookiesInterceptor reads back.
 */
package com.soldevex.zcmsjy.data.remote.retrofit

import android.content.Context
import com.soldevex.zcmsjy.manage.MyApplication
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Keeps the cookies the login answer sets, in a preferences file of their own, for AddCookiesInterceptor.
 */
class ReceivedCookiesInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val response = chain.proceed(chain.request())
        val cookies = response.headers("Set-Cookie")
        if (cookies.isNotEmpty()) {
            // Attributes after the first semicolon are dropped, so "a=1; Path=/" is saved as
            // "a=1"; duplicates collapse in the set.
            MyApplication.getContext().getSharedPreferences(COOKIE_PREFS, Context.MODE_PRIVATE).edit()
                .putStringSet(COOKIE_KEY, cookies.map { it.substringBefore(";") }.toHashSet()).apply()
        }
        return response
    }

    companion object {
        const val COOKIE_PREFS = "cookie_prefs"
        const val COOKIE_KEY = "cookie"
    }
}
