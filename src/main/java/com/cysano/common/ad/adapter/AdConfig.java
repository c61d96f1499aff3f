package com.cysano.common.ad.adapter;

/**
 * The ad unit an adapter shows.
 */
public class AdConfig {

    private final String adUnitId;

    /**
     * The id is stored as given, and null is not checked here.
     */
    public AdConfig(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public String getAdUnitId() {
        return adUnitId;
    }
}
