package com.aspose.slides.internal.ole2;

/**
 * Shape property 927 (0x039F, tableProperties) of the tertiary table: bit 0 tells the group
 * shape is a table.
 */
public class ListProperty extends ShapeProperty implements TableData
{
	public ListProperty()
	{
		super(927, 0L);
	}

	/** Marks the shape as a table, or not. */
	public final void setEnabled(boolean value)
	{
		setValue(value ? getValue() | 1L : getValue() & ~1L);
	}
}
