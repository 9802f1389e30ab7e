/*
 * Reads and writes boolean flags in the private "app_state" preferences file; writes use apply, so
 * they are saved asynchronously.
 */
package com.soldevex.zcmsjy.utils

import android.content.Context

object SharedPreferencesUtil {
    private const val FILE_NAME = "app_state"

    fun getBoolean(context: Context, key: String, defValue: Boolean): Boolean =
        context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE).getBoolean(key, defValue)

    fun putBoolean(context: Context, key: String, value: Boolean) {
        context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE).edit().putBoolean(key, value).apply()
    }
}
