/* Ad service stand-in (not the real ads SDK): the size of a banner. */
package com.google.android.gms.ads;

public final class AdSize {

    /** The full width of the screen, 50dp high. */
    public static final AdSize SMART_BANNER = new AdSize(-1, 50);

    private final int width;
    private final int height;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
