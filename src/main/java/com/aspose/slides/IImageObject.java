package com.aspose.slides;

/**
 * An image's raw bytes together with a source string.
 */
public interface IImageObject
{
	byte[] getImageData();
	String getSource();
}
