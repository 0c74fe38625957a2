package com.aspose.slides.internal.ole2;

/**
 * The client anchor of a shape (type 0xF010), in 16-bit master units.
 */
public class UnitAnchorRecord extends AnchorRecord
{
	public UnitAnchorRecord()
	{
		super(0xF010, true);
	}
}
