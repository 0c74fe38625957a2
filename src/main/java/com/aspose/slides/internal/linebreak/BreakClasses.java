package com.aspose.slides.internal.linebreak;

/**
 * Classifies the space characters of text for line layout: which are spaces at all, which of them
 * take no width, and which may be stretched or shrunk when a line is justified.
 */
public final class BreakClasses {

	private BreakClasses() {
	}

	/** True for a space a line may break at: the space, the en quad to zero width space range and the ideographic space. */
	private static boolean isBreakableSpace(char c) {
		return c == ' ' || (c >= '\u2000' && c <= '\u200B') || c == '\u3000';
	}

	/** True for a space no line may break at: no-break, narrow no-break, word joiner and zero width no-break space. */
	private static boolean isNonBreakableSpace(char c) {
		return c == '\u00A0' || c == '\u202F' || c == '\u2060' || c == '\uFEFF';
	}

	/** True for any space character, breakable or not. */
	public static boolean isBreakable(char c) {
		return isBreakableSpace(c) || isNonBreakableSpace(c);
	}

	/** True for a space that takes no width (zero width space, word joiner, zero width no-break space). */
	public static boolean isProhibited(char c) {
		return c == '\u200B' || c == '\u2060' || c == '\uFEFF';
	}

	/** True for a space whose width justification may adjust (the space and the no-break space). */
	public static boolean getBreakClass(char c) {
		return c == ' ' || c == '\u00A0';
	}
}
