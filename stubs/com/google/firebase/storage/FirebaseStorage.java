// Stand-in for Cloud Storage for Firebase: objects kept as files under <filesDir>/firebase-storage.
package com.google.firebase.storage;

import com.google.firebase.FirebaseApp;

import java.io.File;

public class FirebaseStorage {
    private static FirebaseStorage instance;
    private final FirebaseApp app;
    private final File root;

    private FirebaseStorage(FirebaseApp app) {
        this.app = app;
        this.root = new File(app.getApplicationContext().getFilesDir(), "firebase-storage");
    }

    public static synchronized FirebaseStorage getInstance() {
        FirebaseApp app = FirebaseApp.getInstance();
        if (instance == null || instance.app != app) {
            instance = new FirebaseStorage(app);
        }
        return instance;
    }

    public StorageReference getReference(String location) {
        // Strips one leading slash only, while Storage paths also collapse repeated slashes.
        String path = location.startsWith("/") ? location.substring(1) : location;
        return new StorageReference(app.getApplicationContext(), new File(root, path));
    }
}
