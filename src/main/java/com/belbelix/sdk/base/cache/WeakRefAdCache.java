/*
 * An AdCache that stores each ad behind a WeakReference keyed by ad unit id, so the map itself
 * does not keep ads alive.
 */
package com.belbelix.sdk.base.cache;

import android.support.annotation.Keep;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.belbelix.sdk.base.Ad;

import java.lang.ref.WeakReference;
import java.util.Map;

@Keep
public class WeakRefAdCache<T extends Ad> implements AdCache<String, T> {

    @NonNull private final Map<String, WeakReference<T>> map;

    public WeakRefAdCache(@NonNull Map<String, WeakReference<T>> map) {
        this.map = map;
    }

    @Nullable
    @Override
    public T get(@Nullable final String adUnitId) {
        final WeakReference<T> adRef = map.get(adUnitId);
        return adRef == null ? null : adRef.get();
    }

    @Nullable
    @Override
    public T put(@Nullable final String adUnitId, @Nullable final T ad) {
        // Returns the referent of the previous entry. The result is null both when there was no
        // entry and when that ad has already been collected, and cleared references stay in the
        // map until they are overwritten or removed.
        final WeakReference<T> adRef = map.put(adUnitId, new WeakReference<>(ad));
        return adRef == null ? null : adRef.get();
    }

    @Nullable
    @Override
    public T remove(@Nullable final String adUnitId) {
        final WeakReference<T> adRef = map.remove(adUnitId);
        return adRef == null ? null : adRef.get();
    }
}
