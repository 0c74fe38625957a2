/*
 * Reads and writes the DrawingML shape-locking element, which has eleven boolean lock attributes
 * and an optional extension-list child. parseElement saves the element name and reads the
 * attributes through readAttributes. It then walks the child nodes to the matching end tag,
 * building the extension list from the reader and skipping anything else. The add and set methods
 * behind the delegates from initDelegates create or replace that list. writeElement puts back only
 * the flags that are true, followed by the list if present.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/// The class implements the Shape Locking Element.
/// The set of properties for shape locking.
public class ShapeLockingElementData  extends ElementBase3
{
	public static abstract class Getter extends com.aspose.slides.ms.System.DelegateBase
	{
		public abstract ShapeLockingElementData get();
	}

	public static abstract class Setter extends com.aspose.slides.ms.System.DelegateBase
	{
	}

	private boolean noGroup;
	private boolean noSelect;
	private boolean noRotate;
	private boolean noChangeAspect;
	private boolean noMove;
	private boolean noResize;
	private boolean noEditPoints;
	private boolean noAdjustHandles;
	private boolean noChangeArrowheads;
	private boolean noChangeShapeType;
	private boolean noTextEdit;
	private ExtensionList2 extLst;
	/**
	 * Index 0 is the only child element name, and indices 1 to 11 are attribute names. An
	 * attribute named extLst or an element named noMove falls into the default branch of its
	 * switch.
	 */
	private static final com.aspose.slides.internal.xmlnames.AttributeNameTable attributeNames = new com.aspose.slides.internal.xmlnames.AttributeNameTable("extLst", "noGrp", "noSelect", "noRot", "noChangeAspect", "noMove", "noResize", "noEditPoints", "noAdjustHandles", "noChangeArrowheads", "noChangeShapeType", "noTextEdit");

	@Override
	protected void parseElement(final com.aspose.slides.ms.System.Xml.XmlReader reader)
	{
		// Kept so the loop below stops only at the end tag carrying this element's own name.
		String elementName = reader.getName();
		readAttributes(reader);
		// A self-closing tag has no children or end tag, so the method returns before reading any
		// further.
		if (reader.isEmptyElement())
			return;

		boolean isElementSkipped = false;
		// After a skipped element the reader already stands on the next node, so it is not advanced again.
		while ((isElementSkipped && !reader.isEof()) || reader.read())
		{
			// An exact, ordinal name match on an end tag ends the element. Text and whitespace
			// nodes fail both this test and the ELEMENT test, so they are ignored.
			if (reader.getNodeType() == XmlReader.END_ELEMENT && com.aspose.slides.ms.System.StringHelper.equalsOrdinal(reader.getName(), elementName))
				break;

			// Reset so the next iteration advances with read, unless this node is skipped as well.
			isElementSkipped = false;
			if (reader.getNodeType() == XmlReader.ELEMENT)
			{
				switch (attributeNames.indexOf(reader.getName()))
				{
					case 0:
					{
						// A second extLst in the input replaces the first without error, unlike
						// addExtLst.
						extLst = new ExtensionList2(reader);
						break;
					}
					default:
					{
						// Skips the whole unknown subtree and leaves the reader on the next node,
						// which the flag tells the loop not to step past.
						reader.skip();
						isElementSkipped = true;
						break;
					}

				}
			}
		}
	}

	private void readAttributes(final com.aspose.slides.ms.System.Xml.XmlReader reader)
	{
		while (reader.moveToNextAttribute())
		{
			// Namespace declarations show up as attributes but set no flag, so they are passed
			// over.
			if ("xmlns".equals(reader.getPrefix()))
				continue;

			boolean propertySetted = true;
			switch (attributeNames.indexOf(reader.getName()))
			{
				case 1:
				{
					// parseBoolean converts the attribute text. Each attribute name sets exactly
					// one field, so attribute order does not matter.
					noGroup = com.aspose.slides.ms.System.Xml.XmlValueConverter.parseBoolean(reader.getValue());
					break;
				}

				case 2:
				{
					noSelect = com.aspose.slides.ms.System.Xml.XmlValueConverter.parseBoolean(reader.getValue());
					break;
				}

				case 3:
				{
					noRotate = com.aspose.slides.ms.System.Xml.XmlValueConverter.parseBoolean(reader.getValue());
					break;
				}

				case 4:
				{
					noChangeAspect = com.aspose.slides.ms.System.Xml.XmlValueConverter.parseBoolean(reader.getValue());
					break;
				}

				case 5:
				{
					noMove = com.aspose.slides.ms.System.Xml.XmlValueConverter.parseBoolean(reader.getValue());
					break;
				}

				case 6:
				{
					noResize = com.aspose.slides.ms.System.Xml.XmlValueConverter.parseBoolean(reader.getValue());
					break;
				}

				case 7:
				{
					noEditPoints = com.aspose.slides.ms.System.Xml.XmlValueConverter.parseBoolean(reader.getValue());
					break;
				}

				case 8:
				{
					noAdjustHandles = com.aspose.slides.ms.System.Xml.XmlValueConverter.parseBoolean(reader.getValue());
					break;
				}

				case 9:
				{
					noChangeArrowheads = com.aspose.slides.ms.System.Xml.XmlValueConverter.parseBoolean(reader.getValue());
					break;
				}

				case 10:
				{
					noChangeShapeType = com.aspose.slides.ms.System.Xml.XmlValueConverter.parseBoolean(reader.getValue());
					break;
				}

				case 11:
				{
					noTextEdit = com.aspose.slides.ms.System.Xml.XmlValueConverter.parseBoolean(reader.getValue());
					break;
				}
				default:
				{
					propertySetted = false;
					break;
				}

			}
			// An unmatched plain name is retried with the name from qualifiedName. Names unmatched
			// both ways are ignored and leave their flag unchanged.
			if (!propertySetted)
			{
				switch (attributeNames.indexOf(qualifiedName(reader)))
				{
					case 1:
					{
						noGroup = com.aspose.slides.ms.System.Xml.XmlValueConverter.parseBoolean(reader.getValue());
						break;
					}

					case 2:
					{
						noSelect = com.aspose.slides.ms.System.Xml.XmlValueConverter.parseBoolean(reader.getValue());
						break;
					}

					case 3:
					{
						noRotate = com.aspose.slides.ms.System.Xml.XmlValueConverter.parseBoolean(reader.getValue());
						break;
					}

					case 4:
					{
						noChangeAspect = com.aspose.slides.ms.System.Xml.XmlValueConverter.parseBoolean(reader.getValue());
						break;
					}

					case 5:
					{
						noMove = com.aspose.slides.ms.System.Xml.XmlValueConverter.parseBoolean(reader.getValue());
						break;
					}

					case 6:
					{
						noResize = com.aspose.slides.ms.System.Xml.XmlValueConverter.parseBoolean(reader.getValue());
						break;
					}

					case 7:
					{
						noEditPoints = com.aspose.slides.ms.System.Xml.XmlValueConverter.parseBoolean(reader.getValue());
						break;
					}

					case 8:
					{
						noAdjustHandles = com.aspose.slides.ms.System.Xml.XmlValueConverter.parseBoolean(reader.getValue());
						break;
					}

					case 9:
					{
						noChangeArrowheads = com.aspose.slides.ms.System.Xml.XmlValueConverter.parseBoolean(reader.getValue());
						break;
					}

					case 10:
					{
						noChangeShapeType = com.aspose.slides.ms.System.Xml.XmlValueConverter.parseBoolean(reader.getValue());
						break;
					}

					case 11:
					{
						noTextEdit = com.aspose.slides.ms.System.Xml.XmlValueConverter.parseBoolean(reader.getValue());
						break;
					}
					default:
					{
						break;
					}

				}
			}
		}
		// Moves the reader back from the last attribute to the element so parseElement can test
		// isEmptyElement and read children.
		reader.moveToElement();
	}

	public ShapeLockingElementData(final com.aspose.slides.ms.System.Xml.XmlReader reader)
	{
		super();

		parseFrom(reader);
	}

	public ShapeLockingElementData()
	{
		super();
		initDefaults();
	}

	@Override
	protected void reset()
	{
		// Every flag starts false, which is the value writeElement leaves out, so a reset element
		// writes no attributes. extLst is not cleared here.
		noGroup = false;
		noSelect = false;
		noRotate = false;
		noChangeAspect = false;
		noMove = false;
		noResize = false;
		noEditPoints = false;
		noAdjustHandles = false;
		noChangeArrowheads = false;
		noChangeShapeType = false;
		noTextEdit = false;
	}

	@Override
	protected void initDelegates()
	{
		// The supplier forwards to addExtLst and the setter to setExtLst; these objects are how
		// outside code adds or replaces the extension list.
		addExtLstDelegate = new ElementBase2.ElementSupplier()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_ShapeLockingElementData.AddExtLstInternal()";
			}

			@Override
			public ElementBase2 get()
			{
				return addExtLst();
			}

		};
		setExtLstDelegate = new ElementBase2.ElementSetter()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_ShapeLockingElementData.SetExtLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.BaseCT_ExtensionListElementData)";
			}

			@Override
			public void set(ElementBase2 value)
			{
				setExtLst(value);
			}

		};
	}

	@Override
	protected void createChildren()
	{
	}

	@Override
	public void writeElement(String prefix, final com.aspose.slides.internal.markup.UriMappingWriter writer, String tagname)
	{
		// Passes the DrawingML URI only when prefix a is not already bound to it, so the namespace
		// is declared once.
		if (!"a".equals(writer.lookupPrefix("http://schemas.openxmlformats.org/drawingml/2006/main")))
			writer.writeStartElement(prefix, tagname, "http://schemas.openxmlformats.org/drawingml/2006/main");
		else
			writer.writeStartElement(prefix, tagname, null);

		// Only true flags are written, and their value is then "1". An explicit noGrp="0" in the
		// input therefore comes back out as no attribute, the same as an absent one.
		if (noGroup)
			writer.writeUriAttribute("noGrp", noGroup ? "1" : "0");

		if (noSelect)
			writer.writeUriAttribute("noSelect", noSelect ? "1" : "0");

		if (noRotate)
			writer.writeUriAttribute("noRot", noRotate ? "1" : "0");

		if (noChangeAspect)
			writer.writeUriAttribute("noChangeAspect", noChangeAspect ? "1" : "0");

		if (noMove)
			writer.writeUriAttribute("noMove", noMove ? "1" : "0");

		if (noResize)
			writer.writeUriAttribute("noResize", noResize ? "1" : "0");

		if (noEditPoints)
			writer.writeUriAttribute("noEditPoints", noEditPoints ? "1" : "0");

		if (noAdjustHandles)
			writer.writeUriAttribute("noAdjustHandles", noAdjustHandles ? "1" : "0");

		if (noChangeArrowheads)
			writer.writeUriAttribute("noChangeArrowheads", noChangeArrowheads ? "1" : "0");

		if (noChangeShapeType)
			writer.writeUriAttribute("noChangeShapeType", noChangeShapeType ? "1" : "0");

		if (noTextEdit)
			writer.writeUriAttribute("noTextEdit", noTextEdit ? "1" : "0");

		// Written after every attribute, because attributes cannot follow a child start tag.
		if (extLst != null)
			extLst.writeElement("a", writer, "extLst");

		writer.writeEndElement();
	}

	private ElementBase2.ElementSupplier addExtLstDelegate;
	private ElementBase2 addExtLst()
	{
		// Throws if a list already exists, whether it was parsed or added, so callers get at most
		// one list this way.
		if (extLst != null)
			throw new com.aspose.slides.exceptions.Exception("Only one <extLst> element can be added.");

		extLst = new ExtensionList2();
		return extLst;
	}

	private ElementBase2.ElementSetter setExtLstDelegate;
	/**
	 * Unlike addExtLst, the setter returned here replaces an existing list or clears it, without
	 * throwing.
	 */
	public final ElementBase2.ElementSetter getSetExtLstDelegate()
	{
		return setExtLstDelegate;
	}

	private void setExtLst(ElementBase2 extLst)
	{
		// The cast throws ClassCastException for any ElementBase2 that is not an ExtensionList2;
		// null removes the list from output.
		this.extLst = (ExtensionList2) extLst;
	}

	public final boolean getNoGroup()
	{
		return noGroup;
	}
	/**
	 * Takes effect at the next writeElement: true adds noGrp="1", and false drops the attribute.
	 */
	public final void setNoGroup(boolean value)
	{
		this.noGroup = value;
	}

	public final boolean getNoSelect()
	{
		return noSelect;
	}
	public final void setNoSelect(boolean value)
	{
		this.noSelect = value;
	}

	public final boolean getNoRotate()
	{
		return noRotate;
	}
	public final void setNoRotate(boolean value)
	{
		this.noRotate = value;
	}

	public final boolean getNoChangeAspect()
	{
		return noChangeAspect;
	}
	public final void setNoChangeAspect(boolean value)
	{
		this.noChangeAspect = value;
	}

	public final boolean getNoMove()
	{
		return noMove;
	}
	public final void setNoMove(boolean value)
	{
		this.noMove = value;
	}

	public final boolean getNoResize()
	{
		return noResize;
	}
	public final void setNoResize(boolean value)
	{
		this.noResize = value;
	}

	public final boolean getNoEditPoints()
	{
		return noEditPoints;
	}
	public final void setNoEditPoints(boolean value)
	{
		this.noEditPoints = value;
	}

	public final boolean getNoAdjustHandles()
	{
		return noAdjustHandles;
	}
	public final void setNoAdjustHandles(boolean value)
	{
		this.noAdjustHandles = value;
	}

	public final boolean getNoChangeArrowheads()
	{
		return noChangeArrowheads;
	}
	public final void setNoChangeArrowheads(boolean value)
	{
		this.noChangeArrowheads = value;
	}

	public final boolean getNoChangeShapeType()
	{
		return noChangeShapeType;
	}
	public final void setNoChangeShapeType(boolean value)
	{
		this.noChangeShapeType = value;
	}

	public final boolean getNoTextEdit()
	{
		return noTextEdit;
	}
	public final void setNoTextEdit(boolean value)
	{
		this.noTextEdit = value;
	}

	/**
	 * Returns null when no list was parsed, added or set.
	 */
	public final ElementBase2 getExtLst()
	{
		return extLst;
	}
}
