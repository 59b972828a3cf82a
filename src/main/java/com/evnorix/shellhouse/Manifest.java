/*
 * Holds the package's JPush message permission name as a constant.
 */
package com.evnorix.shellhouse;

public final class Manifest {
  public static final class permission {
    public static final String JPUSH_MESSAGE = "com.evnorix.shellhouse.permission.JPUSH_MESSAGE";
  }
}
