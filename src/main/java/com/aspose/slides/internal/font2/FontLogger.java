package com.aspose.slides.internal.font2;

import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Reports font data that was damaged but could be read around.
 */
public final class FontLogger {
	private static final Logger LOGGER = Logger.getLogger("com.aspose.slides.fonts");

	private FontLogger() {
	}

	public static void log(String message) {
		LOGGER.log(Level.FINE, message);
	}

	public static void warn(String message) {
		LOGGER.log(Level.WARNING, message);
	}
}
