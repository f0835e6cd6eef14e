/*
 * Stand-in for Firebase JobDispatcher's JobParameters (com.firebase.jobdispatcher): the job handed to a
 * JobService.
 */
package com.firebase.jobdispatcher;

public interface JobParameters {
    String getTag();
}
