/*
 * Models a shape element with rotation, type, a prefixed blip reference, a z-order offset, three
 * flags, and optional adjLst and extLst children. parseElement fills the attributes through
 * readAttributes, builds the two known children from the reader, and skips any other child. reset
 * sets the defaults that writeElement compares against, so attributes still holding their default
 * are not written out. The extLst supplier delegate creates the extension list only when none
 * exists, and the setter delegate replaces it.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlValueConverter;

public class ShapeElementData extends ElementBase3
{
	private double rotation;
	private String type;
	private String blipRef;
	private int zOrderOffset;
	private boolean hideGeometry;
	private boolean lockTextEntry;
	private boolean blipPlaceholder;

	private AdjLstElementData adjustList;
	private ExtensionList2 extensionList;

	private AdjLstElementData.AdjCreator adjLstAddDelegate;
	private AdjLstElementData.AdjAppender adjLstSetDelegate;
	private ElementBase2.ElementSupplier extLstAddDelegate;
	private ElementBase2.ElementSetter extLstSetDelegate;

	/**
	 * A single table serves both child and attribute lookups. parseElement only reacts to indexes
	 * 0 and 1 (children), and readAttributes only to indexes 2 through 8. As a result, an
	 * attribute named adjLst is ignored and a child named rot is skipped.
	 */
	private static final AttributeNameTable attributeKeys = new AttributeNameTable
		(
			"adjLst",
			"extLst",
			"rot",
			"type",
			"r:blip",
			"zOrderOff",
			"hideGeom",
			"lkTxEntry",
			"blipPhldr"
		);

	@Override
	protected void parseElement(XmlReader reader)
	{
		// The end tag is matched by this exact name, so the loop exits only at the shape's own
		// closing tag.
		String endName = reader.getName();
		readAttributes(reader);
		if (reader.isEmptyElement())
		{
			return;
		}
		// after skipping an unknown element the reader already stands on the next node
		for (boolean unknown = false;
		     unknown && !reader.isEof()
		         || reader.read();)
		{
			if (reader.getNodeType() == XmlReader.END_ELEMENT
				&& StringHelper.equalsOrdinal(reader.getName(), endName))
			{
				break;
			}
			unknown = false;
			if (reader.getNodeType() != XmlReader.ELEMENT)
			{
				continue;
			}
			switch (attributeKeys.getIndex(reader.getName()))
			{
				case 0:
				{
					// The child is built from the reader, which parses the whole adjLst subtree; a
					// second adjLst replaces the first.
					adjustList = new AdjLstElementData(reader);
					break;
				}
				case 1:
				{
					// A list read here is later seen by ensureExtensionList as already present.
					extensionList = new ExtensionList2(reader);
					break;
				}
				default:
				{
					reader.skip();
					unknown = true;
					break;
				}
			}
		}
	}

	private void readAttributes(XmlReader reader)
	{
		while (reader.moveToNextAttribute())
		{
			if ("xmlns".equals(reader.getPrefix()))
			{
				continue;
			}
			boolean knownAttribute = true;
			// For r:blip the local name is blip, which is not in the table, so only the second
			// lookup with qualifiedName can match it.
			switch (attributeKeys.getIndex(reader.getLocalName()))
			{
				case 2:
				{
					rotation = parseDouble(reader.getValue());
					break;
				}
				case 3:
				{
					type = reader.getValue();
					break;
				}
				case 4:
				{
					blipRef = reader.getValue();
					break;
				}
				case 5:
				{
					zOrderOffset = XmlValueConverter.parseInt(reader.getValue());
					break;
				}
				case 6:
				{
					hideGeometry = XmlValueConverter.parseBoolean(reader.getValue());
					break;
				}
				case 7:
				{
					lockTextEntry = XmlValueConverter.parseBoolean(reader.getValue());
					break;
				}
				case 8:
				{
					blipPlaceholder = XmlValueConverter.parseBoolean(reader.getValue());
					break;
				}
				default:
				{
					knownAttribute = false;
					break;
				}
			}
			if (!knownAttribute)
			{
				switch (attributeKeys.getIndex(this.qualifiedName(reader)))
				{
					case 2:
					{
						rotation = parseDouble(reader.getValue());
						break;
					}
					case 3:
					{
						type = reader.getValue();
						break;
					}
					case 4:
					{
						blipRef = reader.getValue();
						break;
					}
					case 5:
					{
						zOrderOffset = XmlValueConverter.parseInt(reader.getValue());
						break;
					}
					case 6:
					{
						hideGeometry = XmlValueConverter.parseBoolean(reader.getValue());
						break;
					}
					case 7:
					{
						lockTextEntry = XmlValueConverter.parseBoolean(reader.getValue());
						break;
					}
					case 8:
					{
						blipPlaceholder = XmlValueConverter.parseBoolean(reader.getValue());
						break;
					}
				}
			}
		}
		reader.moveToElement();
	}

	public ShapeElementData(XmlReader reader)
	{
		parseFrom(reader);
	}

	public ShapeElementData()
	{
		initDefaults();
	}

	@Override
	protected void reset()
	{
		// These are the defaults that writeElement tests against, so a parsed rot="0" or
		// type="none" is dropped on output. blipRef is not touched here.
		rotation = 0.0;
		type = "none";
		zOrderOffset = 0;
		hideGeometry = false;
		lockTextEntry = false;
		blipPlaceholder = false;
	}

	@Override
	protected void initDelegates()
	{
		adjLstAddDelegate = new AdjLstElementData.AdjCreator()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.dgm_CT_ShapeElementData.AddAdjLstInternal()";
			}
		};
		adjLstSetDelegate = new AdjLstElementData.AdjAppender()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.dgm_CT_ShapeElementData.SetAdjLstInternal(" +
					"Aspose.Slides.PptxSerialization.PartParser.XmlParser.dgm_CT_AdjLstElementData)";
			}
		};
		// get goes through ensureExtensionList, so a second call on the same shape throws instead
		// of replacing the list.
		extLstAddDelegate = new ElementBase2.ElementSupplier()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.dgm_CT_ShapeElementData.AddExtLstInternal()";
			}

			@Override
			public ElementBase2 get()
			{
				return ensureExtensionList();
			}
		};
		// set replaces any existing list with no check, and the cast to ExtensionList2 throws if
		// another ElementBase2 is passed.
		extLstSetDelegate = new ElementBase2.ElementSetter()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.dgm_CT_ShapeElementData.SetExtLstInternal(" +
					"Aspose.Slides.PptxSerialization.PartParser.XmlParser.BaseCT_ExtensionListElementData)";
			}

			@Override
			public void set(ElementBase2 element)
			{
				setExtensionList(element);
			}
		};
	}

	@Override
	protected void createChildren()
	{
	}

	@Override
	public void writeElement(String prefix, UriMappingWriter writer, String localName)
	{
		writer.writeStartElement(prefix, localName, null);
		// Written only when non-zero: a rotation of 0.0 is omitted, while 5400000.0 is written
		// through doubleToString.
		if (rotation != 0.0)
		{
			writer.writeUriAttribute("rot", XmlValueConverter.doubleToString(rotation));
		}
		if (!"none".equals(type))
		{
			writer.writeUriAttribute("type", type);
		}
		if (blipRef != null)
		{
			// The r prefix is declared here only when the writer has no prefix in scope for the
			// relationships namespace. This keeps r:blip resolvable without adding a duplicate
			// declaration when an ancestor already binds it.
			if (writer.lookupPrefix("http://schemas.openxmlformats.org/officeDocument/2006/relationships") == null)
			{
				writer.writeAttribute("xmlns", "r", null, "http://schemas.openxmlformats.org/officeDocument/2006/relationships");
			}
			writer.writeUriAttribute("r:blip", blipRef);
		}

		// Like rotation, the offset is omitted at its default of 0.
		if (zOrderOffset != 0)
		{
			writer.writeUriAttribute("zOrderOff", XmlValueConverter.intToString(zOrderOffset));
		}
		// Each flag is written only when it is true, so its output is always 1, and false stays
		// implied by omission.
		if (hideGeometry)
		{
			writer.writeUriAttribute("hideGeom", hideGeometry ? "1" : "0");
		}
		if (lockTextEntry)
		{
			writer.writeUriAttribute("lkTxEntry", lockTextEntry ? "1" : "0");
		}
		if (blipPlaceholder)
		{
			writer.writeUriAttribute("blipPhldr", blipPlaceholder ? "1" : "0");
		}
		// Children come after all attributes, in the fixed order adjLst then extLst, and always
		// use the dgm prefix whatever prefix the caller passed.
		if (adjustList != null)
		{
			adjustList.writeElement("dgm", writer, "adjLst");
		}
		if (extensionList != null)
		{
			extensionList.writeElement("dgm", writer, "extLst");
		}
		writer.writeEndElement();
	}

	/**
	 * Throws if a list already exists, whether it was read from XML or added earlier through the
	 * delegate.
	 */
	private ElementBase2 ensureExtensionList()
	{
		if (extensionList != null)
		{
			throw new com.aspose.slides.exceptions.Exception("Only one <extLst> element can be added.");
		}
		extensionList = new ExtensionList2();
		return extensionList;
	}

	private void setExtensionList(ElementBase2 element)
	{
		extensionList = (ExtensionList2)element;
	}

	public final double getRotation()
	{
		return rotation;
	}

	public final String getType()
	{
		return type;
	}

	public final int getZOrderOffset()
	{
		return zOrderOffset;
	}

	public final boolean getHideGeometry()
	{
		return hideGeometry;
	}

	public final boolean getBlipPlaceholder()
	{
		return blipPlaceholder;
	}

	public final boolean getLockTextEntry()
	{
		return lockTextEntry;
	}

	public final AdjLstElementData getAdjList()
	{
		return adjustList;
	}
}
