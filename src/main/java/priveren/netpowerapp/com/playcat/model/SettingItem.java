package priveren.netpowerapp.com.playcat.model;

/**
 * One row of the settings screen.
 */
public class SettingItem {

    public String title;
    /**
     * A drawable resource id for the row's icon.
     */
    public int icon;

    public SettingItem(String title, int icon) {
        this.title = title;
        this.icon = icon;
    }
}
