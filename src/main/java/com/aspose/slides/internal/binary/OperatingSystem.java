/*
 * Classifies the host platform once, when the class loads, from the lowercased os.name property;
 * both getters return that same cached code.
 */
package com.aspose.slides.internal.binary;

import java.util.Locale;

/**
 * The platform the library runs on: 0 Windows, 1 Unix and Linux, 2 macOS.
 */
public final class OperatingSystem
{
    private static final int PLATFORM = detect();

    private OperatingSystem()
    {
    }

    private static int detect()
    {
        // A missing property becomes an empty name, which falls through to 1.
        String name = System.getProperty("os.name", "").toLowerCase(Locale.ROOT);
        if (name.startsWith("windows"))
        {
            return 0;
        }
        if (name.startsWith("mac") || name.contains("darwin"))
        {
            return 2;
        }
        return 1;
    }

    public static int getPlatform()
    {
        return PLATFORM;
    }

    public static int getPlatformId()
    {
        return PLATFORM;
    }
}
