/*
 * Holder of a name, empty by default, and a raw items list left null.
 */
package app.data;

import java.util.ArrayList;

public final class CategoryData {
    public String name = "";

    public ArrayList items;
}
