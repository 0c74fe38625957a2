package com.aspose.slides.internal.ole2;

/**
 * A picture record that carries the code of a fill pattern, set when the record is built from a
 * pattern resource.
 */
public interface IPatternCustomizable
{
	void setPatternCode(byte value);
}
