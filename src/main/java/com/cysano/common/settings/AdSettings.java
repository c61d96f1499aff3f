package com.cysano.common.settings;

/**
 * How the ads behave.
 */
public class AdSettings {

    /**
     * These are mutable statics, so one change applies to every banner in the app.
     */
    public static class Flags {
        /**
         * Whether a tap anywhere on a banner reaches the ad before it has been opened.
         */
        public static boolean ENABLE_TOUCH = false;
    }
}
