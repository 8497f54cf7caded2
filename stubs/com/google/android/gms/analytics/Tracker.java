/*
 * Stand-in for Google Analytics (a tracking service that can't be had here): nothing is sent.
 */
package com.google.android.gms.analytics;

public class Tracker {
}
