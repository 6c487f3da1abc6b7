// Stands in for the hjq EasyHttp library (com.hjq.http). A replacement written for this project
// from the app's callers: the request handling policy; the app never sends a request through
// EasyHttp (Retrofit does all traffic), so the policy has no required members.
package com.hjq.http.config;

public interface IRequestHandler {
}
