/*
 * Sends debug messages to a log4j Logger found by reflection, so log4j is needed only at run time.
 * Logging is on only when the aspose.debug system property, or else the environment variable of
 * that name, equals enabled ignoring case, and the logger could be created; otherwise every call
 * does nothing. Reflection and formatting failures are swallowed.
 */
package com.aspose.slides.internal.logging;

import com.aspose.slides.exceptions.FormatException;

import java.lang.reflect.Method;

public final class DebugLog {
    private static Object logger;

    private static Method getLoggerMethod;
    private static Method debugMethod;
    private static Method debugWithThrowableMethod;
    private static boolean enabled;

    static {
        try {
            String value = System.getProperty("aspose.debug");
            if (value == null) {
                value = System.getenv("aspose.debug");
            }
            // A missing value or any other text leaves logging off.
            enabled = "enabled".equalsIgnoreCase(value);
        } catch (Exception ignored) {
        }
        if (enabled) {
            try {
                Class<?> loggerClass = Class.forName("org.apache.log4j.Logger");
                getLoggerMethod = loggerClass.getMethod("getLogger", String.class);
                debugMethod = loggerClass.getMethod("debug", Object.class);
                debugWithThrowableMethod = loggerClass.getMethod("debug", Object.class, Throwable.class);
                logger = getLoggerMethod.invoke(null, "Aspose");
            } catch (Exception ignored) {
            }
        }
        // Turns logging off when log4j is absent or getLogger failed, so later calls never invoke
        // on a null logger.
        enabled = enabled & logger != null;
    }

    public static boolean isEnabled() {
        return enabled;
    }

    public static void debug(String message) {
        if (isEnabled()) {
            try {
                debugMethod.invoke(logger, message);
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * Formatting runs only when enabled; a FormatException is logged with its stack trace in place
     * of the message, and other failures are dropped.
     */
    public static void debugFormatted(MessageFormatter messageFormatter, String format, Object... params) {
        if (isEnabled()) {
            try {
                debugMethod.invoke(logger, messageFormatter.format(format, params));
            } catch (FormatException e) {
                try {
                    debugWithThrowableMethod.invoke(logger, e.toString(), e);
                } catch (Exception ignored) {
                }
            } catch (Exception ignored) {
            }
        }
    }

    public static void logException(String message, Throwable e) {
        if (isEnabled()) {
            try {
                debugWithThrowableMethod.invoke(logger, message, e);
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * Subclasses supply the formatting, so the work of building a message happens only when
     * debugFormatted finds logging on.
     */
    public static abstract class MessageFormatter {
        public abstract String format(String format, Object... params);
    }
}
