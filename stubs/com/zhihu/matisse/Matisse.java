/*
 * Stand-in for Matisse (com.zhihu.matisse), not served here: images are picked through the
 * platform picker (ACTION_GET_CONTENT) started from the fragment, and obtainResult reads the
 * picked Uris back, less those a Filter turns down, at most maxSelectable of them.
 */
package com.zhihu.matisse;

import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.widget.Toast;

import com.zhihu.matisse.filter.Filter;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public final class Matisse {
    /** The last request started, whose filters and limit apply to its result. */
    static SelectionCreator lastRequest;

    private final Fragment fragment;

    private Matisse(Fragment fragment) {
        this.fragment = fragment;
    }

    public static Matisse from(Fragment fragment) {
        return new Matisse(fragment);
    }

    public SelectionCreator choose(Set<MimeType> mimeTypes) {
        return new SelectionCreator(fragment, mimeTypes);
    }

    public static List<Uri> obtainResult(Intent data) {
        List<Uri> uris = new ArrayList<>();
        if (data == null) return uris;
        ClipData clip = data.getClipData();
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++) uris.add(clip.getItemAt(i).getUri());
        } else if (data.getData() != null) {
            uris.add(data.getData());
        }
        SelectionCreator request = lastRequest;
        if (request == null) return uris;
        List<Uri> kept = new ArrayList<>();
        for (Uri uri : uris) {
            String cause = null;
            for (Filter filter : request.filters) {
                if (cause == null) cause = filter.filter(request.context, uri);
            }
            if (cause != null) Toast.makeText(request.context, cause, Toast.LENGTH_SHORT).show();
            else if (kept.size() < request.maxSelectable) kept.add(uri);
        }
        return kept;
    }
}
