// Stand-in for Cloud Firestore: documents kept in the process.
package com.google.firebase.firestore;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.ToNumberPolicy;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class FirebaseFirestore {
    private static final Type MAP_TYPE = new TypeToken<Map<String, Object>>() {}.getType();
    private static FirebaseFirestore instance;

    final Gson gson = new GsonBuilder().setObjectToNumberStrategy(ToNumberPolicy.LONG_OR_DOUBLE).create();
    /** Document fields by document path ("collection/id/collection/id"). */
    private final Map<String, Map<String, Object>> documents = new TreeMap<>();

    private FirebaseFirestore() {
    }

    public static synchronized FirebaseFirestore getInstance() {
        if (instance == null) {
            instance = new FirebaseFirestore();
        }
        return instance;
    }

    public CollectionReference collection(String collectionPath) {
        return new CollectionReference(this, collectionPath);
    }

    @SuppressWarnings("unchecked")
    synchronized void set(String path, Object data) {
        // Gson maps a bean by its fields; Firestore maps public getters and fields by its own
        // rules.
        Map<String, Object> fields = data instanceof Map
                ? new HashMap<>((Map<String, Object>) data)
                : gson.fromJson(gson.toJsonTree(data), MAP_TYPE);
        documents.put(path, fields);
    }

    synchronized boolean update(String path, Map<String, Object> data) {
        Map<String, Object> fields = documents.get(path);
        if (fields == null) {
            return false;
        }
        // A dotted key such as "a.b" stays one literal field; Firestore would update the nested
        // field.
        fields.putAll(data);
        return true;
    }

    synchronized DocumentSnapshot read(String path) {
        Map<String, Object> fields = documents.get(path);
        return new DocumentSnapshot(fields == null ? null : new HashMap<>(fields));
    }

    synchronized List<DocumentSnapshot> list(String collectionPath) {
        List<DocumentSnapshot> result = new ArrayList<>();
        String prefix = collectionPath + "/";
        for (Map.Entry<String, Map<String, Object>> entry : documents.entrySet()) {
            String path = entry.getKey();
            if (path.startsWith(prefix) && path.indexOf('/', prefix.length()) < 0) {
                result.add(new DocumentSnapshot(new HashMap<>(entry.getValue())));
            }
        }
        return result;
    }
}
