/*
 * Shows a confirmation dialog whose message is the str passed in, as wide as the screen and only
 * as tall as its content. Cancel only dismisses the dialog, while Confirm dismisses it and then
 * reports code 1 to the listener.
 */
package com.soldevex.zcmsjy.ui.dailog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.WindowManager
import android.widget.TextView

import com.soldevex.zcmsjy.R

class ConfirmTipDialog(
    var str: String,
    context: Context,
    themeResId: Int,
    val listener: com.soldevex.zcmsjy.ui.listener.OnClickListener
) : Dialog(context, themeResId) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_confirm)
        initView()
    }

    private fun initView() {
        findViewById<TextView>(R.id.tvCancel).setOnClickListener { dismiss() }
        findViewById<TextView>(R.id.tvConfirm).setOnClickListener {
            dismiss()
            // The dialog is dismissed before the listener runs, so the listener's handling happens
            // with the dialog already closing.
            listener.click(1, "")
        }
        val textView8 = findViewById<TextView>(R.id.textView8)
        textView8.text = str



        //设置window动画与尺寸
        window!!.setWindowAnimations(R.style.scale_in_alpha_out)
        // A touch outside the dialog closes it like Cancel, and the listener is not called.
        setCanceledOnTouchOutside(true)
        window!!.decorView.setPadding(0, 0, 0, 0)
        val lp = window!!.attributes
        lp.width = WindowManager.LayoutParams.MATCH_PARENT
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT
        window!!.attributes = lp
    }

}
