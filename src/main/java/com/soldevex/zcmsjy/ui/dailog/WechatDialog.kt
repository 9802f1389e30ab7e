/*
 * Shows a full-width, content-height picker with two tappable rows. Each row closes the dialog
 * first and then reports its code to the listener with an empty value. Unlike the other dialogs
 * here, touching outside closes it without calling the listener.
 */
package com.soldevex.zcmsjy.ui.dailog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.soldevex.zcmsjy.R
import com.soldevex.zcmsjy.ui.listener.OnClickListener

/**
 * Share target picker: 0 for a chat, 1 for moments.
 */
class WechatDialog(context: Context, themeResId: Int,val listener: OnClickListener) : Dialog(context, themeResId) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_wechat)
        initView()
    }

    private fun initView(){
        //好友
        findViewById<LinearLayout>(R.id.towechat).setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                // dismiss() runs before the listener, so any dialog the listener opens does not
                // overlap this one.
                dismiss()
                listener.click(0,"")
            }
        })
        //朋友圈
        findViewById<LinearLayout>(R.id.topengyouquan).setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                dismiss()
                listener.click(1,"")
            }
        })
        // The window is set up after the click handlers. Both happen in onCreate, before anything
        // is shown, so the order does not matter.
        window!!.setWindowAnimations(R.style.scale_in_alpha_out)
        setCanceledOnTouchOutside(true)
        window!!.decorView.setPadding(0,0,0,0)
        val attributes = window!!.attributes
        attributes.width = ViewGroup.LayoutParams.MATCH_PARENT
        attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT
        window!!.attributes = attributes
    }
}
