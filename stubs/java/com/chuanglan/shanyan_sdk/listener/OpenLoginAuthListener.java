// Stands in for the Shanyan one-key login SDK (com.chuanglan.shanyan_sdk). A plain stand-in written
// for this project from the app's callers: whether the auth page opened (1000 = opened).
package com.chuanglan.shanyan_sdk.listener;

public interface OpenLoginAuthListener {
    void getOpenLoginAuthStatus(int code, String result);
}
