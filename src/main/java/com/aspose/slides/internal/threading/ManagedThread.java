package com.aspose.slides.internal.threading;

import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.exceptions.ArgumentOutOfRangeException;
import com.aspose.slides.exceptions.InvalidOperationException;
import com.aspose.slides.exceptions.NotSupportedException;
import com.aspose.slides.internal.calendar.CultureInfo;
import com.aspose.slides.internal.runtime.FinalizableObject;
import com.aspose.slides.ms.System.CultureHelper;
import com.aspose.slides.ms.System.ObjectUtil;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.DelegateBase;

import java.util.Locale;

/**
 * Wraps a Java thread and tracks its state with .NET-style thread state flags.
 */
public final class ManagedThread extends FinalizableObject {
    private Thread thread;
    private CultureInfo currentCulture;
    private CultureInfo currentUICulture;
    private int priority = 2;
    private boolean nameSet = false;
    private String name;
    // thread state flags, initially "unstarted"
    private int state = 8;
    private final Object stateLock = new Object();
    private Object startParameter = null;
    private boolean aborted = false;
    private static int threadCounter = 0;

    /**
     * Holds one wrapper per Java thread, created lazily by getCurrent.
     */
    private static final ThreadLocal<ManagedThread> threadLocal = new ThreadLocal<ManagedThread>();
    private static final ThreadLocal<Object> objectLocal = new ThreadLocal<Object>();

    private DelegateBase startDelegate;

    /**
     * Wraps an existing thread.
     *
     * @param thread The thread to wrap
     */
    private ManagedThread(Thread thread) {
        // Wraps a thread that already exists. state keeps its initial value and startDelegate
        // stays null.
        this.thread = thread;
        this.name = thread.getName();
    }

    /**
     * The wrapper makes startDelegate a ThreadStart, which startWithParameter checks to refuse a
     * parameter.
     */
    public ManagedThread(final ThreadStart start) {
        if (start == null) {
            throw new ArgumentNullException("Null ThreadStart");
        }

        ThreadStart voidMethod = new ThreadStart() {
            @Override
            public void invoke() {
                start.invoke();
            }
        };

        this.startDelegate = voidMethod;
        this.thread = createThread(voidMethod);
    }

    /**
     * The wrapper makes startDelegate a ParameterizedThreadStart, so startWithParameter accepts
     * this instance.
     */
    public ManagedThread(final ParameterizedThreadStart start) {
        if (start == null) {
            throw new ArgumentNullException("start");
        }


        ParameterizedThreadStart voidMethod = new ParameterizedThreadStart() {
            @Override
            public void invoke(Object obj) {
                start.invoke(obj);
            }
        };

        this.startDelegate = voidMethod;
        this.thread = createThreadWithParameter(voidMethod);
    }

    /**
     * Creates a thread that runs the given ThreadStart.
     *
     * @param start The ThreadStart to run
     * @return The thread under work
     */
    private Thread createThread(final ThreadStart start) {
        // The new thread joins the creating thread's group and gets a generated name.
        return new Thread(getCurrentThreadGroup(), new Runnable() {
            @Override
            public void run() {
                threadLocal.set(ManagedThread.this);
                start.invoke();
            }
        }, nextThreadName());
    }

    /**
     * Return the current wrapped thread
     *
     * @return Current thread
     */
    public static ManagedThread getCurrent() {
        // A thread not created through this class gets a wrapper on its first call. Later calls on
        // that thread return the same wrapper.
        ManagedThread ct = threadLocal.get();

        if (ct == null) {
            ct = new ManagedThread(Thread.currentThread());
            threadLocal.set(ct);
        }

        return ct;
    }

    /**
     * Creates a thread that runs the given ParameterizedThreadStart with the start parameter.
     *
     * @param start The ParameterizedThreadStart to run
     * @return The thread under work
     */
    private Thread createThreadWithParameter(final ParameterizedThreadStart start) {
        return new Thread(getCurrentThreadGroup(), new Runnable() {
            @Override
            public void run() {
                // startParameter is read only when the thread runs. startWithParameter sets it
                // before thread.start(), and Thread.start makes the value visible to the new
                // thread.
                threadLocal.set(ManagedThread.this);
                start.invoke(startParameter);
            }
        }, nextThreadName());
    }

    /**
     * Gets the current thread's group.
     *
     * @return The thread group.
     */
    private ThreadGroup getCurrentThreadGroup() {
        return Thread.currentThread().getThreadGroup();
    }

    /**
     * Generates a new name for a wrapped thread.
     *
     * @return The new name that was created for the thread.
     */
    private String nextThreadName() {
        int number;
        synchronized (ManagedThread.class) {
            number = ++threadCounter;
        }

        // Uses the group's toString, for example "java.lang.ThreadGroup[name=main,maxpri=10]_3".
        return StringHelper.format("{0}_{1}", getCurrentThreadGroup(), number);
    }

    /**
     * Stops the wrapped thread, or marks it as aborted if it has not started.
     */
    public void abort() {
        // Flag 0x80 is set first, so it stays even when checkAccess throws. A thread that is not
        // alive is only marked aborted, and a later start refuses it. A live thread always ends in
        // an exception: ThreadStateException when flag 0x40 is set, otherwise ThreadAbortException after stop,
        // with state replaced by 256.
        try {
            // abort requested
            state |= 0x80;

            thread.checkAccess();
            if (thread.isAlive()) {

                // a suspended thread is not aborted
                if ((state & 0x40) == 64) {
                    throw new ThreadStateException();
                }

                thread.stop();
                state = 256;
                throw new ThreadAbortException();
            } else {
                aborted = true;
            }

        } catch (SecurityException e) {
            throw new com.aspose.slides.exceptions.SecurityException(e.getMessage());
        }
    }

    @Override
    public void finalize() throws Throwable {
        super.finalize();
    }

    public void interrupt() {
        try {
            // Overwrites every flag with 16 before interrupting.
            state = 16;
            thread.interrupt();
        } catch (SecurityException e) {
            throw new com.aspose.slides.exceptions.SecurityException(e.getMessage());
        }
    }

    /**
     * Blocks the calling thread until a thread terminates.
     */
    public void join() {
        try {
            // Flag 0x20 is set before blocking and is not cleared here.
            state |= 0x20;
            thread.join();
        } catch (InterruptedException e) {
            throw new ThreadInterruptedException();
        }
    }

    /**
     * Blocks the calling thread until a thread terminates or the specified time elapses.
     *
     * @param timeout The duration to wait for thread to terminate.
     * @return <span class="keyword">true</span> if the thread has terminated; <span
     *         class="keyword">false</span> if the thread has not terminated after the amount of time specified by the
     *         <span class="parameter"><em>timeout</em></span> parameter has elapsed.
     */
    public boolean tryJoin(int timeout) {
        if (timeout < -1) {
            throw new ArgumentOutOfRangeException("timeout");
        }

        try {
            // Thread.join(0) waits without limit. So -1 maps to 0, and 0 maps to 1 ms to keep the
            // call short.
            if (timeout == -1) {
                timeout = 0;
            } else if (timeout == 0) {
                timeout = 1;
            }

            state |= 0x20;
            thread.join(timeout);
        } catch (InterruptedException e) {
            throw new ThreadInterruptedException();
        }

        // The result comes from liveness after the wait, not from whether join timed out.
        return !thread.isAlive();
    }

    /**
     * Suspends the current thread for a specified time.
     *
     * @param millis The time interval to wait.
     */
    public static void sleep(int millis) {
        if (millis < -1) {
            throw new ArgumentOutOfRangeException("timeout");
        }

        try {
            getCurrent().state |= 0x20;
            if (millis == -1) {
                // -1 sleeps for Long.MAX_VALUE ms, which in practice never ends.
                Thread.sleep(Long.MAX_VALUE);
            } else {
                Thread.sleep(millis);
            }

            // XOR clears 0x20 only because it was set above. If sleep throws, the flag stays set.
            getCurrent().state ^= 0x20;
        } catch (SecurityException e) {

            throw new com.aspose.slides.exceptions.SecurityException(e.getMessage());
        } catch (InterruptedException e) {
            throw new ThreadInterruptedException(e.getMessage());
        }
    }

    /**
     * Schedules a wrapped Thread for execution.
     */
    public void start() {
        try {
            // A wrapper aborted before it started is refused. A second start fails in Thread.start
            // with IllegalThreadStateException, which becomes ThreadStateException. state 0 replaces the
            // initial 8.
            if (aborted)
                throw new ThreadStateException("Thread was aborted");
            if (thread.isAlive()) {
                throw new ThreadStateException();
            }

            thread.checkAccess();
            thread.start();
            state = 0;

        } catch (java.lang.IllegalThreadStateException e) {
            throw new ThreadStateException(e.getMessage());
        }
    }

    /**
     * Schedules a wrapped Thread for execution.
     *
     * @param parameter An object that contains data to be used by the thread.
     */
    public void startWithParameter(Object parameter) {
        // Unlike start, an aborted wrapper is skipped here without any exception.
        if (this.startDelegate instanceof ThreadStart) {
            throw new InvalidOperationException(
                    "The thread was created with a ThreadStart delegate that does not accept a parameter.");
        }

        // Must be stored before thread.start() so that run() passes it on.
        this.startParameter = parameter;

        try {
            if (!aborted) {
                if (thread.isAlive()) {
                    throw new ThreadStateException();
                }
                thread.checkAccess();
                thread.start();
                state = 0;
            }
        } catch (java.lang.IllegalThreadStateException e) {
            throw new ThreadStateException(e.getMessage());
        }
    }

    /**
     * Sets the current <em>Culture</em> for the thread.
     *
     * @param culture The new <em>Culture</em> value to set.
     */
    public void setCurrentCulture(CultureInfo culture) {
        if (culture == null)
            throw new ArgumentNullException("value");
        if (culture.isNeutralCulture())
            throw new NotSupportedException(
                    "Neutral cultures cannot be used in formatting and parsing and therefore cannot be set as the thread's current culture");

        currentCulture = culture;
        // Locale.setDefault changes the JVM-wide default, not just this thread's.
        Locale.setDefault(CultureInfo.toLocale(culture));
    }

    /**
     * Gets a current <em>Culture</em> for the thread.
     */
    public CultureInfo getCurrentCulture() {
        // The cached culture is rebuilt whenever it no longer equals NativeLocale.currentLocale(),
        // so locale changes made elsewhere show up here.
        if (currentCulture == null || !ObjectUtil.areEqual(CultureInfo.toLocale(currentCulture), CultureHelper.currentLocale()))
            currentCulture = CultureInfo.fromLocale(CultureHelper.currentLocale());

        return currentCulture;
    }

    /**
     * Gets the UI culture information for the current thread.
     *
     * @return The <em>CultureInfo</em> that represents the culture used by the resource manager to look up
     * culture-specific resources at run time.
     */
    public CultureInfo getCurrentUICulture() {
        if (currentUICulture == null)
            currentUICulture = CultureInfo.getCurrentUICulture();

        return currentUICulture;
    }

    public long getId() {
        return thread.getId();
    }

    /**
     * Sets a name to be used for debugging purposes.
     *
     * @param name The name to assign to the wrapped thread.
     */
    public void setName(String name) {
        // The name can be set only once, even to null. Null is recorded, but the Java thread keeps
        // its old name.
        if (nameSet) {
            throw new InvalidOperationException("This property has already been set and cannot be modified.");
        }
        if (name != null) {
            thread.setName(name);
        }
        this.name = name;
        nameSet = true;
    }

    /**
     * Gets the state flags of the wrapped thread.
     *
     * @return The state flags.
     */
    public int getState() {
        // For a thread that is not alive, state is reported as 16 when it was interrupted or when
        // flag 8 is clear. A wrapper that never started keeps 8 and reports it unchanged.
        if (!thread.isAlive()) {
            if (thread.isInterrupted())
                return 16;
            if ((state & 8) != 8)
                return 16;
        }

        return state;
    }
}
