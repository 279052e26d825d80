package com.bradelin.edu;

/**
 * String constant for the JPush message permission, for use wherever a permission name is
 * required.
 */
public final class Manifest {
    public static final class permission {
        /**
         * Permission required for JPush.
         */
        public static final String JPUSH_MESSAGE = "com.bradelin.edu.permission.JPUSH_MESSAGE";
    }
}
