/*
 * Turns image URIs into file paths, and checks or rewrites stored photo paths. parsePath keeps
 * Google Photos URIs as strings and resolves document URIs through the MediaStore images table by
 * ID. For other URIs it reads the URI's own data column and falls back to the URI string.
 * replacePhotoPath and isGooglePhoto work on the string forms. existFile tests a path first as a
 * real file and then as an app-private file.
 */
package jp.ixbenor.mydiary.util;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.provider.DocumentsContract;
import android.provider.MediaStore;

import java.io.FileInputStream;
import java.io.IOException;

public class UriUtil {
    /**
     * URIからのファイルパス生成
     *
     * @param context アプリケーションコンテキスト
     * @param uri     URI
     * @return ファイルパス
     */
    public static String parsePath(Context context, Uri uri) {
        String photoPath = "";

        if (uri == null) {
            return null;
        }

        // These URIs are kept whole; no path lookup is tried for them.
        if (uri.toString().startsWith("content://com.google.android.apps.photos.content")) {
            photoPath = uri.toString();
        } else {
            // Android version Kitkat or Later.
            if (19 <= Build.VERSION.SDK_INT && DocumentsContract.isDocumentUri(context, uri)) {
                String docId = DocumentsContract.getDocumentId(uri);

                // Example: a document ID of image:42 splits into image and 42, and 42 is the
                // MediaStore row ID queried below.
                String split[] = docId.split(":");
                // An ID with no colon, such as a downloads document, names no media row.
                if (split.length < 2) return photoPath;
                String id = split[1];

                String[] column = { MediaStore.Images.Media.DATA };

                // where id is ${id}
                String sel = MediaStore.Images.Media._ID + "=?";

                Cursor cursor =
                        context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, column, sel, new String[] { id },
                                null);

                if (cursor != null) {
                    // With no matching row the path stays empty; unlike the branch below, this
                    // branch has no fallback to the URI string.
                    if (cursor.moveToFirst()) {
                        int columnIndex = cursor.getColumnIndex(column[0]);
                        photoPath = cursor.getString(columnIndex);
                    }
                    cursor.close();
                }
            } else {
                String[] projection = { MediaStore.Images.Media.DATA };
                Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null);

                if (cursor != null) {
                    // Index 0 is the only projected column, the data path.
                    int columnIndex = 0;

                    // An empty cursor has no row to read and counts as no result.
                    if (cursor.moveToFirst() && cursor.getString(columnIndex) != null) {
                        photoPath = cursor.getString(columnIndex);
                    } else {
                        photoPath = "";
                    }
                    cursor.close();
                }

                // When no path was found, the URI's own string is returned, so the caller still
                // gets a non-empty value.
                if (photoPath.equals("")) {
                    photoPath = uri.toString();
                }
            }
        }

        return photoPath;
    }

    public static boolean existFile(Context context, String filePath) {
        try {
            // First tries the string as a file-system path; only if that fails is it tried as a
            // file name in the app's private files directory.
            new FileInputStream(filePath).close();
        } catch (IOException e) {
            try {
                context.openFileInput(filePath).close();
            } catch (IOException fe) {
                return false;
            } catch (IllegalArgumentException ie) {
                return false;
            }
        }
        return true;
    }

    public static String replacePhotoPath(String photoPath) {
        // Only the exact prefix content:__com.google.android.apps.photos.content_0_ is turned back
        // into the Google Photos URI prefix; any other content:__ string comes back unchanged.
        if (photoPath.startsWith("content:__")) {
            photoPath = photoPath.replace("content:__com.google.android.apps.photos.content_0_", "content://com.google.android.apps.photos.content/0/");
        } else if (photoPath.startsWith("/storage")) {
            // Every slash becomes an underscore, so /storage/emulated/0/a.jpg becomes
            // _storage_emulated_0_a.jpg.
            photoPath = photoPath.replace("/", "_");
        }
        return photoPath;
    }

    public static boolean isGooglePhoto(String photoPath) {
        // Same prefix test as the first branch of parsePath.
        if (photoPath.startsWith("content://com.google.android.apps.photos.content")) return true;
        return false;
    }

}
