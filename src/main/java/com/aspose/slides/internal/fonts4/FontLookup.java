package com.aspose.slides.internal.fonts4;

/**
 * Finds the faces of a set of fonts by family name: one face by its style, or all faces of the
 * family.
 */
public abstract class FontLookup
{
	/** The face of the family with the given style; null when there is none. */
	public abstract FontEntry getEntry(String familyName, int style);

	/** The faces of the family by style; null when the family is unknown. */
	public abstract SubtableIndex getSubtable(String familyName);
}
