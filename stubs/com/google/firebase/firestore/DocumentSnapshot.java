// Stand-in for Cloud Firestore: a document read from the process store.
package com.google.firebase.firestore;

import java.util.Map;

public class DocumentSnapshot {
    private final Map<String, Object> data;

    DocumentSnapshot(Map<String, Object> data) {
        this.data = data;
    }

    public boolean exists() {
        return data != null;
    }

    /** The document's fields, or null if it does not exist. */
    public Map<String, Object> getData() {
        return data;
    }
}
