package com.aspose.slides.internal.xslt;

import com.aspose.slides.internal.encoding.MutableString;

/**
 * Lends a shared string builder to attribute value templates while they are evaluated. Each
 * createBuilder is paired with a releaseBuilder; a template evaluated while the shared builder is
 * lent out (a nested evaluation) gets a builder of its own.
 */
public final class TextBuildContext {
	private final MutableString shared = new MutableString();
	private int lent;

	/**
	 * An empty builder for the caller to fill until its releaseBuilder.
	 */
	public final MutableString createBuilder() {
		MutableString builder;
		if (this.lent == 0) {
			builder = this.shared;
			builder.setLength(0);
		} else {
			builder = new MutableString();
		}
		this.lent++;
		return builder;
	}

	public final void releaseBuilder() {
		if (this.lent > 0)
			this.lent--;
	}
}
