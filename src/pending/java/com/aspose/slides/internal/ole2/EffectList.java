package com.aspose.slides.internal.ole2;

/**
 * The client data of a shape (record type 61457): the PowerPoint records that belong to the
 * shape, such as its placeholder atom, its actions and its animation info.
 */
public class EffectList extends OleDirectoryEntry
{
	private static final int[] PROPERTY_IDS = { 3011, 1, 4082, 2, 4116, 1, 4125, 1, 3009, Integer.MAX_VALUE };

	public EffectList()
	{
		super(61457);
	}

	@Override
	protected int[] getPropertyIds()
	{
		return PROPERTY_IDS;
	}

	/** Adds a record in the order the client data keeps. */
	public final void add(Node2 record)
	{
		addEntry(record);
	}

	/** Puts the animation info container in place of the present one, or adds it. */
	public final void setNodeList(ParamContainer value)
	{
		writeRecord(value);
	}

	/** The animation info container, or null. */
	public final ParamContainer getNodeList()
	{
		Node2 entry = findEntry(4116);
		return entry instanceof ParamContainer ? (ParamContainer)entry : null;
	}
}
