// Stand-in for the Firebase realtime database's child listener (com.google.firebase.database.ChildEventListener).
// The previous key is that of the child before it by key, null for the first.
package com.google.firebase.database;

public interface ChildEventListener {
    void onChildAdded(DataSnapshot snapshot, String previousKey);

    void onChildChanged(DataSnapshot snapshot, String previousKey);

    void onChildRemoved(DataSnapshot snapshot);

    /** Never called by the stand-in: children keep their order by key. */
    void onChildMoved(DataSnapshot snapshot, String previousKey);

    /** Never called by the stand-in: nothing here refuses a read. */
    void onCancelled(DatabaseError error);
}
