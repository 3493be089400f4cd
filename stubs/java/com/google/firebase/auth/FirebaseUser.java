// Stand-in for a Firebase Authentication account (com.google.firebase.auth.FirebaseUser), held in
// memory by the FirebaseAuth stand-in; changes take effect at once.
package com.google.firebase.auth;

public class FirebaseUser {
    private final String email;
    String password;
    private String displayName;

    FirebaseUser(String email, String password) {
        this.email = email;
        this.password = password;
    }

    public String getEmail() {
        return email;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void updateProfile(UserProfileChangeRequest request) {
        displayName = request.displayName;
    }

    public void updatePassword(String password) {
        this.password = password;
    }

    public void delete() {
        FirebaseAuth.getInstance().delete(this);
    }
}
