/*
 * Holds one shop product's link, image address, display name and price as strings. It is
 * Serializable so that lists of products can be carried inside a serialized category.
 */
package priveren.netpowerapp.com.playcat.model;

import java.io.Serializable;

/**
 * One product of the shop.
 */
public class ProductItem implements Serializable {

    private static final long serialVersionUID = 1L;

    public String link;
    public String image;
    public String name;
    public String price;

    public ProductItem(String link, String image, String name, String price) {
        this.link = link;
        this.image = image;
        this.name = name;
        this.price = price;
    }
}
