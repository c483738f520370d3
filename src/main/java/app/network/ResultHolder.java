/*
 * Plain mutable holder pairing a title with an untyped item list.
 */
package app.network;

import java.util.ArrayList;

public final class ResultHolder {
    public String title;
    public ArrayList items;
}
