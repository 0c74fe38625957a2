/*
 * Embedded file payload as a raw byte array plus the file extension string that goes with it.
 */
package com.aspose.slides;

public interface IOleEmbeddedDataInfo
{
	byte[] getEmbeddedFileData();
	String getEmbeddedFileExtension();
}
