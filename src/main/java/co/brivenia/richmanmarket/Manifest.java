/*
 * Holds the app's C2D_MESSAGE permission name as a string constant for code that checks or
 * requests it.
 */
package co.brivenia.richmanmarket;

public final class Manifest {
  public static final class permission {
    public static final String C2D_MESSAGE = "co.brivenia.richmanmarket.permission.C2D_MESSAGE";
  }
}
