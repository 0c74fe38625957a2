package com.aspose.slides.internal.ole2;

/**
 * The child anchor of a shape in a group (type 0xF00F), in 32-bit values.
 */
public class EmuAnchorRecord extends AnchorRecord
{
	public EmuAnchorRecord()
	{
		super(0xF00F, false);
	}
}
