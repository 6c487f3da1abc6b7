// Stands in for the Tencent COS Android SDK (com.tencent.cos.xml / com.tencent.qcloud.core). A
// replacement written for this project from the app's callers: a failure on the client side (file, network, credentials).
package com.tencent.cos.xml.exception;

public class CosXmlClientException extends Exception {

    public CosXmlClientException(String message, Throwable cause) {
        super(message, cause);
    }
}
