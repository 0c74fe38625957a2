package com.aspose.slides.internal.ole2;

import com.aspose.slides.internal.io2.BinaryReader;

/**
 * Creates the record of a PPT document stream from its header: a record type with a class of
 * this package gets that class, any other type an {@link UnknownRecord} that keeps its body.
 */
public final class RecordFactory
{
	static
	{
		OleDirectoryEntry.setEntryFactory(RecordFactory::createDrawingEntry);
		PropertyContainer.setPropertyFactory(RecordFactory::createFlagProperty);
	}

	private RecordFactory()
	{
	}

	private static final java.util.Map<Integer, java.util.function.Function<RecordGroup, Node2>> makers =
			new java.util.concurrent.ConcurrentHashMap<Integer, java.util.function.Function<RecordGroup, Node2>>();
	private static java.util.function.Function<TextContainer, RecordGroup> groupMaker = RecordGroup::new;

	/**
	 * Sets the maker of the records of recordType whose class is kept outside this package; it is
	 * given the parent group of createRecord (null in a drawing container).
	 */
	public static void register(int recordType, java.util.function.Function<RecordGroup, Node2> maker)
	{
		makers.put(recordType, maker);
	}

	/** Sets the maker of the record groups of a text container. */
	public static void setGroupFactory(java.util.function.Function<TextContainer, RecordGroup> maker)
	{
		groupMaker = maker;
	}

	/** A new record group of owner, from the maker set with setGroupFactory. */
	static RecordGroup createGroup(TextContainer owner)
	{
		return groupMaker.apply(owner);
	}

	private static Node2 createRegistered(int recordType, RecordGroup parent)
	{
		java.util.function.Function<RecordGroup, Node2> maker = makers.get(recordType);
		return maker == null ? null : maker.apply(parent);
	}

	/** The flag properties of this package: picture flags (319), geometry flags (383), line flags (511), shadow flags (703), 3-D style flags (767) and table properties (927); null for others. */
	static ShapeProperty createFlagProperty(int id)
	{
		switch (id)
		{
			case 319:
				return new PictureFlagsProperty();
			case 767:
				return new ThreeDStyleFlags();
			case 383:
				return new ShapeLockProperty();
			case 511:
				return new FillProperties();
			case 703:
				return new FlagProperty();
			case 927:
				return new ListProperty();
			default:
				return null;
		}
	}

	/**
	 * The records of a drawing or a shape container that are modelled in this package and the
	 * records package: client data (0xF011), client anchor (0xF010), child anchor (0xF00F), group
	 * rectangle (0xF009), connector rules (0xF005), client text box (0xF00D), group container
	 * (0xF003) and drawing atom (0xF008), or the registered class of the type; null for other types.
	 */
	static Node2 createDrawingEntry(int recordType)
	{
		Node2 registered = createRegistered(recordType, null);
		if (registered != null)
		{
			return registered;
		}
		switch (recordType)
		{
			case 0xF003:
				return new OleStreamProperty();
			case 0xF008:
				return new OleSummaryProperty();
			case 0xF011:
				return new ClientData();
			case 0xF010:
				return new UnitAnchorRecord();
			case 0xF00F:
				return new EmuAnchorRecord();
			case 0xF009:
				return new com.aspose.slides.internal.records.ShapeGroupRecord();
			case 0xF005:
				return new com.aspose.slides.internal.records.ConnectorRuleContainer();
			case 0xF00D:
				return new ClientTextboxRecord();
			default:
				return null;
		}
	}

	/**
	 * Creates the record for header without reading its body; parent is the record group of a
	 * text container the record is read into (null outside one). The record types that a text
	 * container keeps in its groups are made with parent. A type registered with register gets the
	 * record its maker gives.
	 */
	public static Node2 createRecord(RecordReader header, RecordGroup parent, OleDirectoryEntry context, BinaryReader reader)
	{
		Node2 registered = createRegistered(header.getType(), parent);
		if (registered != null)
		{
			return registered;
		}
		switch (header.getType())
		{
			case 1000:
				return new ResultCollection();
			case 1001:
				return new DocumentAtom();
			case 1024:
				return new PlaceholderRefAtom();
			case 1025:
				return new SlideShowDocInfoAtom();
			case 1040:
				return new NamedShowsContainer();
			case 6000:
				return new PrintOptionsAtom();
			case 1033:
				return new ExternalObjectList();
			case 1047:
				return new PlaceholderContainerAtom();
			case 1052:
				return new SlideIdRefSimple();
			case 1053:
				return new MasterReferenceAtom();
			case 1058:
				return new SlideIdRefWithLayout();
			case 1034:
				return new ActionIdCounter();
			case 4051:
				return new ActionItem();
			case 4068:
				return new ActionLink();
			case 4063:
				return new com.aspose.slides.internal.records.TextInteractiveInfoRecord();
			case 4082:
				return new ActionEntry(parent);
			case 4083:
				return new ActionRecord();
			case 4120:
				return new ActionCount();
			case 1006:
				return new MasterRefGroup();
			case 1007:
				return new SlideIdRef();
			case 1008:
				return new NotesMasterContainer();
			case 1009:
				return new SlideRefAtom();
			case 1016:
				return new SlideAtomGroup();
			case 1035:
				return new DrawingData();
			case 1036:
				return new com.aspose.slides.internal.records.EntryCollection();
			case 1038:
				return new com.aspose.slides.internal.records.PartData();
			case 1054:
				return new com.aspose.slides.internal.records.LayoutAtom();
			case 1059:
				return new com.aspose.slides.internal.records.StreamData();
			case 1018:
				return new com.aspose.slides.internal.records.SlideViewInfoContainer();
			case 1021:
				return new ViewScaleInfo();
			case 1023:
				return new com.aspose.slides.internal.records.VbaInfoContainer();
			case 1044:
				return new com.aspose.slides.internal.records.NormalViewSetInfoContainer();
			case 2000:
				return new com.aspose.slides.internal.records.DocInfoListContainer();
			case 2040:
				return new com.aspose.slides.internal.records.PictureList();
			case 2041:
				return new com.aspose.slides.internal.records.PictureEntry();
			case 1045:
				return new com.aspose.slides.internal.pptbinary.NormalViewSetInfo();
			case 61441:
				return new com.aspose.slides.internal.records.BlipStoreContainer();
			case 61447:
				return new com.aspose.slides.internal.records.BlipStoreEntry();
			case 61726:
				return new com.aspose.slides.internal.records.ShapeDefaultsRecord();
			case 1039:
				return new ContentHolder();
			case 2032:
				return new ColorMapRecord();
			case 1064:
				return new PackagedPartsAtom();
			case 1010:
				return new com.aspose.slides.internal.records.EnvironmentContainer();
			case 1011:
				return new SlidePersistAtom(parent);
			case 3009:
				return new OleSectionList();
			case 4116:
				return new ParamContainer();
			case 3011:
				return new PlaceholderAtom();
			case 5000:
				return new TagList();
			case 5001:
				return new TagEntry();
			case 5002:
				return new com.aspose.slides.internal.records.ProgTagContainer();
			case 5003:
				return new com.aspose.slides.internal.records.TagDataRecord();
			case 3998:
				return new OutlineTextRefAtom(parent);
			case 4035:
				return new ExOleObjAtom();
			case 4044:
				return new ExOleEmbedContainer();
			case 4045:
				return new ExOleEmbedAtom();
			case 4046:
				return new ExOleLinkContainer();
			case 4049:
				return new ExOleLinkAtom();
			case 4078:
				return new ExControlContainer();
			case 4091:
				return new ExControlContainer.ControlAtom();
			case 4000:
				return new TextCharsAtom(parent);
			case 4004:
				return new TextStyleRecord();
			case 4005:
				return new TextRulerAtom();
			case 4006:
				return new com.aspose.slides.internal.records.TextRuler();
			case 4013:
				return new BulletStyleAtom();
			case 4008:
				return new CStringRecord(parent);
			case 4009:
				return new DefaultStylesContainer();
			case 4023:
				return new FontEntityAtom();
			case 4024:
				return new FontEmbedAtom();
			case 4026:
				return new CStringAtom();
			case 4041:
				return new HandoutContainer();
			case 4055:
				return new ExHyperlinkContainer();
			case 4057:
				return new HeadersFootersContainer();
			case 4058:
				return new HeadersFootersAtom();
			case 4080:
				return new SlideHeaderAtom();
			case 4085:
				return new UserEditAtom();
			case 4086:
				return new CurrentUserAtom();
			case 4100:
				return new com.aspose.slides.internal.records.PlayLoopAtom();
			case 4101:
				return new com.aspose.slides.internal.records.LinkRecord(header.getInstance());
			case 4102:
			case 4103:
				return new com.aspose.slides.internal.records.MediaRecord(header.getInstance());
			case 4109:
				return new com.aspose.slides.internal.records.MediaItemRecord();
			case 4110:
				return new com.aspose.slides.internal.records.AudioCdRecord();
			case 4111:
				return new com.aspose.slides.internal.records.EmbeddedAudioRecord();
			case 4112:
				return new com.aspose.slides.internal.records.LinkedAudioRecord();
			case 4114:
				return new com.aspose.slides.internal.records.AudioCdTrack();
			case 4115:
				return new com.aspose.slides.internal.records.EmbeddedAudioRecord.EmbeddedAtom();
			case 4113:
				return new ExOleObjStg();
			case 6002:
				return new PersistDirectoryAtom();
			case 12000:
				return new com.aspose.slides.internal.records.CommentRecord();
			case 12001:
				return new com.aspose.slides.internal.records.CommentRecord.Position();
			case 12004:
				return new CommentAuthorRecord();
			case 12005:
				return new CommentAuthorRecord.AuthorAtom();
			case 12015:
				return new SlideIdListAtom.SizeAtom();
			case 12016:
				return new SlideIdEntry();
			case 12017:
				return new SlideIdListAtom();
			case 0xF000:
				return new com.aspose.slides.internal.records.DrawingGroupContainer();
			case 0xF006:
				return new com.aspose.slides.internal.records.DrawingGroupAtom();
			case 0xF002:
				return new OleRootEntry();
			case 0xF003:
				return new OleStreamProperty();
			case 0xF004:
				return new OleDocumentSummaryProperty();
			case 0xF00A:
				return new ShapeTextInfo();
			case 0xF00B:
				return new PropertyContainer(header.getType());
			case 0xF122:
				return new TableBodyProperty();
			case 0xF005:
				return new com.aspose.slides.internal.records.ConnectorRuleContainer();
			case 0xF012:
				return new com.aspose.slides.internal.records.ConnectorRuleRecord();
			case 0xF00F:
				return new EmuAnchorRecord();
			case 0xF010:
				return new UnitAnchorRecord();
			case 0xF134:
				return new LongFlagsRecord();
			case 0xF01F:
				return new OleComponent(parent);
			default:
				return new UnknownRecord(parent);
		}
	}

	/**
	 * Reads the record at the stream position (header and body) and leaves the stream after it.
	 */
	public static Node2 createRecord(BinaryReader reader)
	{
		return readChild(reader, null, null);
	}

	/**
	 * Reads the record at the stream position of the document stream of owner.
	 */
	public static Node2 read(BinaryReader reader, DataTableLayouter owner)
	{
		return readChild(reader, null, owner);
	}

	/**
	 * Reads the record at the stream position into the record group parent (null for none) and
	 * leaves the stream after the record, whatever its body reading consumed.
	 */
	public static Node2 readChild(BinaryReader reader, RecordGroup parent, DataTableLayouter owner)
	{
		RecordReader header = new RecordReader(reader);
		Node2 record = createRecord(header, parent, null, reader);
		record.readRecord(reader, header);
		reader.getBaseStream().setPosition(header.getOffset() + 8 + (header.getLength() & 0xffFFffFFL));
		return record;
	}
	/**
	 * Reads child records into children until length body bytes from the stream position are used
	 * up, and leaves the stream at the end of the body.
	 */
	public static void readChildren(BinaryReader reader, long length, com.aspose.slides.Collections.Generic.List<Node2> children)
	{
		children.clear();
		long end = reader.getBaseStream().getPosition() + (length & 0xffFFffFFL);
		while (reader.getBaseStream().getPosition() + 8 <= end)
		{
			children.addItem(readChild(reader, null, null));
		}
		reader.getBaseStream().setPosition(end);
	}
}
