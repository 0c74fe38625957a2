package com.aspose.slides.internal.ole2;

import com.aspose.slides.internal.io2.BinaryReader;
import com.aspose.slides.internal.io2.BinaryWriter;

/**
 * The slide list of the document container (type 4080): for each slide, master or notes page a
 * persist atom followed by the text records of its outline, kept in the groups of a text
 * container.
 */
public class SlideHeaderAtom extends OleDirectoryEntry
{
	private final TextContainer atomGroup = new TextContainer(this);

	public SlideHeaderAtom()
	{
		super(4080);
	}

	/** The groups of persist atoms and their text records. */
	public final TextContainer getAtomGroup()
	{
		return atomGroup;
	}

	@Override
	protected int[] getPropertyIds()
	{
		return new int[0];
	}

	@Override
	protected void readData(BinaryReader reader)
	{
		atomGroup.readChildren(reader, getHeader().getLength());
	}

	@Override
	public void writeData(BinaryWriter writer)
	{
		atomGroup.writeChildren(writer);
	}

	@Override
	public int getSize()
	{
		return atomGroup.getDataSize();
	}
}
