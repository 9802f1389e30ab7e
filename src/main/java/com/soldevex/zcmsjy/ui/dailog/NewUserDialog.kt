/*
 * Shows a full-screen new-user dialog whose picture is loaded with Glide from a fixed base address
 * plus the oss key. The close icon only dismisses it. The get button reports code 1 with an empty
 * value to the listener and then dismisses.
 */
package com.soldevex.zcmsjy.ui.dailog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.soldevex.zcmsjy.R
import com.soldevex.zcmsjy.utils.AppUtils

class NewUserDialog(
    var oss: String,
    context: Context,
    themeResId: Int,
    val listener: com.soldevex.zcmsjy.ui.listener.OnClickListener
) : Dialog(context, themeResId) {
    var Authorization = ""
    var timestamp = ""
    var token = AppUtils.getString("token", "")


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_new_user)
        initView()
    }

    private fun initView() {

        findViewById<ImageView>(R.id.iv_cancel).setOnClickListener {
            dismiss()
        }

        window!!.setWindowAnimations(R.style.scale_in_alpha_out)//添加动画
        // Touches outside the dialog do not close it, so the user has to use the close icon, the
        // button or the back key.
        setCanceledOnTouchOutside(false)
        // The image is requested as a bitmap and drawn into the RoundedImageView in the layout.
        Glide.with(context).asBitmap()
            .apply(
                RequestOptions()
            ).load("http://static-cdn.example/" + oss)
            .into(
                findViewById<com.soldevex.zcmsjy.view.RoundedImageView>(
                    R.id.iv_new_user
                )
            )
        window!!.decorView.setPadding(0, 0, 0, 0)
        val lp = window!!.attributes
        lp.width = WindowManager.LayoutParams.MATCH_PARENT  //宽高可设置具体大小
        lp.height = WindowManager.LayoutParams.MATCH_PARENT
        window!!.attributes = lp
        findViewById<TextView>(R.id.tv_getBtn).setOnClickListener {
            // The listener is called before dismiss here, the opposite order from the delete
            // dialog's confirm.
            listener.click(1, "")
            dismiss()
        }

    }

}
