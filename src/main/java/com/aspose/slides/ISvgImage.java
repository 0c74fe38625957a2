/*
 * SVG image given both as text and as bytes, with a base URI and an external resource resolver.
 */
package com.aspose.slides;

public interface ISvgImage
{
	String getBaseUri();
	IExternalResourceResolver getExternalResourceResolver();
	String getSvgContent();
	byte[] getSvgData();
}
