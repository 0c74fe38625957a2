package com.aspose.slides.internal.records;

import com.aspose.slides.internal.io2.BinaryReader;
import com.aspose.slides.internal.io2.BinaryWriter;
import com.aspose.slides.internal.ole2.CStringRecord;
import com.aspose.slides.internal.ole2.RecordGroup;
import com.aspose.slides.internal.ole2.TextCharsAtom;
import com.aspose.slides.internal.ole2.TextContainer;
import com.aspose.slides.internal.ole2.TextRunRecord;

/**
 * The text records of one text: its header atom (type 3999, the text type: 0 title, 1 body, 2
 * notes, 4 other, 5 centered body, 6 centered title, 7 half body, 8 quarter body), its characters
 * (type 4000) and its formatting (type 4001), added in that order when first asked for.
 */
public class RunGroup extends RecordGroup
{
	private HeaderAtom header;
	private TextCharsAtom chars;
	private TextStyleTable styles;
	private TextSpecialInfoAtom specialInfo;

	public RunGroup()
	{
		this(null);
	}

	public RunGroup(TextContainer owner)
	{
		super(owner);
	}

	/**
	 * Takes the records the group holds (a header of type 3999 is read into its text type); the
	 * ones missing are added.
	 */
	private void ensureRecords()
	{
		if (header != null && chars != null && styles != null)
			return;
		for (int i = 0; i < getRecords().size(); i++)
		{
			TextRunRecord record = getRecords().get_Item(i);
			if (record instanceof TextCharsAtom && chars == null)
				chars = (TextCharsAtom)record;
			else if (record instanceof TextStyleTable && styles == null)
				styles = (TextStyleTable)record;
			else if (record instanceof TextSpecialInfoAtom && specialInfo == null)
				specialInfo = (TextSpecialInfoAtom)record;
			else if (record instanceof HeaderAtom && header == null)
				header = (HeaderAtom)record;
			else if (record instanceof CStringRecord && chars == null)
			{
				// 8-bit characters (4008) of a slide list are taken into a characters atom in their place.
				chars = new TextCharsAtom(this);
				chars.setText(((CStringRecord)record).getString());
				getRecords().set_Item(i, chars);
			}
		}
		if (header == null)
		{
			header = new HeaderAtom(this);
			addTextRun(header);
		}
		if (chars == null)
		{
			chars = new TextCharsAtom(this);
			addTextRun(chars);
		}
		if (styles == null)
		{
			styles = new TextStyleTable(this);
			addTextRun(styles);
		}
	}

	/** The formatting of the text. */
	public final TextStyleTable getTextContainer()
	{
		ensureRecords();
		return styles;
	}

	/** The language runs of the text (type 4010), added after the formatting when missing. */
	public final TextSpecialInfoAtom getSpecialInfo()
	{
		ensureRecords();
		if (specialInfo == null)
		{
			specialInfo = new TextSpecialInfoAtom(this);
			getRecords().insertItem(getRecords().indexOf(styles) + 1, specialInfo);
		}
		return specialInfo;
	}

	/** Same as getTextContainer. */
	public final TextStyleTable getStyles()
	{
		return getTextContainer();
	}

	public final int getTextType()
	{
		ensureRecords();
		return header.textType;
	}

	public final void setTextType(int value)
	{
		ensureRecords();
		header.textType = value;
	}

	public final String getText()
	{
		ensureRecords();
		return chars.getText();
	}

	/** The characters; paragraphs are separated by carriage returns (13), line breaks are 11. */
	public final void setText(String value)
	{
		ensureRecords();
		chars.setText(value);
	}

	/**
	 * Reads the text records of a client text box body of the given length: the text header
	 * (3999), the characters (4000, or 4008 as 8-bit characters), the formatting (4001) and the language runs (4010); other
	 * records are skipped.
	 */
	public final void readRecords(BinaryReader reader, long length)
	{
		long end = reader.getBaseStream().getPosition() + length;
		while (reader.getBaseStream().getPosition() + 8 <= end)
		{
			long start = reader.getBaseStream().getPosition();
			reader.readUInt16();
			int type = reader.readUInt16();
			long size = reader.readUInt32() & 0xffFFffFFL;
			reader.getBaseStream().setPosition(start);
			TextRunRecord record = null;
			switch (type)
			{
				case 3999:
					record = header = new HeaderAtom(this);
					break;
				case 4000:
					record = chars = new TextCharsAtom(this);
					break;
				case 4001:
					record = styles = new TextStyleTable(this);
					break;
				case 4010:
					record = specialInfo = new TextSpecialInfoAtom(this);
					break;
				case 4008:
					reader.getBaseStream().setPosition(start + 8);
					byte[] bytes = reader.readBytesUpTo((int)size);
					chars = new TextCharsAtom(this);
					chars.setText(new String(bytes, java.nio.charset.StandardCharsets.ISO_8859_1));
					addTextRun(chars);
					break;
				default:
					break;
			}
			if (record != null)
			{
				record.read(reader);
				addTextRun(record);
			}
			reader.getBaseStream().setPosition(start + 8 + size);
		}
	}

	/** A text header (type 3999) of parent, as the record factory makes it for a text read. */
	public static TextRunRecord createHeader(RecordGroup parent)
	{
		return new HeaderAtom(parent);
	}

	/** Record type 3999: the text type (4). */
	private static final class HeaderAtom extends TextRunRecord
	{
		private int textType = 4;

		HeaderAtom(RecordGroup parent)
		{
			super(parent);
			getHeader().setType(3999);
		}

		@Override
		protected void readData(BinaryReader reader)
		{
			textType = reader.readInt32();
		}

		@Override
		public void writeData(BinaryWriter writer)
		{
			writer.writeInt32(textType);
		}

		@Override
		public int getSize()
		{
			return 4;
		}
	}
}
