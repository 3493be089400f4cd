// Stand-in for Firebase Authentication's answer to which sign-in methods an e-mail has
// (com.google.firebase.auth.SignInMethodQueryResult): ["password"] for an account, [] for none.
package com.google.firebase.auth;

import java.util.List;

public class SignInMethodQueryResult {
    private final List<String> methods;

    SignInMethodQueryResult(List<String> methods) {
        this.methods = methods;
    }

    public List<String> getSignInMethods() {
        return methods;
    }
}
