/*
 * Shows a full-screen tip whose single button reports click(1, "") to the caller. The button does
 * not dismiss the dialog, and touching outside it does nothing. Closing is left to the listener or
 * the back key.
 */
package com.soldevex.zcmsjy.ui.dailog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.soldevex.zcmsjy.R
import com.soldevex.zcmsjy.ui.listener.OnClickListener
import com.soldevex.zcmsjy.utils.AppUtils

class UpdateTipDialog(context: Context, themeResId: Int,val listener: OnClickListener) : Dialog(context, themeResId) {
    /**
     * These values are not read anywhere in this class.
     */
    var Authorization = ""
    var timestamp = ""
    var token = AppUtils.getString("token","")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_update_tip)
        initView()
    }

    private fun initView(){
        window!!.setWindowAnimations(R.style.scale_in_alpha_out)
        setCanceledOnTouchOutside(false)
        window!!.decorView.setPadding(0,0,0,0)
        val attributes = window!!.attributes
        attributes.width = ViewGroup.LayoutParams.MATCH_PARENT
        attributes.height = ViewGroup.LayoutParams.MATCH_PARENT
        window!!.attributes = attributes
        // Tapping the button again calls the listener again, because the dialog stays open.
        findViewById<TextView>(R.id.tv_getBtn).setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                listener.click(1,"")
            }

        })
    }
}
