/*
 * Replacement for the banner library, which no registry here serves: shows its images one after
 * another and reports the position of the one that is tapped.
 */
package com.recker.flybanner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows one image at a time, moves to the next every three seconds and wraps back to the first,
 * and reports the shown index when tapped. Unlike the library's pager, the images cannot be
 * swiped.
 */
public class FlyBanner extends FrameLayout {

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    private static final long INTERVAL = 3000;

    private final ImageView imageView;
    private List<Integer> images = new ArrayList<Integer>();
    private int position;
    private OnItemClickListener listener;

    private final Runnable showNext = new Runnable() {
        @Override
        public void run() {
            show(position + 1);
            postDelayed(this, INTERVAL);
        }
    };

    public FlyBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(imageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null && !images.isEmpty()) {
                    listener.onItemClick(position);
                }
            }
        });
    }

    public void setImages(List<Integer> images) {
        this.images = images;
        removeCallbacks(showNext);
        if (!images.isEmpty()) {
            show(0);
            postDelayed(showNext, INTERVAL);
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    private void show(int next) {
        position = next % images.size();
        imageView.setImageResource(images.get(position));
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(showNext);
        super.onDetachedFromWindow();
    }
}
