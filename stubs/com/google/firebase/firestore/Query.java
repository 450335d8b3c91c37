// Stand-in for Cloud Firestore: a filtered, ordered read of a collection kept in the process.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Filters and sorts an in-process document list on the caller's thread, so get() hands back an
 * already completed task, unlike Firestore, which reads from the server or cache and completes
 * later.
 */
public class Query {
    public enum Direction { ASCENDING, DESCENDING }

    final FirebaseFirestore firestore;
    final String collectionPath;
    private final List<String> greaterFields = new ArrayList<>();
    private final List<Object> greaterValues = new ArrayList<>();
    private final List<String> orderFields = new ArrayList<>();
    private final List<Direction> orderDirections = new ArrayList<>();

    Query(FirebaseFirestore firestore, String collectionPath) {
        this.firestore = firestore;
        this.collectionPath = collectionPath;
    }

    private Query copy() {
        Query query = new Query(firestore, collectionPath);
        query.greaterFields.addAll(greaterFields);
        query.greaterValues.addAll(greaterValues);
        query.orderFields.addAll(orderFields);
        query.orderDirections.addAll(orderDirections);
        return query;
    }

    public Query whereGreaterThan(String field, Object value) {
        Query query = copy();
        query.greaterFields.add(field);
        query.greaterValues.add(value);
        return query;
    }

    public Query orderBy(String field, Direction direction) {
        Query query = copy();
        query.orderFields.add(field);
        query.orderDirections.add(direction);
        return query;
    }

    public Task<QuerySnapshot> get() {
        List<DocumentSnapshot> result = new ArrayList<>();
        for (DocumentSnapshot document : firestore.list(collectionPath)) {
            if (matches(document)) {
                result.add(document);
            }
        }
        result.sort((a, b) -> {
            for (int i = 0; i < orderFields.size(); i++) {
                Integer c = compare(a.getData().get(orderFields.get(i)), b.getData().get(orderFields.get(i)));
                if (c != null && c != 0) {
                    return orderDirections.get(i) == Direction.ASCENDING ? c : -c;
                }
            }
            // Equal values, or values of different kinds, count as a tie here and keep list order;
            // Firestore instead orders mixed kinds by type and breaks ties by document ID.
            return 0;
        });
        return Tasks.forResult(new QuerySnapshot(firestore, result));
    }

    private boolean matches(DocumentSnapshot document) {
        for (int i = 0; i < greaterFields.size(); i++) {
            Integer c = compare(document.getData().get(greaterFields.get(i)), greaterValues.get(i));
            if (c == null || c <= 0) {
                return false;
            }
        }
        // As in Firestore, ordering by a field leaves out the documents that lack it.
        for (String field : orderFields) {
            if (document.getData().get(field) == null) {
                return false;
            }
        }
        return true;
    }

    /** Compares two values of the same kind, or returns null if they cannot be compared. */
    private static Integer compare(Object a, Object b) {
        if (a instanceof Number && b instanceof Number) {
            if (isIntegral(a) && isIntegral(b)) {
                return Long.compare(((Number) a).longValue(), ((Number) b).longValue());
            }
            return Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
        }
        if (a instanceof String && b instanceof String) {
            return ((String) a).compareTo((String) b);
        }
        if (a instanceof Boolean && b instanceof Boolean) {
            return ((Boolean) a).compareTo((Boolean) b);
        }
        if (a instanceof Date && b instanceof Date) {
            return ((Date) a).compareTo((Date) b);
        }
        return null;
    }

    private static boolean isIntegral(Object number) {
        return number instanceof Long || number instanceof Integer || number instanceof Short || number instanceof Byte;
    }
}
