/*
 * Reads and writes an XML element carrying four enumerated attributes, type, side, anchorx and
 * anchory, and no child content. Parsing converts each attribute through WrapType, SideType,
 * AnchorXType or AnchorYType, then skips every child element up to the matching end tag. Writing
 * emits only the attributes whose stored code is non-zero, so zero, the value reset sets, stands
 * for an absent attribute.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

public class AnchorElement extends com.aspose.slides.internal.odf.ElementBase3
{
	// === Members ===
	private int type;
	private int side;
	private int anchorX;
	private int anchorY;

	// === Reader ===
	@Override
	protected void parseElement(com.aspose.slides.ms.System.Xml.XmlReader reader)
	{
		// Captured before the attributes are read so the loop below can stop at this element's own
		// end tag.
		final String ELEMENT_START = reader.getLocalName();

		this.readAttributes(reader);

		if (reader.isEmptyElement())
			return;

		boolean skip = false;
		// After reader.skip() the reader already sits on the node following the skipped subtree,
		// so the skip flag suppresses the next read(), which would step over that node.
		while (((skip && !reader.isEof()) || reader.read()) && (reader.getNodeType() != XmlReader.END_ELEMENT || !com.aspose.slides.ms.System.StringHelper.equalsOrdinal(reader.getLocalName(), ELEMENT_START)))
		{
			skip = false;

			if (reader.getNodeType() == XmlReader.ELEMENT)
			{
				// The name table lists only attribute names, so every child element takes the
				// default branch and is skipped whole.
				switch (elementNames.indexOf(reader.getLocalName()))
				{
					default:
						{
							reader.skip();
							skip = true;
							break;
						}
				}
			}
		}
	}

	private void readAttributes(com.aspose.slides.ms.System.Xml.XmlReader reader)
	{
		boolean done = false;

		while (reader.moveToNextAttribute())
		{
			if ("xmlns".equals(reader.getPrefix()))
				continue;

			done = true;
			// Each attribute is matched first by its name as read and, only on a miss, again by
			// qualifiedName(reader); an attribute matching neither leaves the fields unchanged.
			switch (elementNames.indexOf(reader.getName()))
			{
				case ID_TYPE:
					{
						this.type = com.aspose.slides.internal.odf.WrapType.parse(reader.getValue());

						break;
					}
				case ID_SIDE:
					{
						this.side = com.aspose.slides.internal.odf.SideType.parse(reader.getValue());

						break;
					}
				case ID_ANCHORX:
					{
						this.anchorX = com.aspose.slides.internal.odf.AnchorXType.parse(reader.getValue());

						break;
					}
				case ID_ANCHORY:
					{
						this.anchorY = com.aspose.slides.internal.odf.AnchorYType.parse(reader.getValue());

						break;
					}
				default:
					{
						done = false;
						break;
					}
			}

			if (!done)
			{
				switch (elementNames.indexOf(qualifiedName(reader)))
				{
					case ID_TYPE:
						{
							this.type = com.aspose.slides.internal.odf.WrapType.parse(reader.getValue());
							break;
						}
					case ID_SIDE:
						{
							this.side = com.aspose.slides.internal.odf.SideType.parse(reader.getValue());
							break;
						}
					case ID_ANCHORX:
						{
							this.anchorX = com.aspose.slides.internal.odf.AnchorXType.parse(reader.getValue());
							break;
						}
					case ID_ANCHORY:
						{
							this.anchorY = com.aspose.slides.internal.odf.AnchorYType.parse(reader.getValue());
							break;
						}
				}
			}
		}

		// Moves the reader back from the last attribute to the element node, which the
		// empty-element test in parseElement needs.
		reader.moveToElement();
	}

	// === Constructor ===
	public AnchorElement(com.aspose.slides.ms.System.Xml.XmlReader reader)
	{
		this.parseFrom(reader);
	}

	// === Create new element ===
	public AnchorElement()
	{
		this.initDefaults();
	}

	@Override
	protected void reset()
	{
		this.type = 0;
		this.side = 0;
		this.anchorX = 0;
		this.anchorY = 0;
	}

	@Override
	protected void initDelegates()
	{
	}

	@Override
	protected void createChildren()
	{
	}

	// === Writer ===
	@Override
	public void writeElement(String prefix, com.aspose.slides.internal.markup.UriMappingWriter writer, String mainName)
	{
		writer.writeStartElement(prefix, mainName, null);

		// A zero code, from reset or from a value the parser mapped to zero, writes no attribute.
		if (this.type != 0)
		{
			writer.writeUriAttribute("type", com.aspose.slides.internal.odf.WrapType.format(this.type));
		}
		if (this.side != 0)
		{
			writer.writeUriAttribute("side", com.aspose.slides.internal.odf.SideType.format(this.side));
		}
		if (this.anchorX != 0)
		{
			writer.writeUriAttribute("anchorx", com.aspose.slides.internal.odf.AnchorXType.format(this.anchorX));
		}
		if (this.anchorY != 0)
		{
			writer.writeUriAttribute("anchory", com.aspose.slides.internal.odf.AnchorYType.format(this.anchorY));
		}

		writer.writeEndElement();
	}

	// === Constants ===
	private static final com.aspose.slides.internal.xmlnames.AttributeNameTable elementNames = new com.aspose.slides.internal.xmlnames.AttributeNameTable(
	"type", "side", "anchorx", "anchory");
	private static final int ID_TYPE = 0;
	private static final int ID_SIDE = 1;
	private static final int ID_ANCHORX = 2;
	private static final int ID_ANCHORY = 3;
}
