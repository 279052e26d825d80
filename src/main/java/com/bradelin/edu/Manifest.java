package com.bradelin.edu;

/**
 * String constants for the app's own permissions, for use wherever a permission name is
 * required.
 */
public final class Manifest {
    public static final class permission {
        /**
         * Permission required for JPush.
         */
        public static final String JPUSH_MESSAGE = "com.bradelin.edu.permission.JPUSH_MESSAGE";

        /**
         * Held only by this app; the live screens' receivers take broadcasts from senders with it.
         */
        public static final String LIVE_MESSAGE = "com.bradelin.edu.permission.LIVE_MESSAGE";
    }
}
