package showcase;

import android.graphics.Rect;

/** A showcase target that reports where it sits in its window. */
public interface BoundsProvider {
    Rect getBoundsInWindow();
}
