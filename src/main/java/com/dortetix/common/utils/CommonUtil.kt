/*
 * Collects Android helpers in one singleton that keeps state across calls. The channel name is
 * assigned by callers. The Android ID and IMEI are read from the system once and then answered
 * from memory. The remaining helpers stand alone: process and service lookups, status bar styling,
 * hex digests, date strings and asset copies. The duration getters are chained: getHours,
 * getMinute and getSecond each split the string that formatTime(Int) builds, so changing that
 * format changes all three.
 */
package com.dortetix.common.utils

import android.app.Activity
import android.app.ActivityManager
import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.graphics.Color
import android.os.Build
import android.provider.Settings
import android.telephony.TelephonyManager
import android.view.View
import android.view.Window
import android.view.WindowManager
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.io.UnsupportedEncodingException
import java.net.HttpURLConnection
import java.net.URL
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.LinkedList
import java.util.Locale

object CommonUtil {

    var channel : String? = null

    /**
     * Returns the name of the running process whose pid equals this process's pid. It returns null
     * when none matches, and any exception is printed and also gives null.
     */
    fun getProcessName(context: Context): String? {
        var processName: String? = null
        try {
            val mypid = android.os.Process.myPid()
            val mActivityManager =
                context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            for (appProcess in mActivityManager.runningAppProcesses) {
                if (appProcess.pid == mypid) {
                    processName = appProcess.processName
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return processName
    }

    /**
     * Issues one request without following redirects and returns the raw Location header, so a
     * non-redirect response yields null. A malformed URL or network failure is an IOException,
     * which is printed and also yields null.
     */
    fun getRedirectUrl(path: String?): String? {
        var redirectionUrl: String? = null
        try {
            val conn =
                URL(path).openConnection() as HttpURLConnection
            conn.instanceFollowRedirects = false
            conn.connectTimeout = 5000
            // getHeaderField sends the request implicitly; it returns null when the response has
            // no Location header.
            redirectionUrl = conn.getHeaderField("Location")
            conn.disconnect()
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return redirectionUrl
    }

    /**
     * Takes a timestamp in seconds and multiplies it by 1000 for Date. An input of 0 returns an
     * empty string, so the epoch itself is never formatted. Locale.CHINA only affects localized
     * names; the time zone stays the device default.
     */
    fun formatData(dataFormat: String?, timeStamp: Long): String {
        if (timeStamp == 0L) {
            return ""
        }
        return SimpleDateFormat(dataFormat, Locale.CHINA).format(
            Date(
                timeStamp * 1000
            )
        )
    }

    fun formatFolderData(dataFormat: String?, timeStamp: Long): String {
        if (timeStamp == 0L) {
            return ""
        }
        return SimpleDateFormat(dataFormat, Locale.CHINA).format(
            Date(
                timeStamp
            )
        )
    }

    /**
     * Parses with the default locale and returns whole epoch seconds as Int. A ParseException is
     * printed and gives 0, the value formatData treats as empty.
     */
    fun formatStringToData(dataFormat: String?, strTime: String?): Int {
        val simpleDateFormat = SimpleDateFormat(dataFormat)
        var date: Date? = null
        try {
            date = simpleDateFormat.parse(strTime)
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        return if (date != null) (date.time / 1000).toInt() else 0
    }


    /*
    * 隐藏状态栏返回,
    * */
    fun hideStatusBarBack(
        context: Activity,
        statusBarBackground: Boolean
    ) {
        // Lets content extend under a transparent status bar. The translucent flag is dropped, and
        // the window must draw system bar backgrounds for statusBarColor to take effect.
        val window: Window = context.window
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        // Replaces the whole visibility value, so any light-status-bar flag set earlier is
        // cleared; with statusBarBackground false the icons stay light.
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = Color.TRANSPARENT
        if (Build.VERSION.SDK_INT >= 23) {
            var systemUiVisibility = window.decorView.systemUiVisibility
            if (statusBarBackground) {
                systemUiVisibility =
                    systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                window.decorView.systemUiVisibility = systemUiVisibility
            }
        }
    }

    /**
     * Returns the lowercase hex MD5 of the UTF-8 bytes, always 32 characters; null input returns
     * an empty string instead of a digest.
     */
    fun md5(string: String?): String {
        if (string == null) {
            return ""
        }

        var md5:MessageDigest? = null
        try {
            md5 = MessageDigest.getInstance("MD5");
            val bytes = md5!!.digest(string.toByteArray(charset("UTF-8")))

            val ret = StringBuilder(bytes.size * 2)
            for (i in bytes.indices) {
                // Masking with 0xff turns a negative byte such as -1 into 255, so toHexString
                // gives "ff" and not "ffffffff". Values below 0x10, such as 10, get a leading zero
                // and become "0a".
                var value = bytes[i].toInt() and 0xff
                if (value < 0x10) {
                    ret.append("0")
                }
                ret.append(Integer.toHexString(value))
            }
            return ret.toString()
        } catch (e: NoSuchAlgorithmException) {
            throw RuntimeException("Huh, MD5 should be supported?", e)
        } catch (e: UnsupportedEncodingException) {
            throw RuntimeException("Huh, UTF-8 should be supported?", e)
        }
    }

    private var mAndroidId: String? = null
    /**
     * A null context or a failed lookup returns null and stores null, so the next call queries the
     * system again.
     */
    fun getAndroidId(context: Context?): String? {
        if (mAndroidId != null) {
            return mAndroidId
        }
        var androidId: String? = null
        if (context != null) {
            try {
                androidId = Settings.Secure.getString(
                    context.contentResolver,
                    Settings.Secure.ANDROID_ID
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return androidId.also { mAndroidId = it }
    }

   fun getChannelName(context: Context?):String{
        if(channel!=null){
            return channel?:""
        }
        return channel?:""
    }

    fun setChannelName(channelName:String?){
        channel = channelName
    }

    private var mImei: String? = null
    /**
     * A null device ID is returned as an empty string but leaves the cache null, so the next call
     * retries. An exception instead caches the empty string for good.
     */
    fun getIMEI(ctx: Context): String {
        if (null != mImei) {
            return mImei!!
        }
        // Above API 29 the device ID is not queried at all and an empty string is cached.
        if (Build.VERSION.SDK_INT > 29) {
           return "".also { mImei = it }
        }
        return try {
            val telephonyManager =
                ctx.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
            val deviceId = telephonyManager.deviceId
            mImei = deviceId
            deviceId ?: ""
        } catch (e: Exception) {
            "".also { mImei = it }
        }
    }

    fun getSystemVersion(): String {
        return Build.VERSION.RELEASE
    }

    fun getSystemModel(): String {
        return Build.MODEL
    }

    fun getDeviceBrand(): String {
        return Build.BRAND
    }


    /**
     * A null or empty name gives false; NameNotFoundException is printed and also gives false.
     */
    fun checkAppInstalled(context: Context, pkgName: String?): Boolean {
        if (null == pkgName || "" == pkgName) {
            return false
        }
        var packageInfo: PackageInfo? = null
        try {
            packageInfo = context.getPackageManager().getPackageInfo(pkgName, 0)
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
        return packageInfo != null
    }

    /**
     * Matches className against each running service's fully qualified component class name. Only
     * the at most 30 entries returned are searched, and a null or empty className gives false.
     */
    fun isServiceRunning(
        context: Context,
        className: String?
    ): Boolean {
        var isRunning = false
        if (!("" == className || className == null)) {
            val activityManager =
                context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            val serviceList =
                activityManager.getRunningServices(30) as ArrayList<ActivityManager.RunningServiceInfo>
            for (i in serviceList.indices) {
                if (serviceList[i].service.className == className) {
                    isRunning = true
                    break
                }
            }
        }
        return isRunning

    }



    //位运算
    fun oddOrEven(n: Int): String {
        // The lowest bit is 1 for odd values, negatives included under two's complement: 7 and -3
        // give the odd label, while 4 and 0 give the even one.
        return if (n and 0x1 == 1) "奇数" else "偶数"
    }
    /**
     * Copies the asset into the cache directory under the same name on every call, overwriting any
     * earlier copy. It returns that path even when the copy failed with a printed IOException.
     */
    fun getAssetsCacheFile(context: Context, fileName: String?): String {
        val cacheFile = File(context.cacheDir, fileName)
        try {
            context.assets.open(fileName!!).use { inputStream ->
                FileOutputStream(cacheFile).use { outputStream ->
                    val buf = ByteArray(1024)
                    var len: Int
                    while (inputStream.read(buf).also { len = it } > 0) {
                        outputStream.write(buf, 0, len)
                    }
                }
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return cacheFile.absolutePath
    }

    /**
     * Makes sure a copy exists in the files directory before returning its path, which matches
     * File(filesDir, modelName).
     */
    fun getModelFilePath(context: Context, modelName: String): String {
        //拷贝到指定的路径下
        copyFileIfNeed(context, modelName)
        return context.filesDir.absolutePath + File.separator + modelName
    }

    private fun copyFileIfNeed(context: Context, modelName: String) {
        val file = File(context.filesDir, modelName)
        var input: InputStream? = null
        var os: OutputStream? = null
        try {
            input = context.assets.open(modelName)
            // A missing file has length 0, so it is copied unless available() is also 0. An
            // existing file is rewritten only when its length differs from available().
            if (file.length() == input.available().toLong()) {
                // same size as the asset: already copied
            } else {
                os = FileOutputStream(file)
                var len: Int
                val buffer = ByteArray(1024)
                while (input.read(buffer).also { len = it } > 0) {
                    os.write(buffer, 0, len)
                }
                os.flush()
            }
        } catch (e: IOException) {
            e.printStackTrace()
        } finally {
            try {
                os?.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
            try {
                input?.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
    }

    fun formatDate(dataFormat: String?, timeStamp: Long): String {
        if (timeStamp == 0L) {
            return ""
        }
        return SimpleDateFormat(dataFormat, Locale.CHINA).format(
            Date(
                timeStamp
            )
        )
    }

    //毫秒格式化 时间
    fun formatTime(time: Long): String {
        // Narrows to Int and reuses the Int overload, so both give the same shape of string.
        return formatTime(time.toInt())
    }

    //毫秒格式化 时间
    fun formatTimeHms(time: Int): String {
        //精度到毫秒 会出现超过0.5秒 进一秒的问题
        var secondTemp = time % 1000
        //xx:xx:xx
        var second = time / 1000
        // Remainders above 500 ms round up and exactly 500 rounds down: 3,661,600 ms is 3661 s
        // plus one, giving 01:01:02.
        if (secondTemp > 500) {
            second += +1
        }
        val hour = second / 3600
        second -= hour * 3600
        val minute = second / 60
        second -= minute * 60
        val temp = StringBuilder()
        // Always three fields of at least two digits each; hours are not capped, so 100 hours
        // prints as 100:00:00.
        if (hour < 10) temp.append("0")
            .append(hour).append(":") else temp.append(
            hour
        ).append(":")
        if (minute < 10) temp.append("0")
            .append(minute).append(":") else temp.append(
            minute
        ).append(":")
        if (second < 10) temp.append("0").append(
            second
        ) else temp.append(second)
        return temp.toString()
    }

    //毫秒格式化 时间
    fun formatTime(time: Int): String {

        //精度到毫秒 会出现超过0.5秒 进一秒的问题
        var seconds = 0
        var secondTemp = time % 1000
        //xx:xx:xx
        seconds = time / 1000
        if (secondTemp > 500) {
            seconds += +1
        }
        val hour = seconds / 3600
        val last = seconds - hour * 3600
        val minute = last / 60
        val second = last - minute * 60
        val temp = StringBuilder()
        // Hours appear only when nonzero, so 126 s gives 02:06 and 3725 s gives 01:02:05. The
        // getters below tell the two shapes apart by their field count.
        if (hour > 0) {
            if (hour < 10) temp.append("0")
                .append(hour).append(":") else temp.append(
                hour
            ).append(":")
        }
        if (minute < 10) temp.append("0")
            .append(minute).append(":") else temp.append(
            minute
        ).append(":")
        if (second < 10) temp.append("0").append(
            second
        ) else temp.append(second)
        return temp.toString()
    }


    /**
     * 小时
     */
    fun getHours(time: Int): String {
        val temp = formatTime(time)
        val fields: MutableList<String> = temp.split(":").toMutableList()
        val mTime: LinkedList<String> = LinkedList<String>(fields)
        var i = mTime.size
        while (--i >= 0) {
            if (mTime[i].isNotEmpty()) {
                mTime.subList(i + 1, mTime.size).clear()
                break
            }
        }
        val parts = mTime.toTypedArray()
        // Three fields means formatTime included hours, as in 01:02:05 giving 01; with only
        // minutes and seconds the result is 00.
        return if (parts.size > 2) parts[0] else "00"
    }

    /**
     * 分钟
     */
    fun getMinute(time: Int): String {
        val temp = formatTime(time)
        var mTime: List<String> = temp.split(":")
        val tempData: LinkedList<String> = LinkedList<String>(mTime)
        var i = tempData.size
        while (--i >= 0) {
            if (tempData[i].isNotEmpty()) {
                tempData.subList(i + 1, tempData.size).clear()
                mTime = tempData
                break
            }
        }
        val parts = mTime.toTypedArray()
        // For 01:02:05 the middle field 02 is returned, and for 02:06 the first field 02. Anything
        // shorter gives 00.
        if (parts.size > 2) {
            return parts[1]
        } else if (parts.size > 1) {
            return parts[0]
        }
        return "00"
    }

    /**
     * 秒
     */
    fun getSecond(time: Int): String {
        val temp = formatTime(time)
        var mTime: List<String> = temp.split(":")
        val tempData: LinkedList<String> = LinkedList<String>(mTime)
        var i = tempData.size
        while (--i >= 0) {
            if (tempData[i].isNotEmpty()) {
                tempData.subList(i + 1, tempData.size).clear()
                mTime = tempData
                break
            }
        }
        val parts = mTime.toTypedArray()
        // For 01:02:05 the last field 05 is returned, and for 02:06 the second field 06. Anything
        // shorter gives 00.
        if (parts.size > 2) {
            return parts[2]
        } else if (parts.size > 1) {
            return parts[1]
        }
        return "00"
    }

    /**
     * Counts UTF-8 bytes, not characters: "abc" gives 3, and a single Chinese character also gives
     * 3.
     */
    fun getByte(str: String): Int {
        val bytes = str.toByteArray(charset("utf-8"))
        return bytes.size
    }

    fun getAgentTime(): String {
        // Takes today's date in the default time zone as yyyyMMdd and drops the first two year
        // digits to get yyMMdd. It then inserts a dot at index 3, which falls between the two
        // month digits.
        val date = formatDate("yyyyMMdd", System.currentTimeMillis()).substring(2)
        val sb = StringBuilder()
        sb.append(date)
        sb.insert(3, ".")
        return sb.toString()
    }

    /**
     * Returns the lowercase 64-character hex SHA-256 of the UTF-8 bytes, or an empty string if the
     * algorithm or charset lookup fails, whereas md5 throws in that case.
     */
    fun getSHA256StrJava(str: String): String {
        val messageDigest: MessageDigest
        var encodeStr = ""
        try {
            messageDigest = MessageDigest.getInstance("SHA-256")
            messageDigest.update(str.toByteArray(charset("UTF-8")))
            encodeStr = byte2Hex(messageDigest.digest())
        } catch (e: NoSuchAlgorithmException) {
            e.printStackTrace()
        } catch (e: UnsupportedEncodingException) {
            e.printStackTrace()
        }
        return encodeStr
    }
    fun byte2Hex(bytes: ByteArray): String {
        val stringBuffer = StringBuffer()
        var temp: String? = null
        for (i in bytes.indices) {
            temp = Integer.toHexString(bytes[i].toInt() and 0xFF)
            if (temp.length == 1) {
                //1得到一位的进行补0操作
                stringBuffer.append("0")
            }
            stringBuffer.append(temp)
        }
        return stringBuffer.toString()
    }

}
