package brinoria.diya_library.pojo;

import brinoria.book.store.library.searchdialog.core.BrinoriaBookStore_Searchable;

/**
 * A state in the state picker: its id (sent to the server) and its name (shown and searched).
 */
public class DiyaStatePojo implements BrinoriaBookStore_Searchable {

    private String state_id;
    private String state_name;

    public DiyaStatePojo(String state_id, String state_name) {
        this.state_id = state_id;
        this.state_name = state_name;
    }

    public String getState_id() {
        return state_id;
    }

    public String getState_name() {
        return state_name;
    }

    @Override
    public String getTitle() {
        return state_name;
    }
}
