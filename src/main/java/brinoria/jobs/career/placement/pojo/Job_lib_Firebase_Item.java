/*
 * Holds one record of four values, a text count, an int id, a text item and a long size, each
 * behind a plain getter and setter, and can go through Java object serialization.
 */
package brinoria.jobs.career.placement.pojo;

import java.io.Serializable;

public final class Job_lib_Firebase_Item implements Serializable {
    /**
     * Held as a String, so nothing here parses it; it stays null until setCount is called.
     */
    private String count;
    private int id;
    private String item;
    private long size;

    public final String getCount() {
        return this.count;
    }

    public final int getId() {
        return this.id;
    }

    public final String getItem() {
        return this.item;
    }

    public final long getSize() {
        return this.size;
    }

    public final void setCount(String count) {
        this.count = count;
    }

    public final void setId(int id) {
        this.id = id;
    }

    public final void setItem(String item) {
        this.item = item;
    }

    public final void setSize(long size) {
        this.size = size;
    }
}
