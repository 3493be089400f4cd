// Stand-in for the Firebase realtime database (com.google.firebase.database.FirebaseDatabase): one
// tree in memory while the app runs, started by StartProvider from the data file data.json beside this
// class (stubs/resources). Nodes are maps ordered by key; values are texts, numbers and booleans.
// Listeners are always told on the main looper, never from inside the call that registers or writes.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class FirebaseDatabase {
    private static final FirebaseDatabase instance = new FirebaseDatabase();

    private Map<String, Object> root = new TreeMap<String, Object>();
    private final List<Listening> listening = new ArrayList<Listening>();

    public static FirebaseDatabase getInstance() {
        return instance;
    }

    /** Called by StartProvider as the app starts: the tree of the data file, no listeners. */
    @SuppressWarnings("unchecked")
    public static void start() {
        instance.listening.clear();
        try (InputStream in = FirebaseDatabase.class.getResourceAsStream("data.json")) {
            instance.root = (Map<String, Object>) tree(new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8)));
        } catch (IOException | JSONException e) {
            throw new IllegalStateException("the database's data file can't be read", e);
        }
    }

    public DatabaseReference getReference() {
        return new DatabaseReference(this, "");
    }

    private static Object tree(Object json) throws JSONException {
        if (!(json instanceof JSONObject)) {
            return json;
        }
        JSONObject object = (JSONObject) json;
        Map<String, Object> node = new TreeMap<String, Object>();
        for (Iterator<String> keys = object.keys(); keys.hasNext(); ) {
            String key = keys.next();
            node.put(key, tree(object.get(key)));
        }
        return node;
    }

    /** A copy of the maps below a value, without empty nodes: null for an empty one. */
    private static Object copy(Object value) {
        if (!(value instanceof Map)) {
            return value;
        }
        TreeMap<String, Object> node = new TreeMap<String, Object>();
        for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
            Object child = copy(entry.getValue());
            if (child != null) {
                node.put(entry.getKey().toString(), child);
            }
        }
        return node.isEmpty() ? null : node;
    }

    /** A copy of what is at the path now, null when nothing is. */
    Object get(String path) {
        Object node = root;
        for (String key : path.isEmpty() ? new String[0] : path.split("/")) {
            node = node instanceof Map ? ((Map<?, ?>) node).get(key) : null;
        }
        return copy(node);
    }

    /** Puts a copy of the value at the path (null removes it) and tells the listeners it touches. */
    @SuppressWarnings("unchecked")
    void set(String path, Object value) {
        String[] keys = path.split("/");
        Map<String, Object> node = root;
        for (int i = 0; i < keys.length - 1; i++) {
            Object next = node.get(keys[i]);
            if (!(next instanceof Map)) {
                next = new TreeMap<String, Object>();
                node.put(keys[i], next);
            }
            node = (Map<String, Object>) next;
        }
        value = copy(value);
        if (value == null) {
            node.remove(keys[keys.length - 1]);
        } else {
            node.put(keys[keys.length - 1], value);
        }
        for (Listening listener : new ArrayList<Listening>(listening)) {
            String at = listener.query.path;
            if (at.isEmpty() || at.equals(path) || at.startsWith(path + "/") || path.startsWith(at + "/")) {
                post(listener);
            }
        }
    }

    void listen(Listening listener) {
        listening.add(listener);
        post(listener);
    }

    void unlisten(String path, Object listener) {
        listening.removeIf(each -> each.query.path.equals(path) && (each.value == listener || each.child == listener));
    }

    private static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    /** A listener on a query; each run tells it what changed since the run before. */
    static class Listening implements Runnable {
        final Query query;
        private final ValueEventListener value;
        private final boolean once;
        private final ChildEventListener child;
        private final Map<String, Object> told = new TreeMap<String, Object>();

        Listening(Query query, ValueEventListener value, boolean once, ChildEventListener child) {
            this.query = query;
            this.value = value;
            this.once = once;
            this.child = child;
        }

        @Override
        public void run() {
            if (!query.database.listening.contains(this)) {
                return;
            }
            DataSnapshot now = query.snapshot();
            if (value != null) {
                if (once) {
                    query.database.listening.remove(this);
                }
                value.onDataChange(now);
                return;
            }
            Map<String, Object> children = new TreeMap<String, Object>();
            for (DataSnapshot each : now.getChildren()) {
                children.put(each.getKey(), each.getValue());
            }
            for (String key : new ArrayList<String>(told.keySet())) {
                if (!children.containsKey(key)) {
                    child.onChildRemoved(new DataSnapshot(key, told.remove(key)));
                }
            }
            String previous = null;
            for (Map.Entry<String, Object> entry : children.entrySet()) {
                Object before = told.put(entry.getKey(), entry.getValue());
                if (before == null) {
                    child.onChildAdded(new DataSnapshot(entry.getKey(), entry.getValue()), previous);
                } else if (!before.equals(entry.getValue())) {
                    child.onChildChanged(new DataSnapshot(entry.getKey(), entry.getValue()), previous);
                }
                previous = entry.getKey();
            }
        }
    }
}
