/*
 * Stand-in for RxPermissions2 (com.tbruyelle.rxpermissions2), not served here.
 * The app only builds one for its activity (ChatFragment) and asks it nothing, so only the
 * constructor is here; permission requests go through PermissionsDispatcher.
 */
package com.tbruyelle.rxpermissions2;

import android.support.v4.app.FragmentActivity;

public class RxPermissions {
    public RxPermissions(FragmentActivity activity) {
    }
}
