package com.aspose.slides.internal.ole2;

import com.aspose.slides.internal.drawing2.ArgbColor;
import com.aspose.slides.internal.io2.BinaryReader;
import com.aspose.slides.internal.io2.BinaryWriter;

/**
 * Record type 1025, the slide show settings of the document (MS-PPT SlideShowDocInfoAtom). Body of
 * 80 bytes: pen colour (red, green, blue, index: 1 each), kiosk restart time in milliseconds (4),
 * first and last slide of the range (2 each), name of the custom show (32 UTF-16 characters, zero
 * ended), 2 bytes of flags (auto advance, skip builds, use slide range, use named show, browse
 * mode, kiosk mode, reserved, skip narration, loop continuously, hide scroll bar) and 2 unused.
 */
public class SlideShowDocInfoAtom extends RecordAtom
{
	private static final int AUTO_ADVANCE = 0x0001;
	private static final int USE_SLIDE_RANGE = 0x0004;
	private static final int USE_NAMED_SHOW = 0x0008;
	private static final int BROWSE_MODE = 0x0010;
	private static final int KIOSK_MODE = 0x0020;
	private static final int SKIP_NARRATION = 0x0080;
	private static final int LOOP = 0x0100;

	private final byte[] penColor = new byte[] { 0, 0, 0, (byte)0xFE };
	private int restartTime = 300000;
	private short startSlide;
	private short endSlide;
	private final char[] namedShow = new char[32];
	private int flags = AUTO_ADVANCE;
	private int unused;

	public SlideShowDocInfoAtom()
	{
		super(null);
		getHeader().setVersion(1);
		getHeader().setType(1025);
	}

	@Override
	protected void readData(BinaryReader reader)
	{
		for (int i = 0; i < 4; i++)
		{
			penColor[i] = reader.readByte();
		}
		restartTime = reader.readInt32();
		startSlide = (short)reader.readUInt16();
		endSlide = (short)reader.readUInt16();
		for (int i = 0; i < namedShow.length; i++)
		{
			namedShow[i] = (char)reader.readUInt16();
		}
		flags = reader.readUInt16();
		unused = reader.readUInt16();
	}

	@Override
	public void writeData(BinaryWriter writer)
	{
		for (int i = 0; i < 4; i++)
		{
			writer.writeByte(penColor[i]);
		}
		writer.writeInt(restartTime);
		writer.writeUInt16(startSlide & 0xFFFF);
		writer.writeUInt16(endSlide & 0xFFFF);
		for (int i = 0; i < namedShow.length; i++)
		{
			writer.writeUInt16(namedShow[i]);
		}
		writer.writeUInt16(flags);
		writer.writeUInt16(unused);
	}

	@Override
	public int getSize()
	{
		return 80;
	}

	/** The pen colour as its red, green and blue bytes (opaque). */
	public final ArgbColor getPenColor()
	{
		return ArgbColor.fromArgb(0xFF000000 | (penColor[0] & 0xFF) << 16 | (penColor[1] & 0xFF) << 8 | (penColor[2] & 0xFF));
	}

	public final boolean isLoop()
	{
		return (flags & LOOP) != 0;
	}

	/** True when slides advance by their timings. */
	public final boolean isUseTimings()
	{
		return (flags & AUTO_ADVANCE) != 0;
	}

	public final boolean isNarrationShown()
	{
		return (flags & SKIP_NARRATION) == 0;
	}

	public final boolean isNamedShowUsed()
	{
		return (flags & USE_NAMED_SHOW) != 0;
	}

	public final boolean isSlideRangeUsed()
	{
		return (flags & USE_SLIDE_RANGE) != 0;
	}

	public final boolean isBrowseMode()
	{
		return (flags & BROWSE_MODE) != 0;
	}

	public final boolean isKioskMode()
	{
		return (flags & KIOSK_MODE) != 0;
	}

	public final int getStartSlide()
	{
		return startSlide;
	}

	public final int getEndSlide()
	{
		return endSlide;
	}

	/** The name of the custom show the slide show uses (up to the first zero character). */
	public final String getNamedShow()
	{
		int length = 0;
		while (length < namedShow.length && namedShow[length] != 0)
		{
			length++;
		}
		return new String(namedShow, 0, length);
	}
}
