package com.aspose.slides.internal.platform;

import java.io.PrintStream;

/**
 * The console streams of the process.
 */
public final class ConsoleStreams {
    private ConsoleStreams() {
    }

    /**
     * The standard output stream.
     */
    public static final PrintStream out = System.out;
}
