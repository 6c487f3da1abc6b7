// Stands in for the Tencent COS Android SDK (com.tencent.cos.xml / com.tencent.qcloud.core). A
// replacement written for this project from the app's callers: a failure answered by the server.
package com.tencent.cos.xml.exception;

public class CosXmlServiceException extends Exception {

    private final int statusCode;

    public CosXmlServiceException(int statusCode, String message) {
        super(message);
        this.statusCode = statusCode;
    }

    public int getStatusCode() {
        return statusCode;
    }
}
