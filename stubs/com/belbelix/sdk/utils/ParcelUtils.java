/*
 * Part of the Belbelix ad SDK whose source this project lacks: a small helper written plainly from
 * what its callers need.
 */
package com.belbelix.sdk.utils;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Parcel reads and writes that keep null apart from a value.
 */
public final class ParcelUtils {

    private ParcelUtils() {
    }

    public static String readString(Parcel in) {
        return in.readString();
    }

    public static void writeString(Parcel dest, String value) {
        dest.writeString(value);
    }

    public static Set<String> readStringSet(Parcel in) {
        if (in.readInt() == 0) {
            return null;
        }
        List<String> values = new ArrayList<>();
        in.readStringList(values);
        return new HashSet<>(values);
    }

    public static void writeStringSet(Parcel dest, Set<String> values) {
        dest.writeInt(values == null ? 0 : 1);
        if (values != null) {
            dest.writeStringList(new ArrayList<>(values));
        }
    }

    public static <T extends Parcelable> T readParcelable(Parcel in, Parcelable.Creator<T> creator) {
        return in.readInt() == 0 ? null : creator.createFromParcel(in);
    }

    public static void writeParcelable(Parcel dest, int flags, Parcelable value) {
        dest.writeInt(value == null ? 0 : 1);
        if (value != null) {
            value.writeToParcel(dest, flags);
        }
    }
}
