package app.marketplace;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import app.util.NetworkUtils;

/**
 * Spinner listener for TraderListFragment. Mode 0 ignores selections. Mode 1 sets the product
 * filter from loadedNames, and any other mode sets the area filter from tempNames. Both, when
 * the filter changes, reset paging and reload with the two current filters.
 */
public final class FilterSelectionListener implements AdapterView.OnItemSelectedListener {

    public final int mode;
    public final TraderListFragment fragment;

    @Override
    public final void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
        TraderListFragment fragment = this.fragment;
        switch (this.mode) {
            case 0:
                break;
            case 1:
                String lastProduct = fragment.productFilter;
                fragment.pageNumber = pos;
                // When the spinner's selected text equals this fixed label, the filter is cleared. Otherwise
                // the id at the selected position is used, so the list must hold an entry at every
                // position the spinner can report.
                if (parent.getSelectedItem().toString().equals("\u0b85\u0ba9\u0bc8\u0ba4\u0bcd\u0ba4\u0bc1\u0bae\u0bcd")) {
                    fragment.productFilter = "";
                } else {
                    fragment.productFilter = (String) fragment.loadedNames.get(fragment.pageNumber);
                }
                // the spinner's own first selection ("all", as the filter starts) loads nothing more:
                // two loads at once would each add their rows to the list
                if (fragment.productFilter.equals(lastProduct)) {
                    break;
                }

                // districtId, loadOffset and accountState are reset before loading, so the new
                // query starts from the first page instead of continuing the previous filter's
                // results.
                fragment.districtId = "0";
                fragment.pageIndex = 0;
                fragment.accountState = "";

                // The filter fields are already updated when offline, so the next load after
                // reconnecting uses the new selection.
                if (NetworkUtils.isNetworkAvailable(fragment.getActivity())) {
                    fragment.loadList(fragment.areaFilter, fragment.productFilter);
                } else {
                    Toast.makeText(fragment.getActivity(),
                            "\u0b87\u0ba3\u0bc8\u0baf \u0b9a\u0bc7\u0bb5\u0bc8\u0baf\u0bc8 \u0b9a\u0bb0\u0bbf\u0baa\u0bbe\u0bb0\u0bcd\u0b95\u0bcd\u0b95\u0bb5\u0bc1\u0bae\u0bcd...",
                            Toast.LENGTH_SHORT).show();
                }
                break;
            default:
                String lastArea = fragment.areaFilter;
                fragment.lastPage = pos;
                // The clear-or-lookup rule matches mode 1, but here it is applied to areaFilter
                // from tempNames at lastPage.
                if (parent.getSelectedItem().toString().equals("\u0b85\u0ba9\u0bc8\u0ba4\u0bcd\u0ba4\u0bc1\u0bae\u0bcd")) {
                    fragment.areaFilter = "";
                } else {
                    fragment.areaFilter = (String) fragment.tempNames.get(fragment.lastPage);
                }
                if (fragment.areaFilter.equals(lastArea)) {
                    break;
                }

                fragment.districtId = "0";
                fragment.pageIndex = 0;
                fragment.accountState = "";

                if (NetworkUtils.isNetworkAvailable(fragment.getActivity())) {
                    fragment.loadList(fragment.areaFilter, fragment.productFilter);
                } else {
                    Toast.makeText(fragment.getActivity(),
                            "\u0b87\u0ba3\u0bc8\u0baf \u0b9a\u0bc7\u0bb5\u0bc8\u0baf\u0bc8 \u0b9a\u0bb0\u0bbf\u0baa\u0bbe\u0bb0\u0bcd\u0b95\u0bcd\u0b95\u0bb5\u0bc1\u0bae\u0bcd...",
                            Toast.LENGTH_SHORT).show();
                }
        }

    }

    @Override
    public final void onNothingSelected(AdapterView<?> parent) {
    }

    public FilterSelectionListener(TraderListFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }
}
