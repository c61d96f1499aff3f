package priveren.netpowerapp.com.playcat;

/**
 * The toy chosen on the main screen, posted for the two-phone screens.
 */
public class PositionEvent {

    /**
     * The chosen toy's position, stored as given and fixed once posted.
     */
    private final int position;

    public PositionEvent(int position) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }
}
