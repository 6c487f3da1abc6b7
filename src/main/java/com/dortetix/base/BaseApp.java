package com.dortetix.base;

import android.app.Application;
import android.content.Context;

/**
 * Holds the application and its context for code that has neither at hand. The Application sets
 * them in attachBaseContext through setAppContext.
 */
public class BaseApp {

    /**
     * Both fields stay null until setAppContext runs, so callers must not read them earlier during
     * process start-up.
     */
    public static Context context;

    public static Application application;

    public static void setAppContext(Context context, Application application) {
        BaseApp.context = context;
        BaseApp.application = application;
    }

    public static Context getContext() {
        return context;
    }

    public static Application getApplication() {
        return application;
    }
}
