/*
 * Stand-in for Firebase JobDispatcher's Constraint constants (com.firebase.jobdispatcher).
 */
package com.firebase.jobdispatcher;

public final class Constraint {
    public static final int ON_ANY_NETWORK = 2;

    private Constraint() {
    }
}
