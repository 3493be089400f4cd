// Stand-in for a Firebase realtime database query (com.google.firebase.database.Query): a path in the
// FirebaseDatabase stand-in's tree, or only the last children there by key. Its listeners hear first
// what is there, then of every change at, above or below the path, until removed.
package com.google.firebase.database;

import java.util.TreeMap;

public class Query {
    final FirebaseDatabase database;
    final String path;
    private final int last;

    Query(FirebaseDatabase database, String path, int last) {
        this.database = database;
        this.path = path;
        this.last = last;
    }

    public Query limitToLast(int limit) {
        return new Query(database, path, limit);
    }

    public void addValueEventListener(ValueEventListener listener) {
        database.listen(new FirebaseDatabase.Listening(this, listener, false, null));
    }

    public void addListenerForSingleValueEvent(ValueEventListener listener) {
        database.listen(new FirebaseDatabase.Listening(this, listener, true, null));
    }

    public void addChildEventListener(ChildEventListener listener) {
        database.listen(new FirebaseDatabase.Listening(this, null, false, listener));
    }

    /** Removes the listener from every query at this path. */
    public void removeEventListener(ValueEventListener listener) {
        database.unlisten(path, listener);
    }

    public void removeEventListener(ChildEventListener listener) {
        database.unlisten(path, listener);
    }

    /** What the query sees now. */
    DataSnapshot snapshot() {
        Object value = database.get(path);
        if (last > 0 && value instanceof TreeMap) {
            TreeMap<?, ?> children = (TreeMap<?, ?>) value;
            while (children.size() > last) {
                children.pollFirstEntry();
            }
        }
        return new DataSnapshot(path.isEmpty() ? null : path.substring(path.lastIndexOf('/') + 1), value);
    }
}
