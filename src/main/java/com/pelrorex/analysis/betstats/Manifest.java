package com.pelrorex.analysis.betstats;

/**
 * Holds the custom permission names declared by this app.
 */
public final class Manifest {

    public static final class permission {

        /**
         * This is a fixed string. Any change must be made together with the permission declaration
         * it names.
         */
        public static final String C2D_MESSAGE = "com.pelrorex.analysis.betstats.permission.C2D_MESSAGE";
    }
}
