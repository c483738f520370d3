package app.callbacks;

/** One choice in the district/product filter pickers of the buy and sell lists. */
public class FilterItem {
    public int id;
    public String name = "";
    public boolean selected;
}
