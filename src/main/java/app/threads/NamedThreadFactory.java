/*
 * Creates threads through a delegate factory, first wrapping each runnable together with this
 * factory in an h_2, then naming each thread from the given name and a per-factory counter.
 */
package app.threads;

import android.support.v4.media.h_2;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

import executors.DefaultThreadFactory;

public final class NamedThreadFactory implements ThreadFactory {
    public final ThreadFactory delegate;
    public final ExceptionHandler handler;
    public final String name;
    public final boolean daemon;
    public final AtomicInteger threadCount = new AtomicInteger();

    public NamedThreadFactory(DefaultThreadFactory delegate, String name, boolean daemon) {
        handler = ExceptionHandler.defaultCache;
        this.delegate = delegate;
        this.name = name;
        this.daemon = daemon;
    }

    @Override
    public Thread newThread(Runnable r) {
        Thread result = delegate.newThread(new h_2(10, this, r));
        // The counter starts at 0, so name "source" gives "glide-source-thread-0", then
        // "glide-source-thread-1", and so on, even under concurrent calls.
        result.setName("glide-" + name + "-thread-" + threadCount.getAndIncrement());
        return result;
    }
}
