// Stands in for the Tencent COS Android SDK (com.tencent.cos.xml / com.tencent.qcloud.core). A
// replacement written for this project from the app's callers: upload progress in bytes.
package com.tencent.cos.xml.listener;

public interface CosXmlProgressListener {
    void onProgress(long complete, long target);
}
