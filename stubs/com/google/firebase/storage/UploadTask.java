/*
 * Stand-in for Firebase Storage's UploadTask (com.google.firebase.storage). The copy into the local file
 * store is made when the task is created; the outcome is held in a play-services Task, whose listeners run
 * on the main thread. The download URL is the file:// URI of the stored copy.
 */
package com.google.firebase.storage;

import android.app.Activity;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.Executor;

public class UploadTask extends Task<UploadTask.TaskSnapshot> {
    private final Task<TaskSnapshot> task;
    private final TaskSnapshot snapshot;

    UploadTask(Uri source, File target) {
        snapshot = new TaskSnapshot(Uri.fromFile(target));
        TaskCompletionSource<TaskSnapshot> outcome = new TaskCompletionSource<>();
        try {
            // Only file URIs are copied here; any other scheme fails the task, while Firebase
            // Storage also uploads content URIs.
            if (!"file".equals(source.getScheme())) throw new IOException("Not a file URI: " + source);
            File file = new File(source.getPath());
            snapshot.total = file.length();
            target.getParentFile().mkdirs();
            try (InputStream in = new FileInputStream(file); OutputStream out = new FileOutputStream(target)) {
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) > 0; snapshot.transferred += n) out.write(buffer, 0, n);
            }
            outcome.setResult(snapshot);
        } catch (IOException | RuntimeException e) {
            outcome.setException(e);
        }
        task = outcome.getTask();
    }

    /** Told once, on the main thread, of the bytes copied, when the copy was made. */
    public UploadTask addOnProgressListener(final OnProgressListener<? super TaskSnapshot> listener) {
        // Progress is posted only after a successful copy, so a failed copy tells the listener
        // nothing, whereas Firebase Storage reports progress as bytes are sent.
        if (task.isSuccessful()) new Handler(Looper.getMainLooper()).post(() -> listener.onProgress(snapshot));
        return this;
    }

    @Override public UploadTask addOnSuccessListener(OnSuccessListener<? super TaskSnapshot> l) { task.addOnSuccessListener(l); return this; }
    @Override public UploadTask addOnSuccessListener(Executor e, OnSuccessListener<? super TaskSnapshot> l) { task.addOnSuccessListener(e, l); return this; }
    @Override public UploadTask addOnSuccessListener(Activity a, OnSuccessListener<? super TaskSnapshot> l) { task.addOnSuccessListener(a, l); return this; }
    @Override public UploadTask addOnFailureListener(OnFailureListener l) { task.addOnFailureListener(l); return this; }
    @Override public UploadTask addOnFailureListener(Executor e, OnFailureListener l) { task.addOnFailureListener(e, l); return this; }
    @Override public UploadTask addOnFailureListener(Activity a, OnFailureListener l) { task.addOnFailureListener(a, l); return this; }
    @Override public boolean isComplete() { return task.isComplete(); }
    @Override public boolean isSuccessful() { return task.isSuccessful(); }
    @Override public boolean isCanceled() { return task.isCanceled(); }
    @Override public TaskSnapshot getResult() { return task.getResult(); }
    @Override public <X extends Throwable> TaskSnapshot getResult(Class<X> type) throws X { return task.getResult(type); }
    @Override public Exception getException() { return task.getException(); }

    public static class TaskSnapshot {
        private final Uri downloadUrl;
        long transferred, total;

        TaskSnapshot(Uri downloadUrl) {
            this.downloadUrl = downloadUrl;
        }

        public Uri getDownloadUrl() {
            return downloadUrl;
        }

        public long getBytesTransferred() {
            return transferred;
        }

        public long getTotalByteCount() {
            return total;
        }
    }
}
