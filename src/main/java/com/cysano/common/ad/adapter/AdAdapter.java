package com.cysano.common.ad.adapter;

/**
 * An ad that can be loaded, and what its listeners hear of it.
 */
public interface AdAdapter {

    void load();

    /**
     * Callbacks for each stage of an ad: loaded, failed, opened, closed or left the app.
     */
    interface AdAdapterListener {
        void onAdClosed(AdAdapter adapter);

        void onAdFailedToLoad(AdAdapter adapter, int errorCode);

        void onAdLeftApplication(AdAdapter adapter);

        void onAdLoaded(AdAdapter adapter);

        void onAdOpened(AdAdapter adapter);
    }
}
