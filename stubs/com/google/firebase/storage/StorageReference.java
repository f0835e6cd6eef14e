/*
 * Stand-in for Firebase Storage's StorageReference (com.google.firebase.storage): a path in the local
 * file store of FirebaseStorage.
 */
package com.google.firebase.storage;

import android.net.Uri;
import java.io.File;

public class StorageReference {
    private final FirebaseStorage storage;
    private final String path;

    StorageReference(FirebaseStorage storage, String path) {
        this.storage = storage;
        this.path = path;
    }

    public StorageReference child(String pathString) {
        String child = pathString.replaceAll("^/+|/+$", "");
        return new StorageReference(storage, path.isEmpty() ? child : path + "/" + child);
    }

    /** Copies the file at uri (a file:// URI) to this path, replacing what was there. */
    public UploadTask putFile(Uri uri) {
        return new UploadTask(uri, new File(storage.root, path));
    }
}
