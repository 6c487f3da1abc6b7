// Stands in for the Shanyan one-key login SDK (com.chuanglan.shanyan_sdk). A plain stand-in written
// for this project from the app's callers: no operator is reached. The device phone number is
// the system property oneKey.phone: when it is set, openLoginAuth answers "opened" (1000) and then
// a login success (1000) with the token "onekey-<phone>"; when it is not, it answers the failure
// code 1011 (no number can be fetched), on which the app falls back to SMS login. Answers are
// posted to the main thread, as the SDK answers asynchronously.
package com.chuanglan.shanyan_sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.chuanglan.shanyan_sdk.listener.InitListener;
import com.chuanglan.shanyan_sdk.listener.OneKeyLoginListener;
import com.chuanglan.shanyan_sdk.listener.OpenLoginAuthListener;
import com.chuanglan.shanyan_sdk.tool.ShanYanUIConfig;

import org.json.JSONObject;

public final class OneKeyLoginManager {

    public static final int CODE_SUCCESS = 1000;
    public static final int CODE_INIT_SUCCESS = 1022;
    public static final int CODE_NO_NUMBER = 1011;

    private static final OneKeyLoginManager INSTANCE = new OneKeyLoginManager();

    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean debug;
    private boolean loadingVisibility;
    private ShanYanUIConfig portraitConfig;
    private ShanYanUIConfig landscapeConfig;
    private OpenLoginAuthListener openLoginAuthListener;
    private OneKeyLoginListener oneKeyLoginListener;

    private OneKeyLoginManager() {
    }

    public static OneKeyLoginManager getInstance() {
        return INSTANCE;
    }

    public void setDebug(boolean debug) {
        this.debug = debug;
    }

    /**
     * appId is ignored and init always reports 1022 here, unlike the SDK, which checks the app id.
     */
    public void init(Context context, String appId, InitListener listener) {
        handler.post(() -> listener.getInitStatus(CODE_INIT_SUCCESS, message("init success")));
    }

    public void setLoadingVisibility(boolean visible) {
        loadingVisibility = visible;
    }

    public void setAuthThemeConfig(ShanYanUIConfig portrait, ShanYanUIConfig landscape) {
        portraitConfig = portrait;
        landscapeConfig = landscape;
    }

    public void openLoginAuth(boolean isFinish, OpenLoginAuthListener openListener, OneKeyLoginListener loginListener) {
        openLoginAuthListener = openListener;
        oneKeyLoginListener = loginListener;
        handler.post(() -> {
            String phone = System.getProperty("oneKey.phone");
            if (phone == null || phone.isEmpty()) {
                if (openLoginAuthListener != null) {
                    openLoginAuthListener.getOpenLoginAuthStatus(CODE_NO_NUMBER, message("no phone number"));
                }
                return;
            }
            if (openLoginAuthListener != null) {
                openLoginAuthListener.getOpenLoginAuthStatus(CODE_SUCCESS, message("auth page opened"));
            }
            if (oneKeyLoginListener != null) {
                oneKeyLoginListener.getOneKeyLoginStatus(CODE_SUCCESS,
                        "{\"token\":" + JSONObject.quote("onekey-" + phone) + "}");
            }
        });
    }

    /**
     * Empty in this stub, as no login page is shown; the SDK closes its login page here.
     */
    public void finishAuthActivity() {
    }

    public void removeAllListener() {
        openLoginAuthListener = null;
        oneKeyLoginListener = null;
    }

    private static String message(String text) {
        return "{\"message\":" + JSONObject.quote(text) + "}";
    }
}
