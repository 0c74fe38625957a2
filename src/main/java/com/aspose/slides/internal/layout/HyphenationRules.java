package com.aspose.slides.internal.layout;

/**
 * Receives what LineBreaker reports while it chooses breaks.
 */
public interface HyphenationRules {

	/**
	 * The content of the part with the given index overflows it by amount; source is the break
	 * that laid the part out.
	 */
	void reportOverflow(int part, int amount, com.aspose.slides.internal.svg4.FoObject source);
}
