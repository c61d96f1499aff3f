/*
 * Ad service stand-in (not the real ads SDK): a plain banner that shows "Ad" once loaded. It loads
 * at once, or fails with ERROR_CODE_INVALID_REQUEST when no ad unit id or size is set; a tap opens it.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

public class AdView extends TextView {

    private AdSize adSize;
    private String adUnitId;
    private AdListener adListener = new AdListener() {
    };

    public AdView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                adListener.onAdOpened();
            }
        });
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest request) {
        // The real SDK throws IllegalStateException when the size or unit id is unset; this stub
        // reports a failed load instead.
        if (adSize == null || adUnitId == null || adUnitId.isEmpty()) {
            adListener.onAdFailedToLoad(AdRequest.ERROR_CODE_INVALID_REQUEST);
            return;
        }
        setText("Ad");
        setTextColor(Color.WHITE);
        setBackgroundColor(Color.rgb(40, 110, 200));
        setMinHeight((int) (adSize.getHeight() * getResources().getDisplayMetrics().density));
        if (adSize.getWidth() < 0) {
            setMinWidth(getResources().getDisplayMetrics().widthPixels);
        }
        adListener.onAdLoaded();
    }
}
