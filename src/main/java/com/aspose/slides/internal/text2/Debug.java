/*
 * Static logging helpers. Message, trace, warning and error calls all end in DebugLog.debug,
 * formatted calls go through DebugLog.debugFormatted, and thrown errors are logged at a chosen
 * LogLevel. The assert helpers use the Java assert statement, so they do nothing unless the JVM
 * enables assertions. reportError reads the static level field, which starts at Full.
 */
package com.aspose.slides.internal.text2;

import com.aspose.slides.internal.logging.DebugLog;
import com.aspose.slides.ms.System.StringHelper;

public class Debug {
	public Debug() {
	}

	public enum LogLevel {
		None, Message, Full;

		public static LogLevel[] values2() {
			return values().clone();
		}
	}

	private static boolean enabled = true;
	private static int count = 0;
	private static int total = 0;
	private static LogLevel level = LogLevel.Full;

	public static void assertTrue(boolean statement) {
		assert statement;
	}

	public static void assertTrue(boolean statement, String label) {
		assert statement : label;
	}

	public static void assertFail(String label) {
		assert false : label;
	}

	public static void log(String message) {
		debug(message);
	}

	public static void debug(String message) {
		DebugLog.debug(message);
	}

	private static final DebugLog.MessageFormatter formatter = new DebugLog.MessageFormatter() {
		@Override
		public String format(String format, Object... args) {
			// With no arguments the format string is returned unparsed, so a message without
			// arguments is logged exactly as written.
			return args.length == 0 ? format : StringHelper.format(format, args);
		}
	};

	public static void debugFormat(String format, Object... args) {
		DebugLog.debugFormatted(formatter, format, args);
	}

	public static void trace(String message) {
		debug(message);
	}

	public static void traceError(String message) {
		trace(message);
	}

	public static void writeWarning(String message) {
		trace(message);
	}

	public static void writeWarningFormat(String format, Object... args) {
		debugFormat(format, args);
	}

	public static void writeError(String message) {
		trace(message);
	}

	public static void traceIf(boolean condition, String message) {
		if (condition) {
			trace(message);
		}
	}

	public static void reportWithLevel(Throwable throwable, LogLevel level) {
		// Message logs only the throwable's text, Full also hands the throwable itself to
		// DebugLog.logException, and None logs nothing. A null level makes this switch throw
		// NullPointerException.
		switch (level) {
		case Message:
			debug(throwable.toString());
			break;
		case Full:
			DebugLog.logException(throwable.toString(), throwable);
			break;
		case None:
			break;
		}
	}

	/**
	 * A stream for debug output: each line printed to it goes to the debug log.
	 */
	public static final java.io.PrintStream out = new java.io.PrintStream(new LineLogStream(), true,
			java.nio.charset.StandardCharsets.UTF_8);

	/**
	 * Collects bytes up to a line break and logs the line with debug.
	 */
	private static final class LineLogStream extends java.io.OutputStream {
		private final java.io.ByteArrayOutputStream line = new java.io.ByteArrayOutputStream();

		@Override
		public synchronized void write(int b) {
			// Bytes are decoded as UTF-8 only once a line is complete, so multi-byte characters
			// are never split across two log calls. A \r is dropped, so a \r\n ending yields one
			// clean line. Text after the last \n stays in the buffer until the next \n arrives.
			if (b == '\n') {
				debug(new String(line.toByteArray(), java.nio.charset.StandardCharsets.UTF_8));
				line.reset();
			} else if (b != '\r') {
				line.write(b);
			}
		}
	}

	public static void reportError(Throwable throwable) {
		Debug.reportWithLevel(throwable, level);
	}
}
