// Stand-in for a runtime proxy builder (dexmaker-style ProxyBuilder, which builds dex and cannot run on the JVM): builds the two print callbacks the app proxies, forwarding each call to the handler.
package app.proxy;

import android.print.PageRange;
import android.print.PrintDocumentAdapter;
import android.print.PrintDocumentInfo;

import java.io.File;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;

public final class ProxyFactory {
    public final Class<?> baseClass;
    public File dexCache;
    public InvocationHandler handler;

    public ProxyFactory(Class<?> baseClass) {
        this.baseClass = baseClass;
    }

    /** An instance of baseClass (LayoutResultCallback or WriteResultCallback) whose callbacks go to handler. */
    public Object build() {
        if (baseClass == PrintDocumentAdapter.LayoutResultCallback.class) {
            return new PrintDocumentAdapter.LayoutResultCallback() {
                @Override
                public void onLayoutFinished(PrintDocumentInfo info, boolean changed) {
                    call(this, "onLayoutFinished", new Class<?>[]{PrintDocumentInfo.class, boolean.class}, info, changed);
                }

                @Override
                public void onLayoutFailed(CharSequence error) {
                    call(this, "onLayoutFailed", new Class<?>[]{CharSequence.class}, error);
                }

                @Override
                public void onLayoutCancelled() {
                    call(this, "onLayoutCancelled", new Class<?>[0]);
                }
            };
        }
        if (baseClass == PrintDocumentAdapter.WriteResultCallback.class) {
            return new PrintDocumentAdapter.WriteResultCallback() {
                @Override
                public void onWriteFinished(PageRange[] pages) {
                    call(this, "onWriteFinished", new Class<?>[]{PageRange[].class}, (Object) pages);
                }

                @Override
                public void onWriteFailed(CharSequence error) {
                    call(this, "onWriteFailed", new Class<?>[]{CharSequence.class}, error);
                }

                @Override
                public void onWriteCancelled() {
                    call(this, "onWriteCancelled", new Class<?>[0]);
                }
            };
        }
        throw new IllegalArgumentException("no proxy for " + baseClass);
    }

    private void call(Object proxy, String name, Class<?>[] types, Object... args) {
        try {
            Method method = baseClass.getMethod(name, types);
            handler.invoke(proxy, method, args);
        } catch (RuntimeException e) {
            throw e;
        } catch (Throwable t) {
            throw new RuntimeException(t);
        }
    }
}
