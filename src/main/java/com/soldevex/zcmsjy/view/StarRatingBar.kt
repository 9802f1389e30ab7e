package com.soldevex.zcmsjy.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatRatingBar
import com.soldevex.zcmsjy.utils.AppUtils

/**
 * The review's star rating: it starts unrated ("0") and keeps the stars picked in the "starnum" setting that
 * CommentActivity sends.
 */
class StarRatingBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : AppCompatRatingBar(context, attrs) {

    init {
        AppUtils.setString("starnum", "0")
        setOnRatingBarChangeListener { _, rating, _ -> AppUtils.setString("starnum", rating.toInt().toString()) }
    }
}
