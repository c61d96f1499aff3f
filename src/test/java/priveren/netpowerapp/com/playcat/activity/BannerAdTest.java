/*
 * Checks when the main screen's banner ad appears and how it reacts to taps. Each test builds
 * MainActivity, takes the single banner adapter view from its banner container, and records the
 * adapter's callbacks as short words in a list. Subscription state and the ad touch flag are
 * static, so teardown resets both to a free user with touch off.
 */
package priveren.netpowerapp.com.playcat.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.cysano.billing.subscription.SubscriptionManager;
import com.cysano.common.ad.adapter.AdAdapter;
import com.cysano.common.ad.adapter.admob.AdmobBannerAdapter;
import com.cysano.common.settings.AdSettings;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class BannerAdTest {

    /**
     * Callback names in arrival order, compared as a list string such as [loaded].
     */
    private final List<String> heard = new ArrayList<String>();

    private final AdAdapter.AdAdapterListener listener = new AdAdapter.AdAdapterListener() {
        @Override
        public void onAdClosed(AdAdapter adapter) {
            heard.add("closed");
        }

        @Override
        public void onAdFailedToLoad(AdAdapter adapter, int errorCode) {
            heard.add("failed");
        }

        @Override
        public void onAdLeftApplication(AdAdapter adapter) {
            heard.add("left");
        }

        @Override
        public void onAdLoaded(AdAdapter adapter) {
            heard.add("loaded");
        }

        @Override
        public void onAdOpened(AdAdapter adapter) {
            heard.add("opened");
        }
    };

    @After
    public void reset() {
        SubscriptionManager.sharedInstance.setSubscribed(false);
        AdSettings.Flags.ENABLE_TOUCH = false;
    }

    private static AdmobBannerAdapter banner(MainActivity main) {
        // For a free user the container holds exactly one child, which is the banner adapter
        // itself.
        assertEquals(1, main.bannerContainer.getChildCount());
        return (AdmobBannerAdapter) main.bannerContainer.getChildAt(0);
    }

    private static void tap(View view) {
        long now = SystemClock.uptimeMillis();
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            // Down and up at the same instant at point (5, 5) inside the view make a plain tap;
            // each event is recycled after dispatch, as obtain expects.
            MotionEvent event = MotionEvent.obtain(now, now, action, 5, 5, 0);
            view.dispatchTouchEvent(event);
            event.recycle();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void freeUserGetsTheBannerUntilTheScreenIsDestroyed() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        AdmobBannerAdapter adapter = banner(controller.get());
        adapter.addListener(listener);
        // heard is checked without idling, so load must report loaded synchronously here.
        adapter.load();
        assertEquals("[loaded]", heard.toString());
        assertEquals(View.VISIBLE, adapter.getAdapterAdView().getVisibility());
        // Destroying the screen must remove the banner from its container.
        controller.destroy();
        assertEquals(0, controller.get().bannerContainer.getChildCount());
    }

    @Test
    public void subscriberGetsNoBanner() {
        // Set before building, so the activity sees a subscriber from onCreate onward and leaves
        // the container hidden and empty.
        SubscriptionManager.sharedInstance.setSubscribed(true);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(View.GONE, main.bannerContainer.getVisibility());
        assertEquals(0, main.bannerContainer.getChildCount());
    }

    @Test
    public void tapReachesTheAdOnlyWhenTouchIsEnabled() {
        AdmobBannerAdapter adapter = banner(Robolectric.buildActivity(MainActivity.class).setup().get());
        adapter.addListener(listener);
        tap(adapter);
        // With touch disabled the tap is swallowed and the ad never opens; enabling the flag lets
        // the same tap open it.
        assertFalse(heard.contains("opened"));
        AdSettings.Flags.ENABLE_TOUCH = true;
        tap(adapter);
        assertTrue(heard.contains("opened"));
    }
}
