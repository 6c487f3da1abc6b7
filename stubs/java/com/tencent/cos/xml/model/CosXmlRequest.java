// Stands in for the Tencent COS Android SDK (com.tencent.cos.xml / com.tencent.qcloud.core). A
// replacement written for this project from the app's callers: the request an upload made.
package com.tencent.cos.xml.model;

public class CosXmlRequest {

    public final String bucket;
    public final String cosPath;
    public final String srcPath;

    public CosXmlRequest(String bucket, String cosPath, String srcPath) {
        this.bucket = bucket;
        this.cosPath = cosPath;
        this.srcPath = srcPath;
    }
}
