package com.aspose.slides;

/**
 * Callbacks: one returns a URL string for two int arguments, the other receives an int and a byte
 * array to store externally.
 */
public interface ILinkEmbedController
{
	String getUrl(int value, int value1);
	void saveExternal(int value, byte[] value1);
}
