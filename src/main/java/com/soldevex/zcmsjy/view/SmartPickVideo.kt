package com.soldevex.zcmsjy.view

import android.app.AlertDialog
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.widget.TextView
import com.shuyu.gsyvideoplayer.model.GSYVideoModel
import com.shuyu.gsyvideoplayer.video.ListGSYVideoPlayer
import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer
import com.soldevex.zcmsjy.data.bean.SwitchVideoModel

/**
 * The lesson player: plays the lesson videos of a course in order, and its lesson button (showing the
 * current lesson's name) opens the list of lessons to switch to another one.
 */
class SmartPickVideo @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ListGSYVideoPlayer(context, attrs) {

    private var lessons: List<SwitchVideoModel> = emptyList()
    private val switchButton = TextView(context).apply {
        setTextColor(Color.WHITE)
        gravity = Gravity.CENTER
        val pad = (12 * resources.displayMetrics.density).toInt()
        setPadding(pad, pad, pad, pad)
        setOnClickListener { pickLesson() }
    }

    init {
        addView(switchButton, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM or Gravity.START))
    }

    fun setUp(urls: List<SwitchVideoModel>, cacheWithPlay: Boolean, title: String?): Boolean {
        lessons = urls
        return setUp(urls.map { GSYVideoModel(it.url, title) }, cacheWithPlay, 0)
    }

    override fun setUp(url: List<GSYVideoModel>, cacheWithPlay: Boolean, position: Int): Boolean {
        switchButton.text = lessons.getOrNull(position)?.name
        return super.setUp(url, cacheWithPlay, position)
    }

    private fun pickLesson() {
        if (lessons.size < 2) return
        AlertDialog.Builder(context)
            .setItems(lessons.map { it.name }.toTypedArray()) { _, which ->
                setUp(mUriList, mCache, which)
                startPlayLogic()
            }
            .show()
    }

    override fun cloneParams(to: GSYVideoPlayer) {
        if (to is SmartPickVideo) to.lessons = lessons
        super.cloneParams(to)
    }
}
