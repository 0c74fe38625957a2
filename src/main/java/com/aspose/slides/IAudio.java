/*
 * Gives read access to audio bytes and their content-type string, with no setters.
 */
package com.aspose.slides;

public interface IAudio
{
	byte[] getBinaryData();

	String getContentType();
}
