package com.aspose.slides;

/**
 * Hands out an interruption token for long operations and requests their interruption: pass
 * {@link #getToken()} through the load or save options, then call {@link #interrupt()} from any
 * thread; the operation stops at its next check point.
 */
public final class InterruptionTokenSource
{
    private final InterruptionToken token = new InterruptionToken();

    public InterruptionToken getToken()
    {
        return token;
    }

    public void interrupt()
    {
        token.interrupt();
    }
}
