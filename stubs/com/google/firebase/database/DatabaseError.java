/*
 * Stand-in for Firebase Realtime Database's DatabaseError (com.google.firebase.database). The in-memory
 * database cancels no listener, so none is made here; it is the type listeners are handed on cancel.
 */
package com.google.firebase.database;

public class DatabaseError {
    private final String message;

    public DatabaseError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
