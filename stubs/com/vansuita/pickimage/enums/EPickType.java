/*
 * Part of the stand-in for PickImage (com.vansuita.pickimage), not served here: the sources the
 * pick dialog offers.
 */
package com.vansuita.pickimage.enums;

public enum EPickType {
    CAMERA, GALLERY
}
