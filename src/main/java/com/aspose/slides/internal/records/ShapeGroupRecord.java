package com.aspose.slides.internal.records;

import com.aspose.slides.internal.ole2.AnchorRecord;
import com.aspose.slides.internal.ole2.Node2;
import com.aspose.slides.internal.ole2.OleDirectoryEntry;

/**
 * Record type 0xF009: the rectangle of a group's child coordinate space (left, top, right,
 * bottom; 32-bit values).
 */
public class ShapeGroupRecord extends AnchorRecord
{
	public ShapeGroupRecord()
	{
		super(0xF009, false);
		getHeader().setVersion(1);
	}

	/** The group rectangle of the shape container shape, or null when it has none. */
	public static ShapeGroupRecord get(OleDirectoryEntry shape)
	{
		Node2 entry = shape.findEntry(0xF009);
		return entry instanceof ShapeGroupRecord ? (ShapeGroupRecord)entry : null;
	}

	/**
	 * The group rectangle of the shape container; a new one takes the place of a record of that
	 * type read as another class, or is added when there is none.
	 */
	public static ShapeGroupRecord find(OleDirectoryEntry shape)
	{
		Node2 entry = shape.findEntry(0xF009);
		if (entry instanceof ShapeGroupRecord)
		{
			return (ShapeGroupRecord)entry;
		}
		ShapeGroupRecord record = new ShapeGroupRecord();
		if (entry != null)
		{
			shape.getChildRecords().remove(entry);
		}
		shape.addEntry(record);
		return record;
	}
}
