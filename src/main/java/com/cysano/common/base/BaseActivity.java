package com.cysano.common.base;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.ViewGroup;

import com.cysano.billing.subscription.SubscriptionManager;
import com.cysano.common.ad.AdParams;
import com.cysano.common.ad.adapter.AdConfig;
import com.cysano.common.ad.adapter.admob.AdmobBannerAdapter;
import com.lixiangdong.cattoy.R;

/**
 * The base of the app's screens. A screen that hands over a container through
 * getBannerViewContainer gets the banner ad in it, unless the user is subscribed; cleanUp
 * releases the banner.
 */
public class BaseActivity extends AppCompatActivity {

    private AdmobBannerAdapter bannerAdapter;

    /**
     * This runs after onCreate, so the subclass layout exists when getBannerViewContainer is
     * called.
     */
    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        ViewGroup container = getBannerViewContainer();
        // Subscribed users get no banner, and bannerAdapter then stays null.
        if (container != null && !SubscriptionManager.sharedInstance.isSubscribed(this)) {
            bannerAdapter = new AdmobBannerAdapter(this);
            bannerAdapter.initAdView(new AdConfig(getString(R.string.admob_banner_id)), new AdParams());
            bannerAdapter.load();
            container.addView(bannerAdapter);
        }
    }

    /**
     * Screens that show no banner keep this null.
     */
    protected ViewGroup getBannerViewContainer() {
        return null;
    }

    protected void cleanUp() {
        // This detaches the banner from whatever parent holds it. A second call does nothing,
        // because the field is then null.
        if (bannerAdapter != null && bannerAdapter.getParent() != null) {
            ((ViewGroup) bannerAdapter.getParent()).removeView(bannerAdapter);
        }
        bannerAdapter = null;
    }

    @Override
    protected void onDestroy() {
        cleanUp();
        super.onDestroy();
    }
}
