/*
 * Marker type passed to the search result filter.
 */
package brinoria.search.list;

public interface SearchListener {

}
