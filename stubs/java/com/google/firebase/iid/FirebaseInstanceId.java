// Stand-in for Firebase's instance id (com.google.firebase.iid.FirebaseInstanceId): a random token
// for this run of the app (StartProvider makes it as the app starts), usable as a database key.
package com.google.firebase.iid;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.UUID;

public class FirebaseInstanceId {
    private static final FirebaseInstanceId instance = new FirebaseInstanceId();
    private String token;

    public static FirebaseInstanceId getInstance() {
        return instance;
    }

    /** Called by StartProvider as the app starts. */
    public static void start() {
        instance.token = UUID.randomUUID().toString();
    }

    public Task<InstanceIdResult> getInstanceId() {
        return Tasks.forResult(new InstanceIdResult(token));
    }
}
