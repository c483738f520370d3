/*
 * Holds an id, a title and a did value for one searchable entry; getTitle fulfils
 * BrinoriaBookStore_Searchable, so search code sees only the title. setId and setTitle return this
 * for chaining, while did can be set only through the constructor.
 */
package brinoria.book.store.library.pojoclass;

import brinoria.book.store.library.searchdialog.core.BrinoriaBookStore_Searchable;

public class BrinoriaBookStore_City_Model implements BrinoriaBookStore_Searchable {

    private String id, mTitle, did;


    public BrinoriaBookStore_City_Model(String id, String mTitle,String did) {
        this.id = id;
        this.mTitle = mTitle;
        this.did = did;
    }

    public String getDid() {
        return did;
    }

    public String getId() {
        return id;
    }

    @Override
    public String getTitle() {
        return mTitle;
    }

    public BrinoriaBookStore_City_Model setId(String id) {
        this.id = id;
        return this;
    }

    public BrinoriaBookStore_City_Model setTitle(String title) {
        this.mTitle = title;
        return this;
    }


}
