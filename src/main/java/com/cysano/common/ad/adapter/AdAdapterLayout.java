package com.cysano.common.ad.adapter;

import android.content.Context;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.widget.FrameLayout;

/**
 * Holds an ad view. Until hideAdOverlay is called, and while its TouchListener does not enable
 * touch, an overlay keeps taps outside the listener's touch rect off the ad.
 */
public class AdAdapterLayout extends FrameLayout {

    public interface TouchListener {
        boolean isTouchEnabled();

        Rect getTouchRect();
    }

    private TouchListener touchListener;
    /**
     * This starts true, so taps are filtered from the start, and once hideAdOverlay clears it
     * nothing sets it again.
     */
    private boolean overlayShown = true;

    public AdAdapterLayout(Context context) {
        super(context);
    }

    public void setTouchListener(TouchListener touchListener) {
        this.touchListener = touchListener;
    }

    public void hideAdOverlay() {
        overlayShown = false;
    }

    /**
     * With no listener nothing is blocked. Otherwise a tap is blocked only while touch is off and
     * its point lies outside the touch rect.
     */
    private boolean blocks(MotionEvent event) {
        return overlayShown && touchListener != null && !touchListener.isTouchEnabled()
                && !touchListener.getTouchRect().contains((int) event.getX(), (int) event.getY());
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // Intercepting takes the gesture away from the ad view, and onTouchEvent then consumes it.
        return blocks(event) || super.onInterceptTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return blocks(event) || super.onTouchEvent(event);
    }
}
