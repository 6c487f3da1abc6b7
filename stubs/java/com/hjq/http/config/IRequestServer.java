// Stands in for the hjq EasyHttp library (com.hjq.http). A replacement written for this project
// from the app's callers: the server a request goes to.
package com.hjq.http.config;

public interface IRequestServer {
    String getHost();
}
