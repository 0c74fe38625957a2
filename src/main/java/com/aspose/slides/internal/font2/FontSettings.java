package com.aspose.slides.internal.font2;

/**
 * Settings shared by the font readers. The mode tells how damaged data is met: 1 (the default)
 * keeps what could be read of a truncated table or a font file that fails and goes on; 0 raises
 * the error.
 */
public final class FontSettings {
	private static final FontSettings INSTANCE = new FontSettings();

	/** Windows, whose name records are Unicode (UTF-16BE). */
	private static final int WINDOWS_PLATFORM = 3;

	private volatile int mode = 1;

	private FontSettings() {
	}

	public static FontSettings getInstance() {
		return INSTANCE;
	}

	public int getMode() {
		return mode;
	}

	public void setMode(int value) {
		mode = value;
	}

	/** What a read past the end of the data does; the same as the mode. */
	public int getEndOfStreamPolicy() {
		return mode;
	}

	/** What a font file that fails to load does while a folder is searched; the same as the mode. */
	public int getErrorMode() {
		return mode;
	}

	/** The platform whose name records give the names of a font. */
	public int getNamePlatformId() {
		return WINDOWS_PLATFORM;
	}
}
