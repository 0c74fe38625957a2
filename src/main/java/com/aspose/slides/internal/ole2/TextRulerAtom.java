package com.aspose.slides.internal.ole2;

import com.aspose.slides.internal.io2.BinaryReader;
import com.aspose.slides.internal.io2.BinaryWriter;
import com.aspose.slides.internal.records.ParagraphFormatRecord;
import com.aspose.slides.ms.System.Nullable;

/**
 * Record type 4005: the default paragraph formatting of the document: two unused bytes, then the
 * paragraph formatting.
 */
public class TextRulerAtom extends RecordAtom
{
	private ParagraphFormatRecord ruler = new ParagraphFormatRecord();
	private int reserved;

	public TextRulerAtom()
	{
		super(null);
		getHeader().setType(4005);
	}

	public final ParagraphFormatRecord getRuler()
	{
		return ruler;
	}

	/** Left alignment with East Asian line breaking, for a document that stores no default. */
	public final void initDefaults()
	{
		ruler.setAlignment(new Nullable<Integer>(0));
		ruler.setWordWrap((byte)1);
	}

	@Override
	protected void readData(BinaryReader reader)
	{
		reserved = reader.readUInt16();
		ruler = new ParagraphFormatRecord();
		ruler.readFrom(reader);
	}

	@Override
	public void writeData(BinaryWriter writer)
	{
		writer.writeUInt16(reserved);
		ruler.writeTo(writer);
	}

	@Override
	public int getSize()
	{
		return 2 + ruler.getSize();
	}
}
