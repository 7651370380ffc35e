package com.zenmevia.wotr;

/**
 * Holds permission name strings as compile-time constants.
 */
public final class Manifest {

    public static final class permission {
        /**
         * Fully qualified permission name, prefixed with this package com.zenmevia.wotr.
         */
        public static final String C2D_MESSAGE = "com.zenmevia.wotr.permission.C2D_MESSAGE";
    }
}
