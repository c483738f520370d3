package brinoria.book.store.library.pojoclass;

import java.io.Serializable;

/** One ordered book of an order (order_details). */
public class BrinoriaBookStore_Child implements Serializable {
    private String title;
    private String quantity;
    private String price;
    private String thumbnail_image;
    private String app_url;

    public String getTitle() { return title; }
    public String getQuantity() { return quantity; }
    public String getPrice() { return price; }
    public String getThumbnail_image() { return thumbnail_image; }
    public String getApp_url() { return app_url; }
}
