package brinoria.jobs.career.placement.pojo;

/**
 * One area of a district (Jobs_lib_ArrayItem.list): its id and name.
 */
public class Jobs_lib_Item {
    int id;
    String item;

    public int getId() {
        return this.id;
    }

    public String getItem() {
        return this.item;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setItem(String item) {
        this.item = item;
    }
}
