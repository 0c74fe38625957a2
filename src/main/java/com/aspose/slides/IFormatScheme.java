package com.aspose.slides;

/**
 * A format scheme whose only declared operation copies another scheme.
 */
public interface IFormatScheme
{
	void copyFrom(IFormatScheme formatScheme);
}
