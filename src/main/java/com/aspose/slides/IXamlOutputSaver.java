/*
 * One method that takes a path and a byte array to save.
 */
package com.aspose.slides;

public interface IXamlOutputSaver
{
	void save(String path, byte[] binaryData);
}
