package touch;

/**
 * Told when a finger first touches a TouchImageView (app.ui.ImageTouchListener calls it).
 */
public interface TouchCallback {
    void onTouchDown();
}
