/*
 * Image exposing raw bytes, a java.awt BufferedImage, an optional SVG image, its content type and
 * int width, height and position; replaceImage swaps in new bytes or another image.
 */
package com.aspose.slides;

import java.awt.image.BufferedImage;

public interface IPPImage
{
	byte[] getBinaryData();
	BufferedImage getSystemImage();
	ISvgImage getSvgImage();
	void setSvgImage(ISvgImage value);
	void replaceImage(byte[] newImageData);
	void replaceImage(IPPImage newImage);
	String getContentType();
	int getWidth();
	int getHeight();
	int getX();
	int getY();
}
