/*
 * Gathers device and app lookups used across the app: storage paths, identifiers, version data,
 * process state and window or keyboard helpers. Device id, IMEI, version name and version code are
 * cached in object fields after the first lookup. The plain setters let other code fill or
 * overwrite these caches. The no-argument getters return only what is cached and never look
 * anything up.
 */
package com.dortetix.base.utils

import android.annotation.SuppressLint
import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.os.Build
import android.os.Environment
import android.provider.Settings
import android.telephony.TelephonyManager
import android.view.DisplayCutout
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import androidx.core.content.pm.PackageInfoCompat

@SuppressLint("AnnotateVersionCheck")
object AppUtils {
    private var imei: String? = null
    fun getImei(): String? {
        return imei
    }

    fun setImei(imei: String?) {
        this.imei = imei
    }

    private var deviceId: String? = null

    /**
     * Stays null until getDeviceId(context) or setDeviceId fills it.
     */
    fun getDeviceId(): String? {
        return deviceId
    }

    fun setDeviceId(deviceId: String?) {
        this.deviceId = deviceId
    }

    private var versionName: String? = null
    fun getVersionName(): String? {
        return versionName
    }

    fun setVersionName(versionName: String?) {
        this.versionName = versionName
    }

    private var versionCode: Long? = null
    fun getVersionCode(): Long? {
        return versionCode
    }

    fun setVersionCode(versionCode: Long?) {
        this.versionCode = versionCode
    }

    /**
     * 判断SDCard是否可用
     */
    val isSDCardEnable: Boolean
        get() = Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED

    /**
     * 获取App缓存路径
     */
    fun getAppCachePath(context: Context): String {
        // Uses the external cache dir only when external storage is mounted and the dir exists,
        // and falls back to the internal cacheDir otherwise.
        return if (isSDCardEnable && context.externalCacheDir != null) {
            context.externalCacheDir!!.path
        } else {
            context.cacheDir.path
        }
    }

    /**
     * 获取App内置存储根目录
     * 应用卸载后，数据会一并删除
     */
    fun getAppFilesPath(context: Context): String {
        // Follows the same rule as getAppCachePath: the external files dir is used only when
        // storage is mounted and the dir exists, otherwise internal filesDir.
        return if (isSDCardEnable && context.getExternalFilesDir("") != null) {
            context.getExternalFilesDir("")!!.path
        } else {
            context.filesDir.path
        }
    }

    /**
     * 获取当前设备ID
     */
    @SuppressLint("HardwareIds")
    fun getDeviceId(context: Context): String? {
        // Once read, the id is cached. If ANDROID_ID comes back null, nothing is cached and the
        // next call queries Settings again.
        deviceId?.let {
            return it
        }
        deviceId =Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
        return deviceId
    }

    fun getMachineCode(context: Context): String {
        // Joins device id, Build.SERIAL and a fixed suffix, then MD5-hashes the result. A null
        // device id becomes the text "null" inside the joined string.
        return Md5Util.md5(getDeviceId(context) + Build.SERIAL+"YOUR_MACHINE_CODE_SALT")
    }

    /**
     * 隐藏键盘
     */
    fun hideSoftKeyboard(view: View, context: Context) {
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
        imm!!.hideSoftInputFromWindow(view.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
    }

    /**
     * 获取版本名称
     */
    fun getVersionName(context: Context): String {
        // After the first lookup the result is cached. A failed lookup caches an empty string, so
        // it is not retried.
        versionName?.let {
            return it
        }
        try {
            val packageInfo = context.packageManager.getPackageInfo(context.packageName, 0)
            versionName = packageInfo.versionName
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
            versionName = ""
        }
        return versionName!!
    }

    /**
     * 获取版本号
     */
    fun getVersionCode(context: Context): Long {
        versionCode?.let {
            return it
        }
        try {
            val packageInfo = context.packageManager.getPackageInfo(context.packageName, 0)
            // PackageInfoCompat gives a Long version code on every API level. A failed lookup
            // caches 0.
            versionCode = PackageInfoCompat.getLongVersionCode(packageInfo)
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
            versionCode = 0
        }
        return versionCode!!
    }

    /**
     * 检查APP是否安装
     */
    fun isPackageInstalled(context: Context, pkgName: String?): Boolean {
        // A null name returns false without querying the package manager.
        if (pkgName == null) return false
        return try {
            context.packageManager.getPackageInfo(pkgName, 0)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
            false
        }
    }

    /**
     * 判断APP是否处于前台
     */
    fun isAppForeground(context: Context): Boolean {
        val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        // Matching uses exact process name, so a secondary process such as "pkg:remote" never
        // counts as foreground.
        val runningApps = activityManager.runningAppProcesses
        if (runningApps.isNullOrEmpty()) {
            return false
        }
        for (processInfo in runningApps) {
            if (processInfo.processName == context.packageName && processInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                return true
            }
        }
        return false
    }

    /**
     * 返回桌面
     */
    fun back2Home(context: Context) {
        val intent = Intent(Intent.ACTION_MAIN)
        // NEW_TASK is set so this can start from a non-activity context.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        intent.addCategory(Intent.CATEGORY_HOME)
        context.startActivity(intent)
    }

    /**
     * 设置沉浸式效果
     */
    @SuppressLint("WrongConstant")
    fun setImmersiveMode(window: Window?) {
        // On API 28 and up, content may extend into the short-edge cutout. The flags below then
        // lay out under the system bars and hide status and navigation bars. Sticky immersive
        // makes swiped-in bars reappear only for a short time.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val lp: WindowManager.LayoutParams? = window?.attributes
            lp?.layoutInDisplayCutoutMode =WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
            window?.attributes = lp
        }
        window?.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN)
        val decorView = window?.decorView
        decorView?.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_FULLSCREEN or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
    }

    /**
     * 获取 DisplayCutout
     */
    fun getDisplayCutout(view: View): DisplayCutout? {
        var cutout: DisplayCutout? = null
        // Returns null below API 28, or when the view is not attached and has no root insets.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            view.rootWindowInsets?.apply {
                cutout = displayCutout
            }
        }
        return cutout
    }

    /**
     * 判断是否是平板
     */
    fun isPad(context: Context): Boolean {
        // Masks screenLayout down to its size class. LARGE (3) and XLARGE (4) pass, while SMALL
        // (1) and NORMAL (2) do not.
        return ((context.resources.configuration.screenLayout
                and Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE)
    }

    /**
     * 获取应用程序名称
     */
    fun getAppName(context: Context): String {
        return try {
            val packageManager: PackageManager = context.packageManager
            val packageInfo: PackageInfo = packageManager.getPackageInfo(
                context.packageName, 0
            )
            // When the label is a plain string, labelRes is 0 and getString throws. The catch then
            // returns an empty string.
            val labelRes = packageInfo.applicationInfo?.labelRes
            if (labelRes != null) context.resources.getString(labelRes) else ""
        } catch (e: Throwable) {
            e.printStackTrace()
            ""
        }
    }
    private val memorySize: Long by lazy {
        Runtime.getRuntime().maxMemory()
    }

    @SuppressLint("MissingPermission")
    fun getImei(context: Context): String {
        imei?.let {
            return it
        }
        // Above API 29 an empty string is cached and returned without calling TelephonyManager.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
            imei = ""
            return ""
        }
        try {
            val telephonyManager = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
            imei =telephonyManager.deviceId
            return imei ?: ""
        } catch (e: Exception) {
            imei = ""
        }
        return ""
    }

}
