package com.aspose.slides.internal.io3;

/**
 * Whether long pixel work lets other threads run: when enabled, reading an image region by region
 * gives the other ready threads a turn after each region. Off until set.
 */
public final class RenderFlags
{
    private static volatile boolean enabled;

    private RenderFlags()
    {
    }

    public static boolean isEnabled()
    {
        return enabled;
    }

    public static void setEnabled(boolean value)
    {
        enabled = value;
    }
}
