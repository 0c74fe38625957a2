package com.aspose.slides.internal.records;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.io2.BinaryReader;
import com.aspose.slides.internal.io2.BinaryWriter;
import com.aspose.slides.internal.io2.MemoryStream;
import com.aspose.slides.internal.ole2.RecordGroup;
import com.aspose.slides.internal.ole2.TextCharFormat;
import com.aspose.slides.internal.ole2.TextRunRecord;

/**
 * Record type 4001 (StyleTextPropAtom): the formatting of a text, as paragraph runs (character
 * count (4), indent level (2), paragraph formatting) followed by character runs (character count
 * (4), character formatting). The counts of either list add up to the text length plus one.
 * A table read from a file keeps its body, as its runs can only be told apart with the text.
 */
public class TextStyleTable extends TextRunRecord
{
	private final List<ParagraphRun> paragraphRuns = new List<ParagraphRun>();
	private final List<CharacterRun> characterRuns = new List<CharacterRun>();
	private byte[] data;

	public TextStyleTable(RecordGroup parent)
	{
		super(parent);
		getHeader().setType(4001);
	}

	public final List<ParagraphRun> getParagraphRuns()
	{
		return paragraphRuns;
	}

	public final List<CharacterRun> getCharacterRuns()
	{
		return characterRuns;
	}

	public final void addParagraphRun(int count, int indentLevel, ParagraphFormatRecord format)
	{
		paragraphRuns.addItem(new ParagraphRun(count, indentLevel, format));
		data = null;
	}

	public final void addCharacterRun(int count, TextCharFormat format)
	{
		characterRuns.addItem(new CharacterRun(count, format));
		data = null;
	}

	/**
	 * Reads the runs from the body as read, for a text of the given length: paragraph runs until
	 * they cover length + 1 characters, then character runs likewise. A table without a body read
	 * keeps its runs.
	 */
	public final void parse(int textLength)
	{
		if (data == null)
			return;
		paragraphRuns.clear();
		characterRuns.clear();
		BinaryReader reader = new BinaryReader(new MemoryStream(data));
		int covered = 0;
		while (covered < textLength + 1 && reader.getBaseStream().getPosition() + 6 <= data.length)
		{
			int count = reader.readInt32();
			int indentLevel = reader.readUInt16();
			ParagraphFormatRecord format = new ParagraphFormatRecord();
			format.readFrom(reader);
			paragraphRuns.addItem(new ParagraphRun(count, indentLevel, format));
			covered += count;
		}
		covered = 0;
		while (covered < textLength + 1 && reader.getBaseStream().getPosition() + 4 <= data.length)
		{
			int count = reader.readInt32();
			TextCharFormat format = new TextCharFormat();
			format.readFrom(reader);
			characterRuns.addItem(new CharacterRun(count, format));
			covered += count;
		}
	}

	/** The body as read, or null when the runs were set here. */
	public final byte[] getData()
	{
		return data;
	}

	@Override
	protected void readData(BinaryReader reader)
	{
		data = reader.readBytesUpTo(getHeader().getLength());
	}

	@Override
	public void writeData(BinaryWriter writer)
	{
		if (data != null)
		{
			writer.write(data);
			return;
		}
		for (int i = 0; i < paragraphRuns.size(); i++)
		{
			ParagraphRun run = paragraphRuns.get_Item(i);
			writer.writeInt32(run.count);
			writer.writeUInt16(run.indentLevel);
			run.format.writeTo(writer);
		}
		for (int i = 0; i < characterRuns.size(); i++)
		{
			CharacterRun run = characterRuns.get_Item(i);
			writer.writeInt32(run.count);
			run.format.writeTo(writer);
		}
	}

	@Override
	public int getSize()
	{
		if (data != null)
			return data.length;
		MemoryStream body = new MemoryStream();
		writeData(new BinaryWriter(body));
		return body.toArray().length;
	}

	/** A paragraph run: the characters it covers, their indent level and their formatting. */
	public static final class ParagraphRun
	{
		private final int count;
		private final int indentLevel;
		private final ParagraphFormatRecord format;

		ParagraphRun(int count, int indentLevel, ParagraphFormatRecord format)
		{
			this.count = count;
			this.indentLevel = indentLevel;
			this.format = format;
		}

		public int getCount()
		{
			return count;
		}

		public int getIndentLevel()
		{
			return indentLevel;
		}

		public ParagraphFormatRecord getFormat()
		{
			return format;
		}
	}

	/** A character run: the characters it covers and their formatting. */
	public static final class CharacterRun
	{
		private final int count;
		private final TextCharFormat format;

		CharacterRun(int count, TextCharFormat format)
		{
			this.count = count;
			this.format = format;
		}

		public int getCount()
		{
			return count;
		}

		public TextCharFormat getFormat()
		{
			return format;
		}
	}
}
