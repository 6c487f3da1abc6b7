// Stands in for the Shanyan one-key login SDK (com.chuanglan.shanyan_sdk). A plain stand-in written
// for this project from the app's callers: the one-key login result (1000 = success, result JSON holds "token").
package com.chuanglan.shanyan_sdk.listener;

public interface OneKeyLoginListener {
    void getOneKeyLoginStatus(int code, String result);
}
