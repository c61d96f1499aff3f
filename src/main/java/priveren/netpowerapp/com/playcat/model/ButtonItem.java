package priveren.netpowerapp.com.playcat.model;

/**
 * One toy button of the main screen: its icon and whether it is locked for a free user.
 */
public class ButtonItem {

    /**
     * A drawable resource id, set straight into the button's ImageView.
     */
    public int icon;
    public boolean locked;

    public ButtonItem(int icon, boolean locked) {
        this.icon = icon;
        this.locked = locked;
    }
}
