// Stand-in for Cloud Storage for Firebase: one object, a file copied to and from the device.
package com.google.firebase.storage;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Returns already completed plain tasks, where Storage returns UploadTask and FileDownloadTask
 * with progress, pause and cancel.
 */
public class StorageReference {
    private final Context context;
    private final File object;

    StorageReference(Context context, File object) {
        this.context = context;
        this.object = object;
    }

    public Task<Void> putFile(Uri uri) {
        File parent = object.getParentFile();
        try (InputStream in = openInput(uri)) {
            if (parent != null && !parent.isDirectory() && !parent.mkdirs()) {
                throw new IOException("Cannot create " + parent);
            }
            try (OutputStream out = new FileOutputStream(object)) {
                copy(in, out);
            }
            return Tasks.forResult(null);
        } catch (IOException | SecurityException e) {
            return Tasks.forException(new StorageException(StorageException.ERROR_UNKNOWN, e));
        }
    }

    public Task<Void> getFile(Uri destination) {
        if (!object.isFile()) {
            return Tasks.forException(new StorageException(StorageException.ERROR_OBJECT_NOT_FOUND, null));
        }
        try (InputStream in = new FileInputStream(object); OutputStream out = openOutput(destination)) {
            copy(in, out);
            return Tasks.forResult(null);
        } catch (IOException | SecurityException e) {
            return Tasks.forException(new StorageException(StorageException.ERROR_UNKNOWN, e));
        }
    }

    public Task<Uri> getDownloadUrl() {
        if (!object.isFile()) {
            return Tasks.forException(new StorageException(StorageException.ERROR_OBJECT_NOT_FOUND, null));
        }
        // Gives a file URI of the local copy, where Storage gives an HTTPS download URL.
        return Tasks.forResult(Uri.fromFile(object));
    }

    private InputStream openInput(Uri uri) throws IOException {
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return new FileInputStream(uri.getPath());
        }
        InputStream in = context.getContentResolver().openInputStream(uri);
        if (in == null) {
            throw new IOException("Cannot open " + uri);
        }
        return in;
    }

    private OutputStream openOutput(Uri uri) throws IOException {
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return new FileOutputStream(uri.getPath());
        }
        OutputStream out = context.getContentResolver().openOutputStream(uri);
        if (out == null) {
            throw new IOException("Cannot open " + uri);
        }
        return out;
    }

    private static void copy(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
    }
}
