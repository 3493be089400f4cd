// Stand-in for a Firebase realtime database location (com.google.firebase.database.DatabaseReference):
// a path in the FirebaseDatabase stand-in's tree, written at once.
package com.google.firebase.database;

import java.util.UUID;

public class DatabaseReference extends Query {
    DatabaseReference(FirebaseDatabase database, String path) {
        super(database, path, 0);
    }

    public DatabaseReference child(String key) {
        return new DatabaseReference(database, path.isEmpty() ? key : path + "/" + key);
    }

    /** A child at a new key of its own; nothing is written (the stand-in's keys are random, not in time order). */
    public DatabaseReference push() {
        return child(UUID.randomUUID().toString());
    }

    public String getKey() {
        return path.isEmpty() ? null : path.substring(path.lastIndexOf('/') + 1);
    }

    public void setValue(Object value) {
        database.set(path, value);
    }

    public void removeValue() {
        database.set(path, null);
    }
}
