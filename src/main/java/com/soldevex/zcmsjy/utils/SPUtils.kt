package com.soldevex.zcmsjy.utils

import android.content.Context
import android.content.SharedPreferences
import com.soldevex.zcmsjy.manage.MyApplication

/**
 * Its own preferences file, apart from the default one that holds the login; Splash clears it on every start.
 */
object SPUtils {
    private const val FILE_NAME = "sp_config"

    private fun sp(): SharedPreferences =
        MyApplication.getContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE)

    @JvmStatic
    fun getString(key: String): String? = sp().getString(key, null)

    @JvmStatic
    fun putString(key: String, value: String) {
        // Written to disk in the background, but a read right after sees the new value.
        sp().edit().putString(key, value).apply()
    }

    @JvmStatic
    fun clear() {
        sp().edit().clear().apply()
    }
}
