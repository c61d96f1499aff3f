/*
 * Wraps a Google Mobile Ads AdView in an AdAdapterLayout so the banner can be driven through the
 * AdAdapter interface. The constructor creates the AdView and a touch listener. initAdView must
 * then give the view its size, ad unit id and event listener, and add it to this layout, before
 * load builds a request and asks the AdView to fetch. Each SDK callback logs the event and
 * forwards it to every registered AdAdapterListener, with this adapter as the source.
 */
package com.cysano.common.ad.adapter.admob;

import android.content.Context;
import android.graphics.Rect;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.cysano.common.ad.adapter.AdAdapter;
import com.cysano.common.ad.adapter.AdAdapterLayout;
import com.cysano.common.ad.adapter.AdConfig;
import com.cysano.common.ad.AdParams;
import com.cysano.common.settings.AdSettings;

import java.util.ArrayList;
import java.util.List;

public class AdmobBannerAdapter extends AdAdapterLayout implements AdAdapter {

	private static final String TAG = AdmobBannerAdapter.class.getCanonicalName();

	private Context context;
	private AdView adView;

	private String[] debugDevices;

	private List<AdAdapterListener> listeners = new ArrayList<AdAdapter.AdAdapterListener>();
	private boolean loaded;

	public AdmobBannerAdapter(Context context) {
		super(context);

		this.context = context;
		adView = new AdView(context);

		// Touch checks read the global flag on each call, so a later change to
		// AdSettings.Flags.ENABLE_TOUCH takes effect; the returned touch rect is always empty (all
		// zero).
		setTouchListener(new TouchListener() {

			@Override
			public boolean isTouchEnabled() {
				return AdSettings.Flags.ENABLE_TOUCH;
			}

			@Override
			public Rect getTouchRect() {
				return new Rect();
			}
		});
	}

	@Override
	public void addView(View child, int width, int height) {
		super.addView(child, width, height);
	}

	@Override
	public void load() {
		AdRequest.Builder builder = new AdRequest.Builder();
		// Debug devices are optional; when none were set, only the fixed device below goes into
		// the request.
		if (debugDevices != null) {
			for (String testDevice : debugDevices) {
				builder.addTestDevice(testDevice);
			}
		}
		// Fixed test device that is always registered
		builder.addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB");
		AdRequest adRequest = builder.build();
		adView.loadAd(adRequest);
	}

	/**
	 * Call before load, because the AdView needs its ad size and ad unit id set before loadAd;
	 * SMART_BANNER lets the banner width follow the screen.
	 */
	public void initAdView(AdConfig config, AdParams adParams) {
		adView.setAdSize(AdSize.SMART_BANNER);
		adView.setAdUnitId(config.getAdUnitId());

		adView.setAdListener(new AdListener() {

			@Override
			public void onAdClosed() {
				Log.d(TAG, "onAdClosed");

				for (AdAdapterListener listener : getAllListeners()) {
					listener.onAdClosed(AdmobBannerAdapter.this);
				}
			}

			@Override
			public void onAdFailedToLoad(int errorCode) {
				Log.d(TAG, "onAdFailedToLoad:" + errorCode);

				for (AdAdapterListener listener : getAllListeners()) {
					listener.onAdFailedToLoad(AdmobBannerAdapter.this, errorCode);
				}
			}

			@Override
			public void onAdLeftApplication() {
				Log.d(TAG, "onAdLeftApplication");

				for (AdAdapterListener listener : getAllListeners()) {
					listener.onAdLeftApplication(AdmobBannerAdapter.this);
				}
			}

			@Override
			public void onAdLoaded() {
				Log.d(TAG, "onAdLoaded");

				loaded = true;
				for (AdAdapterListener listener : getAllListeners()) {
					listener.onAdLoaded(AdmobBannerAdapter.this);
				}
			}

			@Override
			public void onAdOpened() {
				Log.d(TAG, "onAdOpened");

				// The layout's overlay is hidden before listeners hear that the ad opened.
				hideAdOverlay();

				for (AdAdapterListener listener : getAllListeners()) {
					listener.onAdOpened(AdmobBannerAdapter.this);
				}
			}

		});
		// WRAP_CONTENT lets this layout size itself to whatever banner the SDK returns.
		addView(adView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT));
	}

	/**
	 * Returns a new array, so each callback loops over a snapshot; a listener added during
	 * dispatch is first called on the next event.
	 */
	public AdAdapterListener[] getAllListeners() {
		return listeners.toArray(new AdAdapterListener[listeners.size()]);
	}

	/**
	 * Null and already registered listeners (by equals) are ignored, so each listener gets each
	 * event only once.
	 */
	public synchronized void addListener(AdAdapterListener listener) {
		if (listener != null && !listeners.contains(listener)) {
			listeners.add(listener);
			Log.d(TAG, "addListener:" + listener);
		}
	}

	public View getAdapterAdView() {
		return this.adView;
	}

	/**
	 * The array is kept as given and read again on every load call.
	 */
	public void setDebugDevices(String[] debugDevices) {
		this.debugDevices = debugDevices;
	}

}
