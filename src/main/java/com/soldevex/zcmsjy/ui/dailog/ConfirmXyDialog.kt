/*
 * Shows an agreement dialog that is as wide as the screen and that outside touches can't close. It
 * reports to the listener with codes: 1 from Cancel, and 2 and 3 from the two agreement links.
 * Confirm only closes the dialog.
 */
package com.soldevex.zcmsjy.ui.dailog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.WindowManager
import android.widget.TextView

import com.soldevex.zcmsjy.R

class ConfirmXyDialog(context: Context,themeResId: Int,val listener: com.soldevex.zcmsjy.ui.listener.OnClickListener) : Dialog(context, themeResId) {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_confirm_xy)
        initView()
    }

    private fun initView() {

        findViewById<TextView>(R.id.tvCancel).setOnClickListener {
            // Only Cancel reports to the listener and closes the dialog, which reverses the
            // pattern in ConfirmTipDialog.
            listener.click(1,"")
            dismiss()
        }

        findViewById<TextView>(R.id.tvConfirm).setOnClickListener { dismiss() }

        // The link taps leave the dialog open, so the user returns to it after viewing an
        // agreement.
        findViewById<TextView>(R.id.tv_userxy).setOnClickListener {
            listener.click(2,"")
        }

        findViewById<TextView>(R.id.tv_ysxy).setOnClickListener {
            listener.click(3,"")
        }

        //设置window动画与尺寸
        window!!.setWindowAnimations(R.style.scale_in_alpha_out)
        // Outside touches are ignored, so the dialog closes only through Cancel or Confirm.
        setCanceledOnTouchOutside(false)
        window!!.decorView.setPadding(0, 0, 0, 0)
        val lp = window!!.attributes
        lp.width = WindowManager.LayoutParams.MATCH_PARENT
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT
        window!!.attributes = lp
    }
}
