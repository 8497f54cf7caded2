package com.belbelix.sdk.mraid;

import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.VisibleForTesting;
import android.util.DisplayMetrics;
import android.view.View;

import com.belbelix.sdk.mraid.properties.MRAIDRectangle;

/**
 * Checks whether a view is exposed or not.
 */
public class ExposeChecker {

    //configuration
    final int screenWidth;
    final int screenHeight;
    final long interval;
    @NonNull final Handler handler;

    //task
    @NonNull final Runnable checkerRunnable = new Runnable() {
        @Override
        public void run() {
            // Reposted before the check runs, so polling repeats every interval, even while view
            // is null, until stop() removes it.
            handler.postDelayed(checkerRunnable, interval);
            if (view != null) {
                final MRAIDRectangle updatedVisibleRect = calculateVisibleRectangle(view);
                // The listener hears only about changes. A view that is hidden from the start
                // matches the initial empty rectangle and produces no callback.
                if (!currentVisibleRect.equals(updatedVisibleRect)) {
                    currentVisibleRect = updatedVisibleRect;
                    if (listener != null) {
                        float exposure = calculateExposure(currentVisibleRect, screenWidth, screenHeight);
                        listener.onExposureChanged(exposure, currentVisibleRect);
                    }
                }
            }
        }
    };

    //current state
    @Nullable private View view;
    @NonNull private MRAIDRectangle currentVisibleRect;

    //listener
    @Nullable private ExposureChangeListener listener;

    /**
     * Constructor meant to be used for testing only
     */
    @VisibleForTesting
    ExposeChecker(long interval, int screenWidth, int screenHeight, @NonNull Handler handler) {
        this.interval = interval;
        this.screenWidth = screenWidth;
        this.screenHeight = screenHeight;
        this.handler = handler;

        // Starts empty, so the first measurement of a visible view counts as a change and is
        // reported.
        currentVisibleRect = new MRAIDRectangle(0, 0, 0, 0);
    }

    /**
     * Constructor used at runtime
     */
    ExposeChecker(long interval,
                  @NonNull DisplayMetrics displayMetrics) {
        // Uses a main-looper handler so that view measurement and listener callbacks run on the UI
        // thread.
        this(interval, displayMetrics.widthPixels, displayMetrics.heightPixels, new Handler(Looper.getMainLooper()));
    }

    static MRAIDRectangle calculateVisibleRectangle(@NonNull View view) {
        MRAIDRectangle rect;

        // A view that is hidden, invisible or detached reports an all-zero rectangle at 0,0.
        if (view.getVisibility() == View.VISIBLE && view.getParent() != null) {
            int[] location = new int[2];
            view.getLocationOnScreen(location);

            final int x = location[0];
            final int y = location[1];
            final int w = view.getWidth();
            final int h = view.getHeight();
            rect = new MRAIDRectangle(x, y, w, h);
        } else {
            rect = new MRAIDRectangle(0, 0, 0, 0);
        }

        return rect;
    }

    /**
     * Returns the share of the view's area that is on screen, as a percentage, clipping each axis
     * on its own. For example, a 100x100 view at x = -20 gives 80 * 100 / 10000, which is 80.0. An
     * empty rectangle, or one wholly off screen, gives 0.
     */
    static float calculateExposure(@NonNull MRAIDRectangle visibleRect, int screenWidth, int screenHeight) {
        long visibleArea = visibleRect.width * visibleRect.height;
        if (visibleArea == 0) {
            return 0;
        }
        long horizontalArea;
        if (visibleRect.x < 0) {
            horizontalArea = visibleRect.width + visibleRect.x;
        } else if (visibleRect.x + visibleRect.width > screenWidth) {
            horizontalArea = screenWidth - visibleRect.x;
        } else {
            horizontalArea = visibleRect.width;
        }
        long verticalArea;
        if (visibleRect.y < 0) {
            verticalArea = visibleRect.height + visibleRect.y;
        } else if (visibleRect.y + visibleRect.height > screenHeight) {
            verticalArea = screenHeight - visibleRect.y;
        } else {
            verticalArea = visibleRect.height;
        }

        return 100.f * (Math.max(0, horizontalArea) * Math.max(0, verticalArea)) / visibleArea;
    }

    /**
     * Set the view to check for.
     *
     * @param adView view to check for.
     * @param listener listener that needs to be notified.
     */
    public void setViewListener(@Nullable View adView,
                                @Nullable ExposureChangeListener listener) {
        // Can be swapped while running; the next tick measures the new view.
        this.listener = listener;
        this.view = adView;
    }

    /**
     * Start monitoring for changes
     */
    public void start() {
        // Removing any pending run first means repeated start() calls never queue two runnables.
        stop();
        handler.postDelayed(checkerRunnable, interval);
    }

    /**
     * Stop monitoring for changes
     */
    public void stop() {
        handler.removeCallbacks(checkerRunnable);
    }

    /**
     * ChangeListener used to get notified about change in exposed area of the view
     */
    interface ExposureChangeListener {
        void onExposureChanged(float exposedPercentage, @NonNull MRAIDRectangle visibleRect);
    }
}
