package com.galvazo.ywkjee;

/** Manifest classes of your package. */
public final class Manifest {
  /** Permission classes of your package. */
  public static final class permission {
    /**
     * Permission name is prefixed with the application id.
     */
    public static final String JPUSH_MESSAGE = "com.galvazo.ywkjee.permission.JPUSH_MESSAGE";
  }
}
