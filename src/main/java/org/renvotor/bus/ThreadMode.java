package org.renvotor.bus;

/**
 * The thread a handler method is called on.
 */
public enum ThreadMode {
    POSTING, MAIN, BACKGROUND, ASYNC
}
