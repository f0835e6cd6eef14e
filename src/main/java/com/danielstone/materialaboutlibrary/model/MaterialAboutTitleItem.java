/*
 * Header entry with text and an icon, built through a nested Builder that keeps each property as
 * either a direct value or a resource id. Each setter clears the other form of the same property,
 * so the last call for a property decides which form the built item carries.
 */
package com.danielstone.materialaboutlibrary.model;

import android.graphics.drawable.Drawable;
import android.support.annotation.DrawableRes;
import android.support.annotation.StringRes;

public class MaterialAboutTitleItem extends MaterialAboutItem {

    private CharSequence text;
    /**
     * Zero marks "no resource"; when text is set directly this is forced to 0 by the builder.
     */
    private int textRes;

    private Drawable icon;
    private int iconRes;

    private MaterialAboutTitleItem(MaterialAboutTitleItem.Builder builder) {
        this.text = builder.text;
        this.textRes = builder.textRes;
        this.icon = builder.icon;
        this.iconRes = builder.iconRes;
    }

    public Drawable getIcon() {
        return icon;
    }

    public int getIconRes() {
        return iconRes;
    }


    public CharSequence getText() {
        return text;
    }

    public int getTextRes() {
        return textRes;
    }

    public static class Builder {

        private CharSequence text = null;
        @StringRes
        private int textRes = 0;

        private Drawable icon = null;
        @DrawableRes
        private int iconRes = 0;


        /**
         * Clears direct text, so text("A").text(7) produces text null and textRes 7.
         */
        public MaterialAboutTitleItem.Builder text(@StringRes int textRes) {
            this.textRes = textRes;
            this.text = null;
            return this;
        }

        public MaterialAboutTitleItem.Builder text(CharSequence text) {
            this.text = text;
            this.textRes = 0;
            return this;
        }

        /**
         * Same rule for the icon: a resource id discards any Drawable set earlier, and
         * icon(Drawable) below resets iconRes to 0.
         */
        public MaterialAboutTitleItem.Builder icon(@DrawableRes int iconRes) {
            this.icon = null;
            this.iconRes = iconRes;
            return this;
        }

        public MaterialAboutTitleItem.Builder icon(Drawable icon) {
            this.icon = icon;
            this.iconRes = 0;
            return this;
        }

        /**
         * Copies the builder's four fields into a new item; the Drawable and CharSequence
         * references are shared, not duplicated.
         */
        public MaterialAboutTitleItem build() {
            return new MaterialAboutTitleItem(this);
        }

    }

}
