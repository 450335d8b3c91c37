// Stand-in for Cloud Firestore: the documents a query read from the process store.
package com.google.firebase.firestore;

import java.util.ArrayList;
import java.util.List;

public class QuerySnapshot {
    private final FirebaseFirestore firestore;
    private final List<DocumentSnapshot> documents;

    QuerySnapshot(FirebaseFirestore firestore, List<DocumentSnapshot> documents) {
        this.firestore = firestore;
        this.documents = documents;
    }

    /** Maps each document onto a bean of the given class through Gson. */
    public <T> List<T> toObjects(Class<T> clazz) {
        List<T> result = new ArrayList<>();
        for (DocumentSnapshot document : documents) {
            result.add(firestore.gson.fromJson(firestore.gson.toJsonTree(document.getData()), clazz));
        }
        return result;
    }
}
