package com.aspose.slides.internal.records;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.io2.BinaryReader;
import com.aspose.slides.internal.io2.BinaryWriter;
import com.aspose.slides.internal.io2.MemoryStream;
import com.aspose.slides.internal.ole2.RecordAtom;

/**
 * Record type 4012 (StyleTextProp9Atom), kept in the "___PPT9" tag of a shape: the bullet styles of
 * the shape's text in the newer format. A character run refers to one by its index; index 0 is a
 * style without settings, so a run that refers to none keeps 0.
 */
public class StyleSetRecord extends RecordAtom
{
	private final List<BulletStyleRecord> styles = new List<BulletStyleRecord>();
	private boolean dirty;

	public StyleSetRecord()
	{
		super(null);
		getHeader().setType(4012);
	}

	public final List<BulletStyleRecord> getStyles()
	{
		return styles;
	}

	/** Whether styles were added since the record was made or read. */
	public final boolean isDirty()
	{
		return dirty;
	}

	public final void setDirty(boolean value)
	{
		dirty = value;
	}

	/** The table the styles are added to: the record itself. */
	public final StyleSetRecord getStyleTable()
	{
		return this;
	}

	/**
	 * The index of the style: that of an equal style already held, else of the style added at the
	 * end. The empty style 0 is added first when the table is empty.
	 */
	public final int addBulletStyle(BulletStyleRecord style)
	{
		if (styles.size() == 0)
		{
			styles.addItem(new BulletStyleRecord());
		}
		byte[] bytes = toBytes(style);
		for (int i = 1; i < styles.size(); i++)
		{
			if (java.util.Arrays.equals(bytes, toBytes(styles.get_Item(i))))
			{
				return i;
			}
		}
		styles.addItem(style);
		dirty = true;
		return styles.size() - 1;
	}

	private static byte[] toBytes(BulletStyleRecord style)
	{
		MemoryStream stream = new MemoryStream();
		style.writeTo(new BinaryWriter(stream));
		return stream.toArray();
	}

	@Override
	protected void readData(BinaryReader reader)
	{
		styles.clear();
		long end = reader.getBaseStream().getPosition() + (getHeader().getLength() & 0xffFFffFFL);
		while (reader.getBaseStream().getPosition() < end)
		{
			BulletStyleRecord style = new BulletStyleRecord();
			style.readFrom(reader);
			styles.addItem(style);
		}
		dirty = false;
	}

	@Override
	public void writeData(BinaryWriter writer)
	{
		for (int i = 0; i < styles.size(); i++)
		{
			styles.get_Item(i).writeTo(writer);
		}
	}

	@Override
	public int getSize()
	{
		int size = 0;
		for (int i = 0; i < styles.size(); i++)
		{
			size += styles.get_Item(i).getSize();
		}
		return size;
	}
}
