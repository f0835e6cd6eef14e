/*
 * Immutable list entry with a title, subtitle, icon and click callback, assembled through the
 * nested Builder. Each visual property is held either as a direct value or as a resource id. The
 * builder's setters keep at most one of each pair set by clearing the other, and build() copies
 * the builder's current values into a new item. The getters return both forms, so a consumer
 * checks which one is non-null or non-zero.
 */
package com.danielstone.materialaboutlibrary.model;

import android.graphics.drawable.Drawable;
import android.support.annotation.DrawableRes;
import android.support.annotation.StringRes;

public class MaterialAboutActionItem extends MaterialAboutItem {

    private CharSequence text;
    /**
     * Zero means no resource; the constructor copies it as-is, so an item built without text has
     * null text and 0 here.
     */
    private int textRes;

    private CharSequence subText;
    private int subTextRes;

    private Drawable icon;
    private int iconRes;

    /**
     * Null when the builder never received a listener; callers of getOnClickListener must handle
     * that.
     */
    private OnClickListener onClickListener;

    private MaterialAboutActionItem(MaterialAboutActionItem.Builder builder) {
        this.text = builder.text;
        this.textRes = builder.textRes;
        this.subText = builder.subText;
        this.subTextRes = builder.subTextRes;
        this.icon = builder.icon;
        this.iconRes = builder.iconRes;
        this.onClickListener = builder.onClickListener;
    }

    public Drawable getIcon() {
        return icon;
    }

    public int getIconRes() {
        return iconRes;
    }

    public MaterialAboutActionItem.OnClickListener getOnClickListener() {
        return onClickListener;
    }

    public CharSequence getSubText() {
        return subText;
    }

    public int getSubTextRes() {
        return subTextRes;
    }

    public CharSequence getText() {
        return text;
    }

    public int getTextRes() {
        return textRes;
    }

    public static class Builder {

        /**
         * Defaults are null and 0, so an untouched builder yields an item with no text, subtext,
         * icon or listener.
         */
        private CharSequence text = null;
        @StringRes
        private int textRes = 0;

        private CharSequence subText = null;
        @StringRes
        private int subTextRes = 0;

        private Drawable icon = null;
        @DrawableRes
        private int iconRes = 0;

        /**
         * Package-visible, unlike its siblings, but still read only through setOnClickListener and
         * build() in this class.
         */
        MaterialAboutActionItem.OnClickListener onClickListener;

        /**
         * Setting the resource id clears any direct text. For example, text("Hi").text(5) leaves
         * text null and textRes 5, so the last call wins.
         */
        public MaterialAboutActionItem.Builder text(@StringRes int textRes) {
            this.textRes = textRes;
            this.text = null;
            return this;
        }

        /**
         * The reverse case clears textRes to 0, so text(5).text("Hi") keeps only "Hi".
         */
        public MaterialAboutActionItem.Builder text(CharSequence text) {
            this.text = text;
            this.textRes = 0;
            return this;
        }

        public MaterialAboutActionItem.Builder subText(@StringRes int subTextRes) {
            this.subText = null;
            this.subTextRes = subTextRes;
            return this;
        }

        public MaterialAboutActionItem.Builder subText(CharSequence subText) {
            this.subText = subText;
            this.subTextRes = 0;
            return this;
        }

        public MaterialAboutActionItem.Builder icon(@DrawableRes int iconRes) {
            this.icon = null;
            this.iconRes = iconRes;
            return this;
        }

        public MaterialAboutActionItem.Builder icon(Drawable icon) {
            this.icon = icon;
            this.iconRes = 0;
            return this;
        }

        public MaterialAboutActionItem.Builder setOnClickListener(MaterialAboutActionItem.OnClickListener onClickListener) {
            this.onClickListener = onClickListener;
            return this;
        }

        /**
         * The builder stays usable after build(); later setter calls do not change items already
         * built, because fields are copied at construction.
         */
        public MaterialAboutActionItem build() {
            return new MaterialAboutActionItem(this);
        }

    }

    /**
     * Callback with no arguments, so the handler learns nothing about which item was clicked
     * unless it keeps that itself.
     */
    public interface OnClickListener {

        public void onClick();

    }


}
