package priveren.netpowerapp.com.playcat.model;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One shop category: its header labels, its link and its products.
 */
public class CatData implements Serializable {

    private static final long serialVersionUID = 1L;

    public String more;
    public String link;
    public String hot;
    /**
     * ItemAdapter reads the size of this list, so it must not be null. An ArrayList is
     * Serializable, so the whole category can be serialized.
     */
    public ArrayList<ProductItem> items;

    public CatData(String more, String link, String hot, ArrayList<ProductItem> items) {
        this.more = more;
        this.link = link;
        this.hot = hot;
        this.items = items;
    }
}
