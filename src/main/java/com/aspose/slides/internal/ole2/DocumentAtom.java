package com.aspose.slides.internal.ole2;

import com.aspose.slides.internal.drawing2.Size;
import com.aspose.slides.internal.io2.BinaryReader;
import com.aspose.slides.internal.io2.BinaryWriter;

/**
 * Record type 1001, the document's settings. Body of 40 bytes: slide size (width, height, 4
 * each, in master units), notes page size (the same), server zoom (numerator, denominator, 4
 * each), persist id of the notes master (4), persist id of the handout master (4), number of the
 * first slide (2), slide size type (2), and four 1-byte flags: fonts saved with the file, title
 * placeholders omitted, right to left, comments shown.
 */
public class DocumentAtom extends RecordAtom
{
	private int slideWidth = 5760;
	private int slideHeight = 4320;
	private int notesWidth = 4320;
	private int notesHeight = 5760;
	private int zoomNumerator = 1;
	private int zoomDenominator = 2;
	private long notesMasterPersistId;
	private long handoutMasterPersistId;
	private int firstSlideNumber = 1;
	private int slideSizeType;
	private byte saveWithFonts;
	private byte omitTitlePlace;
	private byte rightToLeft;
	private byte showComments = 1;

	public DocumentAtom()
	{
		super(null);
		getHeader().setVersion(1);
		getHeader().setType(1001);
	}

	@Override
	protected void readData(BinaryReader reader)
	{
		slideWidth = reader.readInt32();
		slideHeight = reader.readInt32();
		notesWidth = reader.readInt32();
		notesHeight = reader.readInt32();
		zoomNumerator = reader.readInt32();
		zoomDenominator = reader.readInt32();
		notesMasterPersistId = reader.readUInt32();
		handoutMasterPersistId = reader.readUInt32();
		firstSlideNumber = reader.readUInt16();
		slideSizeType = reader.readUInt16();
		saveWithFonts = reader.readByte();
		omitTitlePlace = reader.readByte();
		rightToLeft = reader.readByte();
		showComments = reader.readByte();
	}

	@Override
	public void writeData(BinaryWriter writer)
	{
		writer.writeInt(slideWidth);
		writer.writeInt(slideHeight);
		writer.writeInt(notesWidth);
		writer.writeInt(notesHeight);
		writer.writeInt(zoomNumerator);
		writer.writeInt(zoomDenominator);
		writer.writeUInt32(notesMasterPersistId & 0xffFFffFFL);
		writer.writeUInt32(handoutMasterPersistId & 0xffFFffFFL);
		writer.writeUInt16(firstSlideNumber);
		writer.writeUInt16(slideSizeType);
		writer.writeByte(saveWithFonts);
		writer.writeByte(omitTitlePlace);
		writer.writeByte(rightToLeft);
		writer.writeByte(showComments);
	}

	@Override
	public int getSize()
	{
		return 40;
	}

	/** The slide size in master units (576 to the inch). */
	public final Size getSlideSize()
	{
		return new Size(slideWidth, slideHeight);
	}

	/** The notes page size in master units. */
	public final Size getNotesSize()
	{
		return new Size(notesWidth, notesHeight);
	}

	/** Sets the slide size in master units (576 to the inch). */
	public final void setSlideSize(int width, int height)
	{
		slideWidth = width;
		slideHeight = height;
	}

	/** Sets the notes page size in master units. */
	public final void setNotesSize(int width, int height)
	{
		notesWidth = width;
		notesHeight = height;
	}

	/** Sets the slide size type (a SlideSizeEnum value of the binary format, 0 to 6). */
	public final void setSlideSizeType(int value)
	{
		slideSizeType = value & 0xFFFF;
	}

	/**
	 * Sets the four 1-byte flags at once, from an int holding them in the order they are stored
	 * (low byte first): fonts saved with the file, title placeholders omitted, right to left,
	 * comments shown.
	 */
	public final void setFlags(int value)
	{
		saveWithFonts = (byte)(value & 0xFF);
		omitTitlePlace = (byte)((value >>> 8) & 0xFF);
		rightToLeft = (byte)((value >>> 16) & 0xFF);
		showComments = (byte)((value >>> 24) & 0xFF);
	}

	/**
	 * The four 1-byte flags in one int, in the order of {@link #setFlags(int)} (low byte first):
	 * fonts saved with the file, title placeholders omitted, right to left, comments shown.
	 */
	public final int getFlags()
	{
		return (saveWithFonts & 0xFF) | ((omitTitlePlace & 0xFF) << 8) | ((rightToLeft & 0xFF) << 16)
				| ((showComments & 0xFF) << 24);
	}

	/** The slide size type (a SlideSizeEnum value of the binary format, 0 to 6). */
	public final int getSlideSizeType()
	{
		return slideSizeType;
	}

	public final boolean isRightToLeft()
	{
		return rightToLeft != 0;
	}

	public final void setHasEmbeddedFonts(boolean value)
	{
		saveWithFonts = (byte)(value ? 1 : 0);
	}

	/** Persist id of the notes master; 0 when there is none. */
	public final long getNotesMasterId()
	{
		return notesMasterPersistId;
	}

	/** Sets the persist id of the notes master. */
	public final void addId(long value)
	{
		notesMasterPersistId = value & 0xffFFffFFL;
	}

	/** Sets the persist id of the handout master. */
	public final void addHandoutId(long value)
	{
		handoutMasterPersistId = value & 0xffFFffFFL;
	}

	/** Persist id of the handout master; 0 when there is none. */
	public final long getHandoutMasterId()
	{
		return handoutMasterPersistId;
	}

	public final int getFirstSlideNumber()
	{
		return firstSlideNumber;
	}

	public final boolean isSaveWithFonts()
	{
		return saveWithFonts != 0;
	}

	/** True when the header and footer placeholders are not shown on title slides. */
	public final boolean isTitleHeaderFooterOmitted()
	{
		return omitTitlePlace != 0;
	}

	public final void setFirstSlideNumber(int value)
	{
		firstSlideNumber = value & 0xFFFF;
	}

	public final void setRightToLeft(boolean value)
	{
		rightToLeft = (byte)(value ? 1 : 0);
	}

	/** Sets whether the header and footer placeholders are left off title slides. */
	public final void setOmitPlaceholders(boolean value)
	{
		omitTitlePlace = (byte)(value ? 1 : 0);
	}
}
