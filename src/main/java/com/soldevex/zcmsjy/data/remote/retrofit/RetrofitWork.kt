/*
 * Builds one shared Retrofit instance and its ApiService proxy when this object is first used,
 * sending every request through an OkHttp client that logs traffic with Chuck and then applies
 * AddCookiesInterceptor. Callers use retrofitWorker for API calls, or getRetrofit and retrofit for
 * the raw instance.
 */
package com.soldevex.zcmsjy.data.remote.retrofit

import com.franmontiel.persistentcookiejar.PersistentCookieJar
import com.franmontiel.persistentcookiejar.cache.SetCookieCache
import com.franmontiel.persistentcookiejar.persistence.SharedPrefsCookiePersistor
import com.readystatesoftware.chuck.ChuckInterceptor
import com.soldevex.zcmsjy.data.remote.ApiService
import com.soldevex.zcmsjy.manage.Contacts
import com.soldevex.zcmsjy.manage.MyApplication
import com.soldevex.zcmsjy.utils.SPUtils
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * 网络请求
 */
object RetrofitWork {

    /**
     * Reads MyApplication's context at object load, so the application context must already exist
     * when RetrofitWork is first touched.
     */
    var cookieJar: PersistentCookieJar = PersistentCookieJar(SetCookieCache(), SharedPrefsCookiePersistor(MyApplication.getContext()))

    @JvmField val retrofit: Retrofit = Retrofit.Builder()
            .client(OkHttpClient().newBuilder().addInterceptor(ChuckInterceptor(MyApplication.getContext())).addInterceptor(AddCookiesInterceptor()).build())
            .baseUrl(SPUtils.getString("BaseUrl") ?: Contacts.BASEURL)
            .addConverterFactory(GsonConverterFactory.create()) //JSON转换器(数据从服务器到本地的可变性)
            .build()                                            //拼接,把baseUrl与配置数据整合到一起

    fun getRetrofit(): Retrofit = retrofit
    /**
     * Created on first access, then reused.
     */
    val retrofitWorker: ApiService by lazy { retrofit.create(ApiService::class.java) }

}
