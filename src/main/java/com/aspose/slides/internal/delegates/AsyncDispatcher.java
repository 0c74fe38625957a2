package com.aspose.slides.internal.delegates;

import com.aspose.slides.exceptions.ArgumentException;
import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.exceptions.InvalidOperationException;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.IAsyncResult;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Runs the asynchronous calls of delegates (their beginInvoke / endInvoke pairs) on a pool of
 * daemon threads.
 */
public final class AsyncDispatcher {
    private static final AtomicInteger threadCount = new AtomicInteger();

    private static final ExecutorService pool = Executors.newCachedThreadPool(new ThreadFactory() {
        @Override
        public Thread newThread(Runnable r) {
            Thread t = new Thread(r, "AsyncDispatcher-" + threadCount.incrementAndGet());
            t.setDaemon(true);
            return t;
        }
    });

    private AsyncDispatcher() {
    }

    /**
     * Starts the task on a pool thread and returns it as the call's result. When the pool takes
     * no more work the task runs on the calling thread.
     */
    public static IAsyncResult begin(AsyncTask task) {
        if (task == null) {
            throw new ArgumentNullException("task");
        }
        try {
            pool.execute(task);
        } catch (RejectedExecutionException e) {
            task.runSynchronously();
        }
        return task;
    }

    /**
     * Waits for the call that begin started on the delegate to finish, then throws the exception
     * that the call threw, if any. The call's result stays on the delegate (peekResult).
     *
     * @throws ArgumentException         when the result did not come from begin for this delegate
     * @throws InvalidOperationException when end was already called for the result
     */
    public static void end(Delegate delegate, IAsyncResult result) {
        if (result == null) {
            throw new ArgumentNullException("result");
        }
        if (!(result instanceof AsyncTask) || ((AsyncTask) result).getDelegate() != delegate) {
            throw new ArgumentException("The IAsyncResult object was not returned from the corresponding asynchronous method on this class.", "result");
        }
        AsyncTask task = (AsyncTask) result;
        if (!task.markEnded()) {
            throw new InvalidOperationException("EndInvoke can only be called once for each asynchronous operation.");
        }
        task.await();
        delegate.throwException();
    }
}
