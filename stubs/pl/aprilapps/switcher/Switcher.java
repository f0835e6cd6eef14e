/*
 * Stand-in for Switcher (pl.aprilapps.switcher), not served here: groups a screen's content,
 * error, progress and empty views and shows exactly one group (the content once built).
 */
package pl.aprilapps.switcher;

import android.content.Context;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class Switcher {
    private final List<View> allViews = new ArrayList<>();

    private Switcher(Builder builder) {
        allViews.addAll(builder.contentViews);
        allViews.addAll(builder.errorViews);
        allViews.addAll(builder.progressViews);
        allViews.addAll(builder.emptyViews);
        show(builder.contentViews);
    }

    private void show(List<View> shown) {
        for (View view : allViews) view.setVisibility(shown.contains(view) ? View.VISIBLE : View.GONE);
    }

    public static class Builder {
        private final List<View> contentViews = new ArrayList<>();
        private final List<View> errorViews = new ArrayList<>();
        private final List<View> progressViews = new ArrayList<>();
        private final List<View> emptyViews = new ArrayList<>();

        /**
         * This stub ignores the context and switches views at once with no fade, unlike the
         * Switcher library, which animates each change.
         */
        public Builder(Context context) {
        }

        public Builder addContentView(View view) {
            contentViews.add(view);
            return this;
        }

        public Builder addErrorView(View view) {
            errorViews.add(view);
            return this;
        }

        public Builder addProgressView(View view) {
            progressViews.add(view);
            return this;
        }

        public Builder addEmptyView(View view) {
            emptyViews.add(view);
            return this;
        }

        public Switcher build() {
            return new Switcher(this);
        }
    }
}
