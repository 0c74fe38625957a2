package com.aspose.slides.internal.layout;

/**
 * A section that is not an inline layout and ends the climb of an inline looking for the start of
 * its line: it tells whether the content it holds is visible there.
 */
public interface PlainSection extends Section {

	/** True when the section's content is shown (its lines count as leading lines). */
	boolean isVisible();
}
