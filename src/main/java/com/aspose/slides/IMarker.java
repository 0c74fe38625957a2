package com.aspose.slides;

/**
 * A chart marker with a format and writable int size and symbol codes.
 */
public interface IMarker
{
	IFormat getFormat();
	int getSize();
	void setSize(int value);
	int getSymbol();
	void setSymbol(int value);
}
