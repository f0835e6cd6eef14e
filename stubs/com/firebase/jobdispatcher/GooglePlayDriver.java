/*
 * Stand-in for Firebase JobDispatcher's GooglePlayDriver (com.firebase.jobdispatcher). Instead of Google
 * Play services it starts the job's JobService with Context.startService, the tag in the Intent.
 */
package com.firebase.jobdispatcher;

import android.content.Context;
import android.content.Intent;
import java.util.HashMap;
import java.util.Map;

/**
 * Cancel finds only jobs scheduled in this process, from an in-memory map; the real driver cancels
 * through Google Play services.
 */
public class GooglePlayDriver {
    private static final Map<String, Class<? extends JobService>> services = new HashMap<>();
    private final Context context;

    public GooglePlayDriver(Context context) {
        this.context = context;
    }

    int schedule(Job job) {
        try {
            if (context.startService(new Intent(context, job.getService()).putExtra(JobService.EXTRA_TAG, job.getTag())) == null) return 1;
        } catch (IllegalStateException | SecurityException refused) {
            return 1;
        }
        synchronized (services) {
            services.put(job.getTag(), job.getService());
        }
        return 0;
    }

    int cancel(String tag) {
        Class<? extends JobService> service;
        synchronized (services) {
            service = services.remove(tag);
        }
        if (service != null) context.stopService(new Intent(context, service));
        return 0;
    }
}
