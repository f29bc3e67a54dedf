/*
 * Holds the C2D_MESSAGE permission name as a string constant under the app package.
 */
package com.syvavia;

public final class Manifest {
  public static final class permission {
    public static final java.lang.String C2D_MESSAGE="com.syvavia.permission.C2D_MESSAGE";
  }
}
