/*
 * Stand-in for Firebase JobDispatcher (com.firebase.jobdispatcher), a job scheduler that runs through Google
 * Play services, which can't be had here. Scheduling runs the job at once: GooglePlayDriver starts the
 * job's JobService through the platform, and the service runs onStartJob. Lifetime and constraints are
 * accepted and not acted on.
 */
package com.firebase.jobdispatcher;

public class FirebaseJobDispatcher {
    private final GooglePlayDriver driver;

    public FirebaseJobDispatcher(GooglePlayDriver driver) {
        this.driver = driver;
    }

    public Job.Builder newJobBuilder() {
        return new Job.Builder();
    }

    /** 0 when the job's service was started, 1 when the platform refused. */
    public int schedule(Job job) {
        return driver.schedule(job);
    }

    public void mustSchedule(Job job) {
        if (schedule(job) != 0) throw new ScheduleFailedException("Could not start " + job.getService());
    }

    /** Stops the service of the job last scheduled with this tag. */
    public int cancel(String tag) {
        return driver.cancel(tag);
    }

    public static final class ScheduleFailedException extends RuntimeException {
        ScheduleFailedException(String message) {
            super(message);
        }
    }
}
