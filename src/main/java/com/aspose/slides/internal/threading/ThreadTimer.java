package com.aspose.slides.internal.threading;

import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.exceptions.ArgumentOutOfRangeException;
import com.aspose.slides.ms.System.IDisposable;

import java.util.Timer;
import java.util.TimerTask;

/**
 * Provides a mechanism for executing a method on a worker thread at specified intervals. This class cannot be
 * inherited.
 */
public final class ThreadTimer implements IDisposable {
    /**
     * Inner class to handle the task stuff
     */
    class TimerCallback extends TimerTask {
        private Object state;
        private TimerDelegate callback;

        TimerCallback(TimerDelegate cb, Object state) {
            this.callback = cb;
            this.state = state;
        }

        /**
         * Calls the delegate with <span class="parameter"><em>state</em></span> as a simple argument.
         *
         * @see java.util.TimerTask#run()
         */
        @Override
        public void run() {
            // Runs on the Timer's daemon thread. An exception thrown here ends that Timer, as
            // java.util.Timer does for uncaught task exceptions.
            callback.invoke(state);
        }

        /**
         * Creates a new copy of the task.
         *
         * @return A new task with the same callback and state.
         */
        public TimerCallback copy() {
            return new TimerCallback(callback, state);
        }

        /**
         * Clones the task and returns it.
         *
         * @see java.lang.Object#clone()
         */
        @Override
        public Object clone() throws CloneNotSupportedException {
            return copy();
        }
    }

    private Timer timer;
    private TimerCallback task;
    private long dueTime = TimerConstants.INFINITE;
    private long period = TimerConstants.INFINITE;
    private boolean disposed = false;

    /**
     * Initializes a new instance of the Timer class.
     *
     * @param callback A TimerCallback delegate representing a method to be executed.
     * @param state    An object containing information to be used by the callback method, or null.
     * @param dueTime  The amount of time to delay before callback is invoked, in milliseconds. Specify Timeout.Infinite
     *                 to prevent the timer from starting. Specify zero (0) to start the timer immediately.
     * @param period   The time interval between invocations of callback, in milliseconds. Specify Timeout.Infinite to
     *                 disable periodic signaling.
     */
    public ThreadTimer(TimerDelegate callback, Object state, int dueTime, int period) {
        // The int arguments widen to long.
        scheduleTask(callback, state, dueTime, period);
    }

    /**
     * Creates a new execution env of the Timer task.
     *
     * @param callback A TimerCallback delegate representing a method to be executed.
     * @param state    An object containing information to be used by the callback method, or null.
     * @param dueTime  The amount of time to delay before callback is invoked, in milliseconds.
     * @param period   The time interval between invocations of callback, in milliseconds.
     */
    private void scheduleTask(TimerDelegate callback, Object state, long dueTime, long period) {
        if (callback == null)
            throw new ArgumentNullException("callback");

        // Anything below TimerConstants.INFINITE is rejected. INFINITE itself is allowed.
        if (dueTime < TimerConstants.INFINITE)
            throw new ArgumentOutOfRangeException("dueTime");

        if (period < TimerConstants.INFINITE)
            throw new ArgumentOutOfRangeException("period");

        this.dueTime = dueTime;
        this.period = period;

        // 1. Create a daemon timer.
        this.timer = new Timer(true);

        // 2. Construct a new TimerTask which does the calling back to the delegate
        this.task = new TimerCallback(callback, state);

        // 3. Schedule the TimerTask.
        if (this.dueTime != TimerConstants.INFINITE) {
            // A period of 0 or INFINITE schedules a single run after dueTime, since
            // java.util.Timer rejects a period of 0. When dueTime is INFINITE, the timer is
            // created but nothing runs until change.
            if (this.period == TimerConstants.INFINITE || this.period == 0)
                timer.schedule(this.task, this.dueTime);
            else
                timer.schedule(this.task, this.dueTime, this.period);
        }
    }

    /**
     * Changes the start time and the interval between method invocations for a timer.
     *
     * @param dueTime The amount of time to delay before the invoking the callback method specified when the Timer was
     *                constructed, in milliseconds. Specify Timeout.Infinite to prevent the timer from restarting.
     *                Specify zero (0) to restart the timer immediately.
     * @param period  The time interval between invocations of the callback method specified when the Timer was
     *                constructed, in milliseconds. Specify Timeout.Infinite to disable periodic signaling.
     * @return Change successful.
     */
    public boolean change(int dueTime, int period) {
        return changeInternal(dueTime, period);
    }

    /**
     * Releases all resources used by the current instance.
     */
    @Override
    public void dispose() {
        // Prevent duplicate disposing
        if (disposed)
            return;

        // Set before cancelling, so a repeated dispose returns at once.
        disposed = true;

        // Destruct the timer task pending
        timer.cancel();
        // Timer.cancel discards pending runs. A callback already running still finishes.
        task = null;

        timer = null;
        dueTime = TimerConstants.INFINITE;
        period = TimerConstants.INFINITE;
    }

    /**
     * Modifies the start time and the interval between method invocations for a timer.
     */
    private boolean changeInternal(long dueTime, long period) {
        // Upper limit in milliseconds, about 49.7 days. It is checked before the disposed test, so
        // bad arguments throw even after dispose.
        if (dueTime > 4294967294L)
            throw new ArgumentOutOfRangeException("dueTime", "Due time too large");

        if (period > 4294967294L)
            throw new ArgumentOutOfRangeException("period", "Period too large");

        if (dueTime < TimerConstants.INFINITE)
            throw new ArgumentOutOfRangeException("dueTime");

        if (period < TimerConstants.INFINITE)
            throw new ArgumentOutOfRangeException("period");

        // Nothing to change once disposed.
        if (disposed)
            return false;

        // Set due time and period
        this.dueTime = dueTime;
        // Reached only while not disposed, so timer and task are non-null here.
        this.period = period;

        // A cancelled Timer accepts no new tasks, so it is replaced below. Cancelling task keeps
        // the original from running again.
        timer.cancel();

        // A cancelled TimerTask cannot be scheduled again, so a copy is scheduled below
        task.cancel();

        // Make a new timer
        timer = new Timer(true);

        // The scheduled copy is not stored. The next change or dispose stops it by cancelling the
        // timer.
        if (this.dueTime != TimerConstants.INFINITE) {
            if (this.period == TimerConstants.INFINITE || this.period == 0)
                timer.schedule(task.copy(), this.dueTime);
            else
                timer.schedule(task.copy(), this.dueTime, this.period);
        }

        // True whenever the timer was not disposed, even if nothing was scheduled.
        return true;
    }
}
