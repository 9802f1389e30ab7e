/*
 * Base screen that binds the subclass layout in onCreate, registers the screen with
 * ActivityCollector, FinishActivityManager and RxBus, and only then calls initViews(). On each
 * resume, while isNeedCheck is true, it checks the two storage permissions. If both are held,
 * allPermAllow() runs at once; otherwise only the missing ones are requested. The result arrives
 * in onRequestPermissionsResult, which either calls allPermAllow() or shows a settings dialog and
 * turns isNeedCheck off.
 */
package com.soldevex.zcmsjy.base

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.hwangjr.rxbus.RxBus
import com.soldevex.zcmsjy.manage.Contacts
import com.soldevex.zcmsjy.manage.FinishActivityManager
import com.soldevex.zcmsjy.utils.ToastUtil

/**
 * Base of the app's screens: binds the layout, registers the screen with RxBus and the activity stacks, and
 * asks for the storage permissions on resume while isNeedCheck is on.
 */
abstract class BaseActivity : AppCompatActivity() {

    /**
     * Set in onCreate before initViews(), so subclasses can read it from there on.
     */
    @JvmField
    var mViewDataBinding: ViewDataBinding? = null

    /**
     * Turned off after a denial, so later resumes, such as coming back from the settings page, do
     * not ask again.
     */
    @JvmField
    var isNeedCheck = true

    @JvmField
    var isNeedSearch = true

    abstract fun getViewLayoutId(): Int

    abstract fun initViews()

    /**
     * Called once every permission asked for is granted.
     */
    open fun allPermAllow() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mViewDataBinding = DataBindingUtil.setContentView(this, getViewLayoutId())
        ActivityCollector.getAcitivityCollector().addActivity(this)
        FinishActivityManager.instance.addActivity(this)
        RxBus.get().register(this)
        initViews()
    }

    override fun onResume() {
        super.onResume()
        if (isNeedCheck) {
            checkPermissions(arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE))
        }
    }

    override fun onDestroy() {
        RxBus.get().unregister(this)
        ActivityCollector.getAcitivityCollector().removeActivity(this)
        super.onDestroy()
    }

    /**
     * The cast is unchecked, so asking for a binding type other than the layout's fails only where
     * the caller uses the result.
     */
    @Suppress("UNCHECKED_CAST")
    fun <T : ViewDataBinding> getMViewDataBinding(): T = mViewDataBinding as T

    fun isNeedCheck(): Boolean = isNeedCheck

    fun setNeedCheck(needCheck: Boolean) {
        isNeedCheck = needCheck
    }

    fun isNeedSearch(): Boolean = isNeedSearch

    fun setNeedSearch(needSearch: Boolean) {
        isNeedSearch = needSearch
    }

    /**
     * The JVM names keep these setters from clashing with setNeedCheck and setNeedSearch, which
     * already hold the names Kotlin would give them.
     */
    var needCheck: Boolean
        get() = isNeedCheck
        @JvmName("needCheckSet") set(value) {
            isNeedCheck = value
        }

    var needSearch: Boolean
        get() = isNeedSearch
        @JvmName("needSearchSet") set(value) {
            isNeedSearch = value
        }

    /**
     * Requests those of the permissions that are not granted yet.
     */
    fun checkPermissions(permissions: Array<String>) {
        // Example: if write storage is held and read storage is not, only read storage is
        // requested.
        val denied = permissions.filter { ContextCompat.checkSelfPermission(this, it) != PackageManager.PERMISSION_GRANTED }
        if (denied.isEmpty()) {
            allPermAllow()
        } else {
            ActivityCompat.requestPermissions(this, denied.toTypedArray(), Contacts.PERMISSION_REQUEST_CODE)
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Other request codes are ignored. Empty results, which the platform reports for an
        // interrupted request, are skipped too, so neither outcome runs.
        if (requestCode != Contacts.PERMISSION_REQUEST_CODE || grantResults.isEmpty()) return
        // One denied permission is enough to show the settings dialog.
        if (grantResults.all { it == PackageManager.PERMISSION_GRANTED }) {
            allPermAllow()
        } else {
            showMissingPermissionDialog()
            isNeedCheck = false
        }
    }

    /**
     * The dialog is not cancelable, so it closes only through its two buttons; the positive one
     * opens the system details page for this package.
     */
    private fun showMissingPermissionDialog() {
        AlertDialog.Builder(this)
            .setTitle("提示")
            .setMessage("当前应用缺少必要权限，请点击\"设置\"-\"权限\"打开所需权限。")
            .setNegativeButton("取消", null)
            .setPositiveButton("设置") { _, _ ->
                startActivity(Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:$packageName")))
            }
            .setCancelable(false)
            .show()
    }

    fun showToastMsg(msg: String?) {
        ToastUtil.getInstance().showToast(msg)
    }
}
