/*
 * An AdCache that keeps every ad strongly reachable while it sits in the supplied map, keyed by ad
 * unit id. Each operation passes straight to that map, so the map's own null and threading rules
 * apply.
 */
package com.belbelix.sdk.base.cache;

import android.support.annotation.Keep;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.belbelix.sdk.base.Ad;

import java.util.Map;

@Keep
public class StrongRefAdCache<T extends Ad> implements AdCache<String, T> {

    @NonNull private final Map<String, T> map;

    public StrongRefAdCache(@NonNull Map<String, T> map) {
        this.map = map;
    }

    @Nullable
    @Override
    public T get(@Nullable final String adUnitId) {
        return map.get(adUnitId);
    }

    @Nullable
    @Override
    public T put(@Nullable final String adUnitId, @Nullable final T ad) {
        return map.put(adUnitId, ad);
    }

    @Nullable
    @Override
    public T remove(@Nullable final String adUnitId) {
        return map.remove(adUnitId);
    }
}
