package org.renvotor.bus;

/**
 * Where the bus hands events that are not delivered on the posting thread.
 */
public interface Poster {

    /**
     * Hands events to an Android thread of the given name.
     */
    class AndroidPoster implements Poster {
        final String threadName;

        public AndroidPoster(String threadName) {
            this.threadName = threadName;
        }

        /**
         * True when the Android classes the poster needs are there.
         */
        public static boolean isAvailable() {
            try {
                Class.forName("android.os.Looper");
                return true;
            } catch (ClassNotFoundException e) {
                return false;
            }
        }
    }

    /**
     * Used where Android is not available.
     */
    class DefaultPoster implements Poster {
    }
}
