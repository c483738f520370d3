/*
 * Queue that is always empty: polling yields null, clearing and releasing do nothing, and offering
 * an element throws UnsupportedOperationException.
 */
package app.queue;

import collections.queue.CombinedQueue;

//始终为空的队列,不接受任何元素
public enum EmptyQueue implements CombinedQueue {
    INSTANCE, NEVER;

    @Override
    public final void release() {
    }

    @Override
    public final boolean isEmpty() {
        return true;
    }

    @Override
    //不支持添加元素
    public final boolean offer(Object obj) {
        throw new UnsupportedOperationException("Should not be called!");
    }

    @Override
    //空操作
    public final void clear() {
    }

    @Override
    //始终无可处理的输入数据
    public final Object poll() {
        return null;
    }

    @Override
    //只保留参数中的 2 标志位
    public final int indexAt(int i) {
        // Example: 7 (binary 111) gives 2, and 5 (binary 101) gives 0.
        return i & 0x02;
    }
}
