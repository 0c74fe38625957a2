/*
 * Models ten locking flags plus an optional extension list, read from attributes and an extLst
 * child and written back with the caller's prefix and name. parseAttributes walks the attributes,
 * ignoring namespace declarations and matching each name against keys, first as written and then
 * through qualifiedName, so both forms set the same field. parseElement then walks the children
 * and keeps only extLst. The shared keys table drives both passes: index 0 is the child element
 * and indices 1 to 10 are the flag attributes. reset clears every flag to false, and writeElement
 * emits only the flags that are true.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.ms.System.Xml.XmlReader;

 /**
  Connector locking flags (noGrp, noSelect, noRot, noChangeAspect, noMove, noResize, noEditPoints,
  noAdjustHandles, noChangeArrowheads, noChangeShapeType) with an optional extLst child.
  Every flag defaults to false and is written only when it is set.
 */
public class ConnectorLockingElement extends ElementBase3
{
	/**
	 * Read from and written as the noGrp attribute.
	 */
	private boolean noGroup;
	
	public final boolean getNoGroup() {
		return noGroup;
	}
	public final void setNoGroup(boolean value) {
		noGroup = value;
	}
	private boolean noSelect;
	
	public final boolean getNoSelect() {
		return noSelect;
	}
	public final void setNoSelect(boolean value) {
		noSelect = value;
	}
	private boolean noRot;
	
	public final boolean getNoRot() {
		return noRot;
	}
	public final void setNoRot(boolean value) {
		noRot = value;
	}
	private boolean noChangeAspect;
	
	public final boolean getNoChangeAspect() {
		return noChangeAspect;
	}
	public final void setNoChangeAspect(boolean value) {
		noChangeAspect = value;
	}
	private boolean noMove;
	
	public final boolean getNoMove() {
		return noMove;
	}
	public final void setNoMove(boolean value) {
		noMove = value;
	}
	private boolean noResize;
	
	public final boolean getNoResize() {
		return noResize;
	}
	public final void setNoResize(boolean value) {
		noResize = value;
	}
	private boolean noEditPoints;
	
	public final boolean getNoEditPoints() {
		return noEditPoints;
	}
	public final void setNoEditPoints(boolean value) {
		noEditPoints = value;
	}
	private boolean noAdjustHandles;
	
	public final boolean getNoAdjustHandles() {
		return noAdjustHandles;
	}
	public final void setNoAdjustHandles(boolean value) {
		noAdjustHandles = value;
	}
	private boolean noChangeArrowheads;
	
	public final boolean getNoChangeArrowheads() {
		return noChangeArrowheads;
	}
	public final void setNoChangeArrowheads(boolean value) {
		noChangeArrowheads = value;
	}
	private boolean noChangeShapeType;
	
	public final boolean getNoChangeShapeType() {
		return noChangeShapeType;
	}
	public final void setNoChangeShapeType(boolean value) {
		noChangeShapeType = value;
	}

	/**
	 * Null until an extLst child is parsed or createExtLst or setExtLst is called; writeElement
	 * leaves it out when null.
	 */
	private ExtensionList2 extLst;
	
	/**
	 * Typed as the base class, so callers see only ElementBase2 members.
	 */
	public final ElementBase2 getExtLst()
	{
		return extLst;
	}
	
	public static abstract class ConnectorLockingCreator extends com.aspose.slides.ms.System.Delegate
	{ public abstract ConnectorLockingElement create(); }
	public static abstract class ConnectorLockingAppender extends com.aspose.slides.ms.System.Delegate
	{ }
	
	@Override
	protected void parseElement(com.aspose.slides.ms.System.Xml.XmlReader reader)
	{
		final String CONNLOC = reader.getLocalName();
		parseAttributes(reader);
		// Attributes were already read above, so flags are set even when the element has no
		// children.
		if (reader.isEmptyElement()) return;

		boolean skipRead = false;
		// after a skip the reader already stands on the next node
		while ((skipRead && !reader.isEof()) || reader.read())
		{
			skipRead = false;
			if (reader.getNodeType() == XmlReader.END_ELEMENT &&
				com.aspose.slides.ms.System.StringHelper.areEqual(reader.getLocalName(), CONNLOC))
			{
				break;
			}
			if (reader.getNodeType() == XmlReader.ELEMENT)
			{
				// Flag names share this table, so a child element named like a flag gets an index
				// from 1 to 10 and still lands in the default skip branch.
				switch (keys.indexOf(reader.getLocalName()))
				{
					case 0: 
						// A second extLst child replaces the first instead of throwing as
						// createExtLst does.
						extLst = new ExtensionList2(reader);
						break;
					default:
						reader.skip();
						skipRead = true;
						break;
				}
			}
		}
	}

	private void parseAttributes(com.aspose.slides.ms.System.Xml.XmlReader reader)
	{
		while (reader.moveToNextAttribute())
		{
			// Attributes with the xmlns prefix are namespace declarations and set no flag.
			if ("xmlns".equals(reader.getPrefix()))
			{
				continue;
			}

			boolean unknown = false;
			// The name as written is tried first; noRot="1", for example, matches index 3 here.
			// Index 0 is extLst, which is not an attribute name, so an attribute with that name
			// falls into default like any unknown one.
			switch (keys.indexOf(reader.getName()))
			{
				case 1:
					noGroup = com.aspose.slides.ms.System.Xml.XmlValueConverter.parseBoolean(reader.getValue());
					break;
				case 2:
					this.noSelect = com.aspose.slides.ms.System.Xml.XmlValueConverter.parseBoolean(reader.getValue());
					break;
				case 3:
					this.noRot = com.aspose.slides.ms.System.Xml.XmlValueConverter.parseBoolean(reader.getValue());
					break;
				case 4:
					this.noChangeAspect = com.aspose.slides.ms.System.Xml.XmlValueConverter.parseBoolean(reader.getValue());
					break;
				case 5:
					this.noMove = com.aspose.slides.ms.System.Xml.XmlValueConverter.parseBoolean(reader.getValue());
					break;
				case 6:
					this.noResize = com.aspose.slides.ms.System.Xml.XmlValueConverter.parseBoolean(reader.getValue());
					break;
				case 7:
					this.noEditPoints = com.aspose.slides.ms.System.Xml.XmlValueConverter.parseBoolean(reader.getValue());
					break;
				case 8:
					this.noAdjustHandles = com.aspose.slides.ms.System.Xml.XmlValueConverter.parseBoolean(reader.getValue());
					break;
				case 9:
					this.noChangeArrowheads = com.aspose.slides.ms.System.Xml.XmlValueConverter.parseBoolean(reader.getValue());
					break;
				case 10:
					this.noChangeShapeType = com.aspose.slides.ms.System.Xml.XmlValueConverter.parseBoolean(reader.getValue());
					break;
				default:
					unknown = true;
					break;
			}

			// A name not found as written gets a second lookup on the form produced by
			// qualifiedName; if that maps to a flag, the same field is set as in the first switch.
			// Names that match in neither lookup, including extLst at index 0, are ignored without
			// error.
			if (unknown)
			{
				switch (keys.indexOf(qualifiedName(reader)))
				{
					case 1:
						{
							noGroup = com.aspose.slides.ms.System.Xml.XmlValueConverter.parseBoolean(reader.getValue());
							break;
						}
					case 2:
						{
							this.noSelect = com.aspose.slides.ms.System.Xml.XmlValueConverter.parseBoolean(reader.getValue());
							break;
						}
					case 3:
						{
							this.noRot = com.aspose.slides.ms.System.Xml.XmlValueConverter.parseBoolean(reader.getValue());
							break;
						}
					case 4:
						{
							this.noChangeAspect = com.aspose.slides.ms.System.Xml.XmlValueConverter.parseBoolean(reader.getValue());
							break;
						}
					case 5:
						{
							this.noMove = com.aspose.slides.ms.System.Xml.XmlValueConverter.parseBoolean(reader.getValue());
							break;
						}
					case 6:
						{
							this.noResize = com.aspose.slides.ms.System.Xml.XmlValueConverter.parseBoolean(reader.getValue());
							break;
						}
					case 7:
						{
							this.noEditPoints = com.aspose.slides.ms.System.Xml.XmlValueConverter.parseBoolean(reader.getValue());
							break;
						}
					case 8:
						{
							this.noAdjustHandles = com.aspose.slides.ms.System.Xml.XmlValueConverter.parseBoolean(reader.getValue());
							break;
						}
					case 9:
						{
							this.noChangeArrowheads = com.aspose.slides.ms.System.Xml.XmlValueConverter.parseBoolean(reader.getValue());
							break;
						}
					case 10:
						{
							this.noChangeShapeType = com.aspose.slides.ms.System.Xml.XmlValueConverter.parseBoolean(reader.getValue());
							break;
						}
					
				}
			}
		}
		// Returning to the element node lets parseElement check isEmptyElement and read children;
		// otherwise the reader would still be on the last attribute.
		reader.moveToElement();
	}

	public ConnectorLockingElement(com.aspose.slides.ms.System.Xml.XmlReader reader)
	{
		parseFrom(reader);
	}

	public ConnectorLockingElement()
	{
		initDefaults();
	}

	@Override
	protected void reset()
	{
		// Only the flags are cleared here; extLst is not touched.
		noGroup = false;
		noSelect = false;
		noRot = false;
		noChangeAspect = false;
		noMove = false;
		noResize = false;
		noEditPoints = false;
		noAdjustHandles = false;
		noChangeArrowheads = false;
		noChangeShapeType = false;
	}

	private ElementBase2.ElementSupplier creator;

	private ElementBase2 createExtLst()
	{
		// At most one extension list can be created this way; a second call throws instead of
		// replacing the existing one.
		if (extLst != null) {
			throw new com.aspose.slides.exceptions.Exception("Only one <extLst> element can be added.");
		}
		extLst = new ExtensionList2();
		return extLst;
	}

	private ElementBase2.ElementSetter appender;
	public final ElementBase2.ElementSetter getAppender()
	{
		return appender;
	}

	private void setExtLst(ElementBase2 extLstElem)
	{
		// The argument must be an ExtensionList2 or the cast throws ClassCastException; null
		// passes the cast and clears the extension list.
		this.extLst = (ExtensionList2)extLstElem;
	}

	@Override
	protected void initDelegates()
	{
		final ConnectorLockingElement setter = this;
		// The supplier creates the extension list on demand through createExtLst, so the one-list
		// rule applies to it.
		creator = new ElementBase2.ElementSupplier() {
			@Override
			public final String getDelegateId()
			{ return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_ConnectorLockingElementData.AddExtLstInternal()"; }
			@Override
			public final ElementBase2 get()
			{ return setter.createExtLst(); }
		};

		// The setter stores whatever element it is given through setExtLst, replacing any existing
		// list without the check that createExtLst makes.
		appender = new ElementBase2.ElementSetter() {
			@Override
			public final String getDelegateId()
			{ return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_ConnectorLockingElementData.SetExtLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.BaseCT_ExtensionListElementData)"; }

			@Override
			public final void set(ElementBase2 extLst)
			{ setter.setExtLst(extLst); }
		};
	}


	@Override
	protected void createChildren() { }

	@Override
	public void writeElement(String prefix, UriMappingWriter xmlWriter, String localName)
	{
		// Each block runs only when its flag is true, so the ternaries inside always give 1; a
		// false flag writes no attribute, and an absent attribute leaves the field at false when
		// read.
		xmlWriter.writeStartElement(prefix, localName, null);

		if (noGroup)
		{
			xmlWriter.writeUriAttribute("noGrp", noGroup ? "1" : "0");
		}
		if (noSelect)
		{
			xmlWriter.writeUriAttribute("noSelect", noSelect ? "1" : "0");
		}
		if (noRot)
		{
			xmlWriter.writeUriAttribute("noRot", noRot ? "1" : "0");
		}
		if (noChangeAspect)
		{
			xmlWriter.writeUriAttribute("noChangeAspect", noChangeAspect ? "1" : "0");
		}
		if (noMove)
		{
			xmlWriter.writeUriAttribute("noMove", noMove ? "1" : "0");
		}
		if (noResize)
		{
			xmlWriter.writeUriAttribute("noResize", noResize ? "1" : "0");
		}
		if (noEditPoints)
		{
			xmlWriter.writeUriAttribute("noEditPoints", noEditPoints ? "1" : "0");
		}
		if (noAdjustHandles)
		{
			xmlWriter.writeUriAttribute("noAdjustHandles", noAdjustHandles ? "1" : "0");
		}
		if (noChangeArrowheads)
		{
			xmlWriter.writeUriAttribute("noChangeArrowheads", noChangeArrowheads ? "1" : "0");
		}
		if (noChangeShapeType)
		{
			xmlWriter.writeUriAttribute("noChangeShapeType", noChangeShapeType ? "1" : "0");
		}

		// The extension list always goes last, after all attributes, and always uses prefix a
		// whatever prefix was passed in.
		if (extLst != null)
		{
			extLst.writeElement("a", xmlWriter, "extLst");
		}

		xmlWriter.writeEndElement();
	}

	/**
	 * Order matters: parseElement and both attribute switches rely on extLst at 0 and the ten
	 * flags at 1 to 10 in this sequence, so inserting a name shifts every case label.
	 */
	private static final AttributeNameTable keys = new AttributeNameTable("extLst",
			"noGrp", "noSelect", "noRot", "noChangeAspect", "noMove", "noResize", "noEditPoints",
			"noAdjustHandles", "noChangeArrowheads", "noChangeShapeType");
}
