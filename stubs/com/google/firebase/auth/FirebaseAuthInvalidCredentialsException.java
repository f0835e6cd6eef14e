/*
 * Stand-in for Firebase Authentication's FirebaseAuthInvalidCredentialsException (com.google.firebase.auth):
 * a sign-in with a token or credential that names no user.
 */
package com.google.firebase.auth;

public class FirebaseAuthInvalidCredentialsException extends Exception {
    public FirebaseAuthInvalidCredentialsException(String message) {
        super(message);
    }
}
