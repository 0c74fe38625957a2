package com.aspose.slides;

import com.aspose.slides.exceptions.OperationCanceledException;

/**
 * Cancellation token of long operations (loading, saving, rendering, export). The operation calls
 * {@link #throwIfInterruptionRequested()} at its check points; once interruption has been
 * requested through {@link #interrupt()}, the next check point throws
 * {@link OperationCanceledException}, which the loaders and package readers let through.
 */
public final class InterruptionToken
{
    private static final InterruptionToken NONE = new InterruptionToken(false);

    private final boolean canBeInterrupted;
    private volatile boolean interruptionRequested;

    InterruptionToken()
    {
        this(true);
    }

    private InterruptionToken(boolean canBeInterrupted)
    {
        this.canBeInterrupted = canBeInterrupted;
    }

    /**
     * The token of operations that nobody can interrupt: its check points never throw.
     */
    public static InterruptionToken getNone()
    {
        return NONE;
    }

    /**
     * Requests interruption: every later check point of the operation throws. The shared
     * {@link #getNone()} token cannot be interrupted.
     */
    void interrupt()
    {
        if (!canBeInterrupted)
        {
            throw new IllegalStateException("The none token cannot be interrupted.");
        }
        interruptionRequested = true;
    }

    /**
     * Throws {@link OperationCanceledException} when interruption has been requested.
     */
    public void throwIfInterruptionRequested()
    {
        if (interruptionRequested)
        {
            throw new OperationCanceledException("The operation was interrupted.");
        }
    }
}
