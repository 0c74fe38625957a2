package com.aspose.slides.internal.of;

/**
 * Tests on link texts read from a picture's properties.
 */
public final class LinkTexts {
	private LinkTexts() {
	}

	/**
	 * True when text cannot be a file path, so that it is not kept as a link path. This is the
	 * plainest test the caller's comment allows: a text that is empty or holds a character that no
	 * path may hold (a control character, '"', '<', '>' or '|').
	 */
	public static boolean cannotBePath(String text) {
		if (text == null || text.trim().length() == 0) {
			return true;
		}
		for (int i = 0; i < text.length(); i++) {
			char c = text.charAt(i);
			if (c < 32 || c == '"' || c == '<' || c == '>' || c == '|') {
				return true;
			}
		}
		return false;
	}
}
