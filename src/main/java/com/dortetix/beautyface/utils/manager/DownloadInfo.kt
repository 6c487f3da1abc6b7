package com.dortetix.beautyface.utils.manager

/**
 * A download task as HawkManager2 stores it (no caller reads its fields).
 */
class DownloadInfo
