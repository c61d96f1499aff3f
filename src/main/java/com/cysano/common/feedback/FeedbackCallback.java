package com.cysano.common.feedback;

/**
 * What a dialog runs when one of its buttons is pressed or its form is sent.
 */
public interface FeedbackCallback {
    /**
     * It takes no arguments, so any state it needs must be captured in advance.
     */
    void run();
}
