// Stand-in for Firebase Authentication (com.google.firebase.auth.FirebaseAuth): e-mail and password
// accounts kept in memory while the app runs (StartProvider starts it empty with the app). Each call
// does its work at once and gives back a finished Task, whose listeners run on the main looper.
package com.google.firebase.auth;

import android.util.Log;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class FirebaseAuth {
    private static final FirebaseAuth instance = new FirebaseAuth();

    final Map<String, FirebaseUser> accounts = new HashMap<String, FirebaseUser>();
    private FirebaseUser currentUser;

    public static FirebaseAuth getInstance() {
        return instance;
    }

    /** Called by StartProvider as the app starts: no accounts, nobody signed in. */
    public static void start() {
        instance.accounts.clear();
        instance.currentUser = null;
    }

    public Task<SignInMethodQueryResult> fetchSignInMethodsForEmail(String email) {
        return Tasks.forResult(new SignInMethodQueryResult(accounts.containsKey(email)
                ? Collections.singletonList("password") : Collections.<String>emptyList()));
    }

    public Task<AuthResult> createUserWithEmailAndPassword(String email, String password) {
        if (accounts.containsKey(email)) {
            return Tasks.forException(new Exception("An account with this e-mail already exists."));
        }
        accounts.put(email, new FirebaseUser(email, password));
        return Tasks.forResult(new AuthResult());
    }

    public Task<AuthResult> signInWithEmailAndPassword(String email, String password) {
        FirebaseUser user = accounts.get(email);
        if (user == null) {
            return Tasks.forException(new Exception("No account has this e-mail."));
        }
        if (!user.password.equals(password)) {
            return Tasks.forException(new Exception("The password is wrong."));
        }
        currentUser = user;
        return Tasks.forResult(new AuthResult());
    }

    public FirebaseUser getCurrentUser() {
        return currentUser;
    }

    public void signOut() {
        currentUser = null;
    }

    /** No mail leaves this machine: the reset e-mail is only written to the log. */
    public Task<Void> sendPasswordResetEmail(String email) {
        Log.i("FirebaseAuth", "password reset e-mail to " + email
                + (accounts.containsKey(email) ? "" : " (no such account: not sent)"));
        return Tasks.forResult(null);
    }

    void delete(FirebaseUser user) {
        accounts.remove(user.getEmail());
        if (currentUser == user) {
            currentUser = null;
        }
    }
}
