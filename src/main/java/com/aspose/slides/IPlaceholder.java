/*
 * Placeholder descriptor: a long index plus byte codes for orientation, size and type.
 */
package com.aspose.slides;

public interface IPlaceholder
{
	long getIndex();
	byte getOrientation();
	byte getSize();
	byte getType();
}
