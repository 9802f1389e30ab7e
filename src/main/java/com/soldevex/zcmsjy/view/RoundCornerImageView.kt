package com.soldevex.zcmsjy.view

import android.content.Context
import android.util.AttributeSet

/**
 * An image view with all four corners rounded.
 */
class RoundCornerImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    RoundedImageView(context, attrs, defStyleAttr)
