package com.aspose.slides.internal.records;

import com.aspose.slides.internal.io2.BinaryReader;
import com.aspose.slides.internal.io2.BinaryWriter;
import com.aspose.slides.internal.ole2.BulletLevelAtom;
import com.aspose.slides.internal.ole2.BulletSettings;

/**
 * One entry of the bullet styles of a shape's text in the newer format (StyleTextProp9): the bullet
 * settings and character settings of the newer format ({@link BulletLevelAtom}), then the special
 * text information whose bidi value marks right-to-left text.
 */
public class BulletStyleRecord
{
	private final BulletLevelAtom level = new BulletLevelAtom();
	private final TextSIException flags = new TextSIException();

	/** The bullet settings: picture index, numbered flag and numbering. */
	public final BulletSettings getDetails()
	{
		return level.getFlags();
	}

	/** The special text information, with the right-to-left flag. */
	public final TextSIException getFlags()
	{
		return flags;
	}

	public final void readFrom(BinaryReader reader)
	{
		level.readFrom(reader);
		flags.readFrom(reader);
	}

	public final void writeTo(BinaryWriter writer)
	{
		level.writeTo(writer);
		flags.writeTo(writer);
	}

	public final int getSize()
	{
		return level.getSize() + flags.getSize();
	}
}
