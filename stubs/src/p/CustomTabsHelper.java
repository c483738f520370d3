// Stand-in for the Custom Tabs helper (outside code): the session opens the link with a plain VIEW intent.
package p;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class CustomTabsHelper {
    public void bind(Context context) {
    }

    public Session getSession() {
        return new Session();
    }

    public static class Session {
        public void launchUrl(Context context, Uri uri) {
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            intent.addCategory(Intent.CATEGORY_BROWSABLE);
            if (!(context instanceof android.app.Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        }
    }
}
