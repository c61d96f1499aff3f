package org.renvotor.bus;

import android.os.Looper;

/**
 * Delivers events on the main thread.
 */
public interface MainThreadPoster {

    /**
     * Delivers through the given main looper.
     */
    class LooperPoster implements MainThreadPoster {
        final Looper looper;

        public LooperPoster(Looper looper) {
            this.looper = looper;
        }
    }
}
