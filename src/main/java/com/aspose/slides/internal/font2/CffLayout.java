package com.aspose.slides.internal.font2;

/**
 * The offsets at which a rewritten CFF font places its tables; top DICT operands that point at
 * those tables are re-emitted with these offsets added.
 */
public class CffLayout
{
	public int charsetOffset;
	public int encodingOffset;
	public int charStringsOffset;
	public int privateOffset;
	public int fdArrayOffset;
	public int fdSelectOffset;
}
