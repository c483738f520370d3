package handlers;

/** What a shopping-list editor is to the pick-list dialogs it opens (they take the List_Activity itself). */
public interface ListCallback {
}
