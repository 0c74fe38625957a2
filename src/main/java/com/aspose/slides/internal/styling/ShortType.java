package com.aspose.slides.internal.styling;

/**
 * The keyword auto given for a length property (such as a margin): the layout computes the length
 * itself. It also serves as the key under which the computed length is placed (see Positionable).
 */
public final class ShortType {
	private final String propertyName;

	public ShortType(String propertyName) {
		this.propertyName = propertyName;
	}

	@Override
	public String toString() {
		return propertyName + ": auto";
	}
}
