package com.dortetix.common.net

import java.net.URLDecoder

object NetUtil {
    /**
     * url encode的特殊字符处理
     * @param outBuffer String 源字符串
     * @return String 处理后字符串
     */
    fun replacer(outBuffer: String): String {
        var ret = outBuffer
        try {
            ret = outBuffer
            // A lone % without two hex digits becomes %25 so decoding keeps it as a literal; "%zz"
            // becomes "%25zz" and decodes back to "%zz".
            ret = ret.replace("%(?![0-9a-fA-F]{2})".toRegex(), "%25") //处理百分号
            // Decoding would turn '+' into a space; encoding it first keeps a literal plus.
            ret = ret.replace("\\+".toRegex(), "%2B") //处理加号
            ret = URLDecoder.decode(ret, "utf-8")
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return ret
    }
}
