package com.aspose.slides;

/**
 * Shared font data values.
 */
final class FontDataDefaults
{
	/**
	 * Font data naming no font; set where a font slot is to be cleared rather than named.
	 */
	static final FontData EMPTY = new FontData("");

	private FontDataDefaults()
	{
	}
}
