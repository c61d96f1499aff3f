package org.renvotor.bus;

import android.os.Looper;

import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Package-private bus settings. Every instance shares one cached thread pool unless
 * executorService is replaced.
 */
public class BusConfig {
     List<org.renvotor.bus.index.SubscriberIndex> subscriberIndexes;
    private static final ExecutorService DEFAULT_EXECUTOR = Executors.newCachedThreadPool();
    Poster poster;
    MainThreadPoster mainThreadPoster;
    boolean logSubscriberExceptions = true;
    boolean logNoSubscriberMessages = true;
    boolean sendSubscriberExceptionEvent = true;
    boolean sendNoSubscriberEvent = true;
    boolean throwSubscriberException;
    boolean eventInheritance = true;
    boolean ignoreGeneratedIndex;
    boolean strictMethodVerification;
    ExecutorService executorService = DEFAULT_EXECUTOR;

    BusConfig() {
    }

    Poster resolvePoster() {
        // Order of precedence: an explicit poster, then an Android poster if available with a main
        // looper, otherwise DefaultPoster.
        return poster != null ? poster : Poster.AndroidPoster.isAvailable() && mainLooper() != null ? new Poster.AndroidPoster("EventBus") : new Poster.DefaultPoster();
    }

    MainThreadPoster resolveMainThreadPoster() {
        if (mainThreadPoster != null) {
            return mainThreadPoster;
        } else if (Poster.AndroidPoster.isAvailable()) {
            Object mainLooper = mainLooper();
            // Returns null when there is no main looper, so main-thread delivery has no poster.
            return mainLooper == null ? null : new MainThreadPoster.LooperPoster((Looper) mainLooper);
        } else {
            return null;
        }
    }

    Object mainLooper() {
        try {
            return Looper.getMainLooper();
        } catch (RuntimeException e) {
            // No main looper available in this runtime
        }
        return null;
    }

}
