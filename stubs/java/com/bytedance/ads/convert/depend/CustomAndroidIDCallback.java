// Stands in for the Ocean Engine conversion SDK (com.bytedance.ads.convert). A plain stand-in
// written for this project from the app's callers: supplies the Android ID.
package com.bytedance.ads.convert.depend;

public interface CustomAndroidIDCallback {
    String get();
}
