/*
 * Stand-in for Firebase JobDispatcher's Lifetime constants (com.firebase.jobdispatcher).
 */
package com.firebase.jobdispatcher;

public final class Lifetime {
    public static final int UNTIL_NEXT_BOOT = 1;

    private Lifetime() {
    }
}
