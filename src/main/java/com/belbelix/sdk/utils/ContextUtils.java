package com.belbelix.sdk.utils;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.PackageManager;
import android.os.Process;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

/**
 * Helper methods concerning Android Context.
 */
public final class ContextUtils {

    /**
     * Private constructor: the class only holds static helpers and is never instantiated.
     */
    private ContextUtils() {

    }

    /**
     * Convenience method to check if a context has certain permission.
     *
     * @param context    the context that needs to be checked for permission
     * @param permission the permission identifier which will be looked for within the context
     * @return true if permission exists, false otherwise
     */
    public static boolean hasPermission(@NonNull final Context context, @NonNull final String permission) {
        // The check uses this process's own pid and uid, so it answers whether the running app
        // holds the permission, not some other caller.
        return context.checkPermission(permission, Process.myPid(), Process.myUid()) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Method that retrieves the Activity that possibly holds a given context
     *
     * @param context the context in which an attempt to get an activity is made
     * @return the activity if the given context has any, null otherwise
     */
    @Nullable
    public static Activity getActivity(@NonNull final Context context) {
        Context wrappedContext = context;

        // if the given context is not an Activity, then it may be a
        // ContextWrapper, in which case we can attempt to get the Activity
        // by walking down its base contexts
        boolean loop = true;

        // Each pass peels one wrapper layer. The loop ends on the first Activity found. A base
        // context that is null or not a ContextWrapper makes the method return null.
        while (loop) {

            if (wrappedContext instanceof Activity) {
                loop = false;
            } else if (wrappedContext instanceof ContextWrapper) {
                wrappedContext = ((ContextWrapper) wrappedContext).getBaseContext();
            } else {
                return null;
            }
        }
        return (Activity) wrappedContext;
    }

}
