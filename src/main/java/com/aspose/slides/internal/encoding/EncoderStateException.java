package com.aspose.slides.internal.encoding;

import com.aspose.slides.exceptions.InvalidOperationException;

/**
 * An encoder called in the wrong order, such as encoding before it was started.
 */
public class EncoderStateException extends InvalidOperationException
{
	public EncoderStateException(String message)
	{
		super(message);
	}
}
