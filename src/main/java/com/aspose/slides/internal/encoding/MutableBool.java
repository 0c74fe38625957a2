package com.aspose.slides.internal.encoding;

/**
 * UTF-8, with or without the EF BB BF preamble.
 */
public class MutableBool extends Encoding2
{
	/**
	 * @param emitIdentifier whether getPreamble returns the byte order mark
	 */
	public MutableBool(boolean emitIdentifier)
	{
		super(65001, emitIdentifier);
	}
}
