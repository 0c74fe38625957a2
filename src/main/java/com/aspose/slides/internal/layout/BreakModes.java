package com.aspose.slides.internal.layout;

/**
 * Which breaks LineBreakerBase.findBreakingPoints may take.
 */
public final class BreakModes {
	/** Every legal break, hyphenation points included. */
	public static final int hyphenMode = 0;
	/** Every legal break except flagged penalties (hyphenation points). */
	public static final int wordBreakMode = 1;
	/** Forced breaks only. */
	public static final int noBreakMode = 2;

	private BreakModes() {
	}
}
