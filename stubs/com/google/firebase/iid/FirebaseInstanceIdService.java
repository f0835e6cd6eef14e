/*
 * Stand-in for Firebase Instance ID's FirebaseInstanceIdService (com.google.firebase.iid): the Service told
 * when the instance token changes. FirebaseInstanceId here keeps one token for the life of the process,
 * so onTokenRefresh is not called on this machine.
 */
package com.google.firebase.iid;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseInstanceIdService extends Service {
    public void onTokenRefresh() {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
