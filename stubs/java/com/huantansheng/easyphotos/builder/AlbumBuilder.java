// Stands in for the EasyPhotos library (com.huantansheng.easyphotos). A replacement written for
// this project from the app's callers: the settings are stored; start(...) opens the system
// picker (ACTION_GET_CONTENT, several items when the count is above one) or the system camera
// (ACTION_IMAGE_CAPTURE). start(SelectCallback) hands the chosen Uris back as Photos through the
// activity's ActivityResultRegistry; start(requestCode) starts it for the activity's own result.
package com.huantansheng.easyphotos.builder;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.FragmentActivity;

import com.huantansheng.easyphotos.callback.SelectCallback;
import com.huantansheng.easyphotos.engine.ImageEngine;
import com.huantansheng.easyphotos.models.album.entity.Photo;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicInteger;

public class AlbumBuilder {

    private static final AtomicInteger SEQ = new AtomicInteger();

    private final FragmentActivity mActivity;
    private final boolean mCamera;
    private final ImageEngine mImageEngine;
    /**
     * The authority is stored but never read, so the camera intent gets no output file, unlike
     * EasyPhotos, which uses this FileProvider authority to give the camera a file to write to.
     */
    private String mFileProviderAuthority;
    private int mCount = 1;
    private boolean mSingleType;
    private int mVideoCount;
    private int mPictureCount;
    /**
     * The minimum width, height and file size are stored but never read, so the system picker
     * offers items of any size, unlike the EasyPhotos album, which leaves smaller items out.
     */
    private int mMinWidth;
    private int mMinHeight;
    private long mMinFileSize;
    private boolean mShowOriginalMenu;
    private boolean mOriginalMenuUsable;
    private String mOriginalMenuUnusableHint;
    private boolean mVideo;
    private boolean mGif;
    private String mFilter;
    private boolean mPuzzleMenu = true;
    private boolean mCleanMenu = true;
    private ArrayList<Photo> mSelectedPhotos;

    public AlbumBuilder(FragmentActivity activity, boolean camera, ImageEngine imageEngine) {
        mActivity = activity;
        mCamera = camera;
        mImageEngine = imageEngine;
    }

    public AlbumBuilder setFileProviderAuthority(String authority) {
        mFileProviderAuthority = authority;
        return this;
    }

    public AlbumBuilder complexSelectorOnlyPhoto(int pictureCount) {
        mPictureCount = pictureCount;
        mCount = pictureCount;
        return this;
    }

    public AlbumBuilder complexSelector(boolean singleType, int videoCount, int pictureCount) {
        mSingleType = singleType;
        mVideoCount = videoCount;
        mPictureCount = pictureCount;
        mCount = videoCount + pictureCount;
        return this;
    }

    public AlbumBuilder setCount(int count) {
        mCount = count;
        return this;
    }

    public AlbumBuilder setMinWidth(int minWidth) {
        mMinWidth = minWidth;
        return this;
    }

    public AlbumBuilder setMinHeight(int minHeight) {
        mMinHeight = minHeight;
        return this;
    }

    public AlbumBuilder setMinFileSize(long minFileSize) {
        mMinFileSize = minFileSize;
        return this;
    }

    public AlbumBuilder setOriginalMenu(boolean isShow, boolean usable, String unusableHint) {
        mShowOriginalMenu = isShow;
        mOriginalMenuUsable = usable;
        mOriginalMenuUnusableHint = unusableHint;
        return this;
    }

    public AlbumBuilder setVideo(boolean video) {
        mVideo = video;
        return this;
    }

    public AlbumBuilder setGif(boolean gif) {
        mGif = gif;
        return this;
    }

    public AlbumBuilder filter(String type) {
        mFilter = type;
        return this;
    }

    public AlbumBuilder setPuzzleMenu(boolean show) {
        mPuzzleMenu = show;
        return this;
    }

    public AlbumBuilder setCleanMenu(boolean show) {
        mCleanMenu = show;
        return this;
    }

    public AlbumBuilder setSelectedPhotos(ArrayList<Photo> selectedPhotos) {
        mSelectedPhotos = selectedPhotos;
        return this;
    }

    public void start(int requestCode) {
        mActivity.startActivityForResult(createIntent(), requestCode);
    }

    public void start(SelectCallback callback) {
        ActivityResultLauncher<?>[] holder = new ActivityResultLauncher<?>[1];
        ActivityResultLauncher<Intent> launcher = mActivity.getActivityResultRegistry().register(
                "EasyPhotos#" + SEQ.incrementAndGet(),
                new ActivityResultContracts.StartActivityForResult(),
                (ActivityResult result) -> {
                    holder[0].unregister();
                    ArrayList<Photo> photos = new ArrayList<>();
                    Intent data = result.getData();
                    if (result.getResultCode() == Activity.RESULT_OK && data != null) {
                        ClipData clip = data.getClipData();
                        if (clip != null) {
                            for (int i = 0; i < clip.getItemCount(); i++) {
                                photos.add(new Photo(clip.getItemAt(i).getUri()));
                            }
                        } else if (data.getData() != null) {
                            photos.add(new Photo(data.getData()));
                        }
                    }
                    if (photos.isEmpty()) {
                        callback.onCancel();
                    } else {
                        // isOriginal is always false because no original-image menu is shown,
                        // unlike EasyPhotos, which reports the user's choice.
                        callback.onResult(photos, false);
                    }
                });
        holder[0] = launcher;
        launcher.launch(createIntent());
    }

    private Intent createIntent() {
        if (mCamera) {
            return new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        }
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        if ("video".equals(mFilter)) {
            intent.setType("video/*");
        } else if (mVideo) {
            intent.setType("*/*");
            intent.putExtra(Intent.EXTRA_MIME_TYPES, new String[]{"image/*", "video/*"});
        } else {
            intent.setType("image/*");
        }
        // Only whether the count is above one reaches the picker, so nothing caps how many items
        // come back, unlike the EasyPhotos album, which stops selection at the count.
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, mCount > 1);
        return intent;
    }
}
