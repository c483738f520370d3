package app.shop.model;

/**
 * One line of a shopping list: the category and item in English and Tamil, the quantity typed and
 * its unit, the name shown in the list and the unit spinner's position.
 */
public final class ShopItem {
    public String catEng = "";
    public String catTam = "";
    public String itemEng = "";
    public String itemTam = "";
    public String quantity = "";
    public String quantityType = "";
    public String name = "";
    public String spinnerPosition = "0";
}
