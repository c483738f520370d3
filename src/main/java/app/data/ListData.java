/*
 * Holder of a title, empty by default, and a raw entries list left null.
 */
package app.data;

import java.util.ArrayList;

public final class ListData {
    public String title = "";

    public ArrayList entries;
}
