/*
 * Stand-in for the camera maker's SDK (com.obrerix.joycamera.sdk, not to be had): a small working
 * replacement written from the app's calls. Lists the album's photos or videos from the media store.
 */
package com.obrerix.joycamera.sdk;

import android.content.ContentUris;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import java.util.ArrayList;
import java.util.List;

public class Utility {
    public static List<Uri> F_GetAllLocalFiles(boolean bPhoto) {
        Uri base = bPhoto ? MediaStore.Images.Media.EXTERNAL_CONTENT_URI : MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
        List<Uri> list = new ArrayList<>();
        try (Cursor cursor = wifiCamera.context.getContentResolver().query(base,
                new String[]{MediaStore.MediaColumns._ID},
                MediaStore.MediaColumns.RELATIVE_PATH + "=?", new String[]{wifiCamera.albumPath()}, null)) {
            while (cursor != null && cursor.moveToNext()) {
                list.add(ContentUris.withAppendedId(base, cursor.getLong(0)));
            }
        }
        return list;
    }
}
