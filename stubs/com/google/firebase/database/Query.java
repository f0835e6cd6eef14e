/*
 * Stand-in for Firebase Realtime Database's Query (com.google.firebase.database): a location in the in-memory
 * tree of FirebaseDatabase, optionally limited to its last children by key, with its listeners.
 */
package com.google.firebase.database;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * onCancelled is never called on listeners here, whereas the Firebase SDK calls it when the
 * database's rules refuse a read.
 */
public class Query {
    final FirebaseDatabase database;
    final List<String> path;
    private final int limitLast;

    Query(FirebaseDatabase database, List<String> path, int limitLast) {
        this.database = database;
        this.path = path;
        this.limitLast = limitLast;
    }

    /**
     * A limit of zero or less means no limit here, so every child is seen; the Firebase SDK throws
     * IllegalArgumentException for such a limit.
     */
    public Query limitToLast(int limit) {
        return new Query(database, path, limit);
    }

    public void addListenerForSingleValueEvent(final ValueEventListener listener) {
        final DataSnapshot snapshot = new DataSnapshot(new DatabaseReference(database, path), view(database.get(path)));
        database.pendingSingles.add(listener);
        database.enqueue(() -> { if (database.pendingSingles.remove(listener)) listener.onDataChange(snapshot); });
        database.drain();
    }

    /** A single-value listener removed before its event ran is not called. */
    public void removeEventListener(ValueEventListener listener) {
        database.pendingSingles.remove(listener);
    }

    /** Reports each child there now through onChildAdded, then every later change. */
    public ChildEventListener addChildEventListener(ChildEventListener listener) {
        // On the main thread, onChildAdded runs for each existing child before this method
        // returns, whereas the Firebase SDK posts events to run later.
        database.register(new Registration(this, listener));
        database.drain();
        return listener;
    }

    public void removeEventListener(ChildEventListener listener) {
        database.unregister(this, listener);
    }

    private Object view(Object value) {
        if (limitLast <= 0 || !(value instanceof Map) || ((Map<?, ?>) value).size() <= limitLast) return value;
        TreeMap<String, Object> last = new TreeMap<>((Map<String, Object>) value);
        while (last.size() > limitLast) last.pollFirstEntry();
        return last;
    }

    private Map<String, Object> children(Object root) {
        Object value = view(at(root));
        return value instanceof Map ? (Map<String, Object>) value : Collections.<String, Object>emptyMap();
    }

    private Object at(Object node) {
        for (String key : path) node = node instanceof Map ? ((Map<?, ?>) node).get(key) : null;
        return node;
    }

    /** Queues the child events that turn the children under this query in oldRoot into those in newRoot. */
    void enqueueChildEvents(final Registration r, Object oldRoot, Object newRoot) {
        Map<String, Object> before = children(oldRoot), after = children(newRoot);
        DatabaseReference ref = new DatabaseReference(database, path);
        for (Map.Entry<String, Object> e : before.entrySet()) {
            if (after.containsKey(e.getKey())) continue;
            final DataSnapshot gone = new DataSnapshot(ref.child(e.getKey()), e.getValue());
            database.enqueue(() -> { if (r.active) r.listener.onChildRemoved(gone); });
        }
        String previous = null;
        for (Map.Entry<String, Object> e : after.entrySet()) {
            final Object was = before.get(e.getKey());
            final String prev = previous;
            final DataSnapshot now = new DataSnapshot(ref.child(e.getKey()), e.getValue());
            if (was == null) database.enqueue(() -> { if (r.active) r.listener.onChildAdded(now, prev); });
            else if (!was.equals(e.getValue())) database.enqueue(() -> { if (r.active) r.listener.onChildChanged(now, prev); });
            previous = e.getKey();
        }
    }

    static class Registration {
        final Query query;
        final ChildEventListener listener;
        volatile boolean active = true;

        Registration(Query query, ChildEventListener listener) {
            this.query = query;
            this.listener = listener;
        }
    }
}
