/*
 * Stand-in for Firebase Authentication's FirebaseAuthWeakPasswordException (com.google.firebase.auth). Only
 * custom-token sign-in is stood in for, which sets no password, so this is never thrown here.
 */
package com.google.firebase.auth;

public class FirebaseAuthWeakPasswordException extends FirebaseAuthInvalidCredentialsException {
    public FirebaseAuthWeakPasswordException(String message) {
        super(message);
    }
}
