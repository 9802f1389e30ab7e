/*
 * Shows a bottom-anchored, full-width sheet with three text buttons for picking a photo source.
 * onCreate inflates the layout and then configures the window and wires the buttons. The caller's
 * listener receives code 1 for the album entry and code 2 for the camera entry, each with an empty
 * value, and the dialog then closes.
 */
package com.soldevex.zcmsjy.ui.dailog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.soldevex.zcmsjy.R
import com.soldevex.zcmsjy.ui.listener.OnClickListener

/**
 * The nullable context is forced with !!, so passing null throws a NullPointerException at
 * construction.
 */
class PictureDialog(context: Context?, themeResId: Int, val listener: OnClickListener) : Dialog(context!!, themeResId) {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_picture)
        initView()
    }
    private fun initView(){
        initDialog()
    }

    private fun initDialog() {

        // Touching outside does not close the sheet, so it closes only through a button or the
        // back key.
        window!!.setGravity(Gravity.BOTTOM)
        window!!.setWindowAnimations(R.style.picker_view_slide_anim)
        setCanceledOnTouchOutside(false)
        window!!.decorView.setPadding(0,0,0,0)
        val attributes = window!!.attributes
        attributes.width = ViewGroup.LayoutParams.MATCH_PARENT
        attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT
        window!!.attributes = attributes
        findViewById<TextView>(R.id.pop_text_pick_phone_album).setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                // The listener runs before dismiss(), so it still sees the dialog as showing.
                listener.click(1,"")
                dismiss()

            }

        })
        findViewById<TextView>(R.id.pop_text_pick_camera).setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                listener.click(2,"")
                dismiss()

            }

        })
        // Cancel closes the sheet without calling the listener.
        findViewById<TextView>(R.id.pop_text_cancel).setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                dismiss()

            }

        })
    }
}
