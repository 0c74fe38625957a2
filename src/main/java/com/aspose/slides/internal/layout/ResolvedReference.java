package com.aspose.slides.internal.layout;

/**
 * The record of a laid-out page that a reference (such as a page-number citation) waits for: once
 * the page is known, it gives the text the citation shows in place of its placeholder.
 */
public class ResolvedReference {
	private final String resolvedText;

	public ResolvedReference(String resolvedText) {
		this.resolvedText = resolvedText;
	}

	/** The page number as the citation shows it. */
	public final String getResolvedText() {
		return resolvedText;
	}
}
