/*
 * Part of the stand-in for Matisse (com.zhihu.matisse), not served here: how an image is loaded
 * into a view (the app gives a Glide-based one). The platform picker used here shows its own
 * images, so nothing calls it yet.
 */
package com.zhihu.matisse.engine;

import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;

public interface ImageEngine {
    void loadImage(Context context, int resizeX, int resizeY, ImageView imageView, Uri uri);
}
