/*
 * Holds a MaterialShowcaseView and an int index as an immutable Marker, with both fields set once
 * in the constructor.
 */
package app.ui;

import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.MaterialShowcaseView;

/** Marker pairing a MaterialShowcaseView with an index. */
public final class ShowcaseTarget implements Marker {
    public final int index;
    public final MaterialShowcaseView view;
    public ShowcaseTarget(MaterialShowcaseView view, int index) {
        this.index = index;
        this.view = view;
    }
}
