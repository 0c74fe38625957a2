package com.aspose.slides.internal.ole2;

import com.aspose.slides.internal.io2.BinaryReader;
import com.aspose.slides.internal.io2.BinaryWriter;

/**
 * Record type 6000, the print settings of the document (MS-PPT PrintOptionsAtom). Body of 5 bytes:
 * what is printed, colour mode (0 black and white, 1 greyscale, 2 colour), hidden slides printed,
 * scaled to fit the paper, slides framed.
 */
public class PrintOptionsAtom extends RecordAtom
{
	private byte printWhat;
	private byte colorMode = 2;
	private byte printHidden;
	private byte scaleToFit;
	private byte frameSlides;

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
	}

	@Override
	public void writeData(BinaryWriter writer)
	{
		writer.writeByte(printWhat);
		writer.writeByte(colorMode);
		writer.writeByte(printHidden);
		writer.writeByte(scaleToFit);
		writer.writeByte(frameSlides);
	}

	@Override
	public int getSize()
	{
		return 5;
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
}
