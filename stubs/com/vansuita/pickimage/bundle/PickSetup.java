/*
 * Part of the stand-in for PickImage (com.vansuita.pickimage), not served here: the look and
 * sources of the pick dialog. flip, maxSize and systemDialog concern images the dialog would
 * pick itself; with an IPickClick (as the app uses) the listener picks, so they are only held.
 */
package com.vansuita.pickimage.bundle;

import android.graphics.Color;
import android.view.Gravity;
import android.widget.LinearLayout;

import com.vansuita.pickimage.enums.EPickType;

public class PickSetup {
    public boolean flip;
    public int maxSize;
    public boolean systemDialog;
    public int backgroundColor = Color.WHITE;
    public int titleColor = Color.BLACK;
    public int cancelTextColor = Color.DKGRAY;
    public int buttonTextColor = Color.BLACK;
    public int cameraIcon;
    public int galleryIcon;
    public EPickType[] pickTypes = {EPickType.CAMERA, EPickType.GALLERY};
    public int iconGravity = Gravity.LEFT;
    public int buttonOrientation = LinearLayout.VERTICAL;

    public PickSetup setFlip(boolean flip) {
        this.flip = flip;
        return this;
    }

    public PickSetup setMaxSize(int maxSize) {
        this.maxSize = maxSize;
        return this;
    }

    public PickSetup setSystemDialog(boolean systemDialog) {
        this.systemDialog = systemDialog;
        return this;
    }

    public PickSetup setBackgroundColor(int color) {
        backgroundColor = color;
        return this;
    }

    public PickSetup setTitleColor(int color) {
        titleColor = color;
        return this;
    }

    public PickSetup setCancelTextColor(int color) {
        cancelTextColor = color;
        return this;
    }

    public PickSetup setButtonTextColor(int color) {
        buttonTextColor = color;
        return this;
    }

    public PickSetup setCameraIcon(int drawableRes) {
        cameraIcon = drawableRes;
        return this;
    }

    public PickSetup setGalleryIcon(int drawableRes) {
        galleryIcon = drawableRes;
        return this;
    }

    public PickSetup setPickTypes(EPickType... types) {
        pickTypes = types;
        return this;
    }

    public PickSetup setIconGravity(int gravity) {
        iconGravity = gravity;
        return this;
    }

    public PickSetup setButtonOrientation(int orientation) {
        buttonOrientation = orientation;
        return this;
    }
}
