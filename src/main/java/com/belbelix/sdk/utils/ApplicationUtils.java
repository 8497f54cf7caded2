package com.belbelix.sdk.utils;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.Context;
import android.support.annotation.Keep;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

/**
 * Application related helper methods.
 */
@Keep
public final class ApplicationUtils {

    /**
     * Private constructor: the class only holds static helpers and is never instantiated.
     */
    private ApplicationUtils(){

    }

    /**
     * Method that obtains the current application for a context.
     *
     * @param context the context of the application. Could be any context such as activity, service, application.
     * @return the application object or null in case the context doesn't belong to an application
     */
    @Nullable
    public static Application obtainFrom(@NonNull final Context context) {

        // Activities and services expose their application directly; any other context
        // falls back to its application context.
        final Context applicationContext =
                context instanceof Application ?
                        (Application) context :
                        context instanceof Activity ?
                                ((Activity) context).getApplication() :
                                context instanceof Service ?
                                        ((Service) context).getApplication() :
                                        context.getApplicationContext();

        // getApplicationContext() can return a Context that is not an Application, so the type is
        // checked here rather than cast blindly.
        return applicationContext instanceof Application ?
                (Application) applicationContext :
                null;

    }
}
