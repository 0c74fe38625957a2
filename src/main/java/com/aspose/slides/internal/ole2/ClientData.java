package com.aspose.slides.internal.ole2;

/**
 * The client data of a shape (record type 61457): the PowerPoint records that belong to the
 * shape, such as its placeholder atom, its actions and its animation info.
 */
public class ClientData extends OleDirectoryEntry
{
	private static final int[] PROPERTY_IDS = { 3011, 1, 1047, 1, 1024, 1, 3009, 1, 4082, 2, 4116, 1, 5000, 1 };

	public ClientData()
	{
		super(61457);
	}

	@Override
	protected int[] getPropertyIds()
	{
		return PROPERTY_IDS;
	}

	/** Reads the children as PowerPoint records, each into its class where it has one. */
	@Override
	protected void readData(com.aspose.slides.internal.io2.BinaryReader reader)
	{
		setNewEntry(false);
		com.aspose.slides.Collections.Generic.List<Node2> children = new com.aspose.slides.Collections.Generic.List<Node2>();
		RecordFactory.readChildren(reader, getHeader().getLength(), children);
		getChildRecords().clear();
		for (int i = 0; i < children.size(); i++)
		{
			getChildRecords().add(children.get_Item(i));
		}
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

	/** The mouse-click action (interactive info instance 0), or null. */
	public final ActionEntry getClickLink()
	{
		return findAction(0);
	}

	/** The mouse-over action (interactive info instance 1), or null. */
	public final ActionEntry getMouseOverLink()
	{
		return findAction(1);
	}

	private ActionEntry findAction(int instance)
	{
		for (Node2 entry : getChildRecords())
		{
			if (entry instanceof ActionEntry && entry.getInstance() == instance)
			{
				return (ActionEntry)entry;
			}
		}
		return null;
	}

	/** Adds the reference to an external object (OLE object or media) of the shape. */
	public final void addSection(OleSectionList value)
	{
		addEntry(value);
	}

	/** The reference to the external object (OLE object or media) of the shape (type 3009), or null. */
	public final OleSectionList getShapeRef()
	{
		Node2 entry = findEntry(3009);
		return entry instanceof OleSectionList ? (OleSectionList)entry : null;
	}

	/** The animation info atom of the shape (in its animation info container), or null. */
	public final EffectParams getFlagsAtom()
	{
		ParamContainer info = getNodeList();
		return info == null ? null : info.getParams();
	}

	/** The tags of the shape, or null. */
	public final TagList getTagList()
	{
		Node2 entry = findEntry(5000);
		return entry instanceof TagList ? (TagList)entry : null;
	}

	/** Puts the tags in place of the present ones, or adds them. */
	public final void setTagList(TagList value)
	{
		writeRecord(value);
	}

	/** The recolor info atom of a picture (type 4071), kept with its body as read, or null. */
	public final UnknownRecord getColorMappingRecord()
	{
		Node2 entry = findEntry(4071);
		return entry instanceof UnknownRecord ? (UnknownRecord)entry : null;
	}

	/** Same list as getChildRecords. */
	public final java.util.List<Node2> getChildren()
	{
		return getChildRecords();
	}

	/** Same as add. */
	public final void addRecord(Node2 record)
	{
		addEntry(record);
	}

	/** The placeholder atom of the shape, or null. */
	public final PlaceholderAtom findPlaceholderAtom()
	{
		Node2 entry = findEntry(3011);
		return entry instanceof PlaceholderAtom ? (PlaceholderAtom)entry : null;
	}

	/** The client data of the shape container shape, or null when it has none. */
	public static ClientData of(OleDirectoryEntry shape)
	{
		Node2 entry = shape.findEntry(61457);
		return entry instanceof ClientData ? (ClientData)entry : null;
	}

	/** The client data of the shape container shape; a new one is added when it has none. */
	public static ClientData obtain(OleDirectoryEntry shape)
	{
		ClientData data = of(shape);
		if (data == null)
		{
			data = new ClientData();
			shape.writeRecord(data);
		}
		return data;
	}

	/**
	 * The checksums of the shape's look and text kept for custom layouts (round-trip atom, type
	 * 1064), or null.
	 */
	public final Node2 getFillStyle()
	{
		return findEntry(1064);
	}

	/** The id of the shape the placeholder follows (round-trip atom, type 1055), or null. */
	public final Node2 getTextStyle()
	{
		return findEntry(1055);
	}

	/** The shape flags atom (ShapeAtom, type 3035), kept for round trips, or null. */
	public final Node2 getAnchor()
	{
		return findEntry(3035);
	}

	/** The new-placeholder id round-trip atom (type 3037), or null. */
	public final Node2 getTextValue()
	{
		return findEntry(3037);
	}

	/** The header/footer placeholder round-trip atom (type 1056), or null. */
	public final Node2 getTextBox()
	{
		return findEntry(1056);
	}

	/** The custom layout checksum round-trip atom (type 1062), or null. */
	public final Node2 getTextRotation()
	{
		return findEntry(1062);
	}

	/** The shape flags atom of the newer format (type 3036), or null. */
	public final Node2 getTextSpacing()
	{
		return findEntry(3036);
	}

	/** Puts the record in place of the one of its type, or adds it; null changes nothing. */
	public final void setOverride(Node2 record)
	{
		if (record != null)
		{
			writeRecord(record);
		}
	}

	/** The placeholder atom (type 3011), or null. */
	public final PlaceholderAtom getPrimaryRecord()
	{
		return findPlaceholderAtom();
	}

	/** The header or footer placeholder kind (type 1047), or null. */
	public final PlaceholderContainerAtom getSecondaryRecord()
	{
		Node2 entry = findEntry(1047);
		return entry instanceof PlaceholderContainerAtom ? (PlaceholderContainerAtom)entry : null;
	}

	/** The new-placeholder atom (type 1024), or null. */
	public final PlaceholderRefAtom getTertiaryRecord()
	{
		return findPlaceholderRef();
	}

	/** The new-placeholder atom of the shape, or null. */
	public final PlaceholderRefAtom findPlaceholderRef()
	{
		Node2 entry = findEntry(1024);
		return entry instanceof PlaceholderRefAtom ? (PlaceholderRefAtom)entry : null;
	}
}
