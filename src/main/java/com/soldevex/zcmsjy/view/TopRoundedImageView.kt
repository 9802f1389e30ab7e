package com.soldevex.zcmsjy.view

import android.content.Context
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet

/**
 * An image view with only its top corners rounded.
 */
class TopRoundedImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    RoundedImageView(context, attrs, defStyleAttr) {

    override fun outline(path: Path, bounds: RectF) {
        path.addRoundRect(bounds, floatArrayOf(radius, radius, radius, radius, 0f, 0f, 0f, 0f), Path.Direction.CW)
    }
}
