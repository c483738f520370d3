/*
 * Holds the four corner definitions of a shape, with a shared zero-size constant.
 */
package material.button;

import shape.Corner;
import shape.FixedSize;

public final class CornerShapes {
    public final Corner topLeft;
    public final Corner topRight;
    public final Corner bottomLeft;
    public final Corner bottomRight;

    public static final FixedSize zeroCornerSize = new FixedSize(0.0F);

    /**
     * The parameter order is top-left, bottom-right, top-right, bottom-left, so callers must pass
     * corners in that order rather than clockwise.
     */
    public CornerShapes(Corner topLeft,
                        Corner bottomRight,
                        Corner topRight,
                        Corner bottomLeft) {
        this.topLeft = topLeft;
        this.topRight = topRight;
        this.bottomLeft = bottomLeft;
        this.bottomRight = bottomRight;
    }
}
