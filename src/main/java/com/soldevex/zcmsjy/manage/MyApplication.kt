/*
 * Application subclass that, on process start, stores the application context in a static field,
 * creates and registers an IWXAPI instance and a Tencent instance from the app ids in Contacts,
 * and saves the screen width in dp. Other classes reach these through the companion's static
 * getters, which return values only after onCreate has run; getContext asserts non-null, so it
 * throws if called earlier.
 */
package com.soldevex.zcmsjy.manage

import android.app.Application
import android.content.Context
import com.soldevex.zcmsjy.utils.AppUtils
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.tencent.tauth.Tencent

class MyApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        context = this
        wxapi = WXAPIFactory.createWXAPI(this, Contacts.WECHAT_APP_ID, true)
        wxapi!!.registerApp(Contacts.WECHAT_APP_ID)
        mTencent = Tencent.createInstance(Contacts.QQ_APP_ID, this)
        // Screen width in dp; screens wider than 600 dp take the tablet layout.
        AppUtils.setInt(Contacts.WindowWidth, AppUtils.px2dip(this, resources.displayMetrics.widthPixels.toFloat()))
    }

    companion object {
        @JvmField
        var context: Context? = null

        @JvmField
        var wxapi: IWXAPI? = null

        private var mTencent: Tencent? = null

        @JvmStatic
        fun getContext(): Context = context!!

        @JvmStatic
        fun getWXAPI(): IWXAPI? = wxapi

        @JvmStatic
        fun getmTencent(): Tencent? = mTencent
    }
}
