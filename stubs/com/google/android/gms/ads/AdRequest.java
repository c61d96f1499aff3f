/* Ad service stand-in (not the real ads SDK): a request for an ad; the stand-in serves every device alike. */
package com.google.android.gms.ads;

public final class AdRequest {

    public static final int ERROR_CODE_INVALID_REQUEST = 1;

    public static final class Builder {

        /**
         * The device id is ignored here; the real SDK sends test ads to that device.
         */
        public Builder addTestDevice(String deviceId) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
