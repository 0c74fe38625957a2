package com.aspose.slides.internal.records;

import com.aspose.slides.internal.io2.BinaryReader;
import com.aspose.slides.internal.io2.BinaryWriter;
import com.aspose.slides.internal.ole2.TextCharFormat;

/**
 * One level of a master text style: for text types (the atom's instance) 5 and above its level
 * number (2), then its paragraph formatting and its character formatting.
 */
public class TextMasterStyleLevel
{
	private int levelIndex;
	private final ParagraphFormatRecord paragraphFormat = new ParagraphFormatRecord();
	private final TextCharFormat characterFormat = new TextCharFormat();

	public TextMasterStyleLevel()
	{
	}

	public TextMasterStyleLevel(int levelIndex)
	{
		this.levelIndex = levelIndex;
	}

	public final void setLevelIndex(int value)
	{
		levelIndex = value;
	}

	public final ParagraphFormatRecord getParagraphFormat()
	{
		return paragraphFormat;
	}

	public final TextCharFormat getCharacterFormat()
	{
		return characterFormat;
	}

	public final void read(BinaryReader reader, int textType)
	{
		if (textType >= 5)
		{
			levelIndex = reader.readUInt16();
		}
		paragraphFormat.readFrom(reader);
		characterFormat.readFrom(reader);
	}

	/** Writes the level with index as its level number. */
	public final void write(BinaryWriter writer, int index, int textType)
	{
		if (textType >= 5)
		{
			writer.writeUInt16(index & 0xFFFF);
		}
		getWrittenFormat(index, textType).writeTo(writer);
		characterFormat.writeTo(writer);
	}

	/** The bytes write writes for the level at index. */
	public final int getSize(int index, int textType)
	{
		return (textType >= 5 ? 2 : 0) + getWrittenFormat(index, textType).getSize() + characterFormat.getSize();
	}

	/**
	 * Readers that follow the files office suites write take the first level of types 0 to 4 with
	 * every paragraph value; types 5 and above take what theirs lacks from the title or body style.
	 */
	private ParagraphFormatRecord getWrittenFormat(int index, int textType)
	{
		return index == 0 && textType < 5 ? paragraphFormat.withAllValues() : paragraphFormat;
	}

	/** Takes every value that level holds in place of this one's. */
	public final void updateFrom(TextMasterStyleLevel level)
	{
		paragraphFormat.mergeFrom(level.paragraphFormat);
		characterFormat.applyFrom(level.characterFormat);
	}

	/**
	 * Takes the values of level that this level does not hold; the values this level holds stay.
	 */
	public final void mergeFrom(TextMasterStyleLevel level)
	{
		ParagraphFormatRecord paragraph = new ParagraphFormatRecord();
		paragraph.mergeFrom(level.paragraphFormat);
		paragraph.mergeFrom(paragraphFormat);
		paragraphFormat.mergeFrom(paragraph);
		TextCharFormat character = new TextCharFormat();
		character.applyFrom(level.characterFormat);
		character.applyFrom(characterFormat);
		characterFormat.applyFrom(character);
	}

	@Override
	public String toString()
	{
		return "Level " + levelIndex + ": " + paragraphFormat + "; " + characterFormat;
	}
}
