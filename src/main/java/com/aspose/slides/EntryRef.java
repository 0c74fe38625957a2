package com.aspose.slides;

/**
 * What a relationships part of a slide or layout refers to: the number of the target part
 * (diagram, layout, master or notes slide) and its kind (0 diagram, 2 layout, 3 master, 4 notes).
 */
class EntryRef
{
	private final int index;
	private final byte kind;

	EntryRef(int index, byte kind)
	{
		this.index = index;
		this.kind = kind;
	}

	final int getIndex()
	{
		return index;
	}

	final byte getKind()
	{
		return kind;
	}
}
