/*
 * Pairs an id and a text item with a list of Jobs_lib_Item and a selected flag, each behind a
 * plain accessor.
 */
package brinoria.jobs.career.placement.pojo;

import java.util.List;

public class Jobs_lib_ArrayItem {
    /**
     * Package access lets classes in this package bypass the accessors; selected starts false and
     * list starts null.
     */
    int id;
    String item;
    List<Jobs_lib_Item> list;
    boolean selected;

    public int getId() {
        return this.id;
    }

    public String getItem() {
        return this.item;
    }

    public List<Jobs_lib_Item> getList() {
        return this.list;
    }

    public boolean isSelected() {
        return this.selected;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setItem(String item) {
        this.item = item;
    }

    public void setList(List<Jobs_lib_Item> list) {
        this.list = list;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
