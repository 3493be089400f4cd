// Stand-in for the start of the Firebase services with the app's process: declared in the manifest,
// it is created as the app starts and gives the auth, database and instance id stand-ins a fresh
// in-memory state each time (no accounts, the database's data file, a new token).
package com.google.firebase;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.iid.FirebaseInstanceId;

public class StartProvider extends ContentProvider {
    @Override
    public boolean onCreate() {
        FirebaseAuth.start();
        FirebaseDatabase.start();
        FirebaseInstanceId.start();
        return false;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return null;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
