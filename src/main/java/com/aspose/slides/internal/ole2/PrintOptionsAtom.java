package com.aspose.slides.internal.ole2;

import com.aspose.slides.internal.io2.BinaryReader;
import com.aspose.slides.internal.io2.BinaryWriter;

/**
 * Record type 6000, the print settings of the document (MS-PPT PrintOptionsAtom). Body of 5 bytes:
 * what is printed, colour mode (0 black and white, 1 greyscale, 2 colour), hidden slides printed,
 * scaled to fit the paper, slides framed. A longer body goes on with comments printed (1 byte) and
 * the handout order (1 byte, 0 horizontal, 1 vertical), kept as read.
 */
public class PrintOptionsAtom extends RecordAtom
{
	private byte printWhat;
	private byte colorMode = 2;
	private byte printHidden;
	private byte scaleToFit;
	private byte frameSlides;
	private byte[] extra = new byte[0];

	public PrintOptionsAtom()
	{
		super(null);
		getHeader().setType(6000);
	}

	@Override
	protected void readData(BinaryReader reader)
	{
		printWhat = reader.readByte();
		colorMode = reader.readByte();
		printHidden = reader.readByte();
		scaleToFit = reader.readByte();
		frameSlides = reader.readByte();
		extra = getHeader().getLength() > 5 ? reader.readBytesUpTo(getHeader().getLength() - 5) : new byte[0];
	}

	@Override
	public void writeData(BinaryWriter writer)
	{
		writer.writeByte(printWhat);
		writer.writeByte(colorMode);
		writer.writeByte(printHidden);
		writer.writeByte(scaleToFit);
		writer.writeByte(frameSlides);
		writer.write(extra);
	}

	@Override
	public int getSize()
	{
		return 5 + extra.length;
	}

	public final int getColorMode()
	{
		return colorMode;
	}

	public final boolean isHiddenSlidesPrinted()
	{
		return printHidden != 0;
	}

	public final boolean isScaleToFit()
	{
		return scaleToFit != 0;
	}

	public final boolean isFrameSlides()
	{
		return frameSlides != 0;
	}

	public final boolean isCommentsPrinted()
	{
		return extra.length > 0 && extra[0] != 0;
	}

	public final int getHandoutOrder()
	{
		return extra.length > 1 ? extra[1] & 0xff : 0;
	}
}
