package com.aspose.slides.internal.ole2;

import com.aspose.slides.internal.io2.BinaryReader;
import com.aspose.slides.internal.io2.BinaryWriter;

/**
 * One level of the master bullet styles of the newer format: the bullet settings of the level.
 */
public final class BulletLevelAtom
{
	private final BulletSettings flags = new BulletSettings();

	public final BulletSettings getFlags()
	{
		return flags;
	}

	public final void readFrom(BinaryReader reader)
	{
		flags.readFrom(reader);
	}

	public final void writeTo(BinaryWriter writer)
	{
		flags.writeTo(writer);
	}

	public final int getSize()
	{
		return flags.getSize();
	}
}
