// Stand-in for the Firebase realtime database's value listener (com.google.firebase.database.ValueEventListener).
package com.google.firebase.database;

public interface ValueEventListener {
    void onDataChange(DataSnapshot snapshot);

    /** Never called by the stand-in: nothing here refuses a read. */
    void onCancelled(DatabaseError error);
}
