package com.aspose.slides.internal.ole2;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.io2.BinaryReader;
import com.aspose.slides.internal.io2.BinaryWriter;

/**
 * Record type 4013: the master bullet styles of the newer format for one text type (the
 * instance): the level count (2), then per level its index (2, for text types 5 and up) and its
 * settings.
 */
public class BulletStyleAtom extends RecordAtom
{
	private final List<BulletLevelAtom> levels = new List<BulletLevelAtom>();
	private short levelCount;

	public BulletStyleAtom()
	{
		super(null);
		getHeader().setType(4013);
	}

	public final List<BulletLevelAtom> getLevels()
	{
		return levels;
	}

	/** Same list as getLevels. */
	public final List<BulletLevelAtom> getEntries()
	{
		return levels;
	}

	/** The level count written, which need not match the number of levels held. */
	public final short getLevelCount()
	{
		return levelCount;
	}

	public final void setLevelCount(short value)
	{
		levelCount = value;
	}

	private boolean hasLevelIndex()
	{
		return getHeader().getInstance() >= 5;
	}

	@Override
	protected void readData(BinaryReader reader)
	{
		levels.clear();
		levelCount = reader.readShort();
		for (int i = 0; i < levelCount; i++)
		{
			if (hasLevelIndex())
			{
				reader.readUInt16();
			}
			BulletLevelAtom level = new BulletLevelAtom();
			level.readFrom(reader);
			levels.addItem(level);
		}
	}

	@Override
	public void writeData(BinaryWriter writer)
	{
		writer.writeShort(levelCount);
		for (int i = 0; i < levels.size(); i++)
		{
			if (hasLevelIndex())
			{
				writer.writeUInt16(i);
			}
			levels.get_Item(i).writeTo(writer);
		}
	}

	@Override
	public int getSize()
	{
		int size = 2;
		for (int i = 0; i < levels.size(); i++)
		{
			size += (hasLevelIndex() ? 2 : 0) + levels.get_Item(i).getSize();
		}
		return size;
	}
}
