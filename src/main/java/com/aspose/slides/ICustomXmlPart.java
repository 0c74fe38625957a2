/*
 * One custom XML part identified by a UUID. Its content can be read and written either as a string
 * or as raw bytes, and the part can be removed.
 */
package com.aspose.slides;

import java.util.UUID;

public interface ICustomXmlPart
{
	UUID getItemId();
	void setItemId(UUID value);
	String[] getNamespaceSchemas();
	String getXmlAsString();
	void setXmlAsString(String value);
	byte[] getXmlData();
	void setXmlData(byte[] value);
	void remove();
}
