/*
 * Stand-in for Firebase Realtime Database (com.google.firebase.database), a cloud service that can't be had here.
 * It keeps the database as a tree in this process's memory: maps of children (ordered by key), with strings,
 * numbers (Long/Double), booleans and lists as leaves. Every write builds a new tree, so snapshots already
 * handed out keep their values. Listener events run on the main thread, at once when the write is made there.
 */
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import java.security.SecureRandom;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

public class FirebaseDatabase {
    private static FirebaseDatabase instance;
    private static final String PUSH_CHARS = "-0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ_abcdefghijklmnopqrstuvwxyz";

    final Gson gson = new Gson();
    private Object root;
    private final List<Query.Registration> registrations = new ArrayList<>();
    private final ArrayDeque<Runnable> pending = new ArrayDeque<>();
    final Set<ValueEventListener> pendingSingles = Collections.synchronizedSet(new HashSet<ValueEventListener>());
    private boolean draining;
    private final SecureRandom random = new SecureRandom();
    private long lastPushTime;
    private final int[] lastRandom = new int[12];

    public static synchronized FirebaseDatabase getInstance() {
        if (instance == null) instance = new FirebaseDatabase();
        return instance;
    }

    public DatabaseReference getReference() {
        return new DatabaseReference(this, new ArrayList<String>());
    }

    /** Push keys: 8 characters of the time in ms, then 12 random ones, raised by one within the same ms. */
    synchronized String pushKey() {
        long now = System.currentTimeMillis();
        if (now == lastPushTime) {
            int i = 11;
            while (i >= 0 && lastRandom[i] == 63) lastRandom[i--] = 0;
            if (i >= 0) lastRandom[i]++;
        } else {
            for (int i = 0; i < 12; i++) lastRandom[i] = random.nextInt(64);
        }
        lastPushTime = now;
        char[] key = new char[20];
        for (int i = 7; i >= 0; i--, now >>>= 6) key[i] = PUSH_CHARS.charAt((int) (now % 64));
        for (int i = 0; i < 12; i++) key[8 + i] = PUSH_CHARS.charAt(lastRandom[i]);
        return new String(key);
    }

    synchronized Object get(List<String> path) {
        Object node = root;
        for (String key : path) node = node instanceof Map ? ((Map<?, ?>) node).get(key) : null;
        return node;
    }

    void write(List<String> path, Object value) {
        Object plain = plain(gson.toJsonTree(value));
        synchronized (this) {
            Object old = root;
            root = put(root, path, 0, plain);
            for (Query.Registration r : registrations) r.query.enqueueChildEvents(r, old, root);
        }
        drain();
    }

    synchronized void register(Query.Registration r) {
        registrations.add(r);
        r.query.enqueueChildEvents(r, null, root);
    }

    synchronized void unregister(Query query, ChildEventListener listener) {
        for (int i = registrations.size() - 1; i >= 0; i--) {
            Query.Registration r = registrations.get(i);
            if (r.listener == listener && r.query.path.equals(query.path)) {
                r.active = false;
                registrations.remove(i);
            }
        }
    }

    synchronized void enqueue(Runnable event) {
        pending.add(event);
    }

    /** Runs queued events in order on the main thread; events queued while one runs wait their turn. */
    void drain() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            new Handler(Looper.getMainLooper()).post(this::drain);
            return;
        }
        if (draining) return;
        draining = true;
        try {
            Runnable event;
            while ((event = poll()) != null) event.run();
        } finally {
            draining = false;
        }
    }

    private synchronized Runnable poll() {
        return pending.poll();
    }

    private static Object put(Object node, List<String> path, int i, Object value) {
        if (i == path.size()) return value;
        TreeMap<String, Object> map = node instanceof Map ? new TreeMap<>((Map<String, Object>) node) : new TreeMap<String, Object>();
        Object child = put(map.get(path.get(i)), path, i + 1, value);
        if (child == null) map.remove(path.get(i));
        else map.put(path.get(i), child);
        return map.isEmpty() ? null : map;
    }

    /** JSON tree to stored value: objects become key-ordered maps (empty ones vanish), whole numbers Long. */
    private static Object plain(JsonElement e) {
        if (e == null || e.isJsonNull()) return null;
        if (e.isJsonArray()) {
            List<Object> list = new ArrayList<>();
            for (JsonElement item : e.getAsJsonArray()) list.add(plain(item));
            return list;
        }
        if (e.isJsonObject()) {
            TreeMap<String, Object> map = new TreeMap<>();
            for (Map.Entry<String, JsonElement> entry : e.getAsJsonObject().entrySet()) {
                Object child = plain(entry.getValue());
                if (child != null) map.put(entry.getKey(), child);
            }
            return map.isEmpty() ? null : map;
        }
        JsonPrimitive p = e.getAsJsonPrimitive();
        if (p.isBoolean()) return p.getAsBoolean();
        if (p.isString()) return p.getAsString();
        String number = p.getAsNumber().toString();
        try {
            return Long.parseLong(number);
        } catch (NumberFormatException notWhole) {
            return Double.parseDouble(number);
        }
    }
}
