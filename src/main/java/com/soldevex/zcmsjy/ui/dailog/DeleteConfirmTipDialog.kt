/*
 * Asks the user to confirm a deletion in a full-width dialog whose height follows its content.
 * Confirm closes the dialog and then reports code 1 with an empty value to the listener. Cancel or
 * a touch outside only closes it.
 */
package com.soldevex.zcmsjy.ui.dailog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.WindowManager
import android.widget.TextView

import com.soldevex.zcmsjy.R

class DeleteConfirmTipDialog(
    context: Context,
    themeResId: Int,
    val listener: com.soldevex.zcmsjy.ui.listener.OnClickListener
) :
    Dialog(context, themeResId) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_confirm_detele)
        initView()
    }

    private fun initView() {
        findViewById<TextView>(R.id.tvCancel).setOnClickListener {
            dismiss()
        }
        findViewById<TextView>(R.id.tvConfirm).setOnClickListener {
            // The dialog is dismissed before the callback runs, so the listener acts after the
            // dialog has started closing.
            dismiss()
            listener.click(1, "")
        }
        window!!.setWindowAnimations(R.style.scale_in_alpha_out)//添加动画
        setCanceledOnTouchOutside(true)
        window!!.decorView.setPadding(0, 0, 0, 0)
        val lp = window!!.attributes
        lp.width = WindowManager.LayoutParams.MATCH_PARENT  //宽高可设置具体大小
        // The height follows the content, unlike the full-screen dialogs that share the same
        // animation.
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT
        window!!.attributes = lp
    }
}
