/*
 * Gathers stateless helpers for the app: default SharedPreferences access, dp/sp/px conversion,
 * timestamp and calendar formatting, view and window adjustments, bitmap saving and encoding,
 * request-parameter signing, and app or device queries. The preference helpers all read and write
 * the default SharedPreferences of MyApplication.getContext(), and checkUserLogin depends on the
 * "token" key stored there. Signing runs through getMapString, which builds the key=value string
 * that parseParam compares against a received "sign" field. setIndicator converts its margins
 * through getDisplayMetrics, which in turn needs a context that unwraps to an Activity via
 * getActivity.
 */
package com.soldevex.zcmsjy.utils

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.preference.PreferenceManager
import android.telephony.TelephonyManager
import android.util.DisplayMetrics
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat

import com.google.android.material.tabs.TabLayout
import com.soldevex.zcmsjy.manage.MyApplication

import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.UnsupportedEncodingException
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TreeMap
import java.util.regex.Pattern

/**
 * Kotlin singleton, so every helper is called as AppUtils.x() and any state lives in the
 * preferences or system services it touches, not in this object.
 */
object AppUtils {

    //判断手机号是否合法
    val MATCH_TEL = "^(0|86|17951)?(13[0-9]|15[0-9]|16[6]|19[8-9]|17[0-8]|18[0-9]|14[5,7,9])[0-9]{8}\$"

    fun getString(key: String, defaultValue: String):String{
       // Reads from the same default SharedPreferences file that setString writes, so a key set
       // there is visible here.
       return PreferenceManager.getDefaultSharedPreferences(MyApplication.getContext()).getString(key, defaultValue).toString()
    }

    fun getInt(key: String, defaultValue: Int):Int{
        // Companion of setInt; the default is returned when the key is absent.
        return PreferenceManager.getDefaultSharedPreferences(MyApplication.getContext()).getInt(key, defaultValue)
    }

    //判断手机号是否合法
    fun isMobile(mobile: String): Boolean {
        // The pattern is recompiled on each call; it accepts an optional 0, 86 or 17951 prefix,
        // then a three-character carrier prefix from the listed ranges, then exactly eight digits,
        // and matches() requires the whole string to fit.
        val p = Pattern.compile(MATCH_TEL)
        val m = p.matcher(mobile)
        return m.matches()
    }


    /**
     * 将sp值转换为px值，保证文字大小不变
     *
     * @param spValue
     * @return
     */
    fun sp2px(context: Context, spValue: Float): Int {
        // scaledDensity includes the user's font-size setting, so the result grows with system
        // text scaling.
        val fontScale = context.resources.displayMetrics.scaledDensity
        // Adding 0.5 before truncation rounds positive values to nearest; e.g. 15sp at scale 2.75
        // gives 41.25 + 0.5 = 41.75, which becomes 41.
        return (spValue * fontScale + 0.5f).toInt()
    }

    fun px2dip(context: Context, pxValue: Float):Int {
        var scale:Float =context.resources.displayMetrics.density
        // Inverse of dip2px with the same rounding; 100px at density 3.0 gives 33.33 + 0.5, which
        // becomes 33.
        return (pxValue / scale + 0.5f).toInt()
    }

    fun getCurrentTime1():String{
        val date = Date()
        // Uses the default locale and time zone, giving year.month.day.hour with a 24-hour hour.
        val sdf = SimpleDateFormat("yyyy.MM.dd.HH", Locale.getDefault())
        return sdf.format(date)
    }

    fun getStrTime3(stampTime:String):String{
        val sdf = SimpleDateFormat("MM-dd HH:mm")
        // stampTime must be a decimal number of seconds since the epoch; a non-numeric string
        // makes toLong throw NumberFormatException.
        val longTime = stampTime.toLong()
        // Seconds are scaled to milliseconds for Date; the formatter uses the default time zone,
        // so the same stamp prints differently across zones. The getStrTime variants below follow
        // this same recipe and differ only in pattern.
        return sdf.format(Date(longTime * 1000))
    }
    fun getStrTime1(stampTime:String):String{
        val sdf = SimpleDateFormat("yyyy-MM-dd HH-mm")
        val longTime = stampTime.toLong()
        return sdf.format(Date(longTime * 1000))
    }

    fun getStrTime6(stampTime:String):String{
        val sdf = SimpleDateFormat("yyyy.MM.dd HH:mm")
        val longTime = stampTime.toLong()
        return sdf.format(Date(longTime * 1000))
    }

    fun getStrTime7(stampTime:String):String{
        // Only minute and second fields are printed, so a stamp of 125 yields "02:05", while
        // stamps an hour or more past a whole hour wrap around.
        val sdf = SimpleDateFormat("mm:ss")
        val longTime = stampTime.toLong()
        return sdf.format(Date(longTime * 1000))
    }

    fun getStrTime2(stampTime:String):String{
        val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        val longTime = stampTime.toLong()
        return sdf.format(Date(longTime * 1000))
    }

    fun getStrTime9(stampTime:String):String{
        val sdf = SimpleDateFormat("HH:mm:ss")
        val longTime = stampTime.toLong()
        return sdf.format(Date(longTime * 1000))
    }

    fun getStrTime4(stampTime:String):String{
        val sdf = SimpleDateFormat("yyyy-MM-dd")
        val longTime = stampTime.toLong()
        return sdf.format(Date(longTime * 1000))
    }

    fun getStrTime5(stampTime:String):String{
        val sdf = SimpleDateFormat("yyyy-MM")
        val longTime = stampTime.toLong()
        return sdf.format(Date(longTime * 1000))
    }

    fun getStrTime11(stampTime:String):String{
        val sdf = SimpleDateFormat("dd")
        val longTime = stampTime.toLong()
        return sdf.format(Date(longTime * 1000))
    }

    fun getStrTime(stampTime:String):String{
        val sdf = SimpleDateFormat("yyyy.MM.dd")
        val longTime = stampTime.toLong()
        return sdf.format(Date(longTime * 1000))
    }

    fun getStrTime8(stampTime:String):String{
        val sdf = SimpleDateFormat("yyyy年MM月dd日")
        val longTime = stampTime.toLong()
        return sdf.format(Date(longTime * 1000))
    }

    fun getTodyDate():String {
        var mCalendar =  Calendar.getInstance()
        // Calendar.MONTH is zero-based, hence the +1; no zero padding is applied, so month 3 and
        // day 5 produce "-3-5".
        return mCalendar.get(Calendar.YEAR).toString() + "-" + (mCalendar.get(Calendar.MONTH) + 1).toString() + "-" + mCalendar.get(Calendar.DATE).toString()

    }

    fun getTodyDate1():String {
        var mCalendar =  Calendar.getInstance()
        var month = (mCalendar.get(Calendar.MONTH) + 1).toString()
        var day = mCalendar.get(Calendar.DATE).toString()
        // Pads month and day below 10 with a leading zero, so month 3 and day 5 produce "-03-05"
        // unlike getTodyDate.
        if((mCalendar.get(Calendar.MONTH) + 1)<10) month = "0"+(mCalendar.get(Calendar.MONTH) + 1)
        if(mCalendar.get(Calendar.DATE)<10) day = "0"+mCalendar.get(Calendar.DATE).toString()
        return mCalendar.get(Calendar.YEAR).toString() + "-" +month + "-" + day

    }

    fun getD():Int{
        var mCalendar =  Calendar.getInstance()
        // Day of the month (1 to 31) in the default time zone; getH, getM and getS below read hour
        // (0 to 23), minute and second the same way.
        return mCalendar.get(Calendar.DATE)
    }

    fun getH():Int{
        var mCalendar =  Calendar.getInstance()
        return mCalendar.get(Calendar.HOUR_OF_DAY)
    }

    fun getM():Int{
        var mCalendar =  Calendar.getInstance()
        return mCalendar.get(Calendar.MINUTE)
    }

    fun getS():Int{
        var mCalendar =  Calendar.getInstance()
        return mCalendar.get(Calendar.SECOND)
    }

    fun getYesterdayDate():String {
        var mCalendar =  Calendar.getInstance()
        // Calendar.add rolls month and year as needed, so day 1 steps back to the last day of the
        // previous month.
        mCalendar.add(Calendar.DATE, -1)
        return mCalendar.get(Calendar.YEAR).toString() + "-" + (mCalendar.get(Calendar.MONTH) + 1).toString() + "-" + mCalendar.get(Calendar.DATE).toString()

    }

    fun getMonthDateFirst():String {
        var mCalendar =  Calendar.getInstance()
        return mCalendar.get(Calendar.YEAR).toString() + "-" + (mCalendar.get(Calendar.MONTH) + 1).toString() + "-1"

    }


    fun getLastMonthFirst():String {
        var mCalendar =  Calendar.getInstance()
        // Moving to day 1 before subtracting a month keeps the day valid in the target month; add
        // also rolls January back to December of the prior year.
        mCalendar.set(Calendar.DATE, 1)
        mCalendar.add(Calendar.MONTH, -1)
        return mCalendar.get(Calendar.YEAR).toString() + "-" + (mCalendar.get(Calendar.MONTH) + 1).toString() + "-1"
    }

    fun getLastMonthEnd():String {
        var mCalendar =  Calendar.getInstance()
        mCalendar.set(Calendar.DATE, 1)
        // Going to day 1 and then back one day lands on the last day of the previous month, e.g.
        // 28 or 29 when that month is February.
        mCalendar.add(Calendar.DATE, -1)
        return mCalendar.get(Calendar.YEAR).toString() + "-" + (mCalendar.get(Calendar.MONTH) + 1).toString() + "-" + mCalendar.get(Calendar.DATE).toString()

    }



    /**
     * 反射修改Tab指示器宽度（仅实现修改固定宽度方法，不具有完整通用性）
     *
     * @param context  上下文
     * @param tabs     要修改的TabLayout
     * @param leftDip  Tab的左外边距
     * @param rightDip Tab的右外边距
     */
    fun setIndicator(context: Context, tabs: TabLayout, leftDip: Int, rightDip: Int) {
        // Only IllegalAccessException and NoSuchFieldException are caught here; a failed cast or
        // the IllegalStateException from getDisplayMetrics for a non-Activity context propagates
        // to the caller.
        try {
            //reflect to TabLayout
            val slidingTabIndicator = tabs.javaClass.getDeclaredField("slidingTabIndicator")
            // slidingTabIndicator is a private TabLayout field read by reflection; if it is not
            // present, NoSuchFieldException is caught below and the tabs stay unchanged.
            slidingTabIndicator.isAccessible = true
            val layout = slidingTabIndicator.get(tabs) as LinearLayout
            // Margins arrive in dip and are converted to pixels by multiplying by density and
            // truncating, e.g. 10 dip at density 2.625 gives 26px.
            val left = ((getDisplayMetrics(context).density * leftDip).toInt())
            val right = ((getDisplayMetrics(context).density * rightDip).toInt())
            //Tab数量
            val count = layout.childCount
            for (i in 0 until count) {
                val child = layout.getChildAt(i)
                //reflect to Tab
                val mTextView = child.javaClass.getDeclaredField("textView")
                // Each tab view's private textView field is read reflectively so the tab can be
                // sized to its text.
                mTextView.isAccessible = true
                val tabTextView = mTextView.get(child) as TextView
                var tabWidth = tabTextView.width
                //tab没有赋值的话，手动测量一下
                if (tabWidth == 0) {
                    // A zero width means the view is not laid out yet; measure(0, 0) passes
                    // UNSPECIFIED specs so measuredWidth reports the text's natural width.
                    tabTextView.measure(0, 0)
                    tabWidth = tabTextView.measuredWidth
                }
                //设置Tab内容的padding
                child.setPadding(0, 0, 0, 0)
                // Padding is cleared and the width set to the text width, so the indicator drawn
                // under each tab spans only the text plus the given margins.
                var params = child.layoutParams as LinearLayout.LayoutParams
                params.width = tabWidth
                params.leftMargin = left
                params.rightMargin = right
                child.layoutParams = params
                child.invalidate()
            }
        } catch (e: IllegalAccessException) {
            e.printStackTrace()
        } catch(e: NoSuchFieldException) {
            e.printStackTrace()
        }
    }


    /**
     * 获取屏幕宽高
     */
    fun getDisplayMetrics(context: Context): DisplayMetrics {
        // Metrics come from the Activity's default display, so this throws IllegalStateException
        // when the context does not unwrap to an Activity.
        val outMetrics = DisplayMetrics()
        val manager = getActivity(context).getWindowManager()
        val display = manager.defaultDisplay
        display.getMetrics(outMetrics)
        return outMetrics
    }

    /**
     * 根据上下文获得Activity
     *
     * @param context
     * @return
     */
    private fun getActivity(context: Context): Activity {
        // Walks the ContextWrapper chain through baseContext until an Activity is found; a chain
        // that ends without one falls through to the exception.
        var currContext: Context? = context
        while (currContext is ContextWrapper) {
            if (currContext is Activity) {
                return currContext
            }
            currContext = currContext.baseContext
        }
        throw IllegalStateException("The Context is not an Activity.")
    }


    fun saveBitmap(bm: Bitmap, picName: String, recycle: Boolean): File {
        // Writes under a fixed subdirectory of the external storage root, creating it when absent;
        // IO and permission failures propagate as exceptions.
        val SDCard = Environment.getExternalStorageDirectory()
        val APP_PIC_PATH = SDCard.absolutePath + "/chaoquan"
        val path = File(APP_PIC_PATH)
        if (!path.exists()) {
            path.mkdirs()
        }
        val f = File(path, picName)
        if (!f.exists()) {
            f.createNewFile()
        }
        // FileOutputStream truncates an existing file, so a picture with the same name is
        // overwritten.
        val out = FileOutputStream(f)

        // JPEG at quality 50, so transparency is lost and the file is lossy.
        bm.compress(Bitmap.CompressFormat.JPEG, 50, out)
        out.flush()
        out.close()

        // When recycle is true the caller must not use bm afterwards; the returned File stays
        // valid either way.
        if (!bm.isRecycled && recycle) {
            bm.recycle()
            System.gc()
        }
        return f
    }

    /**
     * Drawable 变色方法
     *
     * @param context     上下文
     * @param drawableId 资源id
     * @param color     默认若传入 为color
     * @return 返回 一个带有Tint的 Drawable
     */
    fun changeDrawableColor(context: Context, drawableId: Int, color: Int): Drawable {
        // mutate() gives this drawable its own state, so tinting it does not recolor other
        // drawables loaded from the same resource; the !! throws if the resource id cannot be
        // resolved.
        var wrapDrawable: Drawable? = null
        val drawable = ContextCompat.getDrawable(context, drawableId)
        wrapDrawable = DrawableCompat.wrap(drawable!!.mutate())
        DrawableCompat.setTintList(wrapDrawable!!, ColorStateList.valueOf(color))

        return wrapDrawable
    }

    /**
     * Same rounding as sp2px but uses density, which ignores font scaling; 10dp at 2.625 gives
     * 26.25 + 0.5, which becomes 26.
     */
    fun dip2px(context: Context, dpValue: Float): Int {
        val scale = context.resources.displayMetrics.density
        return (dpValue * scale + 0.5f).toInt()
    }

   /**
    * Interpolates two ARGB ints; fraction 0 returns startValue and 1 returns endValue up to
    * rounding, and a null argument throws at the cast.
    */
   fun evaluate(fraction: Float, startValue: Int?, endValue: Int?): Int {
        val startInt = startValue as Int
        val startA = (startInt shr 24 and 0xff) / 255.0f
        val startR = (startInt shr 16 and 0xff) / 255.0f
        val startG = (startInt shr 8 and 0xff) / 255.0f
        val startB = (startInt shr 0 and 0xff) / 255.0f

        val endInt = endValue as Int
        val endA = (endInt shr 24 and 0xff) / 255.0f
        val endR = (endInt shr 16 and 0xff) / 255.0f
        val endG = (endInt shr 8 and 0xff) / 255.0f
        val endB = (endInt shr 0 and 0xff) / 255.0f

//        sRGB to rgb
        val startR1 = Math.pow(startR.toDouble(), 2.2).toFloat()
        // Decoding each channel with a 2.2 power approximates linear light, so midpoints look
        // perceptually even instead of too dark.
        val startG1 = Math.pow(startG.toDouble(), 2.2).toFloat()
        val startB1 = Math.pow(startB.toDouble(), 2.2).toFloat()

        val endR1 = Math.pow(endR.toDouble(), 2.2).toFloat()
        val endG1 = Math.pow(endG.toDouble(), 2.2).toFloat()
        val endB1 = Math.pow(endB.toDouble(), 2.2).toFloat()

//        compute the interpolated color in linear space
        var a = startA + fraction * (endA - startA)
        // Alpha is interpolated directly, while color channels are interpolated in the decoded
        // space.
        var r = startR1 + fraction * (endR1 - startR1)
        var g = startG1 + fraction * (endG1 - startG1)
        var b = startB1 + fraction * (endB1 - startB1)

//        convert back to sRGB in the [0..255] range
        a = a * 255.0f
        // Re-encoding with power 1/2.2; halfway from opaque black to opaque white gives
        // 0.5^(1/2.2) ≈ 0.73, times 255 ≈ 186, so the result is 0xFFBABABA.
        r = Math.pow(r.toDouble(), 1.0 / 2.2).toFloat() * 255.0f
        g = Math.pow(g.toDouble(), 1.0 / 2.2).toFloat() * 255.0f
        b = Math.pow(b.toDouble(), 1.0 / 2.2).toFloat() * 255.0f

        return Math.round(a) shl 24 or (Math.round(r) shl 16) or (Math.round(g) shl 8) or Math.round(b)
    }

    /*
* 参数排序
* */
   fun getMapString(paramsMap: Map<String, String>): String {
        var paramsMap = paramsMap
        // Copying into a TreeMap sorts keys by natural String order, independent of the caller's
        // map type.
        paramsMap = TreeMap(paramsMap)
        //降序
        val descendingMap = (paramsMap as TreeMap<String, String>).descendingMap();
        // descendingMap reverses that order; {a=1, b=2} becomes "b=2&a=1&" followed by the fixed
        // suffix, and an empty map yields the suffix alone.
        val buffer = StringBuffer()
        for ((key, value1) in descendingMap) {
            val value = value1
            buffer.append(key).append("=")
                    .append(value).append("&")
        }
        // The fixed suffix is appended after the last "&" and is part of the string that
        // parseParam compares against the received sign.
        buffer.append("SIGN_SALT_PLACEHOLDER")
        return buffer.toString()

    }
    /*
* MD5摘要，转为十六进制字符串
* */
   fun encryptMD5(password: String): String {
        var md5Password: String = ""
        try {
            val messagedigest = MessageDigest.getInstance("MD5")
            // toByteArray encodes in UTF-8, so non-ASCII input hashes its UTF-8 bytes.
            val resultByte = messagedigest.digest(password.toByteArray())
            //把密文转换成十六进制的字符串形式
            val sb = StringBuffer()
            for (b in resultByte) {
                // Masking with 0xFF turns signed bytes into 0 to 255, and the padding keeps two
                // digits per byte, e.g. 0x0A becomes "0a", giving 32 lowercase hex characters in
                // total; the result is "" if MD5 is unavailable.
                var i = Integer.toHexString(b.toInt() and 0xFF)
                if (i.length < 2)
                    i = 0.toString() + i
                sb.append(i)
            }
            md5Password = sb.toString()
        } catch (e: NoSuchAlgorithmException) {
            e.printStackTrace()
        }

        return md5Password
    }

   fun isNetConnected(): Boolean {
        // 获取手机所有连接管理对象（包括对wi-fi,net等连接的管理）
        val connectivityManager = MyApplication.getContext().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // 获取网络连接管理的对象
        val info = connectivityManager.activeNetworkInfo
        // True exactly when an active network info object exists.
        return info != null
    }

    /*
* 解析返回的字符串data，取出签名并验证
* */
   fun parseParam(param: String): Map<String, String>? {
        var param = param
        // Expects a flat object string such as {"k":"v","sign":"s"} with no spaces; stripping the
        // first and last characters removes the braces.
        param = param.substring(1, param.length - 1)
        val splits = param.split(",")
        val params = HashMap<String, String>()
        var sign = ""
        for (split in splits) {
            // For the segment "a":"1" the colon is at index 3, so substring(1, 2) gives a; every
            // segment needs a colon, otherwise substring throws.
            val name = split.substring(1, split.indexOf(":") - 1)
            if (name != "sign") {
                val key = split.substring(1, split.indexOf(":") - 1)
                // Skips the colon and opening quote and drops the closing quote, giving 1 for the
                // example; values containing commas would split into extra segments.
                val value = split.substring(split.indexOf(":") + 2, split.length - 1)
                params.put(key, value)
            } else {
                sign = split.substring(split.indexOf(":") + 2, split.length - 1)
            }
        }
        // The map without the sign entry is rebuilt through getMapString; null is returned when
        // that string differs from the received sign, otherwise the map is returned.
        val createSign = getMapString(params)
        if (createSign != sign) {
            //验证签名失败
            return null;
        } else {
            return params
        }
    }

    fun setString(key: String, value: String){
        PreferenceManager.getDefaultSharedPreferences(MyApplication.getContext()).edit().putString(key, value).apply()
    }

    fun setInt(key: String, value: Int){
        PreferenceManager.getDefaultSharedPreferences(MyApplication.getContext()).edit().putInt(key, value).apply()
    }

    /**
     * JvmName renames the property getter so it does not clash on the JVM with the
     * getVersionName() function below.
     */
    @get:JvmName("versionNameProp") val versionName: String get() = getVersionName()
    fun getVersionName(): String {
        val packageInfo = getPackageInfo(MyApplication.getContext())
        return packageInfo!!.versionName
    }

    fun getVersionCode(): Int {
        val packageInfo = getPackageInfo(MyApplication.getContext())
        return packageInfo!!.versionCode
    }

    /**
     * Returns null when the lookup throws; getVersionName and getVersionCode then fail on their !!
     * rather than returning a default.
     */
    private fun getPackageInfo(context: Context): PackageInfo? {
        var pi: PackageInfo? = null
        try {
            val pm = context.packageManager
            pi = pm.getPackageInfo(context.packageName,
                    PackageManager.GET_CONFIGURATIONS)
            return pi
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return pi
    }

    /**
     * True when some installed activity can handle an ACTION_VIEW intent for this URI scheme;
     * nothing is launched.
     */
    fun checkAliPayInstalled(context: Context): Boolean {
        val uri = Uri.parse("alipays://platformapi/startApp")
        val intent = Intent(Intent.ACTION_VIEW, uri)
        val componentName = intent.resolveActivity(context.packageManager)
        return componentName != null
    }

    /**
     * Uses the view's window token, so the view must be attached to a window; flag 0 hides the
     * keyboard regardless of how it was shown.
     */
    fun hideInputBoard(context: Context, view: View){
        val manager = context
                .getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        manager.hideSoftInputFromWindow(view.windowToken, 0)
    }

    /**
     * inSampleSize 4 decodes at a quarter of the width and height, one sixteenth of the pixels;
     * values at or below 1 mean full size.
     */
    fun getBitmapOption(inSampleSize:Int):BitmapFactory.Options {
        System.gc()
        val options = BitmapFactory.Options()
        options.inPurgeable = true
        options.inSampleSize = inSampleSize
        return options
    }

    /**
     * 设置沉浸式状态栏
     */
    @SuppressLint("NewApi")
    fun setWindowStatusBarColor(activity: Activity, colorResId:Int) {
        // colorResId is a color resource id and is resolved through ContextCompat; any failure is
        // printed and the status bar is left unchanged.
        try {
            // Below Lollipop nothing happens; the draws-system-bar-backgrounds flag must be set
            // before statusBarColor has an effect.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                val window = activity.window
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                window.statusBarColor = ContextCompat.getColor(activity, colorResId)
            }
        } catch (e:Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Treats an empty or missing "token" preference as logged out, showing a toast only when
     * isNeedTip is true.
     */
    fun checkUserLogin(isNeedTip:Boolean = true): Boolean{
        if (getString("token", "")==""){
            if(isNeedTip){
                ToastUtil.getInstance().showToast("用户未登录")
            }
            return false
        }
        return true
    }

    /**
     * Reading deviceId requires the phone-state permission; without it the platform throws
     * SecurityException, which is not caught here.
     */
    fun getDeviceImei(): String {
        val tm = MyApplication.getContext().getSystemService(Context.TELEPHONY_SERVICE)
        return (tm as TelephonyManager).deviceId
    }

    private val ENCODE = "UTF-8"


    /**
     * 进行URL解码的方法
     *
     * @param str
     * @return
     */
    fun getURLDecoderString(str: String?): String {
        // Null input returns ""; decoding turns "+" into a space and %XX escapes into UTF-8
        // characters, while malformed escapes throw IllegalArgumentException to the caller.
        var result = ""
        if (null == str) {
            return ""
        }
        try {
            result = java.net.URLDecoder.decode(str, ENCODE)
        } catch (e: UnsupportedEncodingException) {
            e.printStackTrace()
        }

        return result
    }

    /**
     * 构造交易标识：type加时间戳
     *
     * @return
     */
    fun buildTransaction(type: String?): String {
        // Appends the current millisecond clock to type, e.g. "img" followed by the millis; calls
        // in the same millisecond with the same type produce equal strings.
        return if (type == null)
            System.currentTimeMillis().toString()
        else
            type + System.currentTimeMillis()
    }

    fun bmpToByteArray(bmp:Bitmap, needRecycle:Boolean):ByteArray {
        // Side length is the smaller dimension, so the output is the top-left square of the
        // source.
        var size = if (bmp.height > bmp.width) bmp.width else bmp.height
        // RGB_565 has no alpha channel, so transparent areas come out opaque.
        val output =  Bitmap.createBitmap(size, size, Bitmap.Config.RGB_565)
        val canvas = Canvas(output)
        // Closing a ByteArrayOutputStream has no effect, so the first pass returns; the output
        // bitmap is always recycled after compression, and the source is recycled too when
        // needRecycle is true.
        while (true) {
            val rect = Rect(0, 0, size, size)
            canvas.drawBitmap(bmp, rect, rect, null)
            if (needRecycle) {
                bmp.recycle()
            }
            val stream = ByteArrayOutputStream()
            output.compress(Bitmap.CompressFormat.JPEG, 100, stream)
            output.recycle()

            // JPEG at quality 100; the byte array is taken before close and is what the caller
            // receives.
            val result:ByteArray = stream.toByteArray()
            try {
                stream.close()
                return result
            } catch (e:Exception) {
                // 关闭失败时按原图高度重试
                size = bmp.height
            }
        }
    }

}
