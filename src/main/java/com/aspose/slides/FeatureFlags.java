package com.aspose.slides;

/**
 * Switches of the binary (PPT) reader and writer; each turns on the newer of two ways of doing a
 * step and is on unless set off.
 */
final class FeatureFlags
{
	/** Table borders are written from the cell formats' line builders. */
	static boolean newBorderMode = true;

	/** The modern (PPTX) blob of property 937 of an old-format file is loaded with its shape. */
	static boolean modernBlobs = true;

	/** A shape's metro blob is read in place of its binary records. */
	static boolean readMetroBlob = true;

	/** Shape effects are written. */
	static boolean effectsEnabled = true;

	private FeatureFlags()
	{
	}
}
