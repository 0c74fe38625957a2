package com.aspose.slides.internal.layout;

/**
 * Limits of the break computation.
 */
public final class LayoutLimits {
	/** The penalty that prohibits a break; its negation forces one. */
	public static final int posInf = LayoutItem.INFINITE;

	private LayoutLimits() {
	}
}
