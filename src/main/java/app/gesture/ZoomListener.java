/*
 * Empty marker type; RotateListener casts its instance to ZoomCallback.
 */
package app.gesture;

public interface ZoomListener {
}
