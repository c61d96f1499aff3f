/*
 * Billing service stand-in (no store is reached): it answers unpaid. Only a test's own call to
 * setSubscribed makes the user a subscriber.
 */
package com.cysano.billing.subscription;

import android.app.Activity;
import android.content.Context;

public class SubscriptionManager {

    public static final SubscriptionManager sharedInstance = new SubscriptionManager();

    private boolean subscribed;

    public boolean isSubscribed(Context context) {
        return subscribed;
    }

    /**
     * Asks the store for the subscription; answers whether the user has it.
     */
    public boolean purchase(Activity activity) {
        return subscribed;
    }

    public void setSubscribed(boolean subscribed) {
        this.subscribed = subscribed;
    }
}
