// Stands in for the Shanyan one-key login SDK (com.chuanglan.shanyan_sdk). A plain stand-in written
// for this project from the app's callers: the init result.
package com.chuanglan.shanyan_sdk.listener;

public interface InitListener {
    void getInitStatus(int code, String result);
}
