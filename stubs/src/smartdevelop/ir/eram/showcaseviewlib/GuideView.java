// Stand-in for the ShowCaseView library's GuideView (not served from Maven Central): the one-time hint overlay shows nothing.
package smartdevelop.ir.eram.showcaseviewlib;

import android.content.Context;
import android.view.View;

public class GuideView {
    /** The overlay's gravity and dismiss kind, set by the callers as plain fields. */
    public int O, P;

    public GuideView(Context context, View target) {
    }

    public void setTitle(String title) {
    }

    public void setContentText(String text) {
    }

    /** Shows the hint: nothing here, the screen goes on. */
    public void e() {
    }
}
