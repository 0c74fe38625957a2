package com.aspose.slides.internal.diagnostics;

/**
 * Writes a stack trace as text, one frame a line in the form "   at Class.method(File:line)".
 */
public final class StackTraceFormatter {
    private StackTraceFormatter() {
    }

    /**
     * The frames, innermost first, one a line; lines are separated by the platform's line
     * separator and the last line has none. No frames (or null) give an empty string.
     */
    public static String format(StackTraceElement[] frames) {
        if (frames == null || frames.length == 0) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        String newLine = System.lineSeparator();
        for (int i = 0; i < frames.length; i++) {
            if (i > 0) {
                sb.append(newLine);
            }
            sb.append("   at ").append(frames[i]);
        }
        return sb.toString();
    }
}
