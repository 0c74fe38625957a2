package com.aspose.slides.internal.text;

import com.aspose.slides.ms.System.DelegateBase;

/**
 * Delegate that package readers, layout visitors and page writers call at their check points to
 * stop a long operation: its target throws when cancellation has been requested (callers wrap an
 * interruption token in it).
 *
 * <p>The check is reached through {@link #throwIfCancelled()}, which runs {@link #invoke()}, which
 * runs {@link #checkCancellation()}. A target overrides any one of the three; a token that
 * overrides none has nothing to check and never throws.</p>
 */
public abstract class CancelToken extends DelegateBase {

    /**
     * Runs the check; throws when cancellation has been requested.
     */
    public void throwIfCancelled() {
        invoke();
    }

    /**
     * The delegate call: runs the check of the target.
     */
    public void invoke() {
        checkCancellation();
    }

    /**
     * The target's check. A token without a target has nothing to check.
     */
    public void checkCancellation() {
    }
}
