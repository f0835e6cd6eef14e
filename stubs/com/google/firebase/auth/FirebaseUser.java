/*
 * Stand-in for Firebase Authentication's FirebaseUser (com.google.firebase.auth): the user signed in by
 * FirebaseAuth in this process.
 */
package com.google.firebase.auth;

public class FirebaseUser {
    private final String uid;

    FirebaseUser(String uid) {
        this.uid = uid;
    }

    public String getUid() {
        return uid;
    }
}
