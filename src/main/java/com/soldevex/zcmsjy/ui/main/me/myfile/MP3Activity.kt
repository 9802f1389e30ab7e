/*
 * Plays a local audio file whose path comes in the intent, with a play/pause button, a seek bar, a
 * circular percentage indicator and time labels. initViews prepares the MediaPlayer synchronously
 * and sizes the seek bar to the duration in milliseconds. Each play click starts a background
 * thread that once a second sends the current position to the handler. The handler runs on the
 * main thread and updates the seek bar, the percentage and the current time, then resets
 * everything once the percentage reaches 100. The flag isStop is shared by the click listener, the
 * polling thread, the handler and onPause, and setting it to true ends the thread's loop.
 */
package com.soldevex.zcmsjy.ui.main.me.myfile

import android.content.Context
import android.media.MediaPlayer
import android.os.Handler
import android.os.Message
import android.util.Log
import android.view.View
import android.widget.SeekBar

import com.soldevex.zcmsjy.R
import com.soldevex.zcmsjy.base.BaseActivity
import com.soldevex.zcmsjy.databinding.ActivityMp3Binding
import com.soldevex.zcmsjy.utils.AppUtils
import com.soldevex.zcmsjy.utils.BigDecimalUtils
import com.soldevex.zcmsjy.utils.FileUtil

import kotlinx.android.synthetic.main.activity_mp3.*

class MP3Activity : BaseActivity() {
    var mContext: Context? = null
    var Authorization = ""
    var timestamp = ""
    var token: String = AppUtils.getString("token", "")
    var tel = ""
    var mediaPlayer: MediaPlayer = MediaPlayer()
    // True while the player is paused or stopped. The play button uses it to choose between
    // pausing and starting, and the polling thread keeps running only while it is false.
    var isStop: Boolean = true
    var file: String = ""

    override fun getViewLayoutId(): Int {
        return R.layout.activity_mp3
    }

    override fun initViews() {
        mContext = this
        initToolBar()
        initClickEvent()
        file = intent.getStringExtra("file")!!
        mediaPlayer.setDataSource(file)
        mediaPlayer.prepare()
        // The seek bar range is in milliseconds, the same unit as the positions the handler later
        // passes to setProgress.
        seekBar.max = mediaPlayer.duration
        progress_circular.setPercentage(0f)


        seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                // Position in whole seconds before seeking
                val current = mediaPlayer.getCurrentPosition() / 1000
                // The two values are compared in whole seconds, so progress changes that land in
                // the current playback second cause no seek. This includes the handler's own
                // setProgress calls. For example, a position of 12400 ms and a progress of 12999
                // both give 12, so nothing happens.
                if (current == (progress / 1000)) {
                    return
                }
                mediaPlayer.seekTo(progress)
                Log.i("aaa1", current.toString())
                Log.i("aaa11", (progress / 1000).toString())
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {

            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {

            }
        })
        iv_play_btn.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                if (!isStop) {
                    mediaPlayer.pause()
                    iv_play_btn.setImageResource(R.drawable.ic_music_play)
                    isStop = true
                } else {
                    mediaPlayer.start()
                    isStop = false
                    iv_play_btn.setImageResource(R.drawable.ic_music_puase)
                    // Post the playback position once a second while playing
                    Thread(Runnable {
                        while (mediaPlayer != null && !isStop) {
                            try {
                                Thread.sleep(1000)
                            } catch (e: InterruptedException) {
                                e.printStackTrace()
                            }
                            try {
                                // The position in milliseconds travels as the message's what
                                // field, so the handler needs no payload object.
                                handler.sendEmptyMessage(mediaPlayer.currentPosition)
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                    }).start()
                }
            }
        })
        // The file's length arrives in milliseconds and is cut down to whole seconds before it is
        // formatted.
        tv_total_time.text=AppUtils.getStrTime7((FileUtil.getAudioFileVoiceTime(intent.getStringExtra("file")) / 1000).toString())
    }

    val handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            seekBar.setProgress(msg.what)
            // div is position divided by duration to two decimal places, so multiplying it by 100
            // at scale 0 gives a whole percentage. For example, 45000 of 180000 gives 0.25 and
            // then 25.
            var div = BigDecimalUtils.div(msg.what.toString(), mediaPlayer.duration.toString(), 2)
            Log.i("adasd", BigDecimalUtils.mul(div, "100", 0).toString())
            progress_circular.setPercentage(BigDecimalUtils.mul(div, "100", 0).toFloat())
            tv_curr_time.text=AppUtils.getStrTime7((msg.what/1000).toString())
            // Reaching 100 counts as the end of playback. The player, seek bar and indicator go
            // back to 0, and isStop is set so the polling thread ends and the next click starts
            // playback again.
            if (BigDecimalUtils.mul(div, "100", 0) == "100") {
                progress_circular.setPercentage(0f)
                mediaPlayer.seekTo(0)
                seekBar.setProgress(0)
                isStop = true
                iv_play_btn.setImageResource(R.drawable.ic_music_play)
            }
        }
    }

    private fun initToolBar() {
        ivBack.setOnClickListener {
            finish()
        }
        mTvTitle.text = intent.getStringExtra("title")
    }

    private fun initClickEvent() {
        (mViewDataBinding as ActivityMp3Binding).listener = View.OnClickListener { view ->
            when (view.getId()) {


            }
        }

    }

    override fun onResume() {
        super.onResume()
    }

    // Pausing when the screen is left also sets isStop, which stops the polling thread and makes
    // the button show play again.
    override fun onPause() {
        super.onPause()
        mediaPlayer.pause()
        isStop = true
        iv_play_btn.setImageResource(R.drawable.ic_music_play)
    }
    override fun onDestroy() {
        super.onDestroy()
        mediaPlayer.release()
    }
}
