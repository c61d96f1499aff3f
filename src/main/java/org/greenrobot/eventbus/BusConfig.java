package org.greenrobot.eventbus;

import android.os.Looper;

import org.greenrobot.eventbus.meta.SubscriberInfoIndex;

import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Package-private bus settings. Every instance shares one cached thread pool unless
 * executorService is replaced.
 */
public class BusConfig {
     List<SubscriberInfoIndex> subscriberIndexes;
    private static final ExecutorService DEFAULT_EXECUTOR = Executors.newCachedThreadPool();
    Logger logger;
    MainThreadSupport mainThreadSupport;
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

    Logger resolveLogger() {
        // Order of precedence: an explicit logger, then an Android logger if available with a main
        // looper, otherwise SystemOutLogger.
        return logger != null ? logger : Logger.AndroidLogger.isAndroidLogAvailable() && mainLooper() != null ? new Logger.AndroidLogger("EventBus") : new Logger.SystemOutLogger();
    }

    MainThreadSupport resolveMainThreadSupport() {
        if (mainThreadSupport != null) {
            return mainThreadSupport;
        } else if (Logger.AndroidLogger.isAndroidLogAvailable()) {
            Object mainLooper = mainLooper();
            // Returns null when there is no main looper, so main-thread delivery has no support.
            return mainLooper == null ? null : new MainThreadSupport.AndroidHandlerMainThreadSupport((Looper) mainLooper);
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
