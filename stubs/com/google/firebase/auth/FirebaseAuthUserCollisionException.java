/*
 * Stand-in for Firebase Authentication's FirebaseAuthUserCollisionException (com.google.firebase.auth). Only
 * custom-token sign-in is stood in for, which creates no account, so this is never thrown here.
 */
package com.google.firebase.auth;

public class FirebaseAuthUserCollisionException extends Exception {
    public FirebaseAuthUserCollisionException(String message) {
        super(message);
    }
}
