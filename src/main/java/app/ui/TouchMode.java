/*
 * Gesture states of a TouchImageView; ImageTouchListener pans only in NONE, DRAG or FLING.
 */
package app.ui;

public enum TouchMode {
    NONE, DRAG, ZOOM, FLING, ANIMATE_ZOOM
}
