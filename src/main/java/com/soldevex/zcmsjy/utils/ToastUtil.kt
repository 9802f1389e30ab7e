package com.soldevex.zcmsjy.utils

import android.os.Handler
import android.os.Looper
import android.widget.Toast
import com.soldevex.zcmsjy.manage.MyApplication

class ToastUtil {

    /**
     * Shows a short toast with the application context; a call from another thread is posted to the main thread.
     */
    fun showToast(msg: String?) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(MyApplication.getContext(), msg, Toast.LENGTH_SHORT).show()
        } else {
            // Runs showToast again on the main thread, where the first branch shows the toast.
            Handler(Looper.getMainLooper()).post { showToast(msg) }
        }
    }

    companion object {
        /**
         * Lets Java read ToastUtil.instance as a field.
         */
        @JvmField
        val instance = ToastUtil()

        fun getInstance(): ToastUtil = instance
    }
}
