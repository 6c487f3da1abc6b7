/*
 * Gathers device facts for display: build identifiers, screen size in pixels and inches, CPU
 * hardware, storage and memory totals, and battery capacity. Most values come straight from Build,
 * DisplayMetrics or files under /proc. Full screen height and battery capacity go through
 * reflection and fall back to other sources or 0 when it throws. Many lookups catch their own
 * failures and print them, returning 0, empty text or a fallback instead. Members that take a
 * Context use it; the parameterless properties read from BaseApp.context.
 */
package com.dortetix.beautyface.manager

import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.graphics.Point
import android.os.Build
import android.os.Environment
import android.os.StatFs
import android.text.TextUtils
import android.util.DisplayMetrics
import android.view.WindowManager
import com.dortetix.base.BaseApp
import java.io.BufferedReader
import java.io.FileReader
import java.io.IOException
import java.util.Locale

object DeviceInfoManager {
    val deviceBrand: String
        get() = Build.BRAND // 品牌

    val deviceModel: String
        get() = Build.MODEL // 机型

    val deviceHardware: String
        get() = Build.HARDWARE // cpu 型号

    val deviceManufacturer: String
        get() = Build.MANUFACTURER // 厂商

    /**
     * Appends the letter from sdkIni, so API 29 with release "10" gives "Android 10 Q".
     */
    val deviceReleaseName: String
        get() = "Android " + Build.VERSION.RELEASE + " " + sdkIni() // 系统版本

    /**
     * Yields text such as "4000.0 mAh", or "0.0 mAh" when the reflective lookup fails.
     */
    fun getDeviceBatteryInfo(context: Context): String {
        return getBatteryCapacity(context)
    }

    fun getDeviceWidth(context: Context): Int {
        return context.resources.displayMetrics.widthPixels
    }

    val deviceWidth: Int
        get() = BaseApp.context.resources.displayMetrics.widthPixels

    /**
     * Tries Display.getRealMetrics through reflection for the full height including bars; any
     * exception leaves height at 0, which triggers the summed fallback below.
     */
    fun getDeviceHeight(context: Context): Int {
        var height = 0
        val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val display = windowManager.defaultDisplay
        // includes window decorations (statusbar bar/menu bar)
        try {
            val c = Class.forName("android.view.Display")
            val method = c.getMethod("getRealMetrics", DisplayMetrics::class.java)
            val dm = DisplayMetrics()
            method.invoke(display, dm)
            height = dm.heightPixels
        } catch (e: Exception) {
            e.printStackTrace()
        }
        if (height <= 0) {
            height = getDisplayMetricHeight(context)
        }
        return height
    }

    /**
     * Same lookup as getDeviceHeight, but against BaseApp.context instead of a caller's Context.
     */
    val deviceHeight: Int
        get() {
            var height = 0
            val windowManager =
                BaseApp.context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
            val display = windowManager.defaultDisplay
            // includes window decorations (statusbar bar/menu bar)
            try {
                val c = Class.forName("android.view.Display")
                val method = c.getMethod("getRealMetrics", DisplayMetrics::class.java)
                val dm = DisplayMetrics()
                method.invoke(display, dm)
                height = dm.heightPixels
            } catch (e: Exception) {
                e.printStackTrace()
            }
            if (height <= 0) {
                height = getDisplayMetricHeight(BaseApp.context)
            }
            return height
        }

    /**
     * Rebuilds the full height from parts; for example 2200 usable plus 80 status bar plus 120
     * navigation bar gives 2400.
     */
    private fun getDisplayMetricHeight(context: Context): Int {
        return context.resources.displayMetrics.heightPixels + getStatusBarHeight(context) + getNavigationBarHeight(
            context
        )
    }

    //获取设备屏幕高度（不包含底部虚拟导航栏）
    fun getScreenHeight(context: Context): Int {
        return (context.getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay.height
    }

    /**
     * getIdentifier returns 0 when the dimen is absent, and getDimensionPixelSize then throws;
     * that is caught, so the result is 0.
     */
    fun getStatusBarHeight(context: Context): Int {
        var height = 0
        try {
            val resources = context.resources
            val resourceId =
                resources.getIdentifier("status_bar_height", "dimen", "android")
            height = resources.getDimensionPixelSize(resourceId)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return height
    }

    /**
     * Same pattern as getStatusBarHeight for the navigation bar dimen, giving 0 when the resource
     * is missing.
     */
    private fun getNavigationBarHeight(context: Context): Int {
        var height = 0
        try {
            val resources = context.resources
            val resourceId =
                resources.getIdentifier("navigation_bar_height", "dimen", "android")
            height = resources.getDimensionPixelSize(resourceId)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return height
    }

    fun getDeviceDimension(context: Context): Double {
        return getPhysicsScreenSize(context)
    }

    /**
     * Scans /proc/cpuinfo for the first line whose key starts with "hardware" and returns its
     * value in lower case; Build.HARDWARE is the fallback.
     */
    val cpuHardware: String
        get() {
            var cpuHardware = ""
            var fileReader: FileReader? = null
            var bufferedReader: BufferedReader? = null
            try {
                fileReader = FileReader("/proc/cpuinfo")
                bufferedReader = BufferedReader(fileReader)
                // 按照顺序读取每行数据
                var str: String?
                while (bufferedReader.readLine().also { str = it } != null) {
                    // For "Hardware\t: Qualcomm" the lowercased split gives ["hardware\t",
                    // "qualcomm"], and the key still matches by prefix.
                    val data = str!!.lowercase(Locale.getDefault())
                        .split(":\\s+".toRegex(), limit = 2).toTypedArray()
                    if (data[0].startsWith("hardware")) {
                        cpuHardware = data[1]
                        break
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                try {
                    fileReader?.close()
                    bufferedReader?.close()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            // Covers a missing file, a read error, or no hardware line.
            if (TextUtils.isEmpty(cpuHardware)) {
                cpuHardware = Build.HARDWARE
            }
            return cpuHardware
        }
    private const val DEVICE_RAM_SIZE_FILE_PATH = "/proc/meminfo"
    /**
     * Total size of the external storage volume in decimal gigabytes with one digit; 4096-byte
     * blocks × 31,250,000 blocks gives "128.0".
     */
    val deviceRomSize: String
        get() {
            val path = Environment.getExternalStorageDirectory()
            val stat = StatFs(path.path)
            val blockSize = stat.blockSizeLong
            val totalBlocks = stat.blockCountLong

            return String.format("%.1f", (blockSize * totalBlocks / 1000000000.0))
        }

    /**
     * Reads only the first line of /proc/meminfo and keeps its digits, treating them as kB;
     * "MemTotal: 3800000 kB" becomes "3.8".
     */
    val deviceRamSize: String
        get() {
            var initial_memory = 0
            try {
                val localFileReader = FileReader(DEVICE_RAM_SIZE_FILE_PATH)
                val localBufferedReader = BufferedReader(localFileReader)
                val lineSizeString: String = localBufferedReader.readLine()
                val memoryLine =
                    lineSizeString.substring(lineSizeString.indexOf("MemTotal:"))
                initial_memory = Integer.parseInt(memoryLine.replace("\\D+".toRegex(), ""))
                localBufferedReader.close()
            } catch (e: IOException) {
                e.printStackTrace()
                // An IOException returns "0" rather than a formatted size.
                return "0"
            }
            return String.format("%.1f", (initial_memory / 1000000.0))
        }

    /**
     * Returns the string meta-data value for key from this app's manifest, or "" when context is
     * null, key is empty, the package lookup fails, there is no meta-data, or the key is absent.
     */
    private fun getAppMetaData(context: Context?, key: String?): String {
        var resultData = ""
        if (context != null && !TextUtils.isEmpty(key)) {
            try {
                val packageManager = context.packageManager
                if (packageManager != null) {
                    val applicationInfo: ApplicationInfo = packageManager.getApplicationInfo(
                        context.packageName,
                        PackageManager.GET_META_DATA
                    )
                    if (applicationInfo.metaData != null) {
                        resultData = applicationInfo.metaData.getString(key) ?: ""
                    }
                }
            } catch (e: PackageManager.NameNotFoundException) {
                e.printStackTrace()
            }
        }
        return resultData
    }

    /**
     * Computes the diagonal in inches from the real pixel size and the per-axis dpi, then rounds
     * to two decimals.
     */
    private fun getPhysicsScreenSize(context: Context): Double {
        val wm =
            context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val point = Point()
        wm.defaultDisplay.getRealSize(point)
        val dm = context.resources.displayMetrics //获取分辨率
        val densityDpi = dm.densityDpi // 屏幕每英寸的像素点密度
        var x = Math.pow(
            (point.x.toFloat() / dm.xdpi).toDouble(),
            2.0
        ) //x方向上尺寸，单位inch ，xdpi就是屏幕x方向上每英寸的像素数
        var y = Math.pow(
            (point.y.toFloat() / dm.ydpi).toDouble(),
            2.0
        ) //y方向上尺寸，单位inch ，ydpi就是屏幕y方向上每英寸的像素数
        // Example: 1080×2340 at 400 dpi on both axes gives 2.7 and 5.85 inches, and sqrt(7.29 +
        // 34.2225) ≈ 6.443, returned as 6.44.
        x = Math.sqrt(x + y)
        // Rounds to two decimals through text, formatted with a dot as the decimal separator,
        // which Double.valueOf expects whatever the default locale writes.
        val s = String.format(java.util.Locale.US, "%.2f", x)
        return java.lang.Double.valueOf(s)
    }

    /**
     * Maps API levels 21–30 to single letters; any other level returns "".
     */
    private fun sdkIni(): String {
        var sdk_ini = ""
        when (Build.VERSION.SDK_INT) {
            21, 22 -> sdk_ini = "L"
            23 -> sdk_ini = "M"
            24, 25 -> sdk_ini = "N"
            26, 27 -> sdk_ini = "O"
            28 -> sdk_ini = "P"
            29 -> sdk_ini = "Q"
            30 -> sdk_ini = "R"
        }
        return sdk_ini
    }

    /**
     * Uses reflection on the internal PowerProfile class, building it with the Context and calling
     * getBatteryCapacity; if any step throws, the value stays 0.0.
     */
    private fun getBatteryCapacity(context: Context): String {
        var batteryCapacity = 0.0
        try {
            val powerProfileConstructor =
                Class.forName("com.android.internal.os.PowerProfile")
                    .getConstructor(Context::class.java)
            val powerProfile = powerProfileConstructor.newInstance(context)
            batteryCapacity = Class.forName("com.android.internal.os.PowerProfile")
                .getMethod("getBatteryCapacity")
                .invoke(powerProfile) as Double
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return "$batteryCapacity mAh"
    }
}
