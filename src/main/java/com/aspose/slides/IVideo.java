/*
 * Gives a video's bytes and its content type string.
 */
package com.aspose.slides;

public interface IVideo
{
	byte[] getBinaryData();

	String getContentType();
}
