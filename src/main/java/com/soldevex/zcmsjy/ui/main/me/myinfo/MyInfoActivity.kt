/*
 * Shows and edits the signed-in user's profile. Cached values from AppUtils fill the views at
 * once, then a signed request to /user/my replaces them with server data, and each row opens an
 * editing screen. Edits made on those screens come back through the RxBus tag selecttype, which
 * re-reads the matching AppUtils key into its view. Changing the portrait runs in a fixed order: a
 * gallery pick or camera shot arrives in onActivityResult, onOssToken fetches temporary
 * credentials and uploads the file, and updateHeadPortrait then tells the server the new object
 * key. Every request shares the Authorization and timestamp fields, which postMsg turns into
 * headers, so each call sets them right before it builds its headers.
 */
package com.soldevex.zcmsjy.ui.main.me.myinfo

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.provider.MediaStore
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.hwangjr.rxbus.RxBus
import com.hwangjr.rxbus.annotation.Subscribe
import com.hwangjr.rxbus.annotation.Tag
import com.soldevex.zcmsjy.R
import com.soldevex.zcmsjy.base.BaseActivity
import com.soldevex.zcmsjy.data.bean.MyInfoBean
import com.soldevex.zcmsjy.data.bean.OssToken
import com.soldevex.zcmsjy.data.bean.RegisterBean
import com.soldevex.zcmsjy.data.bean.headPortraitVo
import com.soldevex.zcmsjy.data.oss.AliOSS
import com.soldevex.zcmsjy.data.oss.Config
import com.soldevex.zcmsjy.data.remote.ApiService
import com.soldevex.zcmsjy.data.remote.retrofit.RetrofitWork
import com.soldevex.zcmsjy.databinding.ActivityMyinfoBinding
import com.soldevex.zcmsjy.manage.MyApplication
import com.soldevex.zcmsjy.ui.dailog.PictureDialog
import com.soldevex.zcmsjy.ui.listener.OnClickListener
import com.soldevex.zcmsjy.ui.main.login.LoginActivity
import com.soldevex.zcmsjy.ui.main.me.update.UpdatePhoneNumActivity
import com.soldevex.zcmsjy.ui.main.me.update.UpdateSchoolActivity
import com.soldevex.zcmsjy.ui.main.me.update.UpdateSexActivity
import com.soldevex.zcmsjy.ui.main.me.update.UpdateUserClassActivity
import com.soldevex.zcmsjy.ui.main.me.update.UpdateUserGradeActivity
import com.soldevex.zcmsjy.ui.main.me.update.UpdateUserNameActivity
import com.soldevex.zcmsjy.utils.AppUtils
import com.soldevex.zcmsjy.utils.Base64Util
import com.soldevex.zcmsjy.utils.BitmapUtl
import com.soldevex.zcmsjy.utils.HamcSha1Util
import com.soldevex.zcmsjy.utils.ToastUtil
import com.soldevex.zcmsjy.view.CircleImageView

import java.io.File

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import me.nereo.multi_image_selector.MultiImageSelectorActivity

/**
 * Uses members inherited from BaseActivity: mViewDataBinding, isNeedCheck, checkPermissions and
 * showToastMsg.
 */
class MyInfoActivity : BaseActivity() {
    /**
     * Set to the application context in initViews and used to build the Intents that open the
     * editing screens; it is null until then.
     */
    var mContext: Context? = null
    //需要进行检测的权限数组
    private val needPermissions = arrayOf(
        Manifest.permission.WRITE_EXTERNAL_STORAGE,
        Manifest.permission.CAMERA
    )
    /**
     * This is the OSS object key of the last uploaded portrait. It is set only after a successful
     * upload, and updateHeadPortrait sends it, so it must be assigned before updateHeadPortrait runs.
     */
    var picurlroot: String = ""
    /**
     * Paths returned by the image selector. The list is passed back to the selector as its
     * starting selection and is replaced by the selector's result, whose first entry is the one
     * uploaded.
     */
    private var mResults = ArrayList<String>()

    /**
     * Request code for the gallery picker. The camera uses the literal 2, and onActivityResult
     * tells the two sources apart by these codes.
     */
    private val REQUEST_IMAGE = 1
    /**
     * Authorization and timestamp are rewritten by each request method and read by postMsg, so
     * postMsg must run after both are set for the same request.
     */
    var Authorization: String = ""
    var timestamp: String = ""
    /**
     * Read once when the activity is created, so a token saved later is not seen until a new
     * instance is made.
     */
    var token: String = AppUtils.getString("token", "")
    /**
     * The application context is set first because the click handlers build their Intents from
     * mContext; the toolbar and profile views come next, then the click listener.
     */
    override fun initViews() {
        mContext = MyApplication.getContext()
        initToolBar()
        initClickEvent()
    }

    private fun initToolBar() {
        findViewById<ImageView>(R.id.ivBack).setOnClickListener {
            finish()
        }
        // The cached values below fill the views right away. When loadMyInfo's response arrives later,
        // it overwrites them with server data.
        loadMyInfo()
        findViewById<TextView>(R.id.mTvTitle).text = "个人信息"
        findViewById<TextView>(R.id.tv_user_name).text = AppUtils.getString("user_name", "")
        findViewById<TextView>(R.id.tv_class).text = AppUtils.getString("class", "")
        findViewById<TextView>(R.id.tv_school).text = AppUtils.getString("schoolname", "")
        findViewById<TextView>(R.id.tv_grade).text = AppUtils.getString("grade", "")
        // Shows -1 when no user_id has been saved yet.
        findViewById<TextView>(R.id.tv_id).text = AppUtils.getInt("user_id", -1).toString()
        findViewById<TextView>(R.id.tv_phone).text = AppUtils.getString("user_phone", "")

        findViewById<TextView>(R.id.tv_gender).text = AppUtils.getString("user_sex", "")


        // headportrait is written at the end of a successful updateHeadPortrait, so the portrait
        // from the last upload shows before the server responds.
        Glide.with(MyApplication.getContext()).asBitmap()
            .apply(RequestOptions())
            .load(AppUtils.getString("headportrait", ""))
            .into(findViewById<CircleImageView>(R.id.iv_tx))
    }


    /**
     * One listener on the binding serves every row and dispatches on the clicked view's id. The
     * grade, class and school screens get type=update in their Intent, while the name, sex and
     * phone screens get no extras.
     */
    private fun initClickEvent() {
        (mViewDataBinding as ActivityMyinfoBinding).setListener(View.OnClickListener {
            when (it.id) {
                R.id.fl_grade -> {
                    startActivity(
                        Intent(mContext, UpdateUserGradeActivity::class.java).putExtra(
                            "type",
                            "update"
                        )
                    )
                }

                R.id.fl_class -> {
                    startActivity(
                        Intent(mContext, UpdateUserClassActivity::class.java).putExtra(
                            "type",
                            "update"
                        )
                    )
                }

                R.id.fl_user_name -> {

                    startActivity(Intent(mContext, UpdateUserNameActivity::class.java))
                }

                R.id.fl_sex -> {
                    startActivity(Intent(mContext, UpdateSexActivity::class.java))
                }


                R.id.fl_phone_num -> {
                    startActivity(Intent(mContext, UpdatePhoneNumActivity::class.java))
                }

                R.id.fl_school -> {
                    startActivity(
                        Intent(mContext, UpdateSchoolActivity::class.java).putExtra(
                            "type",
                            "update"
                        )
                    )
                }
                R.id.iv_tx -> {
                    // The dialog reports the user's choice as type: 1 opens the image selector, 2
                    // opens the camera, and any other value does nothing.
                    PictureDialog(this, R.style.DialogStyle, object : OnClickListener {
                        override fun click(type: Int, value: Any) {
                            if (type == 1) {
                                val intent = Intent(
                                    this@MyInfoActivity,
                                    MultiImageSelectorActivity::class.java
                                )

                                // Single-select mode, limited to one image and without the
                                // selector's own camera tile, so the result holds at most one
                                // path.
                                intent.putExtra("select_count_mode", 1)
                                intent.putExtra("max_select_count", 1)
                                intent.putExtra("show_camera", false)
                                intent.putStringArrayListExtra(
                                    MultiImageSelectorActivity.EXTRA_RESULT,
                                    mResults
                                )
                                startActivityForResult(intent, REQUEST_IMAGE)
                            } else if (type == 2) {

                                // No output URI is given, so the camera app returns only a small
                                // thumbnail Bitmap in the result extras under data, which
                                // onActivityResult reads.
                                val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE, null);

                                startActivityForResult(intent, 2);

                            }
                        }


                    }).show()

                }
            }
        })
    }


    /**
     * Runs the storage and camera permission check each time the screen comes to the front while
     * isNeedCheck is set.
     */
    override fun onResume() {
        super.onResume()
        if (isNeedCheck) {
            checkPermissions(needPermissions)
        }
        isNeedSearch
    }

    override fun getViewLayoutId(): Int {
        return R.layout.activity_myinfo
    }

    /**
     * Both image sources reach onOssToken as a File: the selector result by its first path, and
     * the camera thumbnail after BitmapUtl.saveBitmap writes it out and returns its path.
     * Cancelled results and results without data stop here, and other request codes are ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_CANCELED) return
        if (data == null) return

        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == REQUEST_IMAGE) {
                mResults = data.getStringArrayListExtra(MultiImageSelectorActivity.EXTRA_RESULT)
                onOssToken(File(mResults!!.get(0)))
            } else if (requestCode == 2) {
                val extras = data?.extras
                val bitmap = extras!!.get("data") as Bitmap//获取启动相机所拍摄照片的Bitmap
                //保存bitmap到本地
                val path: String = BitmapUtl.saveBitmap(this,bitmap)
                onOssToken(File(path))
            }


        }
    }

    /**
     * Final step of the portrait change: sends picurlroot to /user/update/head_portrait. On
     * SUCCESS it shows the new image from the CDN URL, stores that URL under headportrait and
     * posts picurlroot on the selecttype tag so other subscribers can react.
     */
    private fun updateHeadPortrait() {
        timestamp = System.currentTimeMillis().toString()
        // The signed string joins device, timestamp and version name with newlines, and the path
        // ties the signature to this endpoint. The signature is then lower-cased and paired with
        // the token as token:signature before Base64; for token abc and signature 9F3A, the
        // encoded text is abc:9f3a.
        var signature: String = HamcSha1Util.getSignature(
            "android\n" + timestamp + "\n" + AppUtils.getVersionName(),
            "/user/update/head_portrait"
        )
        signature = signature.toLowerCase()
        Authorization = Base64Util.base64Encode(token + ":" + signature, "UTF-8")
        // Line breaks are removed from the encoded value so it can be sent as a single header
        // value.
        Authorization = Authorization.replace("\n", "")
        // postMsg is called here, synchronously, so the headers capture this method's
        // Authorization and timestamp even if another request later overwrites those fields.
        RetrofitWork.retrofit.create(ApiService::class.java).HeadPortrait(postMsg(), headPortraitVo(picurlroot))
            .enqueue(object : Callback<RegisterBean> {

                override fun onResponse(call: Call<RegisterBean>, response: Response<RegisterBean>) {
                    val bean = response.body()
                    if (bean != null) {
                        if (bean.event == "SUCCESS") {
                            if (bean.describe != "") {
                                showToastMsg(bean.describe!!)
                            }

                            RxBus.get().post("selecttype", "picurlroot")
                            if (findViewById<CircleImageView>(R.id.iv_tx) != null) {
                                Glide.with(MyApplication.getContext()).asBitmap()
                                    .apply(RequestOptions())
                                    .load("http://cdn.example/" + picurlroot)
                                    .into(findViewById<CircleImageView>(R.id.iv_tx))
                            }
                            AppUtils.setString("headportrait", "http://cdn.example/" + picurlroot)
                        } else {
                            // Non-success events other than UNAUTHORIZED are shown as text, and an
                            // empty event shows nothing.
                            if (bean.event != "" && bean.event != "UNAUTHORIZED"){
                                showToastMsg(bean.event)
                            }
                            // UNAUTHORIZED sends the user to LoginActivity, posts unlogin on
                            // selecttype, closes this screen and marks isLogin as unlogin in
                            // AppUtils.
                            if (bean.event == "UNAUTHORIZED") {

                                ToastUtil.getInstance().showToast("未登录，前往登录页面..")
                                RxBus.get().post("selecttype", "unlogin")
                                startActivity(Intent(MyApplication.getContext(), LoginActivity::class.java))
                                finish()
                                AppUtils.setString("isLogin", "unlogin")
                            }


                        }


                    }
                }

                // A network failure only shows a toast. picurlroot keeps the uploaded key, but the
                // server record and headportrait stay as they were.
                override fun onFailure(call: Call<RegisterBean>, t: Throwable) {
                    Toast.makeText(MyApplication.getContext(), "未连接到主机", Toast.LENGTH_SHORT).show()
                }
            })
    }


    /**
     * Fetches the profile from /user/my with the same signing scheme. On SUCCESS it fills every
     * view from the response and writes school id, grade id, user id, phone and sex back to
     * AppUtils. Name, school name, grade name and class name are shown but not saved, so those
     * keys keep their earlier values for the next launch and for scrollTask.
     */
    private fun loadMyInfo() {


        timestamp = System.currentTimeMillis().toString()

        var signature: String = HamcSha1Util.getSignature(
            "android\n" + timestamp + "\n" + AppUtils.getVersionName(),
            "/user/my"
        )
        signature = signature.toLowerCase()
        Authorization = Base64Util.base64Encode(token + ":" + signature, "UTF-8")
        Authorization = Authorization.replace("\n", "")
        RetrofitWork.retrofit.create(ApiService::class.java).Myinfo(postMsg())
            .enqueue(object : Callback<MyInfoBean> {

                @SuppressLint("SetTextI18n")
                override fun onResponse(call: Call<MyInfoBean>, response: Response<MyInfoBean?>) {
                    val bean = response.body()
                    if (bean != null) {
                        if (bean.event == "SUCCESS") {
                            if (bean.describe != "") {
                                showToastMsg(bean.describe!!)
                            }

                            if (findViewById<CircleImageView>(R.id.iv_tx) != null) {
                                Glide.with(MyApplication.getContext()).asBitmap()
                                    .apply(RequestOptions())
                                    .load("http://cdn.example/" + bean.data.headPortrait)
                                    .into(findViewById<CircleImageView>(R.id.iv_tx))
                            }

                            findViewById<TextView>(R.id.tv_user_name).text = bean.data.nickname
                            // Only gender codes 0, 1 and 2 have text; any other code leaves the
                            // cached text in place.
                            when (bean.data.gender) {
                                0 -> {
                                    findViewById<TextView>(R.id.tv_gender).text = "未知"

                                }
                                1 -> {
                                    findViewById<TextView>(R.id.tv_gender).text = "男"

                                }
                                2 -> {
                                    findViewById<TextView>(R.id.tv_gender).text = "女"

                                }
                            }
                            findViewById<TextView>(R.id.tv_phone).text = bean.data.phoneNumber
                            findViewById<TextView>(R.id.tv_school).text = bean.data.schoolName
                            findViewById<TextView>(R.id.tv_grade).text = bean.data.gradeName
                            findViewById<TextView>(R.id.tv_class).text = bean.data.className
                            findViewById<TextView>(R.id.tv_id).text = bean.data.id.toString()

                            AppUtils.setInt("schoolid", bean.data.schoolId)
                            AppUtils.setInt("gradeid", bean.data.gradeId)
                            AppUtils.setInt("user_id", bean.data.id)
                            AppUtils.setString("user_phone", bean.data.phoneNumber)
                            // user_sex is copied from the view rather than from the code, so it
                            // stores the text just set, or the cached text for an unmapped gender.
                            AppUtils.setString(
                                "user_sex",
                                findViewById<TextView>(R.id.tv_gender).text.toString()
                            )

                        } else {
                            // For any other event only the describe text is shown, and the views
                            // keep their cached values.
                            if (bean.describe != "") {
                                showToastMsg(bean.describe!!)
                            }

                        }

                    }
                }

                override fun onFailure(call: Call<MyInfoBean>, t: Throwable) {
                    Toast.makeText(MyApplication.getContext(), "未连接到主机", Toast.LENGTH_SHORT).show()
                }
            })
    }

    /**
     * First step of the portrait upload. It fetches temporary OSS credentials and an object key in
     * bean.data.resource, uploads the file under that key, and only on success calls updateHeadPortrait.
     */
    private fun onOssToken(imageFile: File) {


        timestamp = System.currentTimeMillis().toString()

        var signature: String = HamcSha1Util.getSignature(
            "android\n" + timestamp + "\n" + AppUtils.getVersionName(),
            "/oss/credentials/put"
        )
        signature = signature.toLowerCase()
        Authorization = Base64Util.base64Encode(token + ":" + signature, "UTF-8")
        Authorization = Authorization.replace("\n", "")
        RetrofitWork.retrofit.create(ApiService::class.java).onOssToken(postMsg())
            .enqueue(object : Callback<OssToken> {

                @SuppressLint("SetTextI18n")
                override fun onResponse(call: Call<OssToken>, response: Response<OssToken?>) {
                    val bean = response.body()
                    if (bean != null) {
                        if (bean.event == "SUCCESS") {
                            Log.i("asdasd", "asdasda")
                            if (bean.describe != "") {
                                showToastMsg(bean.describe!!)
                            }
                            // AliOSS is set up with the temporary key id, secret and security
                            // token from this response, and this instance is used only for this
                            // one upload.
                            var aliOSS = AliOSS()
                            aliOSS.init(
                                bean.data.credentials.accessKeyId,
                                bean.data.credentials.accessKeySecret,
                                bean.data.credentials.securityToken
                            )
                            // up returns whether the upload succeeded. On failure picurlroot is
                            // left unchanged and the server is not updated. up waits for the
                            // transfer, so it runs on a worker thread and updateHeadPortrait back on this one.
                            Thread {
                                if ((aliOSS.up(
                                        imageFile.absolutePath,
                                        Config.BUCKET_NAME,
                                        bean.data.resource
                                    ))
                                ) {
                                    runOnUiThread {
                                        // picurlroot is assigned on the UI thread right before
                                        // updateHeadPortrait reads it, which keeps the field write
                                        // and the request on one thread.
                                        picurlroot = bean.data.resource
                                        updateHeadPortrait()
                                    }

                                } else {
                                    Log.i("fial", "fial")
                                }
                            }.start()




                        } else {
                            // Without SUCCESS nothing is uploaded and updateHeadPortrait is never
                            // reached.
                            if (bean.describe != "") {
                                showToastMsg(bean.describe!!)
                            }

                        }

                    }
                }

                override fun onFailure(call: Call<OssToken>, t: Throwable) {
                    Toast.makeText(MyApplication.getContext(), "未连接到主机", Toast.LENGTH_SHORT).show()
                }
            })
    }

    /**
     * Builds the header map that every request sends: the current Authorization and timestamp
     * fields, fixed device and language values, and the app version name. It takes no arguments,
     * so its output depends on which method last set those fields.
     */
    private fun postMsg(): MutableMap<String, String> {
        val map: MutableMap<String, String> = HashMap()
        map["Authorization"] = Authorization
        map["Authorization-Device"] = "android"
        map["Authorization-Version"] = AppUtils.getVersionName()!!
        map["Authorization-Timestamp"] = timestamp
        map["Accept-Language"] = "zh-CN"
        return map
    }

    /**
     * When this instance is registered with RxBus, string posts on the selecttype tag arrive here,
     * and each known value re-reads one AppUtils key into its view. Values such as picurlroot and
     * unlogin, which this activity itself posts, match no branch and change nothing.
     */
    @Subscribe(tags = [Tag("selecttype")])
    fun scrollTask(param: String) {
        when (param) {
            "phoneNum" -> {

                findViewById<TextView>(R.id.tv_phone).text = AppUtils.getString("user_phone", "")

            }

            "sex" -> {

                findViewById<TextView>(R.id.tv_gender).text = AppUtils.getString(
                    "user_sex",
                    ""
                )

            }
            "class" -> {

                findViewById<TextView>(R.id.tv_class).text = AppUtils.getString("class", "")

            }
            "school" -> {

                findViewById<TextView>(R.id.tv_school).text =
                    AppUtils.getString("schoolname", "")

            }

            "grade" -> {

                findViewById<TextView>(R.id.tv_grade).text = AppUtils.getString("grade", "")

            }

            "username" -> {

                findViewById<TextView>(R.id.tv_user_name).text =
                    AppUtils.getString("user_name", "")

            }


        }
    }



}
