/*
 * Exposes one custom permission name as a compile-time string constant.
 */
package com.spark.qyt;

public final class Manifest {
  public static final class permission {
    public static final String JPUSH_MESSAGE="com.spark.qyt.permission.JPUSH_MESSAGE";
  }
}
