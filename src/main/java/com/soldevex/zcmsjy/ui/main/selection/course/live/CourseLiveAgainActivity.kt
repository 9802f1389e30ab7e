/*
 * Plays a course section's videos as a playlist in a detail player screen. onCreate reads the user
 * course and section ids from the intent, sets up rotation handling and player options, then
 * requests video credentials. That request signs the device, a timestamp and the app version with
 * HamcSha1Util, joins the token and signature into a Base64 Authorization value, and sends it in
 * the headers built by postMsg. On success, each returned address becomes a numbered
 * GSYVideoModel, and the list is loaded into the player from index 0. The again button moves to
 * the next entry, and the player's lock button switches auto-rotation off and on.
 */
package com.soldevex.zcmsjy.ui.main.selection.course.live

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import com.shuyu.gsyvideoplayer.GSYBaseActivityDetail
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder
import com.shuyu.gsyvideoplayer.listener.LockClickListener
import com.shuyu.gsyvideoplayer.model.GSYVideoModel
import com.shuyu.gsyvideoplayer.utils.OrientationUtils
import com.shuyu.gsyvideoplayer.video.ListGSYVideoPlayer
import com.soldevex.zcmsjy.R
import com.soldevex.zcmsjy.data.bean.RootViedoBean
import com.soldevex.zcmsjy.data.bean.downloadVo
import com.soldevex.zcmsjy.data.remote.ApiService
import com.soldevex.zcmsjy.data.remote.retrofit.RetrofitWork
import com.soldevex.zcmsjy.utils.AppUtils
import com.soldevex.zcmsjy.utils.Base64Util
import com.soldevex.zcmsjy.utils.HamcSha1Util
import com.soldevex.zcmsjy.utils.ToastUtil
import com.soldevex.zcmsjy.view.SmartPickVideo
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class CourseLiveAgainActivity : GSYBaseActivityDetail<ListGSYVideoPlayer>() {

    var detailPlayer: ListGSYVideoPlayer? = null
    var userCourseid = ""
    var courseSectionId = ""
    var Authorization: String = ""
    var timestamp: String = ""
    /**
     * The token is read once, when the activity instance is created, and becomes the part before
     * the colon in the Authorization value.
     */
    var token = AppUtils.getString("token", "")
    var video = ArrayList<String>()
    /**
     * Models are appended and the list is never cleared, so any later successful response would
     * add entries after the existing ones.
     */
    var urls = ArrayList<GSYVideoModel>()

    override fun getGSYVideoPlayer(): ListGSYVideoPlayer {
        return findViewById(R.id.detail_player)
    }

    override fun getGSYVideoOptionBuilder(): GSYVideoOptionBuilder {
        throw NullPointerException()
    }

    override fun getDetailOrientationRotateAuto(): Boolean {
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.my_vedio_item)
        userCourseid = intent.getStringExtra("userCourseid")
        // courseid must be a decimal integer string, because getVideoCredentials parses it with
        // Integer.parseInt, which throws on anything else.
        courseSectionId = intent.getStringExtra("courseid")
        initVideo()
        resolveNormalVideoUI()
        findViewById<SmartPickVideo>(R.id.detail_player)!!.setIsTouchWiget(true)
        findViewById<SmartPickVideo>(R.id.detail_player)!!.setRotateViewAuto(true)
        findViewById<SmartPickVideo>(R.id.detail_player)!!.setLockLand(false)
        findViewById<SmartPickVideo>(R.id.detail_player)!!.setShowFullAnimation(false)
        findViewById<SmartPickVideo>(R.id.detail_player)!!.setAutoFullWithSize(true)
        findViewById<SmartPickVideo>(R.id.detail_player)!!.setVideoAllCallBack(this@CourseLiveAgainActivity)
        findViewById<SmartPickVideo>(R.id.detail_player)!!.setLockClickListener(object : LockClickListener {
            override fun onClick(view: View?, lock: Boolean) {
                // Locking the player disables the orientation utility so the screen stops
                // rotating, and unlocking enables it again.
                if (orientationUtils != null) {
                    orientationUtils!!.isEnable = !lock
                }
            }
        })
        findViewById<TextView>(R.id.tv_again).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // The action goes through currentPlayer rather than the layout view, so it reaches
                // whichever player instance is active.
                val currentPlayer = findViewById<SmartPickVideo>(R.id.detail_player)!!.currentPlayer
                (currentPlayer as ListGSYVideoPlayer).playNext()
            }
        })
        initToolBar()
        // Runs after the player is configured, so a successful response calls setUp on a player
        // that is already prepared.
        getVideoCredentials()

    }

    private fun initToolBar() {
        findViewById<ImageView>(R.id.ivBack).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                finish()
            }
        })
        findViewById<TextView>(R.id.mTvTitle).text = intent.getStringExtra("title")
    }

    /**
     * 显示播放器的标题和返回按钮
     */
    private fun resolveNormalVideoUI() {
        //增加title
        findViewById<SmartPickVideo>(R.id.detail_player)!!.titleTextView.visibility = View.VISIBLE
        findViewById<SmartPickVideo>(R.id.detail_player)!!.backButton.visibility = View.VISIBLE
    }

    override fun clickForFullScreen() {

    }

    override fun initVideo() {
        //设置旋转
        orientationUtils = OrientationUtils(this, getGSYVideoPlayer())
        //默认关闭旋转
        orientationUtils!!.isEnable = false

        // The full-screen handler is attached only when the player exposes that button.
        if (getGSYVideoPlayer().fullscreenButton != null) {
            getGSYVideoPlayer().fullscreenButton.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    showFull()
                    clickForFullScreen()
                }
            })
        }

    }

    override fun initVideoBuilderMode() {
        initVideo()
        getGSYVideoOptionBuilder()
                .setVideoAllCallBack(this@CourseLiveAgainActivity)
                .build(getGSYVideoPlayer())
    }

    private fun getVideoCredentials() {
        val now = System.currentTimeMillis().toString()
        // The same value is stored and signed, so the Authorization-Timestamp header matches the
        // timestamp inside the signature.
        timestamp = now

        val content = "android" + "\n" + now + "\n" + AppUtils.getVersionName()            //待计算的字符串
        val path = "/user/course/section/credentials/video"                      //签名用的密钥
        val rawSignature = HamcSha1Util.getSignature(content, path) //获取HmacSHA1编码后的字符串
        var signature = rawSignature.toLowerCase()
        // For example, token "t" and signature "ab" give the string "t:ab", which encodes to
        // "dDphYg==".
        Authorization = Base64Util.base64Encode("$token:$signature", "UTF-8") //Base64编码
        // Removes any line breaks from the encoded value so it fits on a single header line.
        Authorization = Authorization.replace("\n", "")

        val retrofitAPI = RetrofitWork.retrofit.create(ApiService::class.java)

        retrofitAPI.credentialsvideo(
                postMsg(),
                downloadVo(userCourseid, Integer.parseInt(courseSectionId))
        ).enqueue(object : Callback<RootViedoBean> {
            override fun onResponse(
                    call: Call<RootViedoBean>,
                    response: Response<RootViedoBean>
            ) {
                val bean = response.body()
                // Retrofit gives a null body for unsuccessful HTTP responses, so those return
                // silently with no message.
                if (response.body() != null) {
                    if (bean!!.event.equals("SUCCESS")) {
                        // The server's describe text is shown only when it is non-empty, on both
                        // the success and the error branch.
                        if (!bean.describe.equals("")) {
                            ToastUtil.getInstance().showToast(bean.describe)
                        }

                        video = bean.data.video
                        // Titles count from one, so two addresses become "第1集" and "第2集" at
                        // indexes 0 and 1.
                        for (i in 0 until video.size) {
                            urls.add(
                                    GSYVideoModel(
                                            video.get(i),
                                            "第" + (i + 1) + "集"
                                    )
                            )
                        }
                        // An empty video list leaves the player without a source rather than
                        // calling setUp.
                        if (urls.size > 0) findViewById<SmartPickVideo>(R.id.detail_player)!!.setUp(urls, true, 0)
                    } else {
                        if (!bean.describe.equals("")) {
                            ToastUtil.getInstance().showToast(bean.describe)
                        }
                    }

                }
            }

            override fun onFailure(call: Call<RootViedoBean>, t: Throwable) {
                // Every transport failure shows the same fixed message, and nothing retries the
                // request.
                Toast.makeText(this@CourseLiveAgainActivity, "未连接到主机", Toast.LENGTH_SHORT).show()
            }
        })
    }

    /**
     * Header map passed to the call; Authorization and timestamp are read from the fields, so
     * getVideoCredentials must set them before this runs.
     */
    private fun postMsg(): Map<String, String> {
        val map = HashMap<String, String>()
        map.put("Authorization", Authorization)
        map.put("Authorization-Device", "android")
        map.put("Authorization-Version", AppUtils.getVersionName())
        map.put("Authorization-Timestamp", timestamp)
        map.put("Accept-Language", "zh-CN")
        return map
    }
}
