package com.aspose.slides.internal.threading;

import com.aspose.slides.exceptions.ArgumentNullException;

import java.util.Hashtable;
import java.util.concurrent.locks.ReentrantLock;

/**
 * Provides mutual exclusion locks keyed by object.
 */
public class Monitor {
    private static class LockEntry {
        private ReentrantLock lock;
        private Signal signal;

        private LockEntry(ReentrantLock lock) {
            this.lock = lock;
            this.signal = new Signal(false);
        }

        public ReentrantLock getLock() {
            return lock;
        }

        /**
         * set() marks the handle signaled, wakes one waiter and counts the latch down, all under
         * waitLock.
         */
        private class Signal extends LatchWaitHandle {
            Signal(boolean initialState) {
                super(initialState, 1);
            }

            @Override
            public boolean set() {
                synchronized (waitLock) {
                    signaled = true;
                    waitLock.notify();
                    getLatch().countDown();
                }
                return true;
            }
        }
    }

    /**
     * Keyed by equals and hashCode, so two equal objects share one lock.
     */
    private final static Hashtable<Object, LockEntry> locks = new Hashtable<Object, LockEntry>(20);

    /**
     * Acquires the exclusive lock (mutex) on the specified object.
     *
     * @param obj Represents the object on which to acquire the lock.
     */
    public static void enter(Object obj) {
        if (obj == null)
            throw new ArgumentNullException("obj");

        try {
            while (true) {
                ReentrantLock l;
                synchronized (locks) {
                    if (locks.containsKey(obj)) {
                        l = locks.get(obj).getLock();
                        if (l.tryLock())
                            return;
                    } else {
                        // On first use for a key, the lock is acquired before it is put in the table.
                        l = new ReentrantLock();
                        l.lock();
                        locks.put(obj, new LockEntry(l));
                        return;
                    }
                }
                // Block outside the table monitor so exit can run; retry if the entry was dropped meanwhile.
                l.lock();
                synchronized (locks) {
                    if (locks.containsKey(obj) && locks.get(obj).getLock() == l)
                        return;
                }
                l.unlock();
            }

        } catch (IllegalMonitorStateException e) {
            throwUnsynchronized();
        }
    }

    /**
     * Releases the exclusive lock (mutex) on the specified object.
     *
     * @param obj Represents the object that is locked
     */
    public static void exit(Object obj) {
        if (obj == null)
            throw new ArgumentNullException("obj");

        try {
            synchronized (locks) {
                if (locks.containsKey(obj)) {
                    ReentrantLock l = locks.get(obj).getLock();
                    // Exiting from a thread that does not hold the lock, or for a key with no
                    // entry, throws SyncLockException.
                    if (l.isHeldByCurrentThread()) {
                        l.unlock();
                        // The entry is dropped only once the reentrant count reaches zero and no
                        // thread is queued. After two enters and one exit the entry stays. After a
                        // drop, the next enter creates a fresh lock.
                        if (!l.hasQueuedThreads() && !l.isLocked()) {
                            locks.remove(obj);
                        }
                    } else throwUnsynchronized();
                } else throwUnsynchronized();
            }
        } catch (IllegalMonitorStateException e) {
            // IllegalMonitorStateException becomes the same SyncLockException.
            throwUnsynchronized();
        }
    }

    /**
     * Throws an unsynchronized exception.
     */
    private static void throwUnsynchronized() {
        throw new SyncLockException(
                "Object synchronization method was called from an unsynchronized block of code.");
    }
}
