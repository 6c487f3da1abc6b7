/* Part of the stand-in for Umeng's UMConfigure (see UMConfigure.java), written for this project. */
package com.umeng.commonsdk.listener;

public interface OnGetOaidListener {
    void onGetOaid(String oaid);
}
