package brinoria.diya_library.search_dialog.core;

import java.util.ArrayList;

/** Told the items a search filter kept, after each change of the search text. */
public interface FilterResultListener {
    void onFilter(ArrayList filtered);
}
