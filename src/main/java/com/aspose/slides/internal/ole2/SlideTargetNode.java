package com.aspose.slides.internal.ole2;

import com.aspose.slides.internal.io2.BinaryReader;
import com.aspose.slides.internal.io2.BinaryWriter;

/**
 * Record type 11009: the slide itself is the target of the animation; the body is the target
 * kind, always 1 (page).
 */
public class SlideTargetNode extends AnimationNode
{
	private int targetType = 1;

	public SlideTargetNode()
	{
		super(11009);
	}

	public final int getTargetType()
	{
		return targetType;
	}

	@Override
	protected void readData(BinaryReader reader)
	{
		targetType = reader.readInt32();
	}

	@Override
	public void writeData(BinaryWriter writer)
	{
		writer.writeInt32(targetType);
	}

	@Override
	public int getSize()
	{
		return 4;
	}
}
