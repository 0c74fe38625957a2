package com.aspose.slides.internal.delegates;

import com.aspose.slides.ms.System.AsyncCallback;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.IAsyncResult;

import java.util.concurrent.CountDownLatch;

/**
 * One asynchronous call of a delegate, started by the delegate's beginInvoke and finished by its
 * endInvoke. A subclass puts the call in {@link #beginInvoke()} and stores the call's result on the
 * delegate (pushResult); the task is also the {@link IAsyncResult} handed back to the caller.
 */
public abstract class AsyncTask implements IAsyncResult, Runnable {
    private final Delegate delegate;
    private final AsyncCallback callback;
    private final Object asyncState;
    private final CountDownLatch done = new CountDownLatch(1);
    private volatile boolean completed;
    private volatile boolean completedSynchronously;
    private boolean ended;

    /**
     * @param delegate   the delegate whose call this is; endInvoke must name the same one
     * @param callback   called with this task once the call has finished, or null
     * @param asyncState the caller's object, returned by {@link #getAsyncState()}
     */
    protected AsyncTask(Delegate delegate, AsyncCallback callback, Object asyncState) {
        this.delegate = delegate;
        this.callback = callback;
        this.asyncState = asyncState;
    }

    /**
     * Makes the delegate's call and pushes its result onto the delegate.
     */
    public abstract void beginInvoke();

    public final Delegate getDelegate() {
        return delegate;
    }

    @Override
    public Object getAsyncState() {
        return asyncState;
    }

    @Override
    public boolean isCompleted() {
        return completed;
    }

    @Override
    public boolean getCompletedSynchronously() {
        return completedSynchronously;
    }

    /**
     * Runs the call. An exception it throws is kept on the delegate and thrown again by
     * endInvoke; the callback runs after the task is marked completed.
     */
    @Override
    public final void run() {
        try {
            beginInvoke();
        } catch (RuntimeException e) {
            delegate.setException(e);
        } finally {
            completed = true;
            done.countDown();
        }
        if (callback != null) {
            callback.invoke(this);
        }
    }

    /**
     * Runs the call on the calling thread.
     */
    final void runSynchronously() {
        completedSynchronously = true;
        run();
    }

    /**
     * Blocks until the call has finished.
     */
    final void await() {
        boolean interrupted = false;
        while (true) {
            try {
                done.await();
                break;
            } catch (InterruptedException e) {
                interrupted = true;
            }
        }
        if (interrupted) {
            Thread.currentThread().interrupt();
        }
    }

    /**
     * Marks the task as ended; returns false when it had been ended before.
     */
    final synchronized boolean markEnded() {
        if (ended) {
            return false;
        }
        ended = true;
        return true;
    }
}
