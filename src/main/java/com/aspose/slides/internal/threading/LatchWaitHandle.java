package com.aspose.slides.internal.threading;

import java.util.concurrent.CountDownLatch;

/**
 * A wait handle that is signaled by set and made unsignaled by reset (.NET EventWaitHandle); its
 * latch counts down the given number of signals.
 */
public class LatchWaitHandle extends WaitHandle {
    /**
     * @param initialState whether the handle starts signaled
     * @param count        the number of signals the latch waits for
     */
    public LatchWaitHandle(boolean initialState, int count) {
        signaled = initialState;
        setLatch(new CountDownLatch(count));
    }

    /**
     * Signals the handle and wakes the waiting threads.
     *
     * @return true
     */
    public boolean set() {
        synchronized (waitLock) {
            signaled = true;
            waitLock.notifyAll();
            getLatch().countDown();
        }
        return true;
    }

    /**
     * Makes the handle unsignaled.
     *
     * @return true
     */
    public boolean reset() {
        synchronized (waitLock) {
            signaled = false;
        }
        return true;
    }
}
