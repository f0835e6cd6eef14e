/*
 * Stand-in for Firebase Storage (com.google.firebase.storage), a cloud file store that can't be had here.
 * Files are kept on this machine's storage, under firebase-storage/ in the temp directory (the app's
 * cache directory on a device), at the path of their reference.
 */
package com.google.firebase.storage;

import java.io.File;

public class FirebaseStorage {
    private static FirebaseStorage instance;
    final File root = new File(System.getProperty("java.io.tmpdir"), "firebase-storage");

    public static synchronized FirebaseStorage getInstance() {
        if (instance == null) instance = new FirebaseStorage();
        return instance;
    }

    public StorageReference getReference() {
        return new StorageReference(this, "");
    }
}
