package com.aspose.slides.internal.color2;

/**
 * Thrown when colour data is not a whole number of pixels for the channel count.
 */
public class PixelLengthException extends RuntimeException
{
	public PixelLengthException()
	{
		super("The pixel data length does not match the number of channels.");
	}

	public PixelLengthException(String message)
	{
		super(message);
	}
}
