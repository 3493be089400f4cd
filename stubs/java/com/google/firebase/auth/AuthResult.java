// Stand-in for Firebase Authentication's sign-in result (com.google.firebase.auth.AuthResult): the
// chat only asks whether the task succeeded, so it carries nothing.
package com.google.firebase.auth;

public class AuthResult {
}
