package com.aspose.slides;

/**
 * An image store that accepts raw bytes or an SVG image and reports its size.
 */
public interface IImageCollection
{
	IPPImage addImage(ISvgImage svgImage);
	IPPImage addImage(byte[] buffer);
	int size();
}
