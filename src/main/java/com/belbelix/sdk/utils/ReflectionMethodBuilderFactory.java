package com.belbelix.sdk.utils;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.VisibleForTesting;

import com.belbelix.sdk.mraid.utils.Reflection;

/**
 * The ReflectionMethodBuilderFactory implementation, which is the concrete implementation
 *
 */
public class ReflectionMethodBuilderFactory {

    /**
     * Shared by every static create() call. Replacing it through setInstance changes the builder
     * source for all callers from then on.
     */
    @NonNull
    protected static ReflectionMethodBuilderFactory instance = new ReflectionMethodBuilderFactory();

    /**
     * Sets the instance to be used by the factory.
     * This should be only used by test classes.
     *
     * @param instance the concrete implementation
     */
    @VisibleForTesting
    public static void setInstance(@NonNull final ReflectionMethodBuilderFactory instance) {
        ReflectionMethodBuilderFactory.instance = instance;
    }

    /**
     * Creates a MethodBuilder with the injected ReflectionMethodBuilderFactory instance.
     *
     * @param target     the object on which the method will be invoked
     * @param methodName the name of the method
     * @return the MethodBuilder to be used
     */
    @NonNull
    public static Reflection.MethodBuilder create(@Nullable final Object target, @NonNull final String methodName) {
        // Delegates to the current instance so that a subclass overriding internalCreate can
        // supply different builders without callers changing.
        return instance.internalCreate(target, methodName);
    }

    /**
     * Internal method that creates an instance of a MethodBuilder
     *
     * @param target     the object on which the method will be invoked
     * @param methodName the name of the method
     * @return the MethodBuilder to be used
     */
    @NonNull
    public Reflection.MethodBuilder internalCreate(@Nullable final Object target, @NonNull final String methodName) {
        // A new builder is created on every call; nothing is cached or shared between calls.
        return new Reflection.MethodBuilder(target, methodName);
    }

}
