package com.aspose.slides.internal.threading;

import com.aspose.slides.exceptions.ArgumentOutOfRangeException;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.Timeout;

import java.util.concurrent.CountDownLatch;

/**
 * Encapsulates objects that wait for exclusive access to shared resources.
 */
public abstract class WaitHandle implements IDisposable {
    /**
     * Guards signaled, waiters and the latch swap in autoReset.
     */
    protected final Object waitLock = new Object();
    protected boolean signaled = false;
    protected int waiters = 0;
    /**
     * A fresh count-1 latch replaces it on every auto-reset, so each signaled period has its own
     * latch.
     */
    private CountDownLatch latch = null;
    protected static final Timeout Infinite = new Timeout(-1L);
    private boolean disposed = false;

    protected WaitHandle() {
        latch = new CountDownLatch(1);
    }

    CountDownLatch getLatch() {
        return latch;
    }

    void setLatch(CountDownLatch latch) {
        this.latch = latch;
    }

    /**
     * Releases all resources held by the current instance.
     */
    public void close() {
        dispose();
    }

    /**
     * Releases all resources held by the current instance.
     */
    @Override
    public void dispose() {
        // Only records the flag; no waiting thread is woken.
        disposed = true;
    }

    /**
     * Blocks the current thread until the current WaitHandle receives a signal.
     *
     * @return Flag whether state has been signaled.
     */
    public boolean waitOne() {
        // -1 waits with no timeout.
        return waitFor(-1, false);
    }

    /**
     * Blocks the current thread until the current WaitHandle receives a signal or the timeout elapses.
     *
     * @param timeout The number of milliseconds to wait, or -1 to wait indefinitely.
     * @return If the current instance receives a signal, <span class="keyword">true</span>; otherwise, <span
     *         class="keyword">false</span>.
     */
    public boolean waitFor(int timeout, boolean exitContext) {

        // Values below -1 are rejected. 0 becomes a 1 ms wait because Object.wait(0) waits without
        // limit.
        if (timeout < -1) {
            throw new ArgumentOutOfRangeException("timeout");
        } else {

            synchronized (waitLock) {
                int wwaiters = 0;
                if (!signaled) {
                    try {
                        if (timeout == -1) {
                            while (!signaled) {
                                waitLock.wait();
                            }
                            autoReset();
                            return true;
                        }

                        waitLock.wait(timeout == 0 ? 1 : timeout);
                        // After a timed wait, the signaled flag decides the result, so a timeout
                        // returns false.
                        boolean rval = signaled;
                        autoReset();

                        return rval;

                    } catch (InterruptedException e) {
                        throw new ThreadInterruptedException(e.getMessage());
                    }
                } else {
                    autoReset();
                    return true;
                }
            }
        }
    }

    /**
     * Resets the signaled state when no waiters remain.
     */
    private void autoReset() {
        // Clears the signal and installs a new latch only when waiters is 0 and the handle is
        // signaled. Otherwise it stays signaled.
        synchronized (waitLock) {
            if (waiters == 0) {
                if (signaled) {
                    signaled = false;
                    setLatch(new CountDownLatch(1));
                }
            }
        }
    }
}
