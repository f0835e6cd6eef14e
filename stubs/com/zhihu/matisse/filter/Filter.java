/*
 * Part of the stand-in for Matisse (com.zhihu.matisse), not served here: a check on each picked
 * image, run by Matisse.obtainResult.
 */
package com.zhihu.matisse.filter;

import android.content.Context;
import android.net.Uri;

public abstract class Filter {
    /** Bytes in a kilobyte, for size limits. */
    public static final int K = 1024;

    /** Why the image at uri may not be used (shown to the user), or null when it may. */
    public abstract String filter(Context context, Uri uri);
}
