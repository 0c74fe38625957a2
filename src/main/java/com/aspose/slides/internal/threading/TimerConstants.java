package com.aspose.slides.internal.threading;

/**
 * Timer constants: INFINITE (-1 ms) disables a due time or a period.
 */
public final class TimerConstants {
    public static final long INFINITE = -1L;

    private TimerConstants() {
    }
}
