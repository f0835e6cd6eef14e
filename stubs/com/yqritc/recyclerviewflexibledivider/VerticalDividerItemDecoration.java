/*
 * Stand-in for recyclerview-flexibledivider's VerticalDividerItemDecoration
 * (com.yqritc.recyclerviewflexibledivider), not served here: draws a vertical line of the given
 * colour after each item of a horizontal list (after the last too if showLastDivider), inset by
 * the top and bottom margins.
 */
package com.yqritc.recyclerviewflexibledivider;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class VerticalDividerItemDecoration extends RecyclerView.ItemDecoration {
    private final Paint paint = new Paint();
    private final int size;
    private final int topMargin;
    private final int bottomMargin;
    private final boolean showLastDivider;

    private VerticalDividerItemDecoration(Builder builder) {
        paint.setColor(builder.color);
        size = builder.size;
        topMargin = builder.topMargin;
        bottomMargin = builder.bottomMargin;
        showLastDivider = builder.showLastDivider;
    }

    private boolean hasDivider(RecyclerView parent, View child) {
        int position = parent.getChildAdapterPosition(child);
        if (position == RecyclerView.NO_POSITION) return false;
        return showLastDivider || position < parent.getAdapter().getItemCount() - 1;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(0, 0, hasDivider(parent, view) ? size : 0, 0);
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (!hasDivider(parent, child)) continue;
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            int left = child.getRight() + params.rightMargin + Math.round(child.getTranslationX());
            canvas.drawRect(left, child.getTop() + topMargin, left + size, child.getBottom() - bottomMargin, paint);
        }
    }

    public static class Builder {
        private final Context context;
        /**
         * Without color(), this stub paints plain black. The library's
         * VerticalDividerItemDecoration instead draws the theme's android:listDivider drawable
         * when no colour, paint or drawable is given.
         */
        private int color = Color.BLACK;
        private int size = 2;
        private int topMargin;
        private int bottomMargin;
        private boolean showLastDivider;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder color(int color) {
            this.color = color;
            return this;
        }

        public Builder marginResId(int topMarginRes, int bottomMarginRes) {
            topMargin = context.getResources().getDimensionPixelSize(topMarginRes);
            bottomMargin = context.getResources().getDimensionPixelSize(bottomMarginRes);
            return this;
        }

        public Builder showLastDivider() {
            showLastDivider = true;
            return this;
        }

        public VerticalDividerItemDecoration build() {
            return new VerticalDividerItemDecoration(this);
        }
    }
}
