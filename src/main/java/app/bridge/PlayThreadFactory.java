/*
 * Wraps the default executor thread factory so each new thread is named PlayBillingLibrary-N. N
 * comes from an atomic counter starting at 1, so concurrent calls still get distinct numbers.
 */
package app.bridge;

import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public final class PlayThreadFactory implements ThreadFactory {
    public final ThreadFactory defaultFactory;
    public final AtomicInteger threadCount;

    public PlayThreadFactory() {
        this.defaultFactory = Executors.defaultThreadFactory();
        this.threadCount = new AtomicInteger(1);
    }

    @Override
    public final Thread newThread(Runnable action) {
        AtomicInteger counter = this.threadCount;
        ThreadFactory factory = this.defaultFactory;
        Thread threadResult = factory.newThread(action);
        threadResult.setName("PlayBillingLibrary-" + counter.getAndIncrement());
        return threadResult;
    }
}
