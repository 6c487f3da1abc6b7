// Stands in for the EasyPhotos library (com.huantansheng.easyphotos). A replacement written for
// this project from the app's callers: one picked item, by its content Uri.
package com.huantansheng.easyphotos.models.album.entity;

import android.net.Uri;

public class Photo {

    public Uri uri;

    public Photo(Uri uri) {
        this.uri = uri;
    }
}
