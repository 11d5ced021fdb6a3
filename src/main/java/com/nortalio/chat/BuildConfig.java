// Build constants of the app (the Android build generates this class; here nothing does, so it is written out).
package com.nortalio.chat;

public final class BuildConfig {
  /** A release build: the debug-only actions of the settings screen stay off. */
  public static final boolean DEBUG = false;
}
