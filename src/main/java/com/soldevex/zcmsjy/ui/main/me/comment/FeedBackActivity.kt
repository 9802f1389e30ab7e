/*
 * Feedback screen: the user enters a problem description and picks images, and submitting uploads
 * the images one at a time before posting the description with their keys. Each upload first
 * fetches fresh OSS credentials and a resource key from the server, uploads the file with AliOSS,
 * records the key in imageList and moves on to the next index. Once the index passes the last
 * image, feedback posts the form. Every request is signed by setting the timestamp and
 * Authorization fields, which postMsg then copies into the header map.
 */
package com.soldevex.zcmsjy.ui.main.me.comment

import android.app.Activity
import android.content.Intent
import android.widget.Toast

import androidx.recyclerview.widget.GridLayoutManager

import com.soldevex.zcmsjy.R
import com.soldevex.zcmsjy.base.BaseActivity
import com.soldevex.zcmsjy.data.bean.FeckProblemVo
import com.soldevex.zcmsjy.data.bean.OssToken
import com.soldevex.zcmsjy.data.bean.RegisterBean
import com.soldevex.zcmsjy.data.oss.AliOSS
import com.soldevex.zcmsjy.data.oss.Config
import com.soldevex.zcmsjy.data.remote.ApiService
import com.soldevex.zcmsjy.data.remote.retrofit.RetrofitWork
import com.soldevex.zcmsjy.manage.MyApplication
import com.soldevex.zcmsjy.ui.adpter.MediaResultAdapter
import com.soldevex.zcmsjy.ui.listener.OnClickListener
import com.soldevex.zcmsjy.utils.AppUtils
import com.soldevex.zcmsjy.utils.Base64Util
import com.soldevex.zcmsjy.utils.HamcSha1Util
import com.soldevex.zcmsjy.utils.ToastUtil
import com.soldevex.zcmsjy.utils.Utils

import java.io.File

import kotlinx.android.synthetic.main.activity_feedback.*

import me.nereo.multi_image_selector.MultiImageSelectorActivity

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Feedback screen: the problem text and up to nine picked images; each image is uploaded to OSS
 * under its own key, then the text and the keys are sent with feedback.
 */
class FeedBackActivity : BaseActivity() {
    var Authorization: String = ""
    var timestamp: String = ""
    /**
     * Read once when the activity is created and used in every signature on this screen.
     */
    var token: String = AppUtils.getString("token", "")
    private val REQUEST_IMAGE = 1
    /**
     * Paths of the picked images; each picker result replaces the whole list.
     */
    private var mResults = ArrayList<String>()
    /**
     * Resource keys of the images uploaded so far in the current submit, in upload order.
     */
    private val imageList = ArrayList<String>()

    override fun getViewLayoutId(): Int {
        return R.layout.activity_feedback
    }

    override fun initViews() {
        initToolBar()
        initRecyclerView()
    }

    private fun initToolBar() {
        ivBack.setOnClickListener { finish() }
        mTvTitle.text = "问题反馈"
        tv_add_image.setOnClickListener { selectImage() }
        tv_submit.setOnClickListener {
            if (et_problem.text.toString().trim() == "") {
                ToastUtil.getInstance().showToast("问题描述不能为空")
            } else if (!Utils.isFastDoubleClick()) {
                imageList.clear()
                upImage(0)
            }
        }
    }

    private fun initRecyclerView() {
        mRecyclerView.layoutManager = GridLayoutManager(this, 3)
        // Tapping a picked image reopens the picker with the current choice ticked.
        mRecyclerView.adapter = MediaResultAdapter(ArrayList(), object : OnClickListener {
            override fun click(code: Int, value: Any) {
                if (code == 1) {
                    selectImage()
                }
            }
        })
    }

    private fun selectImage() {
        val intent = Intent(this, MultiImageSelectorActivity::class.java)
        intent.putExtra("select_count_mode", 1)
        // Up to nine images, with the camera entry turned off.
        intent.putExtra("max_select_count", 9)
        intent.putExtra("show_camera", false)
        intent.putStringArrayListExtra(MultiImageSelectorActivity.EXTRA_RESULT, mResults)
        startActivityForResult(intent, REQUEST_IMAGE)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled pick or missing data leaves the previous choice and the list as they were.
        if (requestCode == REQUEST_IMAGE && resultCode == Activity.RESULT_OK && data != null) {
            // A result with no list clears the choice rather than keeping the old one.
            mResults = data.getStringArrayListExtra(MultiImageSelectorActivity.EXTRA_RESULT) ?: ArrayList()
            (mRecyclerView.adapter as MediaResultAdapter).setData(mResults)
        }
    }

    /**
     * Uploads the picked images one after another from index, then sends the feedback.
     */
    private fun upImage(index: Int) {
        // Example: with two images this runs onOssToken for index 0, then for index 1, then calls
        // feedback; with no images it goes straight to feedback.
        if (index < mResults.size) {
            onOssToken(File(mResults[index]), index)
        } else {
            feedback()
        }
    }

    private fun onOssToken(imageFile: File, index: Int) {
        // Timestamp and Authorization are fields because postMsg reads them; they are reset for
        // each request so that each signature covers its own path and time.
        timestamp = System.currentTimeMillis().toString()
        var signature: String = HamcSha1Util.getSignature(
            "android\n" + timestamp + "\n" + AppUtils.getVersionName(),
            "/oss/credentials/put"
        )
        signature = signature.toLowerCase()
        Authorization = Base64Util.base64Encode("$token:$signature", "UTF-8")
        // Newlines are stripped so the Base64 text stays a single header value.
        Authorization = Authorization.replace("\n", "")
        RetrofitWork.retrofit.create(ApiService::class.java).onOssToken(postMsg())
            .enqueue(object : Callback<OssToken> {
                override fun onResponse(call: Call<OssToken>, response: Response<OssToken>) {
                    val bean = response.body()
                    if (bean != null) {
                        if (bean.event == "SUCCESS") {
                            val aliOSS = AliOSS()
                            aliOSS.init(
                                bean.data.credentials.accessKeyId,
                                bean.data.credentials.accessKeySecret,
                                bean.data.credentials.securityToken
                            )
                            // The key is recorded and the next image started only after this
                            // upload reports success; on failure the chain stops and no feedback
                            // is sent.
                            if (aliOSS.up(imageFile.absolutePath, Config.BUCKET_NAME, bean.data.resource)) {
                                imageList.add(bean.data.resource)
                                upImage(index + 1)
                            } else {
                                showToastMsg("图片上传失败")
                            }
                        } else {
                            // A refused credential request also ends the chain, showing the
                            // server's message if there is one.
                            if (bean.describe != "") {
                                showToastMsg(bean.describe)
                            }
                        }
                    }
                }

                // A network failure also stops the chain here; tapping submit again starts over
                // from index 0.
                override fun onFailure(call: Call<OssToken>, t: Throwable) {
                    Toast.makeText(MyApplication.getContext(), "未连接到主机", Toast.LENGTH_SHORT).show()
                }
            })
    }

    private fun feedback() {
        timestamp = System.currentTimeMillis().toString()
        var signature: String = HamcSha1Util.getSignature(
            "android\n" + timestamp + "\n" + AppUtils.getVersionName(),
            "/user/feedback/save"
        )
        signature = signature.toLowerCase()
        Authorization = Base64Util.base64Encode("$token:$signature", "UTF-8")
        Authorization = Authorization.replace("\n", "")
        // The description is sent untrimmed, together with the keys the upload chain gathered.
        RetrofitWork.retrofit.create(ApiService::class.java)
            .feedback(postMsg(), FeckProblemVo(et_problem.text.toString(), imageList))
            .enqueue(object : Callback<RegisterBean> {
                override fun onResponse(call: Call<RegisterBean>, response: Response<RegisterBean>) {
                    val bean = response.body()
                    if (bean != null) {
                        if (bean.describe != "") {
                            showToastMsg(bean.describe)
                        }
                        // The screen closes only on SUCCESS; otherwise it stays open with the text
                        // and images kept for another try.
                        if (bean.event == "SUCCESS") {
                            finish()
                        }
                    }
                }

                override fun onFailure(call: Call<RegisterBean>, t: Throwable) {
                    Toast.makeText(MyApplication.getContext(), "未连接到主机", Toast.LENGTH_SHORT).show()
                }
            })
    }

    private fun postMsg(): MutableMap<String, String> {
        val map: MutableMap<String, String> = HashMap()
        map["Authorization"] = Authorization
        map["Authorization-Device"] = "android"
        map["Authorization-Version"] = AppUtils.getVersionName()
        map["Authorization-Timestamp"] = timestamp
        map["Accept-Language"] = "zh-CN"
        return map
    }
}
