/*
 * Part of the stand-in for PickImage (com.vansuita.pickimage), not served here: told which
 * source the user chose in the pick dialog; the listener then does the picking itself.
 */
package com.vansuita.pickimage.listeners;

public interface IPickClick {
    void onGalleryClick();

    void onCameraClick();
}
