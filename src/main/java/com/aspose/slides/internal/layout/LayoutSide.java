package com.aspose.slides.internal.layout;

/**
 * The adjustment class of a glue: which kind of adjustment its stretch and shrink serve.
 */
public final class LayoutSide {
	/** A glue that serves no particular adjustment. */
	public static final LayoutSide NONE = new LayoutSide("none");

	private final String name;

	private LayoutSide(String name) {
		this.name = name;
	}

	@Override
	public String toString() {
		return name;
	}
}
