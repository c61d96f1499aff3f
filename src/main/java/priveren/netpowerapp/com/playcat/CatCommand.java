package priveren.netpowerapp.com.playcat;

import java.io.Serializable;

/**
 * What one phone tells the other: where the toy is (as a share of the screen), which phone the
 * cat plays on, whether the player is dragging the toy, and "Close" when a screen is left.
 */
public class CatCommand implements Serializable {

    /**
     * Both phones must use this same value, or reading the command fails and deserialize returns
     * null.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Shares of the screen, e.g. 0.5 is the middle, so phones of different sizes place the toy at
     * the same relative spot.
     */
    private float x;
    private float y;
    private String device;
    private String isClose;
    private boolean dragging;

    public CatCommand() {
    }

    public CatCommand(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }

    public String getDevice() {
        return device;
    }

    public void setDevice(String device) {
        this.device = device;
    }

    public String getIsClose() {
        return isClose;
    }

    public void setIsClose(String isClose) {
        this.isClose = isClose;
    }

    public boolean isDragging() {
        return dragging;
    }

    public void setDragging(boolean dragging) {
        this.dragging = dragging;
    }
}
