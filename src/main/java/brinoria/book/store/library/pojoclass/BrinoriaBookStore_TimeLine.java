/*
 * Holds three strings, at, msg and isconformed, with plain getters and setters. Being Serializable
 * lets a whole order serialize its status timeline.
 */
package brinoria.book.store.library.pojoclass;

import java.io.Serializable;

/**
 * Serializable so it can be carried inside the status_timeline list of BrinoriaBookStore_Group_item.
 */
public class BrinoriaBookStore_TimeLine implements Serializable {

    private String at;
    private String msg;
    /**
     * Kept as text rather than a boolean, so any yes or no reading depends on the string callers
     * compare it with.
     */
    private String isconformed;

    public String getAt() {
        return at;
    }

    public void setAt(String at) {
        this.at = at;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getIsconformed() {
        return isconformed;
    }

    public void setIsconformed(String isconformed) {
        this.isconformed = isconformed;
    }
}
