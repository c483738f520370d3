package tabs;

import android.content.ComponentName;
import android.content.Context;

import androidx.browser.customtabs.CustomTabsClient;
import androidx.browser.customtabs.CustomTabsServiceConnection;

import mimetec.MimetecAdapter;

/**
 * Connection to the custom-tabs service for a media programme's page: once connected it warms
 * the browser up and keeps a session on the adapter's fragment.
 */
public final class TabsConnection extends CustomTabsServiceConnection {
    public final MimetecAdapter adapter;
    public Context appContext;

    public TabsConnection(MimetecAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onCustomTabsServiceConnected(ComponentName name, CustomTabsClient client) {
        client.warmup(0L);
        adapter.fragment.tabsSession = client.newSession(null);
    }

    @Override
    public final void onServiceDisconnected(ComponentName name) {
        adapter.fragment.tabsSession = null;
    }
}
