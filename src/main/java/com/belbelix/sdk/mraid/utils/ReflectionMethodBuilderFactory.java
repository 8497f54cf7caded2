/*
 * Sends every static create call through one replaceable shared instance, so callers keep a fixed
 * static entry point while setInstance can swap in a subclass whose internalCreate returns a
 * different Reflection.MethodBuilder.
 */
package com.belbelix.sdk.mraid.utils;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.VisibleForTesting;

/**
 * Reflection method builder factory.
 */
public class ReflectionMethodBuilderFactory {

  /**
   * Shared by all static create calls, so replacing it affects every later caller in the process.
   */
  @NonNull
  private static ReflectionMethodBuilderFactory instance = new ReflectionMethodBuilderFactory();

  /**
   * Set instance for testing purposes.
   *
   * @param instance instance
   */
  @VisibleForTesting
  public static void setInstance(@NonNull ReflectionMethodBuilderFactory instance) {
    ReflectionMethodBuilderFactory.instance = instance;
  }

  @NonNull
  public static Reflection.MethodBuilder create(@Nullable Object caller, @NonNull String methodName) {
    return ReflectionMethodBuilderFactory.instance.internalCreate(caller, methodName);
  }

  @NonNull
  public Reflection.MethodBuilder internalCreate(@Nullable Object caller, @NonNull String methodName) {
    return new Reflection.MethodBuilder(caller, methodName);
  }
}
