package com.soldevex.zcmsjy.view

import android.content.Context
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet

/**
 * An image view clipped to the largest circle that fits it (avatars).
 */
class CircleImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    RoundedImageView(context, attrs, defStyleAttr) {

    override fun outline(path: Path, bounds: RectF) {
        path.addCircle(bounds.centerX(), bounds.centerY(), Math.min(bounds.width(), bounds.height()) / 2, Path.Direction.CW)
    }
}
