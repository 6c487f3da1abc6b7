/*
 * Holds shared string constants: keys for passing values between screens and components, and the
 * status strings of a start, process, finish or fail cycle.
 */
package com.dortetix.base.result

object Key {
    const val ID = "id"

    /**图集*/
    const val PHOTO_LIST = "photoList"

    /**文件类型video/image*/
    const val KEY_FILE_TYPE = "fileType"

    /**文件内容路径uri*/
    const val KEY_FILE_URI = "fileUri"

    /*图片*/
    const val KEY_IMAGE = "image"

    /*视频*/
    const val KEY_VIDEO = "video"

    /**来源*/
    const val SOURCE = "source"

    /**结果数据*/
    const val RESULT_DATE = "resultData"

    /**跳过*/
    const val SKIP = "skip"

    /**位置1*/
    const val SELECT_POSITION1 = "selectPosition1"

    /**位置2*/
    const val SELECT_POSITION2 = "selectPosition2"

    /**开始*/
    const val STATUS_START = "start"

    /**进度中*/
    const val STATUS_PROCESS = "process"

    /**完成*/
    const val STATUS_SUCCESS = "finish"

    /**失败*/
    const val STATUS_FAIL = "fail"

    /**
     * A second failure value with different spelling from STATUS_FAIL, so a status equal to this
     * string does not match STATUS_FAIL.
     */
    const val STATUS_FAIL_2 = "PROCESS_FAILED"

    const val TITLE = "title"
    const val WEB_URL = "web_url"

    const val SCHEME_URL = "scheme_url"
}
