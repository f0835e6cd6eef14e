/*
 * Stand-in for Firebase Authentication (com.google.firebase.auth), a sign-in service that can't be had here.
 * signInWithCustomToken signs in, in this process, the user the token names: the "uid" claim of a JWT
 * custom token (as the app's server makes them), or else the token itself. Listeners run on the main thread.
 */
package com.google.firebase.auth;

import android.os.Handler;
import android.os.Looper;
import android.util.Base64;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class FirebaseAuth {
    private static FirebaseAuth instance;
    private volatile FirebaseUser currentUser;
    private final List<AuthStateListener> listeners = new CopyOnWriteArrayList<>();

    public interface AuthStateListener {
        void onAuthStateChanged(FirebaseAuth auth);
    }

    public static synchronized FirebaseAuth getInstance() {
        if (instance == null) instance = new FirebaseAuth();
        return instance;
    }

    public FirebaseUser getCurrentUser() {
        return currentUser;
    }

    public Task<AuthResult> signInWithCustomToken(String token) {
        String uid = token.trim();
        String[] parts = uid.split("\\.");
        if (parts.length == 3) {
            try {
                String payload = new String(Base64.decode(parts[1], Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING), "UTF-8");
                JsonObject claims = new JsonParser().parse(payload).getAsJsonObject();
                uid = claims.has("uid") ? claims.get("uid").getAsString() : "";
            } catch (Exception notJwt) {
                // not a JWT: the token itself names the user
            }
        }
        if (uid.isEmpty()) {
            return Tasks.forException(new FirebaseAuthInvalidCredentialsException("The custom token names no user."));
        }
        final FirebaseUser user = new FirebaseUser(uid);
        currentUser = user;
        notifyListeners();
        return Tasks.forResult((AuthResult) () -> user);
    }

    public void signOut() {
        currentUser = null;
        notifyListeners();
    }

    /** The listener is told of the current state at once, and of each sign-in and sign-out. */
    public void addAuthStateListener(final AuthStateListener listener) {
        listeners.add(listener);
        new Handler(Looper.getMainLooper()).post(() -> listener.onAuthStateChanged(this));
    }

    public void removeAuthStateListener(AuthStateListener listener) {
        listeners.remove(listener);
    }

    private void notifyListeners() {
        for (final AuthStateListener listener : listeners) {
            new Handler(Looper.getMainLooper()).post(() -> { if (listeners.contains(listener)) listener.onAuthStateChanged(this); });
        }
    }
}
