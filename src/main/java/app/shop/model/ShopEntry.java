package app.shop.model;

/** One saved shopping list (myDB.shop_list): its id, title, date and time. */
public final class ShopEntry {
    public String id = "";
    public String title = "";
    public String date = "";
    public String time = "";
}
