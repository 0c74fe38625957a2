/*
 * Models one common time node: its timing attributes plus up to six nested child elements (start
 * and end condition lists, an end-sync condition, iterate data, and child and sub time node
 * lists). parseElement reads attributes through parseAttributes, then walks the children and hands
 * each recognised one to that child type's own reader constructor. writeElement emits the
 * attributes in a fixed order, then the children under a fixed "p" prefix. Each scalar field
 * starts at a sentinel chosen in reset, and writeElement drops any attribute still holding its
 * sentinel. Callers build children through add methods that refuse a second instance, or through
 * set methods that replace one.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.FloatHelper;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.SystemMath;
import com.aspose.slides.ms.System.Xml.XmlValueConverter;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * Holds the attributes and the six child element slots of one common time node. It is read from an
 * XmlReader and written back out, and any value still equal to its default is left out of
 * the output.
 */
public class CommonTimeNodeData extends ElementBase3
{
	/**
	 * Scalar attribute fields; each holds the sentinel set in reset until a value is parsed or
	 * set, and writeElement compares against exactly those sentinels.
	 */
	private int nodeId;
	private long presetId;
	private byte presetClass;
	private long presetSubtype;
	private String duration;
	private String repeatCount;
	private String repeatDuration;
	private float speed;
	private float accelerate;
	private float decelerate;
	private boolean autoReverse;
	private byte restartType;
	private byte fillType;
	private byte syncBehavior;
	private String timeFilter;
	private String eventFilter;
	private byte display;
	private byte masterRelation;
	private int buildLevel;
	private long groupId;
	private byte afterEffect;
	private byte nodeType;
	private byte nodePlaceholder;
	private float presetBounceEnd;
	/**
	 * Child element slots; each stays null until parsing finds that element or an add or set
	 * method fills it, and a null slot is not written.
	 */
	private TimeConditionList stCondList;
	private TimeConditionList endCondList;
	private TimeCondition endSync;
	private IterateData iterate;
	private TimeNodeList childTnList;
	private TimeNodeList subTnList;
	
	/** 
	 Gets delegate for getting stCondLst element.
	*/
	private TimeConditionList.Getter addStCondLstDelegate;
	/**
	 * Returns the delegate built in initDelegates; it calls addStCondLst, which throws if a start
	 * condition list already exists.
	 */
	public final TimeConditionList.Getter getAddStCondLstDelegate() {
		return addStCondLstDelegate;
	}
	/** 
	 Gets delegate for setting stCondLst element.
	*/
	private TimeConditionList.Setter setStCondLstDelegate;
	/**
	 * Returns the delegate built in initDelegates; it calls setStCondLst, which replaces any
	 * existing start condition list without a check.
	 */
	public final TimeConditionList.Setter getSetStCondLstDelegate() {
		return setStCondLstDelegate;
	}
	/** 
	 Gets delegate for getting endCondLst element.
	*/
	private TimeConditionList.Getter addEndCondLstDelegate;
	/**
	 * Returns the delegate that calls addEndCondLst, which refuses to run once an end condition
	 * list exists.
	 */
	public final TimeConditionList.Getter getAddEndCondLstDelegate() {
		return addEndCondLstDelegate;
	}
	/** 
	 Gets delegate for setting endCondLst element.
	*/
	private TimeConditionList.Setter setEndCondLstDelegate;
	/**
	 * Returns the delegate that calls setEndCondLst, which overwrites the slot and can also clear
	 * it with null.
	 */
	public final TimeConditionList.Setter getSetEndCondLstDelegate() {
		return setEndCondLstDelegate;
	}
	/** 
	 Gets delegate for getting endSync element.
	*/
	private TimeCondition.Getter addEndSyncDelegate;
	/**
	 * Returns the delegate that calls addEndSync, which throws if an end-sync condition is already
	 * present.
	 */
	public final TimeCondition.Getter getAddEndSyncDelegate() {
		return addEndSyncDelegate;
	}
	/** 
	 Gets delegate for setting endSync element.
	*/
	private TimeCondition.Setter setEndSyncDelegate;
	/** 
	 Gets delegate for getting iterate element.
	*/
	private IterateData.IterateDataGetter addIterateDelegate;
	/**
	 * Returns the delegate that calls addIterate, which throws if iterate data is already present.
	 */
	public final IterateData.IterateDataGetter getAddIterateDelegate() {
		return addIterateDelegate;
	}
	/** 
	 Gets delegate for setting iterate element.
	*/
	private IterateData.IterateDataSetter setIterateDelegate;
	/** 
	 Gets delegate for getting childTnLst element.
	*/
	private TimeNodeList.TimeNodeListFactory addChildTnLstDelegate;
	/**
	 * Returns the delegate that calls addChildTnLst, which throws if a child node list already
	 * exists.
	 */
	public final TimeNodeList.TimeNodeListFactory getAddChildTnLstDelegate() {
		return addChildTnLstDelegate;
	}
	/** 
	 Gets delegate for setting childTnLst element.
	*/
	private TimeNodeList.TimeNodeListSetter setChildTnLstDelegate;
	/**
	 * Returns the delegate that calls setChildTnLst, which replaces the child node list without a
	 * check.
	 */
	public final TimeNodeList.TimeNodeListSetter getSetChildTnLstDelegate() {
		return setChildTnLstDelegate;
	}
	/** 
	 Gets delegate for getting subTnLst element.
	*/
	private TimeNodeList.TimeNodeListFactory addSubTnLstDelegate;
	/** 
	 Gets delegate for setting subTnLst element.
	*/
	private TimeNodeList.TimeNodeListSetter setSubTnLstDelegate;
	/**
	 * Positions in this table are the case labels used below: 0 to 5 are child element names for
	 * parseElement, 6 to 29 are attribute names for parseAttributes. Reordering or inserting a
	 * name shifts every later case and silently maps values to the wrong fields.
	 */
	private static final AttributeNameTable attributeNames = new AttributeNameTable("stCondLst", "endCondLst", "endSync", "iterate", "childTnLst", "subTnLst", "id", "presetID", "presetClass", "presetSubtype", "dur", "repeatCount", "repeatDur", "spd", "accel", "decel", "autoRev", "restart", "fill", "syncBehavior", "tmFilter", "evtFilter", "display", "masterRel", "bldLvl", "grpId", "afterEffect", "nodeType", "nodePh", "p14:presetBounceEnd" );
	
	@Override
	protected void parseElement(XmlReader reader)
	{
		// Set after reader.skip(), which already leaves the reader on the next node; the loop then
		// must not call read() again or that node would be lost.
		boolean isDeadElement = false;
		String subName = reader.getLocalName();
		// Attributes are read while the reader still sits on the start tag; parseAttributes moves
		// back to the element so isEmptyElement below still tests this element.
		parseAttributes(reader);
		// A self-closing element has no children and no end tag, so returning here keeps the loop
		// from reading into the parent's following siblings.
		if (reader.isEmptyElement())
		{
			return;
		}
		
		// After a skip the eof test alone keeps the loop going without advancing; otherwise read()
		// advances, and the loop also ends when read() returns false.
		while ((isDeadElement && !reader.isEof()) || reader.read())
		{
			isDeadElement = false;
			int nodeType = reader.getNodeType();
			// 1: start of an element
			if (nodeType == 1)
			{
				{
					// Lookup uses the local name, so the element's prefix does not affect which
					// slot is filled; attribute names at positions 6 and up can also match here
					// and fall to the default skip.
					int elementIndex = attributeNames.indexOf(reader.getLocalName());
					do
					{
						switch (elementIndex)
						{
							case 0:
								// Each child constructor consumes its own subtree; a repeated
								// element of the same name replaces the earlier one rather than
								// throwing as the add methods do.
								stCondList = new TimeConditionList(reader);
								break;
							case 1:
								endCondList = new TimeConditionList(reader);
								break;
							case 2:
								endSync = new TimeCondition(reader);
								break;
							case 3:
								iterate = new IterateData(reader);
								break;
							case 4:
								childTnList = new TimeNodeList(reader);
								break;
							case 5:
								subTnList = new TimeNodeList(reader);
								break;
							default:
								// Unrecognised elements are skipped whole, including their
								// descendants, so their end tags never reach the end-tag test
								// below.
								reader.skip();
								isDeadElement = true;
								break;
						}
					} while (false);
				}
			}
			// 15: end of an element
			else if (nodeType == 15)
			{
				// Ends parsing at the end tag whose local name matches this element's start tag,
				// leaving the reader on that end tag.
				if (StringHelper.equalsOrdinal(reader.getLocalName(), subName))
				{
					return;
				}
			}
		}
	}
	
	private void parseAttributes(XmlReader reader)
	{
		while (reader.moveToNextAttribute())
		{
			// Namespace declarations are not data attributes and are skipped before any lookup.
			if ("xmlns".equals(reader.getPrefix()))
			{
				continue;
			}
			boolean valueProcessed = true;
			{
				// First lookup uses the name as written in the document, prefix included, which is
				// how a prefixed name like p14:presetBounceEnd can match its table entry.
				int attributeIndex = attributeNames.indexOf(reader.getName());
				do
				{
					switch (attributeIndex)
					{
						case 6:
							nodeId = XmlValueConverter.parseInt(reader.getValue());
							break;
						case 7:
							presetId = XmlValueConverter.parseInt(reader.getValue());
							break;
						case 8:
							presetClass = PresetClassConverter.fromXml(reader.getValue());
							break;
						case 9:
							presetSubtype = XmlValueConverter.parseInt(reader.getValue());
							break;
						case 10:
							duration = reader.getValue();
							break;
						case 11:
							repeatCount = reader.getValue();
							break;
						case 12:
							repeatDuration = reader.getValue();
							break;
						case 13:
							// A trailing percent sign means the number is taken as written,
							// otherwise the integer is read in thousandths: "150%" gives 150.0 and
							// "150000" gives 150000 / 1000 = 150.0, so both forms give the same
							// stored value.
							speed = reader.getValue().charAt(reader.getValue().length() - 1) == '%' ? (float) XmlValueConverter.parseDouble(StringHelper.substring(reader.getValue(), 0, reader.getValue().length() - 1)) : (float) XmlValueConverter.parseLong(reader.getValue()) / (float) 1000;
							break;
						case 14:
							accelerate = reader.getValue().charAt(reader.getValue().length() - 1) == '%' ? (float) XmlValueConverter.parseDouble(StringHelper.substring(reader.getValue(), 0, reader.getValue().length() - 1)) : (float) XmlValueConverter.parseLong(reader.getValue()) / (float) 1000;
							break;
						case 15:
							decelerate = reader.getValue().charAt(reader.getValue().length() - 1) == '%' ? (float) XmlValueConverter.parseDouble(StringHelper.substring(reader.getValue(), 0, reader.getValue().length() - 1)) : (float) XmlValueConverter.parseLong(reader.getValue()) / (float) 1000;
							break;
						case 16:
							autoReverse = XmlValueConverter.parseBoolean(reader.getValue());
							break;
						case 17:
							restartType = RestartTypeConverter.fromXml(reader.getValue());
							break;
						case 18:
							fillType = FillTypeConverter.fromXml(reader.getValue());
							break;
						case 19:
							syncBehavior = SyncBehaviorConverter.fromXml(reader.getValue());
							break;
						case 20:
							timeFilter = reader.getValue();
							break;
						case 21:
							eventFilter = reader.getValue();
							break;
						case 22:
							display = parseTriState(reader.getValue());
							break;
						case 23:
							masterRelation = MasterRelationConverter.fromXml(reader.getValue());
							break;
						case 24:
							buildLevel = XmlValueConverter.parseInt(reader.getValue());
							break;
						case 25:
							// Only the low 32 bits are kept, so the value is treated as unsigned
							// 32-bit: "4294967297" parses to 2^32 + 1 and masks to 1.
							groupId = XmlValueConverter.parseLong(reader.getValue()) & ((((long)1)) << 32) - 1;
							break;
						case 26:
							afterEffect = parseTriState(reader.getValue());
							break;
						case 27:
							nodeType = NodeTypeConverter.fromXml(reader.getValue());
							break;
						case 28:
							nodePlaceholder = parseTriState(reader.getValue());
							break;
						case 29:
							presetBounceEnd = reader.getValue().charAt(reader.getValue().length() - 1) == '%' ? (float) XmlValueConverter.parseDouble(StringHelper.substring(reader.getValue(), 0, reader.getValue().length() - 1)) : (float) XmlValueConverter.parseLong(reader.getValue()) / (float) 1000;
							break;
						default:
							valueProcessed = false;
							break;
					}
				} while (false);
			}
			// When the written name matched nothing, a second lookup uses the name produced by
			// qualifiedName(reader); names that still match nothing are ignored, since this switch
			// has no default branch.
			if (!valueProcessed)
			{
				{
					int attributeIndex = attributeNames.indexOf(qualifiedName(reader));
					do
					{
						switch (attributeIndex)
						{
							case 6:
								nodeId = XmlValueConverter.parseInt(reader.getValue());
								break;
							case 7:
								presetId = XmlValueConverter.parseInt(reader.getValue());
								break;
							case 8:
								presetClass = PresetClassConverter.fromXml(reader.getValue());
								break;
							case 9:
								presetSubtype = XmlValueConverter.parseInt(reader.getValue());
								break;
							case 10:
								duration = reader.getValue();
								break;
							case 11:
								repeatCount = reader.getValue();
								break;
							case 12:
								repeatDuration = reader.getValue();
								break;
							case 13:
								speed = reader.getValue().charAt(reader.getValue().length() - 1) == '%' ? (float) XmlValueConverter.parseDouble(StringHelper.substring(reader.getValue(), 0, reader.getValue().length() - 1)) : (float) XmlValueConverter.parseLong(reader.getValue()) / (float) 1000;
								break;
							case 14:
								accelerate = reader.getValue().charAt(reader.getValue().length() - 1) == '%' ? (float) XmlValueConverter.parseDouble(StringHelper.substring(reader.getValue(), 0, reader.getValue().length() - 1)) : (float) XmlValueConverter.parseLong(reader.getValue()) / (float) 1000;
								break;
							case 15:
								decelerate = reader.getValue().charAt(reader.getValue().length() - 1) == '%' ? (float) XmlValueConverter.parseDouble(StringHelper.substring(reader.getValue(), 0, reader.getValue().length() - 1)) : (float) XmlValueConverter.parseLong(reader.getValue()) / (float) 1000;
								break;
							case 16:
								autoReverse = XmlValueConverter.parseBoolean(reader.getValue());
								break;
							case 17:
								restartType = RestartTypeConverter.fromXml(reader.getValue());
								break;
							case 18:
								fillType = FillTypeConverter.fromXml(reader.getValue());
								break;
							case 19:
								syncBehavior = SyncBehaviorConverter.fromXml(reader.getValue());
								break;
							case 20:
								timeFilter = reader.getValue();
								break;
							case 21:
								eventFilter = reader.getValue();
								break;
							case 22:
								display = parseTriState(reader.getValue());
								break;
							case 23:
								masterRelation = MasterRelationConverter.fromXml(reader.getValue());
								break;
							case 24:
								buildLevel = XmlValueConverter.parseInt(reader.getValue());
								break;
							case 25:
								groupId = XmlValueConverter.parseLong(reader.getValue()) & ((((long)1)) << 32) - 1;
								break;
							case 26:
								afterEffect = parseTriState(reader.getValue());
								break;
							case 27:
								nodeType = NodeTypeConverter.fromXml(reader.getValue());
								break;
							case 28:
								nodePlaceholder = parseTriState(reader.getValue());
								break;
							case 29:
								presetBounceEnd = reader.getValue().charAt(reader.getValue().length() - 1) == '%' ? (float) XmlValueConverter.parseDouble(StringHelper.substring(reader.getValue(), 0, reader.getValue().length() - 1)) : (float) XmlValueConverter.parseLong(reader.getValue()) / (float) 1000;
								break;
						}
					} while (false);
				}
			}
		}
		// Returns the reader from the last attribute to the element node, which parseElement
		// relies on before calling isEmptyElement and read.
		reader.moveToElement();
	}
	
	public CommonTimeNodeData(XmlReader reader)
	{
		// Builds the node straight from the reader's current element via the base class parse
		// path.
		parseFrom(reader);
	}
	
	public CommonTimeNodeData()
	{
		// Builds an empty node with default values and no children.
		initDefaults();
	}
	
	@Override
	protected void reset()
	{
		// These sentinels mean "not specified": writeElement omits every field still equal to its
		// value here, so changing one here also requires changing the matching test in
		// writeElement.
		nodeId = -1;
		// -2147483649 is one below Integer.MIN_VALUE, so no value read through parseInt can equal
		// it and every parsed ID is written back.
		presetId = -2147483649L;
		presetClass = -1;
		presetSubtype = -2147483649L;
		// Compared with equals in writeElement, so only the exact string "1000" is omitted;
		// another spelling of the same number would still be written.
		repeatCount = "1000";
		// A speed of 100 is treated as the default and left out of the output.
		speed = 100;
		accelerate = 0;
		decelerate = 0;
		autoReverse = false;
		restartType = -1;
		fillType = -1;
		syncBehavior = -1;
		display = -1;
		masterRelation = -1;
		buildLevel = -1;
		// All 32 low bits set (4294967295) is the group ID sentinel; writeElement tests only those
		// 32 bits.
		groupId = ((((long)1)) << 32) - 1;
		afterEffect = -1;
		nodeType = -1;
		nodePlaceholder = -1;
		// NaN marks an absent bounce-end value; writeElement must test it with isNaN because NaN
		// never equals itself.
		presetBounceEnd = Float.NaN;
	}
	
	@Override
	protected void initDelegates()
	{
		// Each delegate pairs a fixed identifier string with a call into this instance's private
		// add or set method, letting outside code build or replace children without direct access
		// to the fields.
		addStCondLstDelegate = new TimeConditionList.Getter()
		{	
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_TLCommonTimeNodeDataElementData.AddStCondLstInternal()";
			}
			
			@Override
			public TimeConditionList get()
			{
				return addStCondLst();
			}
		};
		setStCondLstDelegate = new TimeConditionList.Setter()
		{	
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_TLCommonTimeNodeDataElementData.SetStCondLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_TLTimeConditionListElementData)";
			}
			
			@Override
			public void set(TimeConditionList stCondList)
			{
				setStCondLst(stCondList);
			}
		};
		addEndCondLstDelegate = new TimeConditionList.Getter()
		{	
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_TLCommonTimeNodeDataElementData.AddEndCondLstInternal()";
			}
			
			@Override
			public TimeConditionList get()
			{
				return addEndCondLst();
			}
		};
		setEndCondLstDelegate = new TimeConditionList.Setter()
		{	
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_TLCommonTimeNodeDataElementData.SetEndCondLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_TLTimeConditionListElementData)";
			}
			
			@Override
			public void set(TimeConditionList endCondList)
			{
				setEndCondLst(endCondList);
			}
		};
		addEndSyncDelegate = new TimeCondition.Getter()
		{	
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_TLCommonTimeNodeDataElementData.AddEndSyncInternal()";
			}
			
			@Override
			public TimeCondition get()
			{
				return addEndSync();
			}
		};
		setEndSyncDelegate = new TimeCondition.Setter()
		{	
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_TLCommonTimeNodeDataElementData.SetEndSyncInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_TLTimeConditionElementData)";
			}
		};
		addIterateDelegate = new IterateData.IterateDataGetter()
		{	
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_TLCommonTimeNodeDataElementData.AddIterateInternal()";
			}
			
			@Override
			public IterateData get()
			{
				return addIterate();
			}
		};
		setIterateDelegate = new IterateData.IterateDataSetter()
		{	
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_TLCommonTimeNodeDataElementData.SetIterateInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_TLIterateDataElementData)";
			}
		};
		addChildTnLstDelegate = new TimeNodeList.TimeNodeListFactory()
		{	
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_TLCommonTimeNodeDataElementData.AddChildTnLstInternal()";
			}
			
			@Override
			public TimeNodeList get()
			{
				return addChildTnLst();
			}
		};
		setChildTnLstDelegate = new TimeNodeList.TimeNodeListSetter()
		{	
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_TLCommonTimeNodeDataElementData.SetChildTnLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_TimeNodeListElementData)";
			}
			
			@Override
			public void set(TimeNodeList childTnList)
			{
				setChildTnLst(childTnList);
			}
		};
		addSubTnLstDelegate = new TimeNodeList.TimeNodeListFactory()
		{	
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_TLCommonTimeNodeDataElementData.AddSubTnLstInternal()";
			}
			
			@Override
			public TimeNodeList get()
			{
				return addSubTnLst();
			}
		};
		setSubTnLstDelegate = new TimeNodeList.TimeNodeListSetter()
		{	
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_TLCommonTimeNodeDataElementData.SetSubTnLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_TimeNodeListElementData)";
			}
			
			@Override
			public void set(TimeNodeList subTnList)
			{
				setSubTnLst(subTnList);
			}
		};
	}
	
	/**
	 * Nothing is created up front; child slots are filled only by parsing or by the add and set
	 * methods.
	 */
	@Override
	protected void createChildren()
	{ 
	}
	
	@Override
	public void writeElement(String prefix, UriMappingWriter writer, String localName)
	{
		// Opens the element with no namespace URI argument; all attributes must follow before any
		// child element is written.
		writer.writeStartElement(prefix, localName, null);
		if (nodeId != -1)
		{
			writer.writeUriAttribute("id", XmlValueConverter.intToString(nodeId));
		}
		if (presetId != -2147483649L)
		{
			writer.writeUriAttribute("presetID", XmlValueConverter.longToString(presetId));
		}
		if (presetClass != -1)
		{
			writer.writeUriAttribute("presetClass", PresetClassConverter.toXml(presetClass));
		}
		if (presetSubtype != -2147483649L)
		{
			writer.writeUriAttribute("presetSubtype", XmlValueConverter.longToString(presetSubtype));
		}
		if (duration != null)
		{
			writer.writeUriAttribute("dur", duration);
		}
		// Output order is fixed by the order of these tests, not by the order attributes were
		// read.
		if (!"1000".equals(repeatCount))
		{
			writer.writeUriAttribute("repeatCount", repeatCount);
		}
		if (repeatDuration != null)
		{
			writer.writeUriAttribute("repeatDur", repeatDuration);
		}
		// Strict mode writes the stored percentage with a percent sign; otherwise it writes
		// thousandths as an integer, e.g. 150.0 becomes round(150 * 1000) = 150000, which parses
		// back to 150.0.
		if (speed != 100)
		{
			float st_percent = speed;
			if (writer.strictMode)
			{
				writer.writeUriAttribute("spd", StringHelper.concat4(XmlValueConverter.floatToString(st_percent), "%"));
			}
			else
			{
				writer.writeUriAttribute("spd", XmlValueConverter.intToString(TypeCasts.toInt32(SystemMath.round(st_percent * 1000), 14)));
			}
		}
		// Acceleration is written only when non-zero, using the same percent or thousandths choice
		// as speed.
		if (accelerate != 0)
		{
			float st_percent = accelerate;
			if (writer.strictMode)
			{
				writer.writeUriAttribute("accel", StringHelper.concat4(XmlValueConverter.floatToString(st_percent), "%"));
			}
			else
			{
				writer.writeUriAttribute("accel", XmlValueConverter.intToString(TypeCasts.toInt32(SystemMath.round(st_percent * 1000), 14)));
			}
		}
		// Deceleration follows the same rule as acceleration, with 0 as the omitted default.
		if (decelerate != 0)
		{
			float st_percent = decelerate;
			if (writer.strictMode)
			{
				writer.writeUriAttribute("decel", StringHelper.concat4(XmlValueConverter.floatToString(st_percent), "%"));
			}
			else
			{
				writer.writeUriAttribute("decel", XmlValueConverter.intToString(TypeCasts.toInt32(SystemMath.round(st_percent * 1000), 14)));
			}
		}
		// Only a true value reaches this branch, so the attribute written is always "1".
		if (autoReverse != false)
		{
			writer.writeUriAttribute("autoRev", autoReverse ? "1" : "0");
		}
		if (restartType != -1)
		{
			writer.writeUriAttribute("restart", RestartTypeConverter.toXml(restartType));
		}
		if (fillType != -1)
		{
			writer.writeUriAttribute("fill", FillTypeConverter.toXml(fillType));
		}
		if (syncBehavior != -1)
		{
			writer.writeUriAttribute("syncBehavior", SyncBehaviorConverter.toXml(syncBehavior));
		}
		if (timeFilter != null)
		{
			writer.writeUriAttribute("tmFilter", timeFilter);
		}
		if (eventFilter != null)
		{
			writer.writeUriAttribute("evtFilter", eventFilter);
		}
		if (display != -1)
		{
			// The tri-state byte writes "1" for 1 and "0" for any other value except the -1
			// sentinel.
			writer.writeUriAttribute("display", display == 1 ? "1" : "0");
		}
		if (masterRelation != -1)
		{
			writer.writeUriAttribute("masterRel", MasterRelationConverter.toXml(masterRelation));
		}
		if (buildLevel != -1)
		{
			writer.writeUriAttribute("bldLvl", XmlValueConverter.intToString(buildLevel));
		}
		// Compares only the low 32 bits with all ones, so a stored 4294967295 or a value with
		// extra high bits but all-ones low bits is omitted.
		if ((groupId & ((((long)1)) << 32) - 1) != (((((long)1)) << 32) - 1))
		{
			writer.writeUriAttribute("grpId", XmlValueConverter.uintToString(groupId));
		}
		if (afterEffect != -1)
		{
			writer.writeUriAttribute("afterEffect", afterEffect == 1 ? "1" : "0");
		}
		if (nodeType != -1)
		{
			writer.writeUriAttribute("nodeType", NodeTypeConverter.toXml(nodeType));
		}
		if (nodePlaceholder != -1)
		{
			writer.writeUriAttribute("nodePh", nodePlaceholder == 1 ? "1" : "0");
		}
		// A NaN bounce end is skipped; any other value uses the same strict percent or thousandths
		// output as speed.
		if (!FloatHelper.isNaN(presetBounceEnd))
		{
			float st_percent = presetBounceEnd;
			if (writer.strictMode)
			{
				writer.writeUriAttribute("p14:presetBounceEnd", StringHelper.concat4(XmlValueConverter.floatToString(st_percent), "%"));
			}
			else
			{
				writer.writeUriAttribute("p14:presetBounceEnd", XmlValueConverter.intToString(TypeCasts.toInt32(SystemMath.round(st_percent * 1000), 14)));
			}
		}
		// Children are written after all attributes, always under the "p" prefix whatever prefix
		// this element used, in the same fixed order as the name table.
		if (stCondList != null)
		{
			stCondList.writeElement("p", writer, "stCondLst");
		}
		if (endCondList != null)
		{
			endCondList.writeElement("p", writer, "endCondLst");
		}
		if (endSync != null)
		{
			endSync.writeElement("p", writer, "endSync");
		}
		if (iterate != null)
		{
			iterate.writeElement("p", writer, "iterate");
		}
		if (childTnList != null)
		{
			childTnList.writeElement("p", writer, "childTnLst");
		}
		if (subTnList != null)
		{
			subTnList.writeElement("p", writer, "subTnLst");
		}
		writer.writeEndElement();
	}
	
	/**
	 * Creates and returns an empty list for the caller to fill; a second call throws instead of
	 * discarding the existing list.
	 */
	private TimeConditionList addStCondLst()
	{
		if (stCondList != null)
		{
			throw new com.aspose.slides.exceptions.Exception("Only one <stCondLst> element can be added.");
		}
		
		stCondList = new TimeConditionList();
		return stCondList;
	}
	
	/**
	 * Replaces the slot unconditionally; passing null removes the element from the output.
	 */
	private void setStCondLst(TimeConditionList stCondList)
	{
		this.stCondList = stCondList;
	}
	
	/**
	 * Same single-instance rule as addStCondLst, applied to the end condition list.
	 */
	private TimeConditionList addEndCondLst()
	{
		if (endCondList != null)
		{
			throw new com.aspose.slides.exceptions.Exception("Only one <endCondLst> element can be added.");
		}
		
		endCondList = new TimeConditionList();
		return endCondList;
	}
	
	private void setEndCondLst(TimeConditionList endCondList)
	{
		this.endCondList = endCondList;
	}
	
	/**
	 * Creates the end-sync condition once; a second call throws.
	 */
	private TimeCondition addEndSync()
	{
		if (endSync != null)
		{
			throw new com.aspose.slides.exceptions.Exception("Only one <endSync> element can be added.");
		}
		
		endSync = new TimeCondition();
		return endSync;
	}
	
	/**
	 * Creates the iterate data once; a second call throws.
	 */
	private IterateData addIterate()
	{
		if (iterate != null)
		{
			throw new com.aspose.slides.exceptions.Exception("Only one <iterate> element can be added.");
		}
		
		iterate = new IterateData();
		return iterate;
	}
	
	/**
	 * Creates the child node list once; use setChildTnLst to replace an existing one.
	 */
	private TimeNodeList addChildTnLst()
	{
		if (childTnList != null)
		{
			throw new com.aspose.slides.exceptions.Exception("Only one <childTnLst> element can be added.");
		}
		
		childTnList = new TimeNodeList();
		return childTnList;
	}
	
	private void setChildTnLst(TimeNodeList childTnList)
	{
		this.childTnList = childTnList;
	}
	
	/**
	 * Creates the sub node list once; a second call throws.
	 */
	private TimeNodeList addSubTnLst()
	{
		if (subTnList != null)
		{
			throw new com.aspose.slides.exceptions.Exception("Only one <subTnLst> element can be added.");
		}
		
		subTnList = new TimeNodeList();
		return subTnList;
	}
	
	/**
	 * Overwrites the sub node list, including with null.
	 */
	private void setSubTnLst(TimeNodeList subTnList)
	{
		this.subTnList = subTnList;
	}
	
	/** 
	 Gets node ID.
	*/
	public final int getNodeId()
	{
		return nodeId;
	}
	
	public final void setNodeId(int value)
	{
		// Stores the raw value without checks; setting -1 makes writeElement omit the id
		// attribute.
		nodeId = value;
	}

	/** 
	 Gets preset ID.
	*/
	public final long getPresetId()
	{
		return presetId;
	}
	
	public final void setPresetId(long value)
	{
		// Setting -2147483649 makes the preset ID count as unspecified and drop from the output.
		presetId = value;
	}

	/** 
	 Gets preset class flag.
	*/
	public final byte getPresetClass()
	{
		return presetClass;
	}
	
	public final void setPresetClass(byte value)
	{
		// -1 marks the preset class as unset; other values are passed to PresetClassConverter on
		// output.
		presetClass = value;
	}

	/** 
	 Gets preset subtype.
	*/
	public final long getPresetSubtype()
	{
		return presetSubtype;
	}
	
	public final void setPresetSubtype(long value)
	{
		presetSubtype = value;
	}

	/** 
	 Gets duration time.
	*/
	public final String getDuration()
	{
		return duration;
	}
	
	public final void setDuration(String value)
	{
		duration = value;
	}

	/** 
	 Gets repeat count.
	*/
	public final String getRepeatCount()
	{
		return repeatCount;
	}
	
	public final void setRepeatCount(String value)
	{
		// Setting "1000" makes the repeat count count as default and drop from the output.
		repeatCount = value;
	}

	/** 
	 Gets repeat duration.
	*/
	public final String getRepeatDuration()
	{
		return repeatDuration;
	}
	
	public final void setRepeatDuration(String value)
	{
		repeatDuration = value;
	}

	/** 
	 Gets playback speed.
	*/
	public final float getSpeed()
	{
		return speed;
	}
	
	public final void setSpeed(float value)
	{
		// Values here are percentages as stored after parsing, so 100 means the default speed and
		// is not written.
		speed = value;
	}

	/** 
	 Gets acceleration.
	*/
	public final float getAccelerate()
	{
		return accelerate;
	}
	
	public final void setAccelerate(float value)
	{
		accelerate = value;
	}

	/** 
	 Gets deceleration.
	*/
	public final float getDecelerate()
	{
		return decelerate;
	}
	
	public final void setDecelerate(float value)
	{
		decelerate = value;
	}

	/** 
	 Gets or sets flag which specifies whether effect shall go backwards.
	 if <b>true</b> the effect should be reversed; otherwise, effect is not reversed.
	*/
	public final boolean isAutoReverse()
	{
		return autoReverse;
	}
	
	public final void setAutoReverse(boolean value)
	{
		autoReverse = value;
	}

	/** 
	 Gets restart type.
	*/
	public final byte getRestartType()
	{
		return restartType;
	}
	
	public final void setRestartType(byte value)
	{
		restartType = value;
	}

	/** 
	 Gets fill type.
	*/
	public final byte getFillType()
	{
		return fillType;
	}
	
	public final void setFillType(byte value)
	{
		fillType = value;
	}

	/** 
	 Gets time node animation filter.
	*/
	public final String getTimeFilter()
	{
		return timeFilter;
	}
	
	public final void setTimeFilter(String value)
	{
		timeFilter = value;
	}

	/** 
	 Gets event filter.
	*/
	public final String getEventFilter()
	{
		return eventFilter;
	}
	
	public final void setEventFilter(String value)
	{
		eventFilter = value;
	}

	/** 
	 Gets display.
	*/
	public final byte getDisplay()
	{
		return display;
	}
	
	public final void setDisplay(byte value)
	{
		// -1 leaves display unwritten; 1 writes "1" and any other value writes "0".
		display = value;
	}

	/** 
	 Gets master relation.
	*/
	public final byte getMasterRelation()
	{
		return masterRelation;
	}
	
	public final void setMasterRelation(byte value)
	{
		masterRelation = value;
	}

	/** 
	 Gets group ID.
	*/
	public final long getGroupId()
	{
		return groupId;
	}
	
	public final void setGroupId(long value)
	{
		// Any high bits are kept in the field and returned by the getter, although parsing always
		// masks to 32 bits and writeElement tests only the low 32.
		groupId = value;
	}

	/** 
	 Gets after animation effect.
	*/
	public final byte getAfterEffect()
	{
		return afterEffect;
	}
	
	public final void setAfterEffect(byte value)
	{
		afterEffect = value;
	}

	/** 
	 Gets node type.
	*/
	public final byte getNodeType()
	{
		return nodeType;
	}
	
	public final void setNodeType(byte value)
	{
		nodeType = value;
	}

	/** 
	 Gets node placeholder.
	*/
	public final byte getNodePlaceholder()
	{
		return nodePlaceholder;
	}
	
	public final void setNodePlaceholder(byte value)
	{
		// -1 leaves the node placeholder flag unwritten; 1 writes "1", any other value "0".
		nodePlaceholder = value;
	}

	/** 
	 Gets stCondLst element.
	*/
	public final TimeConditionList getStCondList()
	{
		return stCondList;
	}

	/** 
	 Gets endCondLst element.
	*/
	public final TimeConditionList getEndCondList()
	{
		return endCondList;
	}

	/** 
	 Gets endSync element.
	*/
	public final TimeCondition getEndSync()
	{
		return endSync;
	}

	/** 
	 Gets iterate element.
	*/
	public final IterateData getIterate()
	{
		return iterate;
	}

	/** 
	 Gets child tn list.
	*/
	public final TimeNodeList getChildTnList()
	{
		return childTnList;
	}

	/** 
	 Gets subtn list.
	*/
	public final TimeNodeList getSubTnList()
	{
		return subTnList;
	}
	/**
	 * Copies the timing attributes of source (all but the id, which each written node gets anew);
	 * the condition lists and child node lists stay as they are.
	 */
	public final void copyAttributesFrom(CommonTimeNodeData source)
	{
		// A null source or a copy onto itself changes nothing.
		if (source == null || source == this)
		{
			return;
		}
		// The six child slots are not touched, and the string fields take the source's references,
		// which is harmless because strings are immutable.
		presetId = source.presetId;
		presetClass = source.presetClass;
		presetSubtype = source.presetSubtype;
		duration = source.duration;
		repeatCount = source.repeatCount;
		repeatDuration = source.repeatDuration;
		speed = source.speed;
		accelerate = source.accelerate;
		decelerate = source.decelerate;
		autoReverse = source.autoReverse;
		restartType = source.restartType;
		fillType = source.fillType;
		syncBehavior = source.syncBehavior;
		timeFilter = source.timeFilter;
		eventFilter = source.eventFilter;
		display = source.display;
		masterRelation = source.masterRelation;
		buildLevel = source.buildLevel;
		groupId = source.groupId;
		afterEffect = source.afterEffect;
		nodeType = source.nodeType;
		nodePlaceholder = source.nodePlaceholder;
		presetBounceEnd = source.presetBounceEnd;
	}
}
