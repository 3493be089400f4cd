// Stand-in for the Firebase realtime database's error (com.google.firebase.database.DatabaseError):
// the in-memory tree refuses nothing, so none is ever made.
package com.google.firebase.database;

public class DatabaseError {
}
