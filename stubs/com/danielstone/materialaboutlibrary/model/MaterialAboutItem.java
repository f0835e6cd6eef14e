/*
 * Stand-in for material-about-library's MaterialAboutItem (com.danielstone.materialaboutlibrary),
 * not served here: only the common base of the two committed item classes in this package,
 * which override nothing, so it has no members.
 */
package com.danielstone.materialaboutlibrary.model;

public abstract class MaterialAboutItem {
}
