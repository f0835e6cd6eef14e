/*
 * Stand-in for Firebase JobDispatcher's JobService (com.firebase.jobdispatcher): a Service that runs a job
 * when started by GooglePlayDriver. It stops itself when onStartJob answers false (no work left); a job
 * still running when the service is stopped (cancelled) is told through onStopJob.
 */
package com.firebase.jobdispatcher;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public abstract class JobService extends Service {
    static final String EXTRA_TAG = "com.firebase.jobdispatcher.TAG";
    private JobParameters running;

    public abstract boolean onStartJob(JobParameters job);

    public abstract boolean onStopJob(JobParameters job);

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        JobParameters job = new Job(getClass(), intent == null ? null : intent.getStringExtra(EXTRA_TAG));
        if (onStartJob(job)) running = job;
        else stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        if (running != null) onStopJob(running);
        running = null;
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
