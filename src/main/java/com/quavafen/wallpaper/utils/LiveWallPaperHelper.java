/*
 * Keeps two static record lists, one of videos and one of images, and rebuilds each with a
 * MediaStore query ordered by modification date, newest first. A scan runs the query on the
 * caller's thread, swaps in the new list in one assignment and then posts ListEvent, so a
 * subscriber that reads a getter after the event sees the new list. The getters hand out copies,
 * so callers cannot change the stored lists. The many alias methods all lead to scanVideos,
 * scanImages or the two getters.
 */
package com.quavafen.wallpaper.utils;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import com.quavafen.wallpaper.module.main.bean.ListEvent;
import com.quavafen.wallpaper.module.wallpaper.bean.WallPaperSourceBean.RecordsBean;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * The device's own videos and images ("local" wallpapers), read from MediaStore into records:
 * type 1 for a video (with its duration), 2 for an image, the file path as sourceUrl and
 * sourceUrlSmall. A scan replaces the list and posts ListEvent. Needs storage permission.
 */
public class LiveWallPaperHelper {
    /**
     * volatile, so a list assigned by a scan on one thread is seen by readers on another; a scan
     * replaces the reference and never changes the list in place.
     */
    private static volatile List<RecordsBean> videoList = new ArrayList<>();
    private static volatile List<RecordsBean> imageList = new ArrayList<>();

    /**
     * A copy of the last scanned videos, newest first.
     */
    public static List<RecordsBean> getVideoList() {
        return new ArrayList<>(videoList);
    }

    /**
     * A copy of the last scanned images, newest first.
     */
    public static List<RecordsBean> getImageList() {
        return new ArrayList<>(imageList);
    }

    public static void scanVideos(Context context) {
        // The list is fully built before the assignment, so a reader never sees a half-filled
        // list.
        videoList = query(context, MediaStore.Video.Media.EXTERNAL_CONTENT_URI, 1);
        EventBus.getDefault().post(new ListEvent());
    }

    public static void scanImages(Context context) {
        imageList = query(context, MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 2);
        EventBus.getDefault().post(new ListEvent());
    }

    private static List<RecordsBean> query(Context context, Uri uri, int type) {
        // The column order matters: the reads below take _ID at 0, DATA at 1, DISPLAY_NAME at 2
        // and, for videos only, DURATION at 3.
        String[] projection = type == 1
                ? new String[]{MediaStore.MediaColumns._ID, MediaStore.MediaColumns.DATA, MediaStore.MediaColumns.DISPLAY_NAME, MediaStore.Video.Media.DURATION}
                : new String[]{MediaStore.MediaColumns._ID, MediaStore.MediaColumns.DATA, MediaStore.MediaColumns.DISPLAY_NAME};
        List<RecordsBean> list = new ArrayList<>();
        // try-with-resources closes the cursor even if a read throws, and a null cursor leaves the
        // list empty.
        try (Cursor cursor = context.getContentResolver().query(uri, projection, null, null, MediaStore.MediaColumns.DATE_MODIFIED + " DESC")) {
            while (cursor != null && cursor.moveToNext()) {
                RecordsBean record = new RecordsBean();
                record.setId(cursor.getLong(0));
                record.setSourceUrl(cursor.getString(1));
                // Both source fields hold the file path, so views reading either field load the
                // same local file.
                record.setSourceUrlSmall(cursor.getString(1));
                record.setTitle(cursor.getString(2));
                record.setType(type);
                if (type == 1) {
                    // Only the video projection has a duration column, so image records keep a
                    // null duration.
                    record.setDuration(cursor.getLong(3));
                }
                list.add(record);
            }
        }
        return list;
    }

    // The callers name the same lists and scans in several ways.

    public static List<RecordsBean> getListForTypeOne() {
        return getVideoList();
    }

    public static List<RecordsBean> getStaticRecords() {
        return getVideoList();
    }

    public static List<RecordsBean> getSetLiveWallpapers() {
        return getVideoList();
    }

    public static List<RecordsBean> getListForOtherTypes() {
        return getImageList();
    }

    public static List<RecordsBean> getLiveRecords() {
        return getImageList();
    }

    public static List<RecordsBean> getLocalLiveWallpapers() {
        return getImageList();
    }

    public static void loadVideoList(Context context) {
        scanVideos(context);
    }

    public static void scanLocalVideos(Context context) {
        scanVideos(context);
    }

    public static void loadLocalVideo(Context context) {
        scanVideos(context);
    }

    public static void loadImageList(Context context) {
        scanImages(context);
    }

    public static void scanLocalImages(Context context) {
        scanImages(context);
    }

    public static void loadLocalAlbum(Context context) {
        scanImages(context);
    }

    /**
     * Scans videos and then images, so ListEvent is posted twice, once after each list is
     * replaced.
     */
    public static void scanLocalFiles(Context context) {
        scanVideos(context);
        scanImages(context);
    }

    public static void loadLocalFiles(Context context) {
        scanLocalFiles(context);
    }
}
